/*
 * Applies a single colour or a ColorStateList as a tint to a drawable through the AndroidX
 * DrawableCompat wrapper and returns the wrapped drawable.
 */
package app.feed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {
    public static Drawable tint(Drawable d, int color) {
        if (d == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(d);
        // mutate() gives the drawable its own state, so the tint does not spread to other
        // drawables that share its constant state.
        DrawableCompat.setTint(wrapped.mutate(), color);
        return wrapped;
    }

    public static Drawable tintList(Drawable d, ColorStateList colors) {
        // A null drawable is passed back as null.
        if (d == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(d);
        DrawableCompat.setTintList(wrapped.mutate(), colors);
        return wrapped;
    }
}
