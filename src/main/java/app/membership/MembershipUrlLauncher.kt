/*
 * Builds the membership web address from user settings and preferences, then opens it in the
 * in-app WebView for a result. Every public entry point goes through buildUrl. They differ only in
 * the title shown and, for renewal, an extra query flag.
 */
package app.membership

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.core.content.ContextCompat
import app.feed.ServiceUrls
import app.nav.PreferenceStore
import app.util2.AppUtils
import app.eventindex.BooleanConstants
import app.callback.UserSettings2
import de.aiFitness.R
import de.lorletec.core.api.ProjectManager
import de.lorletec.ui.webview.WebViewActivity

/**
 * Launches membership-related web URLs in the in-app WebView.
 */
object MembershipUrlLauncher {

    /**
     * When the membership shop is enabled, buildUrl returns this fixed purchase page whenever it
     * is non-empty.
     */
    private const val POS_TO_BUY_URL = "https://www.gym.example/preise"

    /**
     * With the shop enabled, builds that use project colours take the app-config membership URL
     * for a single flex point, or otherwise a localized project URL tinted with the theme's
     * primary colour. Other builds tint the localized URL with the app resource primary colour
     * instead. Without the shop, the studio's online membership URL is used. Each branch
     * force-unwraps with !!, so a null from ServiceUrls throws.
     */
    private fun buildUrl(
        context: Context,
        webUtils: ServiceUrls,
        settings: UserSettings2,
        prefs: PreferenceStore,
        path: String?
    ): String {
        return if (settings.hasMembershipShop()) {
            if (POS_TO_BUY_URL.isNotEmpty()) {
                POS_TO_BUY_URL
            } else if (BooleanConstants.useProjectColors) {
                if (prefs.hasSingleFlexPoi()) webUtils.getUrlWith(
                    settings.getAppConfig().getMembershipUrl(),
                    path
                )!! else webUtils.getLocalizedUrl(
                    ProjectManager.getAppProject(prefs),
                    AppUtils.colorToHex(settings.getThemeStyle().getPrimaryColor()),
                    path
                )!!
            } else webUtils.getLocalizedUrl(
                ProjectManager.getAppProject(prefs),
                AppUtils.colorToHex(
                    ContextCompat.getColor(
                        context,
                        R.color.primary
                    )
                ),
                path
            )!!
        } else {
            webUtils.getUrlWith(settings.getStudioConfig().getOnlineMembershipUrl(), path)!!
        }
    }

    @JvmStatic
    fun launchRenewal(
        resultCaller: ActivityResultCaller,
        context: Context,
        webUtils: ServiceUrls,
        settings: UserSettings2,
        prefs: PreferenceStore,
        path: String?,
        callback: ActivityResultCallback<ActivityResult>?
    ) {
        // Uses the same address as launchMembership, with renewal=true appended after an
        // ampersand.
        val url = buildUrl(context, webUtils, settings, prefs, path) + "&renewal=true"
        WebViewActivity.startForResult(
            resultCaller,
            context.getString(R.string.online_membership),
            url,
            false,
            callback
        )
    }

    fun launchMembership(
        resultCaller: ActivityResultCaller,
        context: Context,
        webUtils: ServiceUrls,
        settings: UserSettings2,
        prefs: PreferenceStore,
        path: String?,
        callback: ActivityResultCallback<ActivityResult>?
    ) {
        // Passes the online membership string as the WebView title.
        launchMembershipUrl(
            resultCaller, context, webUtils, settings, prefs,
            context.getString(R.string.online_membership), path, callback
        )
    }

    fun launchMembershipUrl(
        resultCaller: ActivityResultCaller,
        context: Context,
        webUtils: ServiceUrls,
        settings: UserSettings2,
        prefs: PreferenceStore,
        title: String?,
        path: String?,
        callback: ActivityResultCallback<ActivityResult>?
    ) {
        // Callers of this variant choose the title themselves; the URL rules are the same as in
        // the other launches.
        val url = buildUrl(context, webUtils, settings, prefs, path)
        WebViewActivity.startForResult(resultCaller, title, url, false, callback)
    }
}
