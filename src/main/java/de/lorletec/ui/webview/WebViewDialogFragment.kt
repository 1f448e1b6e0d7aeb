/*
 * Shows a url in a web view inside a dialog. Its settings are passed as argument keys, written by
 * the static show or by Builder and read back in onCreate. onViewCreated can add a JavaScript
 * bridge named ZFNMobile that starts a login or closes the dialog. It also sets up a UrlClient,
 * which closes the dialog when the page requests a url under the deep-link prefix. UrlClient
 * records each page url as it starts, and isOwnPage checks that url before the bridge's login
 * runs. On dismissal, a stored result command goes to the activity-scoped view model and the
 * callback receives null.
 */
package de.lorletec.ui.webview

import android.app.ProgressDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import bundle.BundleExtras
import app.callback.ValueCallback2
import com.google.gson.Gson
import de.aiFitness.R
import de.tornevia.DeepLinkActivity
import de.lorletec.core.api.gson.DefaultGson
import de.lorletec.core.jobs.auth.LoginJob2
import de.lorletec.core.model.LoginResponse
import de.lorletec.databinding.FragmentDialogWebviewBinding
import de.lorletec.ui.auth.fragment.AuthTextUtils
import de.lorletec.ui.base.BaseBindingDialogFragment
import de.lorletec.ui.home.HomeAction
import de.lorletec.ui.home.HomeActionViewModel
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import app.pusher.PusherManager
import app.util2.BundleUtils
import app.util2.ViewTints
import app.util2.WebEventBridge
import app.util.ContextDimensions
import app.util.setGone
import app.util.setSize
import app.util.withArguments
import app.feed.ServiceUrls

/**
 * Dialog fragment showing some url in a web-view.
 *
 */
class WebViewDialogFragment : BaseBindingDialogFragment<FragmentDialogWebviewBinding>() {

    companion object {

        private val DEBUG = false

        /**
         * Shows fragment.
         */
        @JvmStatic
        fun show(analyticsTitle: String, url: String?, fragmentManager: FragmentManager, bottomGravity: Boolean = false, darkBg: Boolean = false,
                 trackZfn: Boolean = true, callback: ValueCallback2<String>? = null) {
            // Without a url no dialog is shown.
            if (url == null) return
            WebViewDialogFragment()
                    .apply {
                        // The callback is kept on this instance only, outside the arguments
                        // bundle.
                        this.callback = callback
                    }
                    .withArguments(
                            "EXTRA_URL" to url,
                            "EXTRA_ANALYTICS_TITLE" to analyticsTitle,
                            "EXTRA_BOTTOM_GRAVITY" to bottomGravity,
                            "EXTRA_DARK_BG" to darkBg,
                            "EXTRA_TRACK_ZFN" to trackZfn)
                    .show(fragmentManager, "WebViewDialogFragment")
        }
    }

    /**
     * Adds each optional key only when its value is non-null, so onCreate falls back to its
     * defaults for the rest. Dark background and bottom gravity are never written here, so both
     * read as false.
     */
    class Builder(private val url: String) {
        private var title = null as String?
        private var resTitle: Int? = null
        /**
         * In onStart this value becomes the dialog height: positive values are a percentage, and
         * other values are passed on as layout constants.
         */
        private var wrapWidth = -2 // ViewGroup.LayoutParams.WRAP_CONTENT
        private var trackZfn: Boolean? = null
        private var resultCommand: HomeAction? = null

        fun setTitle(title: String) = apply {
            this.title = title
        }

        fun setWrapWidth(wrapWidth: Int) = apply {
            this.wrapWidth = wrapWidth
        }

        fun setResultCommand(command: HomeAction) = apply {
            this.resultCommand = command
        }

        /** The result comes back as the result command, so the request code selects nothing. */
        fun setRequestCode(requestCode: Int) = apply {}

