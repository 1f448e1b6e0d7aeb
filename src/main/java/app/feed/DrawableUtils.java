package app.feed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import drawables.DrawableTintHelper;

public class DrawableUtils {
    public static Drawable tint(Drawable d, int color) {
        if (d == null) {
            return null;
        }
        Drawable wrapped = DrawableTintHelper.wrap(d);
        // mutate() gives the drawable its own state, so the tint does not reach drawables loaded
        // from the same resource.
        DrawableTintHelper.setTint(wrapped.mutate(), color);
        return wrapped;
    }

    /**
     * Null input gives null. Otherwise it returns the wrapped drawable, not the one passed in.
     */
    public static Drawable tintList(Drawable d, ColorStateList colors) {
        if (d == null) {
            return null;
        }
        Drawable wrapped = DrawableTintHelper.wrap(d);
        DrawableTintHelper.setTintList(wrapped.mutate(), colors);
        return wrapped;
    }
}
