/*
 * Shows a web page, passed in as a URL, inside this dialog's WebView. show() puts the URL in the
 * arguments, and readArguments reads it back. initViews wires both buttons and sets up the
 * WebView, but nothing loads until the primary button is tapped. Scripts on the page can ask the
 * dialog to close through the bridge, and the secondary button does the same; both go through
 * closeDialog to performClose.
 */
package app.dialogs

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import app.util.disableView
import app.util.runOnUiThreadIfAlive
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
        // The progress bar is hidden by whichever of these two callbacks fires first, and hiding
        // it again later changes nothing.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                binding.progressBar.setGone()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.setGone()
            }
        }

        with(binding.webView.settings) {
            // Compatibility mode lets an https page load some http subresources instead of
            // blocking all of them.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            mediaPlaybackRequiresUserGesture = false
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        val bridge = WebEventBridge(binding.webView, object : WebEventBridge.BridgeHandler {
            override fun closeIframe() {
                closeDialog()
            }
        })
        // Scripts on the loaded page reach the bridge through the "ZFNMobile" object
        binding.webView.addJavascriptInterface(bridge, "ZFNMobile")
    }

    private fun closeDialog() {
        // Bridge callbacks arrive on a WebView background thread, so the close is posted to the UI
        // thread. Any exception from performClose is discarded.
        activity?.runOnUiThreadIfAlive { runCatching { performClose() } }
    }

    private fun stopLoading() {
        binding.webView.stopLoading()
    }

    private fun loadPage() {
        binding.webView.setVisible()
        binding.progressBar.setVisible()
        binding.priceText.setVisible()

        binding.primaryButton.setGone()
        binding.titleText.setGone()

        binding.webView.loadUrl(mUrl)
    }

    override fun onViewReady() {
        ViewTints.setTintStates(
            0,
            primaryColorStateList,
            activityData.style.labelTint,
            binding.secondaryButton
        )
    }

    override fun readArguments(args: Bundle) {
        // A missing URL is handled like an empty one: the dialog closes and nothing is loaded.
        mUrl = args.getString("EXTRA_URL") ?: ""
        if (mUrl.isEmpty()) {
            dismiss()
        }
    }

    override fun initViews() {
        binding.secondaryButton.setOnClickListener { closeDialog() }
        binding.primaryButton.setOnClickListener { loadPage() }
        setupWebView()
    }

    override fun getRequestCode(): Int = 24

    private fun performClose() {
        // The button is disabled first so that a second tap cannot start another close. Loading is
        // stopped before the dismiss.
        binding.secondaryButton.disableView()
        setModified(false)
        stopLoading()
        dismiss()
    }

    companion object {

        /**
         * The dialog is tagged with its class's simple name in the FragmentManager.
         */
        fun show(fm: FragmentManager, url: String) {
            val dialog = WebPageDialog()
            dialog.withArguments("EXTRA_URL" to url)
            dialog.show(fm, WebPageDialog::class.java.simpleName)
        }
    }
}
