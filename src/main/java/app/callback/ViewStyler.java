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
}