        fun show(fm: FragmentManager) {
            BundleUtils.BundleBuilder()
                    .addString("EXTRA_URL", this.url)
                    .addInt("EXTRA_WRAP_WIDTH", this.wrapWidth)
                    .apply {
                        title?.let {
                            this.addString("EXTRA_ANALYTICS_TITLE", it)
                        }
                        resTitle?.let {
                            this.addInt("EXTRA_ANALYTICS_TITLE_RES", it)
                        }
                        trackZfn?.let {
                            this.addBoolean("EXTRA_TRACK_ZFN", it)
                        }
                        resultCommand?.let {
                            this.addSerializable("EXTRA_RESULT_COMMAND", it)
                        }
                    }
                    .let {
                        WebViewDialogFragment().apply {
                            arguments = it.bundle
                        }
                    }.show(fm, "WebViewDialogFragment")
        }

    }

    private var url: String? = null
    private var callback: ValueCallback2<String>? = null
    private var analyticsTitleValue: String? = null
    private var trackZfn = true
    private var darkBg = true
    private var wrapWidth = 0
    private var bottomGravity = false
    private var resultCommand: HomeAction? = null
    /** The page the web view shows, set as it starts; the bridge acts only for the origin the app loaded. */
    @Volatile
    private var pageUrl: String? = null

    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var gson: javax.inject.Provider<Gson>

    @Inject
    lateinit var pusherClient: javax.inject.Provider<PusherManager>

    /**
     * Some actions must be received by the activity, we just fire them here
     * and let the activity receive it directly
     */
    private val viewModel: HomeActionViewModel by activityViewModels()

    /**
     * An absent title gives an empty screen name.
     */
    override fun getScreenName(): String = this.analyticsTitleValue.orEmpty()

    /**
     * Closes the dialog once a url starting with [closeUrl] is requested and
     * passes the rest of that url to the callback.
     */
    class UrlClient(private val closeUrl: String?, private val fragment: WebViewDialogFragment) : WebViewClient() {
        // Records the page so that isOwnPage can compare it with the url this dialog loaded.
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            fragment.pageUrl = url
        }

        override fun onPageFinished(view: WebView, url: String) {
            if (DEBUG) Log.d("DBG.WebViewDialogF", "onPageFinished: $url")
            // The progress bar is hidden after the first page finishes and stays hidden on later
            // loads.
            fragment.binding.progressBar.setGone()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (DEBUG) Log.d("DBG.WebViewDialogF", "shouldOverrideUrlLoading: $url")
            if (url.startsWith(closeUrl!!)) {
                fragment.callback?.onSuccess(url.replace(closeUrl!!, ""))
                fragment.callback = null
                fragment.dismiss()
                return true
            }
            return false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentDialogWebviewBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener { dismiss() }
    }

    /**
     * The dialog is created once and reused. It is not cancelable, so it stays up until
     * dismissProgress is called.
     */
    protected fun showProgress() {
        if (progressDialog == null) {
            this.progressDialog = ProgressDialog(requireContext()).apply {
                setTitle(R.string.please_wait)
                setMessage(getString(R.string.logging_in))
                isIndeterminate = true
                setCancelable(false)
            }
        }
        progressDialog?.show()
    }

