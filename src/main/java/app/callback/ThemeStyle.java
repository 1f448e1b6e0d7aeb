package app.callback;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;

import java.util.Set;

public interface ThemeStyle {
    String getFontName();
    String getShadowColor();
    String getFontFamily();
    int getTextSize();
    String getAlignment();
    int getGravity();
    Bitmap getLogo();
    boolean isItalic();
    boolean isBold();
    FeatureFlags getFlags();
    String getTypeface();
    int getTextStyle();
    ColorStateList getStrokeColor();
    int getElevation();
    int getCornerRadius();
    boolean isDarkTheme();
    int getLineHeight();
    int getStrokeWidth();
    int getIconRes();
    ColorStateList getAccentColor();
    /**
     * Untyped varargs; the compiler checks neither the types nor the number of arguments.
     */
    void applyStyle(Object... values);
    /**
     * Returns a boxed Boolean; a null result throws NullPointerException when it is auto-unboxed.
     */
    Boolean parseColor(String hexString);
    void clearStyle();

    void updateStyle(Object... params);

    ColorStateList getBackgroundColor();

    int getDensity();

    ColorStateList getIconTint();

    int getMaxLines();

    Set<String> getClasses();

    ColorStateList getTint();

    /**
     * resolvedId and backgroundTint come first, then any number of untyped extras.
     */
    void applyColor(int resolvedId, ColorStateList backgroundTint, Object... params);

    boolean isTransparent();

    void applyDefaults(Object... defaults);

    void applyToActivity(Activity activity, View view);

    void decorate(View view);

    String getHint(Context target);

    String getSubtitle(Context target);

    boolean isUnderlined();

    boolean isRounded();

    boolean isCompatible(UserData user);

    String getTitle(Context target);

    void applyToView(Activity activity, View view, boolean enabled);

    boolean isApplicable(Object target);

    Object resolve(Preferences prefs);

    /**
     * The two booleans come before the views because Java requires varargs to be the last
     * parameter.
     */
    void setEnabledFor(boolean enabled, boolean clickable, View... views);

    void applyOverrides(Object... targets);
}
