/*
 * Shows a web page in a bottom sheet and lets the page talk back in three ways. A JavaScript
 * bridge registered as ZFNMobile can log the user in, close the sheet or open a payment link in a
 * custom tab, and the login and pay calls act only while isOwnPage accepts the current page.
 * Navigating to a URL that begins with the app's deep link closes the sheet and hands the rest of
 * that URL to resultCallback. A result coming back from the custom tab through onActivityResult
 * replaces url and is loaded in the same web view.
 */
package de.lorletec.ui.webview

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import app.util2.WebEventBridge
import browser.link.CustomTabLauncher
import app.callback.ValueCallback2
import com.google.gson.Gson
import de.tornevia.DeepLinkActivity
import de.lorletec.core.api.gson.DefaultGson
import de.lorletec.core.jobs.auth.LoginJob2
import de.lorletec.core.model.LoginResponse
import de.lorletec.databinding.FragmentBottomDialogWebviewBinding
import de.lorletec.ui.auth.fragment.AuthTextUtils
import javax.inject.Provider
import app.pusher.PusherManager
import app.country.ThemeManager
import app.ui.InjectedBottomSheetFragment
import app.util.setInvisible
import app.util.withArguments
import app.feed.ServiceUrls
import java.util.Locale
import javax.inject.Inject

/**
 * WebView as bottom sheet, supports deeplinks (e.g. for payment)
 */
class WebViewBottomDialogFragment : InjectedBottomSheetFragment<FragmentBottomDialogWebviewBinding>() {

    companion object {
        /**
         * Gates every Log.d call in this class; with false nothing is logged.
         */
        private val debugLogging = false
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_ANALYTICS_TITLE = "EXTRA_ANALYTICS_TITLE"

        /**
         * Returns without showing anything when url is null. Url and title travel in the arguments
         * and are read back in readArguments, while the callback is only held as a field of this
         * instance.
         */
        fun show(analyticsTitle: String, url: String?, fragmentManager: FragmentManager, callback: ValueCallback2<String>? = null) {
            if (url == null) return
            val fragment = WebViewBottomDialogFragment()
            fragment.withArguments(
                    Pair(EXTRA_URL, url),
                    Pair(EXTRA_ANALYTICS_TITLE, analyticsTitle)
            )

            fragment.resultCallback = callback
            fragment.show(fragmentManager, "WebViewBottomDialogFragment")
        }
    }

    @Inject
    lateinit var gson: Provider<Gson>

    @Inject
    lateinit var pusherClient: Provider<PusherManager>

    @Inject
    lateinit var configuration: ThemeManager

    private var url: String? = null
    private var analyticsTitle: String? = null
    /**
     * Answers once: with the deep-link remainder, or with null from onDismiss when no deep link
     * answered first.
     */
    private var resultCallback: ValueCallback2<String>? = null
    /** The page the web view shows, set as it starts; the bridge acts only for the origin the app loaded. */
    @Volatile
    private var pageUrl: String? = null

    private var linkHandler: CustomTabLauncher? = null
    private var loadingDialog: ProgressDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefix that shouldOverrideUrlLoading compares every navigation against.
        val deeplinkAddress = DeepLinkActivity.buildDeepLink()

        binding.webview.setBackgroundColor(Color.WHITE)
        if (configuration.isEnabled)
            configuration.applyPrimaryTint(binding.progress)

        binding.webview.addJavascriptInterface(WebEventBridge(binding.webview, object : WebEventBridge.BridgeHandler {
            override fun openLogin(response: String) {
                if (!isOwnPage()) return
                // A response that parses to null does nothing. Otherwise a non-cancelable dialog
                // stays up until the job's onFinish closes it, and the job's callback connects the
                // push client and starts the main screen.
                DefaultGson.fromJson(gson.get(), response, LoginResponse::class.java)?.let {
                    showLoadingDialog()
                    val job = LoginJob2(this@WebViewBottomDialogFragment)
                            .withLoginResponse(it)
                            .withOnFinish { dismissLoadingDialog() }

                    job.runWithCallback {
                        AuthTextUtils.connectAndStartMain(requireActivity(), pusherClient.get())
                    }
                }
            }

            override fun closeIframe() {
                dismiss()
            }

            override fun openPayLink(url: String) {
                if (!isOwnPage()) return
                // Created once and reused, since onActivityResult needs the same launcher to read
                // the link result; onDismiss releases it and clears the field.
                if (linkHandler == null) {
                    linkHandler = CustomTabLauncher(activity, this@WebViewBottomDialogFragment)
                }
                linkHandler?.openLink(url, gson.get())
            }

        }), "ZFNMobile")

