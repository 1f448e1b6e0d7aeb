package app.util2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.IndeterminateDrawable;

/**
 * Helpers for the placement and look of buttons.
 */
public final class ButtonStyler {

    private ButtonStyler() {
    }

    /** Shows the view, or hides it as gone. */
    public static void setVisible(View view, boolean visible) {
        app.util.ViewExtensionsKtKt.setVisibleOrGone(view, visible);
    }

    /** Sets the text in the bold style of the given typeface (the default one for null). */
    public static void style(TextView view, Typeface typeface) {
        view.setTypeface(typeface, Typeface.BOLD);
    }

    /** The distance from the top of the window to the top of the view, in pixels. */
    public static int getTopInset(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    /** A small circular progress indicator in the given colour, for a button's loading icon. */
    public static CircularProgressIndicatorSpec loadingColor(Context context, int color) {
        CircularProgressIndicatorSpec spec = new CircularProgressIndicatorSpec(context, null, 0,
                com.google.android.material.R.style.Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall);
        spec.indicatorColors = new int[]{color};
        return spec;
    }

    /** Shows the spinning indicator as the button's icon; the caller stops it and clears the icon. */
    public static void setLoading(MaterialButton button, CircularProgressIndicatorSpec spec) {
        IndeterminateDrawable<CircularProgressIndicatorSpec> drawable = IndeterminateDrawable.createCircularDrawable(button.getContext(), spec);
        button.setIcon(drawable);
        drawable.start();
    }

    /** A spinning indicator drawable in the given colour, to be shown as a button's icon. */
    public static IndeterminateDrawable<CircularProgressIndicatorSpec> createProgress(Context context, int color) {
        return IndeterminateDrawable.createCircularDrawable(context, loadingColor(context, color));
    }

    /** Shows the indicator as the button's icon and starts it. */
    public static void applyProgress(MaterialButton button, IndeterminateDrawable<?> drawable) {
        button.setIcon(drawable);
        drawable.start();
    }
}
