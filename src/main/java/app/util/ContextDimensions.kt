/*
 * Converts dp values and dimension resources to pixels and reads the screen size. The Context,
 * View and Fragment variants all end in the Resources-based functions. Integer results cut off the
 * fraction with toInt instead of rounding, and the screen-size functions return 0 for a null
 * argument. The ContextDimensions object repeats a subset as static methods for callers that
 * cannot use extension syntax.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

/**
 * getDimension already scales by density, and toInt then cuts off the fraction, so 13.5 px gives
 * 13. The Fragment variant's getDimensionPixelSize rounds instead.
 */
fun Context.dimenFromRes(@DimenRes dimenResId: Int): Int =
    resources.getDimension(dimenResId).toInt()

fun Fragment.dimenPixelFragment(@DimenRes dimenResId: Int): Int =
    resources.getDimensionPixelSize(dimenResId)

fun Resources.dpToPxFloatRes(dp: Float): Float =
    dp * displayMetrics.density

/**
 * Example: 10 dp at density 2.625 gives 26.25, which truncates to 26.
 */
fun Context.dpToPxFloatContext(dp: Float): Int =
    (dp * resources.displayMetrics.density).toInt()

fun Context.dpToPxIntContext(dp: Int) = resources.dpToPxIntRes(dp)

fun Resources.dpToPxIntRes(dp: Int): Int =
    (dp * displayMetrics.density).toInt()

fun View.dpToPxIntView(dp: Int) = resources.dpToPxIntRes(dp)

/**
 * This truncates after the float conversion, so for whole dp values it matches dpToPxIntFragment.
 */
fun Fragment.dpToPxFloatFragment(dp: Float) = resources.dpToPxFloatRes(dp).toInt()

fun Fragment.dpToPxIntFragment(dp: Int) = resources.dpToPxIntRes(dp)

fun Context.dpToPxFloatContextInt(dp: Int) = resources.dpToPxFloatResInt(dp)

fun Resources.dpToPxFloatResInt(dp: Int): Float =
    dp * displayMetrics.density

fun View.dpToPxFloatView(dp: Int) = resources.dpToPxFloatResInt(dp)

fun Fragment.dpToPxFloatFragmentInt(dp: Int) = resources.dpToPxFloatResInt(dp)

/**
 * A null context gives 0, so callers must treat 0 as an unknown size, not a real height.
 */
fun screenHeightContext(context: Context?): Int =
    if (context == null) 0 else screenHeightRes(context.resources)

fun screenHeightRes(resources: Resources?): Int =
    if (resources == null) 0 else resources.displayMetrics.heightPixels

fun screenHeightFragment(fragment: Fragment?): Int =
    if (fragment == null) 0 else screenHeightRes(fragment.resources)

fun screenWidthContext(context: Context?): Int =
    if (context == null) 0 else screenWidthRes(context.resources)

fun screenWidthRes(resources: Resources?): Int =
    if (resources == null) 0 else resources.displayMetrics.widthPixels

fun screenWidthFragment(fragment: Fragment?): Int =
    if (fragment == null) 0 else screenWidthRes(fragment.resources)

/**
 * Example: a width of 1080 px and a fraction of 0.3 give 324. A fraction above 1 gives more than
 * the screen width.
 */
fun Context.screenFractionWidth(fraction: Float): Int =
    (screenWidthContext(this) * fraction).toInt()

/** The helpers above under the name ContextDimensions, for the callers that write ContextDimensions.x(receiver, ...). */
object ContextDimensions {
    @JvmStatic fun dimenFromRes(context: Context, @DimenRes dimenResId: Int) = context.dimenFromRes(dimenResId)
    @JvmStatic fun dpToPxIntContext(context: Context, dp: Int) = context.dpToPxIntContext(dp)
    @JvmStatic fun dpToPxFloatContextInt(context: Context, dp: Int) = context.dpToPxFloatContextInt(dp)
    @JvmStatic fun dpToPxIntFragment(fragment: Fragment, dp: Int) = fragment.dpToPxIntFragment(dp)
    @JvmStatic fun dpToPxFloatFragment(fragment: Fragment, dp: Float) = fragment.dpToPxFloatFragment(dp)
    @JvmStatic fun dpToPxFloatFragmentInt(fragment: Fragment, dp: Int) = fragment.dpToPxFloatFragmentInt(dp)
    @JvmStatic fun screenHeightContext(context: Context?) = app.util.screenHeightContext(context)
    @JvmStatic fun screenHeightFragment(fragment: Fragment?) = app.util.screenHeightFragment(fragment)
    @JvmStatic fun screenWidthContext(context: Context?) = app.util.screenWidthContext(context)
    @JvmStatic fun screenWidthFragment(fragment: Fragment?) = app.util.screenWidthFragment(fragment)
    @JvmStatic fun screenWidthRes(resources: Resources?) = app.util.screenWidthRes(resources)
    @JvmStatic fun screenFractionWidth(context: Context, fraction: Float) = context.screenFractionWidth(fraction)
}