        ServiceUrls.configureWebView(binding.webview, object : WebViewClient() {

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Records each page as it starts, so isOwnPage judges the page currently loading
                // rather than the first one.
                pageUrl = url
            }

            // Hides the progress indicator once the new page can be drawn.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                if (debugLogging)
                    Log.d("DBG.WebViewBottomDlgF", "onPageCommitVisible: "+url)
                // progress indicator
                binding.progress.setInvisible()
            }


            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (debugLogging)
                    Log.d("DBG.WebViewBottomDlgF", "shouldOverrideUrlLoading: "+url)
                // With a deep-link prefix P, loading "P/done?id=5" passes "/done?id=5" to the
                // callback; replace drops every occurrence of P, not only the leading one.
                // Clearing the callback before dismiss keeps onDismiss from sending a second, null
                // answer.
                if (url.startsWith(deeplinkAddress!!)) {
                    if (resultCallback != null) {
                        resultCallback?.onSuccess(url.replace(deeplinkAddress!!, ""))
                        resultCallback = null
                    }
                    dismiss()
                    return true
                }
                return false
            }
        })
        binding.webview.webChromeClient = object : WebChromeClient() {}
        loadUrl()
    }

    private fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    private fun isOwnPage(): Boolean {
        val page = Uri.parse(pageUrl ?: return true)
        val own = Uri.parse(url)
        return page.authority == own.authority && (page.scheme == own.scheme || page.scheme == "https")
    }

    private fun loadUrl() {
        val url = url
        if (url != null) {
            if (debugLogging)
                Log.d("DBG", "WebViewActivity.loadUrl: $url")
            val lowerCaseUrl = url.lowercase(Locale.getDefault())
            if (lowerCaseUrl.startsWith("http")) {
                binding.webview.loadUrl(url)
            } else {
                binding.webview.loadUrl("https://$url")
            }
        }
    }

    private fun showLoadingDialog() {
        // The dialog is built once and only shown again on later logins.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog(requireContext())
            loadingDialog!!.setTitle(de.aiFitness.R.string.please_wait)
            loadingDialog!!.setMessage(getString(de.aiFitness.R.string.logging_in))
            loadingDialog!!.isIndeterminate = true
            loadingDialog!!.setCancelable(false)
        }
        loadingDialog!!.show()
    }

    override fun getScreenName(): String {
        return analyticsTitle?:""
    }

    override fun readArguments(args: Bundle) {
        url = args.getString(EXTRA_URL)
        analyticsTitle = args.getString(EXTRA_ANALYTICS_TITLE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a non-empty result changes the page; a null or empty one keeps the current page.
        val ret = linkHandler?.extractLinkResult(requestCode, resultCode, data, "open")
        if (ret != null && ret.isNotEmpty()) {
            url = ret
            loadUrl()
        }
    }

    override fun onDestroyView() {
        if (debugLogging)
            Log.d("DBG.WebViewBottomDlgF", "onDestroyView: ")
        // Stops loading and pauses the web view before the view is torn down, and closes the login
        // dialog so it does not outlive the view.
        binding.webview.stopLoading()
        binding.webview.onPause()
        dismissLoadingDialog()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        linkHandler?.let {
            it.release()
            linkHandler = null
        }

        // Reaches the caller only when no deep link answered, because that path clears the
        // callback first.
        resultCallback?.onSuccess(null)
    }
}
