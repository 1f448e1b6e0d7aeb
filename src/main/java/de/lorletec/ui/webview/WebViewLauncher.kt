/*
 * Opens a shop web screen for a URL, doing nothing when the URL is null or empty. From a fragment
 * it posts HomeAction.openShop through the activity-scoped HomeActionViewModel, while from
 * MainActivity it shows ShopWebFragment directly; both pass the URL and analytics names under the
 * same bundle keys.
 */
package de.lorletec.ui.webview

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import de.lorletec.ui.MainActivity
import de.lorletec.ui.home.HomeAction
import de.lorletec.ui.home.HomeActionViewModel
import app.ui.shop.ShopWebFragment

/**
 * launches a web fragment for the given URL within an activity or fragment
 */
class WebViewLauncher {
    companion object {

        /**
         * Passes the title as both the analytics screen class and the screen name.
         */
        fun openInFragment(fragment: Fragment, title: String?, url: String?) = openInFragmentWithScreen(fragment, title, title, url)
        fun openInFragmentWithScreen(fragment: Fragment, screenClass: String?, screenName: String?, url: String?) {
            if (url != null && url.isNotEmpty()) {
                val vm by fragment.activityViewModels<HomeActionViewModel>()
                vm.post(HomeAction.openShop, bundleOf("TAG_URL" to url,
                                                                                "analytics_screen_class" to screenClass,
                                                                                "analytics_screen" to screenName))
            }
        }

        /**
         * Like openInFragment, uses the title for both analytics names.
         */
        fun open(activity: MainActivity, title: String?, url: String?) = openWithSubtitle(activity, title, title, url)
        fun openWithSubtitle(activity: MainActivity, screenClass: String?, screenName: String?, url: String?) {
            if (url != null && url.isNotEmpty()) {
                activity.showFragment(ShopWebFragment::class.java, bundleOf("TAG_URL" to url,
                                                                                "analytics_screen_class" to screenClass,
                                                                                "analytics_screen" to screenName))
            }
        }
    }
}
