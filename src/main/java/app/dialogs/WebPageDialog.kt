package app.dialogs

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import app.util.disableView
import app.util.runSafely
import app.util.setGone
import app.util.setVisible
import app.util.withArguments
import app.util2.ViewTints
import app.util2.WebEventBridge
import de.lannera.databinding.ActivityCompleteProfileCreditCardIntroPopupBinding
import kotlin.jvm.JvmStatic

class WebPageDialog : BaseDialogFragment<ActivityCompleteProfileCreditCardIntroPopupBinding>() {

    private lateinit var mUrl: String

    private fun setupWebView() {
        viewBinding.webView.webViewClient = object : WebViewClient() {
            // Both callbacks hide the progress bar, so it goes away as soon as the first content
            // is drawn; the later call has no further effect.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                viewBinding.progressBar.setGone()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                viewBinding.progressBar.setGone()
            }
        }

        with(viewBinding.webView.settings) {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            mediaPlaybackRequiresUserGesture = false
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        // Page scripts can dismiss the dialog by calling closeIframe, which goes through the same
        // close path as the secondary button.
        val bridge = WebEventBridge(viewBinding.webView, object : WebEventBridge.BridgeHandler {
            override fun closeIframe() {
                closeDialog()
            }
        })
        // Scripts on the loaded page reach the bridge through the "ZFNMobile" object
        viewBinding.webView.addJavascriptInterface(bridge, "ZFNMobile")
    }

    private fun closeDialog() {
        runSafely { performClose() }
    }

    private fun stopLoading() {
        viewBinding.webView.stopLoading()
    }

    /**
     * Nothing loads until the primary button is tapped; this swaps the intro views for the web
     * view.
     */
    private fun loadPage() {
        viewBinding.webView.setVisible()
        viewBinding.progressBar.setVisible()
        viewBinding.priceText.setVisible()

        viewBinding.primaryButton.setGone()
        viewBinding.titleText.setGone()

        viewBinding.webView.loadUrl(mUrl)
    }

    override fun onViewReady() {
        ViewTints.setTintStates(
            0,
            basicColorStateList,
            activityData.styledColor.tint,
            viewBinding.secondaryButton
        )
    }

    override fun readArguments(args: Bundle) {
        // A missing URL is handled like an empty one: r0() runs and nothing is loaded.
        mUrl = args.getString("EXTRA_URL") ?: ""
        if (mUrl.isEmpty()) {
            r0()
        }
    }

    override fun initViews() {
        viewBinding.secondaryButton.setOnClickListener { closeDialog() }
        viewBinding.primaryButton.setOnClickListener { loadPage() }
        setupWebView()
    }

    override val requestCode: Int
        get() = 24

    /**
     * The secondary button is disabled first so repeated taps while closing can't trigger another
     * close.
     */
    private fun performClose() {
        viewBinding.secondaryButton.disableView()
        n1(false)
        stopLoading()
        r0()
    }

    companion object {

        @JvmStatic
        fun show(fm: FragmentManager, url: String) {
            val dialog = WebPageDialog()
            // The key must match the one readArguments reads.
            dialog.withArguments("EXTRA_URL" to url)
            dialog.I0(fm, WebPageDialog::class.java.simpleName)
        }
    }
}
