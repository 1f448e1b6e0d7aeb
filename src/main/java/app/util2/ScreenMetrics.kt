/*
 * Returns the full screen size in pixels for an activity's window manager. API 30 and later read
 * the bounds of the maximum window metrics. Older versions read the real metrics of the default
 * display.
 */
package app.util2

import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

object ScreenMetrics {

    private fun getRealDisplayMetrics(manager: WindowManager): DisplayMetrics {
        val display = manager.defaultDisplay
        val m = DisplayMetrics()
        display.getRealMetrics(m)
        return m
    }

    private fun getMaxWindowMetrics(manager: WindowManager): DisplayMetrics {
        val wm = manager.maximumWindowMetrics
        val m = DisplayMetrics()
        // Only width and height are filled in. Density and the other DisplayMetrics fields keep
        // their defaults.
        m.widthPixels = wm.bounds.width()
        m.heightPixels = wm.bounds.height()
        return m
    }

    fun getScreenMetrics(activity: FragmentActivity?): DisplayMetrics {
        // A null activity throws here, even though the parameter type allows null.
        val windowManager = activity!!.windowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getMaxWindowMetrics(windowManager)
        } else {
            getRealDisplayMetrics(windowManager)
        }
    }
}
