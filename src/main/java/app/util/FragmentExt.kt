/*
 * Attaches argument bundles to fragments, creates fragments through the activity's FragmentFactory
 * and runs work only for a visible fragment.
 */
package app.util

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Replaces any existing arguments bundle and returns the same instance, so calls can be chained.
 */
fun DialogFragment.withArguments(vararg pairs: Pair<String, Any?>): DialogFragment =
    apply { arguments = bundleOf(*pairs) }

fun Fragment.withArguments(vararg pairs: Pair<String, Any?>): Fragment =
    apply { arguments = bundleOf(*pairs) }

inline fun FragmentActivity.instantiateFragment(fragmentClass: Class<out Fragment>): Fragment =
    supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass.name)

inline fun FragmentActivity.instantiateFragmentByName(fragmentClassName: String): Fragment =
    supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClassName)

/**
 * Nothing runs if the fragment is null, is not visible or has no activity.
 */
fun runWhenVisible(fragment: Fragment?, runnable: Runnable) {
    if ((fragment != null) && fragment.isVisible) fragment.activity?.run {
        runOnUiThreadIfAlive(runnable)
    }
}
