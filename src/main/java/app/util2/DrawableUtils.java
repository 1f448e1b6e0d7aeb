/*
 * Reads resource ids by name and pulls internals out of ColorStateList and StateListDrawable,
 * calling the public StateListDrawable accessors from SDK 29 (Q) and falling back to
 * ReflectUtils.invokeMethod below that. Reflective calls come back as null when the method cannot
 * be found or invoked.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;

public class DrawableUtils {
    @SuppressLint("DiscouragedApi")
    public static int getColorId(Context context, String name) {
        // getIdentifier returns 0 when no color resource of that name exists in the app's own
        // package.
        String pckg = context.getPackageName();
        return context.getResources().getIdentifier(name, "color", pckg);
    }

    /**
     * Calls getColors through reflection.
     */
    public static int[] getColors(ColorStateList list) {
        // This three-argument call leaves paramClass null and params an empty array, so a
        // no-argument method is looked up on the list's runtime class; null comes back if that
        // fails.
        return ReflectUtils.invokeMethod(list, "getColors", null);
    }

    @SuppressLint("DiscouragedApi")
    public static int getDrawableId(Context context, String name) {
        String pckg = context.getPackageName();
        return context.getResources().getIdentifier(name, "drawable", pckg);
    }

    /**
     * From SDK 29 getStateCount is called directly, below that through reflection.
     */
    public static int getStateCount(StateListDrawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return drawable.getStateCount();
        } else {
            // A failed reflective call yields null, which is reported as zero states.
            Integer count = ReflectUtils.invokeMethod(drawable, "getStateCount", null);
            if (count == null) return 0;
            return count;
        }
    }

    /**
     * From SDK 29 getStateDrawable is called directly, below that through reflection.
     */
    public static Drawable getStateDrawable(StateListDrawable drawable, int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return drawable.getStateDrawable(index);
        } else {
            // The index is boxed into the argument array and matched against an int parameter of
            // the looked-up method.
            Object[] params = new Object[]{index};
            return ReflectUtils.invokeMethod(drawable, "getStateDrawable", int.class, params);
        }
    }

    /**
     * From SDK 29 getStateSet is called directly, below that through reflection.
     */
    public static int[] getStateSet(StateListDrawable drawable, int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return drawable.getStateSet(index);
        } else {
            Object[] params = new Object[]{index};
            return ReflectUtils.invokeMethod(drawable, "getStateSet", int.class, params);
        }
    }

    public static int[][] getStates(ColorStateList list) {
        return ReflectUtils.invokeMethod(list, "getStates", null);
    }

    public static void enableAutoMirror(View view) {
        // Null views and views without a background are ignored.
        if (view != null) {
            Drawable drawable = view.getBackground();
            if (drawable != null) {
                drawable.setAutoMirrored(true);
            }
        }
    }

}