    fun dismissProgress() {
        if (progressDialog != null) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    private fun isOwnPage(): Boolean {
        val page = Uri.parse(pageUrl ?: return true)
        val own = Uri.parse(url)
        return page.authority == own.authority && (page.scheme == own.scheme || page.scheme == "https")
    }

    private fun loadUrl() {
        url?.let {
            if (DEBUG) Log.d("DBG", "WebViewActivity.loadUrl: $it")

            if (!it.lowercase(Locale.getDefault()).startsWith("http")) {
                binding.webView.loadUrl("http://" + it)
                return
            }
            binding.webView.loadUrl(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // stop for the fragment NOT to create option menu (default)
        setHasOptionsMenu(false)

        // Without arguments there is nothing to show, so the dialog closes at once.
        val args = arguments
        if (args == null) {
            dismiss()
            return
        }

        url = args.getString("EXTRA_URL")
        // A title resource id wins over a title string when both are present.
        analyticsTitleValue = if (args.containsKey("EXTRA_ANALYTICS_TITLE_RES")) {
            getString(args.getInt("EXTRA_ANALYTICS_TITLE_RES"))
        } else {
            args.getString("EXTRA_ANALYTICS_TITLE")
        }
        // Both the getInt default here and the Builder default are -2, the wrap-content constant.
        wrapWidth = args.getInt("EXTRA_WRAP_WIDTH", -2)
        trackZfn = args.getBoolean("EXTRA_TRACK_ZFN", true)
        // Overrides the field's initial true; a missing key means a light background.
        darkBg = args.getBoolean("EXTRA_DARK_BG", false)
        bottomGravity = args.getBoolean("EXTRA_BOTTOM_GRAVITY", false)
        resultCommand =
                BundleExtras.getSerializable(args, "EXTRA_RESULT_COMMAND", HomeAction::class.java)
    }

    /**
     * Loading is stopped and the web view paused before its view is torn down. The progress dialog
     * is closed so that it does not outlive this view.
     */
    override fun onDestroyView() {
        if (DEBUG) Log.d("DBG.WebViewDialogF", "onDestroyView: ")
        binding.webView.run {
            stopLoading()
            onPause()
        }
        dismissProgress()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result command is sent on every dismissal, however the dialog was closed. After that
        // the callback receives null unless UrlClient has already answered and cleared it.
        resultCommand?.let {
            viewModel.send(it)
        }
        super.onDismiss(dialog)
        callback?.onSuccess(null)
    }

    override fun getTheme(): Int {
        return if (bottomGravity) {
            R.style.RoundedCorners10DialogBottom
        } else {
            R.style.RoundedCorners10Dialog
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Width always fills the parent. A positive wrapWidth is a percentage of the value
            // screenWidthRes returns: if that is 1000, then 80 gives 800. Otherwise wrapWidth is
            // passed through as a layout constant.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, if (wrapWidth > 0) {
                (ContextDimensions.screenWidthRes(resources) * wrapWidth / 100f).toInt()
            } else {
                wrapWidth
            })
        }
        if (bottomGravity) {
            dialog?.window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deepLinkPrefix = DeepLinkActivity.buildDeepLink()

        binding.webView.setBackgroundColor(Color.WHITE)

        // With a dark background, the web view loses its RelativeLayout BELOW rule and the close
        // button is tinted white.
        if (darkBg) {
            (binding.webView.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.BELOW)
            ViewTints.setImageTintColor(binding.closeButton, Color.WHITE)
        }

        // When the dialog has a set height, the web view is stretched to fill it.
        if (wrapWidth > 0) {
            binding.webView.setSize(height = ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // exposes the "ZFNMobile" javascript bridge to the page
        if (trackZfn) {
            binding.webView.addJavascriptInterface(
                    WebEventBridge(binding.webView, object : WebEventBridge.BridgeHandler {
                        override fun openLogin(data: String?) {
                            // Login data is accepted only while the current page is on the origin
                            // this dialog loaded.
                            if (!isOwnPage()) return
                            // If the JSON does not yield a LoginResponse, nothing happens.
                            // Otherwise a blocking progress dialog is shown while LoginJob2 runs
                            // and removed when it finishes. On success, the main screen is started
                            // through AuthTextUtils.
                            DefaultGson.fromJson(gson.get(), data, LoginResponse::class.java)?.let {
                                showProgress()
                                LoginJob2(this@WebViewDialogFragment)
                                        .withLoginResponse(it)
                                        .withOnFinish {
                                            dismissProgress()
                                        }.runWithCallback {
                                            AuthTextUtils.connectAndStartMain(requireActivity(), pusherClient.get())
                                        }
                            }
                        }
                        // Lets the page close the dialog, which goes through onDismiss like any
                        // other close.
                        override fun closeIframe() {
                            dismiss()
                        }
                    }), "ZFNMobile")
        }

        // The deep-link prefix is the close url, so navigating to a deep link ends the dialog and
        // hands the rest of the link to the callback.
        ServiceUrls.configureWebView(binding.webView, UrlClient(deepLinkPrefix, this@WebViewDialogFragment))

        // The page is loaded last, after the client and bridge are in place, so the first
        // navigation already passes through them.
        loadUrl()
    }
}
