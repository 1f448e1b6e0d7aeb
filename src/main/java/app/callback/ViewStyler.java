package app.callback;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;

public interface ViewStyler {
    int getTintColor();
    /**
     * Varargs, so a call may pass any number of views; passing none arrives as an empty array.
     */
    void setVisibility(View... v);
    void hideView(View v);
    int getMinHeight();
    int getMaxHeight();
    ColorStateList getTextColors();
    int getHintColor();
    void applyInputStyle(EditText v);
    void applyTheme(ThemeStyle theme);
    int getPadding();

    /**
     * The same colours under the names the screens use: the implementer returns the primary colour
     * from getMinHeight, the accent from getTintColor, the secondary from getHintColor and the
     * primary state list from getTextColors.
     */
    default int getPrimaryColor() {
        return getMinHeight();
    }

    default int getAccentColor() {
        return getTintColor();
    }

    default int getSecondaryColor() {
        return getHintColor();
    }

    /** The tint colour as a list, for button backgrounds. */
    default ColorStateList getTintList() {
        return ColorStateList.valueOf(getTintColor());
    }

    default ColorStateList getPrimaryColorStateList() {
        return getTextColors();
    }

    // Further names the screens use: buttons and checkboxes are styled through setVisibility,
    // inputs through applyInputStyle.
    default void applyStyle(View... views) {
        setVisibility(views);
    }

    default void styleButton(View... views) {
        setVisibility(views);
    }

    default void styleButtons(View... views) {
        setVisibility(views);
    }

    default void styleInput(EditText view) {
        applyInputStyle(view);
    }

    default void applyToText(EditText view) {
        applyInputStyle(view);
    }

    // Colour names of the home blocks and the web pages: the primary colour for text, outlines,
    // the studio and the block container, the primary dark one for the home background, the
    // accent for icons and the app.
    default int getColor() {
        return getPrimaryColor();
    }

    default int textColor() {
        return getPrimaryColor();
    }

    default ColorStateList strokeColor() {
        return getTextColors();
    }

    default int backgroundColor() {
        return getMaxHeight();
    }

    default int iconColor() {
        return getAccentColor();
    }

    default int getButtonColor() {
        return getPrimaryColor();
    }

    default int getStudioColor() {
        return getPrimaryColor();
    }

    default int getAppColor() {
        return getAccentColor();
    }
}
