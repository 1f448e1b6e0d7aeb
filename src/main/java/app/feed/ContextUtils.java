/*
 * Static helpers for converting dp to pixels, checking landscape orientation and unwrapping a
 * Context to the Activity behind it.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ContextUtils {
    /**
     * converts the given dpValue to pixels.
     *
     */
    public static int contextDpToPx(Context ctx, int dp) {
        Resources resources = ctx.getResources();
        return resourcesDpToPx(resources, dp);
    }

    public static int resourcesDpToPx(Resources resources, int dp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The result is rounded to the nearest pixel: 3 dp at density 1.5 is 4.5, which rounds to
        // 5.
        return Math.round(dp * metrics.density);
    }

    public static boolean isLandscape(Resources res) {
        Configuration c = res.getConfiguration();
        return c.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Context getActivity(Context context) {
        if (context instanceof Activity) {
            return context;
        }
        // Walks down the chain of base contexts until it finds an Activity; if none turns up, the
        // last context reached is returned instead of an Activity.
        while (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
            if (context instanceof Activity) {
                return context;
            }
        }
        return context;
    }
}
