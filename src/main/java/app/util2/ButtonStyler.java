package app.util2;

import android.view.View;

/**
 * Helpers for the placement and look of buttons.
 */
public final class ButtonStyler {

    private ButtonStyler() {
    }

    /** The distance from the top of the window to the top of the view, in pixels. */
    public static int getTopInset(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }
}
