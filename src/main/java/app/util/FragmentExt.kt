package app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.o_2
import bundles.Bundles

/**
 * Replaces any existing arguments rather than merging with them.
 */
fun o_2.withArguments(vararg pairs: Pair<String, Any?>): o_2 =
    apply { arguments = Bundles.bundleOf(*pairs) }

fun Fragment.withArguments(vararg pairs: Pair<String, Any?>): Fragment =
    apply { arguments = Bundles.bundleOf(*pairs) }

/**
 * Goes through the fragment factory, so a custom factory is honoured. No arguments are set.
 */
inline fun FragmentActivity.instantiateFragment(fragmentClass: Class<out Fragment>): Fragment =
    supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass.name)

inline fun FragmentActivity.instantiateFragmentByName(fragmentClassName: String): Fragment =
    supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClassName)

fun runWhenVisible(fragment: Fragment?, runnable: Runnable) {
    // Nothing runs when the fragment is null, not visible, or has no activity.
    if ((fragment != null) && fragment.isVisible) fragment.activity?.run {
        postToUiThreadIfActive(runnable)
    }
}
