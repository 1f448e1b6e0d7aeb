package de.lorletec.ui.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.MailTo
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.ExistingWorkPolicy

import app.biometric.BiometricManager
import browser.link.CustomTabLauncher
import app.di.Injector
import download.DownloadType
import app.util.setGone
import app.util.setVisibleOrGone
import app.util.showShortToast
import app.callback.ResultCallbacks
import app.callback.UserSettings2
import app.callback.WearableBridge
import app.callback.WorkoutListener
import app.eventindex.AppNavigator
import app.nav.PreferenceStore
import app.pusher.PusherManager
import app.catalog.WorkScheduler
import app.ui.LoggedBindingFragment
import app.util2.AppUtils
import app.util2.WebEventBridge
import app.feed.ServiceUrls

import com.google.gson.Gson

import de.aiFitness.R

import de.brisarex.work.DownloadDataWorker
import de.lorletec.core.api.gson.DefaultGson
import de.lorletec.core.jobs.auth.LoginJob2
import de.lorletec.core.model.LoginResponse
import de.lorletec.databinding.FragmentWebviewBinding
import de.lorletec.ui.auth.fragment.AuthTextUtils
import de.lorletec.ui.base.ProgressHost
import de.lorletec.view.Selectable

import java.util.Locale

import javax.inject.Inject

import kotlin.jvm.JvmStatic

open class WebViewFragment : LoggedBindingFragment<FragmentWebviewBinding>(), Selectable,
    WebEventBridge.BridgeHandler {

    companion object {
        private val DEBUG = false

        /**
         * Packs the URL under "TAG_URL", the same key readArguments2 reads back when the view is
         * created.
         */
        private fun buildArguments(url: String): Bundle {
            val bundle = Bundle()
            bundle.putString("TAG_URL", url)
            return bundle
        }

        /**
         * Delegates with a null bundle, so the arguments hold only "TAG_URL".
         */
        @JvmStatic
        fun newInstance(url: String): WebViewFragment = newInstance(url, null)

        /**
         * Creates the fragment showing [url]; the entries of [bundle] are added to its arguments.
         *
         * @param url    URL for the web view
         * @param bundle further arguments, may be null
         * @return fragment using the given URL
         */
        @JvmStatic
        fun newInstance(url: String, bundle: Bundle?): WebViewFragment
            = WebViewFragment().apply {
            // putAll runs after "TAG_URL" is stored, so an extra bundle that carries its own
            // "TAG_URL" replaces the url parameter.
            arguments = buildArguments(url).apply {
                if (bundle != null) {
                    putAll(bundle)
                }
            }
        }
    }

    @Inject
    lateinit var webUtils: ServiceUrls
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var settings: javax.inject.Provider<UserSettings2>
    @Inject
    lateinit var clientProvider: javax.inject.Provider<PreferenceStore>
    @Inject
    lateinit var pusherClient: javax.inject.Provider<PusherManager>

    /**
     * Set by readArguments2 before any load. reload() always loads it, and isOwnPage compares the
     * page being shown against its scheme and authority.
     */
    protected lateinit var currentUrl: String

    /**
     * Created on the first onShowFileChooser call and reused after that.
     */
    private lateinit var fileChooser: FileChooser
    /**
     * Created by the first openPayLink call and released in onDestroyView. onActivityResult asks
     * it for link results while it exists.
     */
    private var fileHelper: CustomTabLauncher? = null
    /**
     * Stays null when KEY_NO_JS_INTERFACE is set, so every sendEvent call through it does nothing.
     */
    private var jsBridge: WebEventBridge? = null

    /**
     * Comes from KEY_EAN or handleEanCode. The next finished page sends it once as an "ean-found"
     * event, and it is then cleared.
     */
    private var eanCode: String? = null
    private var initialUrl: String? = null
    /**
     * Both values must be non-empty and must both occur in a finished URL for pageMatched to
     * become true.
     */
    private var cantGoBackUrl: String? = null
    private var cantGoBackDomain: String? = null

    private var ignoreSslErrors: Boolean = false
    private var noJsInterface: Boolean = false
    /**
     * Set to true to show title of the HTML page as title of the parent view (as ActionBar title)
     */
    private var showPageTitle: Boolean = false

    private var showProgress: Boolean = false

    private var shopMenu: Boolean = false
    /**
     * Set after an EAN event is sent. With shopMenu, the next finished page clears it and sets
     * gestureDisabled.
     */
    private var purchasePending: Boolean = false
    private var ignoreBack: Boolean = false
    /**
     * While true, isSelected leaves back presses unhandled instead of walking the history.
     */
    private var pageMatched: Boolean = false
    /**
     * Mirrors the negation of the last setOrderSuccess value. While true, history back is blocked.
     */
    private var interactive: Boolean = false
    private var gestureDisabled: Boolean = false
    private var gestureDetector: GestureDetector? = null
    /**
     * Becomes true only when a finished URL equals initialUrl exactly. A redirect or a
     * trailing-slash difference leaves it false, and then taps never arm a reload.
     */
    private var initialUrlLoaded: Boolean = false
    /**
     * Armed by taps once the initial page has loaded, and consumed by consumeReloadRedirect.
     */
    private var reloadPending: Boolean = false
    private var clearHistoryPending: Boolean = false

    /**
     * Holds the link between openDownloadLink and the folder-picker result with request code 1003.
     */
    private var downloadUrl: String? = null
    /** The page the web view shows, set as it starts; the bridge acts only for the origin the app loaded. */
    @Volatile
    private var pageUrl: String? = null

    /**
     * Exists only when NEW_BACKPRESS is set. It is removed in onDestroyView.
     */
    private var backCallback: OnBackPressedCallback? = null
    private var progressDialog: ProgressDialog? = null

    override fun isTrackable() = false

    /**
     * Receives the bridge once setupWebView creates it. It never gets a value when the JS
     * interface is disabled.
     */
    private val bridgeLiveData = MutableLiveData<WearableBridge>()
    val eventsLiveData: LiveData<WearableBridge>
        get() = bridgeLiveData

    /**
     * attachToParent is false because the fragment framework adds the returned view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
    }

    /**
     * Read arguments that got passed into
     *
     * @param arguments arguments
     * @return true to exit onViewCreated
     */
    private fun readArguments2(arguments: Bundle?): Boolean {
        // Popping and returning true makes onViewCreated stop before any web view setup or loading
        // happens.
        if (arguments == null) {
            // no url given
            parentFragmentManager.popBackStack()
            return true
        }
        initialUrl = arguments.getString("TAG_URL")
        if (initialUrl == null) {
            // no url given
            parentFragmentManager.popBackStack()
            return true
        }
        val tmpUrl = initialUrl!!.lowercase(Locale.getDefault())
        if (!tmpUrl.startsWith("http")) {
            initialUrl = "http://" + initialUrl
        }
        currentUrl = initialUrl!!

        // Each flag defaults to false when its key is absent.
        ignoreSslErrors = arguments.getBoolean("KEY_IGNORE_SSL", false)
        ignoreBack = arguments.getBoolean("KEY_IGNORE_BACK", false)
        // don't use WebEventBridge
        noJsInterface = arguments.getBoolean("KEY_NO_JS_INTERFACE", false)
        showPageTitle = arguments.getBoolean("KEY_SHOW_PAGETITLE", false)

        cantGoBackUrl = arguments.getString("EXTRA_CANT_GOBACK_URL")
        cantGoBackDomain = arguments.getString("EXTRA_CANT_GOBACK_DOMAIN")
        showProgress = arguments.getBoolean("EXTRA_PROGRESS", false)
        shopMenu = arguments.getBoolean("KEY_SHOP_MENU", false)
        eanCode = arguments.getString("KEY_EAN", null)

        // The null check keeps a second callback from being registered. Binding it to
        // viewLifecycleOwner drops it automatically when the view is destroyed.
        if (arguments.getBoolean("NEW_BACKPRESS", false)
                && backCallback == null) {
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (DEBUG) {
                        Log.d("DBG.WebViewFragment", "handleOnBackPressed: ")
                    }
                    // isSelected returns true only when it stepped back in history. Otherwise this
                    // callback disables itself and re-dispatches, so the next handler or the
                    // activity default runs. It stays disabled afterwards, so later presses skip
                    // it.
                    if (!isSelected) {
                        // the web view could not go back, hand the back press to the activity
                        backCallback?.isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
            requireActivity().getOnBackPressedDispatcher()
                .addCallback(viewLifecycleOwner, backCallback!!)
        }

        return false
    }

    private fun setupWebView() {
        if (noJsInterface) {
            return
        }
        // The bridge calls back into this fragment through the BridgeHandler overrides such as
        // openLogin, goToPage and onPageLoaded.
        val bridge = WebEventBridge(binding.webview, this)
        this.jsBridge = bridge
        val parent = activity
        // Beacon callbacks are wired only when the hosting activity implements BeaconCallbacks.
        if (parent is WebEventBridge.BeaconCallbacks) {
            bridge.setBeaconsJsCallbacks(parent)
        }
        Injector.inject(bridge, this)
        // Page scripts reach the bridge as "ZFNMobile". An added interface becomes visible only
        // after the next page load, which is why onViewCreated calls this before loadInitialUrl.
        binding.webview.addJavascriptInterface(bridge, "ZFNMobile")
        // setValue must be called on the main thread. onViewCreated provides that.
        bridgeLiveData.setValue(bridge)
    }

    private fun isOwnPage(): Boolean {
        val page = Uri.parse(pageUrl ?: return true)
        val own = Uri.parse(currentUrl)
        return page.authority == own.authority && (page.scheme == own.scheme || page.scheme == "https")
    }

    /**
     * These are plain prefix matches. For matching pages onPageFinished leaves the progress
     * indicator showing, so it is hidden later, for example by the bridge's onPageLoaded.
     */
    private fun isTrustedUrl(url: String)
        = listOf(
            "https://www.web-portal.example",
            "https://care-service.example",
            "https://www.web-portal.example",
        ).any { url.startsWith(it) }

    /**
     * Returns true only when it consumed the back press by going back in history. Returning false
     * leaves the press to the caller.
     */
    override fun isSelected(): Boolean {
        val webView = binding.webview
        if (ignoreBack || pageMatched || interactive) {
            // return not handled!
            return false
        }

        if (webView.canGoBack()) {
            // otherwise go back in history
            webView.goBack()
            return true
        }
        return false
    }

    /**
     * Arms a reload only after the initial page has finished loading once.
     */
    private fun armReload() {
        if (initialUrlLoaded) {
            reloadPending = true
        }
    }

    /**
     * Returns false unless a tap armed it. Otherwise it makes rootUrl both the initial and the
     * current URL and reloads. Clearing initialUrlLoaded means taps won't arm again until rootUrl
     * itself finishes.
     */
    fun consumeReloadRedirect(rootUrl: String): Boolean {
        if (!reloadPending) return false
        initialUrlLoaded = false
        reloadPending = false
        initialUrl = rootUrl
        currentUrl = rootUrl
        reload()
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupGestureDetector() {
        // Double tap, long press and single tap all arm the reload. Returning false lets the
        // detector keep evaluating the gesture.
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean { armReload(); return false }
            override fun onLongPress(e: MotionEvent) { armReload() }
            override fun onSingleTapUp(e: MotionEvent): Boolean { armReload(); return false }
        })
        // When gestureDisabled is false, the listener returns true and the web view's own touch
        // handling is skipped. When it is true, touches reach the web view.
        binding.webview.setOnTouchListener { _, motionEvent ->
            gestureDetector!!.onTouchEvent(motionEvent)
            !gestureDisabled
        }
    }

    /**
     * The order matters: arguments first, then the clients, gestures and bridge, and loading last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (readArguments2(arguments)) {
            return
        }

        binding.webview.setBackgroundColor(Color.WHITE)
        ServiceUrls.configureWebView(binding.webview, object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (DEBUG) {
                    Log.d("DBG.WebViewFragment", "onPageStarted: $url")
                }
                // Recorded at page start, so bridge calls made by the loading page are checked
                // against its own origin. @Volatile is needed because JavaScript interface calls
                // arrive on a thread other than the main thread.
                pageUrl = url
                setProgressVisible(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (DEBUG) {
                    Log.d("DBG.WebViewFragment", "onPageFinished: $url")
                }
                // Late callbacks after the fragment is hidden or detached are ignored.
                if (!isVisible || url == null || view == null) {
                    return
                }
                // The history is cleared only after the new page has finished, so entries before
                // it disappear and the user can't go back to them.
                if (clearHistoryPending) {
                    clearHistoryPending = false
                    binding.webview.clearHistory()
                }
                if (url == initialUrl) {
                    initialUrlLoaded = true
                }
                val from = cantGoBackUrl
                val to = cantGoBackDomain
                // For example, with cantGoBackUrl "/done" and cantGoBackDomain "shop", a finished
                // URL on the shop host ending in "/done" sets pageMatched. Any other URL resets it
                // to false.
                pageMatched = from != null && to != null && from.isNotEmpty()
                    && to.isNotEmpty() && url.contains(from) && url.contains(to)

                if (showPageTitle && !view.title.isNullOrEmpty()) {
                    // These early returns also skip the EAN and progress steps below when the
                    // activity is gone or finishing.
                    val parent = activity ?: return
                    if (parent.isFinishing) return
                    parent.title = view.title
                }
                // The EAN is sent only after a page has finished, because the bridge listener
                // lives in that page. The early return keeps the progress indicator showing while
                // the purchase continues.
                if (!eanCode.isNullOrEmpty()) {
                    jsBridge?.sendEvent("ean-found", "{\"ean\":%s}".format(eanCode))
                    eanCode = null
                    purchasePending = true
                    setProgressVisible(true)
                    return
                }
                if (shopMenu && purchasePending) {
                    purchasePending = false
                    gestureDisabled = true
                }
                if (!isTrustedUrl(url)) {
                    setProgressVisible(false)
                }
            }

            // SSL errors are left to the default WebViewClient handling.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?,
                                            error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }

            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (DEBUG) {
                    Log.d("DBG.WebViewFragment", "shouldOverrideUrlLoading: $url")
                }
                // Returning true cancels navigation while the fragment is not visible.
                if (!isVisible) {
                    return true
                }

                // Each navigation releases the claim, so tryClaimNavigation can succeed again.
                navigationPending = false

                when {
                    // Returning false lets the web view load the URL itself.
                    url == null -> return false

                    url.startsWith("mailto:") -> {
                        // The mailto URL is split into recipient, subject, body and cc for an
                        // email chooser. The page is reloaded and true is returned, so the web
                        // view never navigates to the mailto URL.
                        val mt = MailTo.parse(url)
                        val i = ServiceUrls.createEmailIntent(
                            mt.to, mt.subject, mt.body, mt.cc)
                        try {
                            startActivity(Intent.createChooser(i, resources.getString(R.string.send_mail)))
                        } catch (itemNotFoundException: ActivityNotFoundException) {
                            showShortToast(context, R.string.no_email_application)
                        }
                        view?.reload()
                        return true
                    }

                    // When no app can handle the link, openExternalUrl returns false, and the web
                    // view then tries to load the URL itself.
                    url.startsWith("market://") -> return openExternalUrl(url)

                    else -> {
                        // An exact match finishes the activity. Any URL that only contains it
                        // steps back through isSelected, and that result is ignored. Both cases
                        // block the navigation.
                        if (url.contains("lftsqt://hide-health-check-screen")) {
                            if (url == "lftsqt://hide-health-check-screen") {
                                activity?.finish()
                            } else {
                                isSelected
                            }

                            return true
                        }
                        if (url.startsWith("zoomus://")) {
                            return openExternalUrl(url)
                        }
                        // All other URLs load inside the web view.
                        return false
                    }
                }
            }
        })

        binding.webview.setWebChromeClient(object: WebChromeClient() {
            // Returning false for a null callback tells the web view that no chooser was shown.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                                           fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
                if (!::fileChooser.isInitialized) {
                    fileChooser = FileChooser(this@WebViewFragment)
                }
                // The ?: return exits onShowFileChooser with false before open is reached.
                fileChooser.open(filePathCallback ?: return false)
                return true
            }
        })

        setupGestureDetector()
        setupWebView()
        loadInitialUrl()
    }

    /**
     * Returns false when there is no live activity or no app resolves the intent, so callers can
     * fall back to loading the URL in the web view.
     */
    private fun openExternalUrl(url: String): Boolean {
        val parent = activity
        if (parent == null || parent.isFinishing) {
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(parent.packageManager) != null) {
            startActivity(intent)
            return true
        }
        return false
    }

    /**
     * Set by tryClaimNavigation and cleared on every shouldOverrideUrlLoading call.
     */
    private var navigationPending: Boolean = false

    /**
     * @return true if a navigation is already pending, otherwise claims it and returns false
     */
    fun tryClaimNavigation(): Boolean {
        // The first caller claims and gets false. Later callers get true until the next URL
        // navigation resets the flag.
        if (navigationPending) {
            return true
        }
        navigationPending = true
        return false
    }

    /**
     * The inline progress view is only ever hidden here, never shown. With showProgress the
     * activity's progress bar is toggled; otherwise the loading state of a live ProgressHost is
     * toggled.
     */
    private fun setProgressVisible(value: Boolean) {
        if (!value) {
            binding.progress.setGone()
        }
        if (showProgress) {
            val parent = activity
            if (parent is ProgressHost) {
                parent.progressBar.setVisibleOrGone(value)
            }
        } else {
            val parent = progressActivity
            if (parent != null) {
                parent.setLoadingVisible(value)
            }
        }
    }

    /**
     * Null when the activity isn't a ProgressHost or is finishing, so callers skip the update.
     */
    private val progressActivity: ProgressHost?
        get() {
            val parent = activity
            return if (parent is ProgressHost && !parent.isFinishing) parent else null
        }

    /**
     * Null unless hosted by a WebViewActivity that is not finishing, so the scan requests below
     * are dropped otherwise.
     */
    private val webViewActivity: WebViewActivity?
        get() {
            val parent = activity
            return if (parent is WebViewActivity && !parent.isFinishing) parent else null
        }

    override fun startEanScan() {
        webViewActivity?.startEanScan()
    }

    override fun openSourceLink(url: String) {
        openExternalUrl(url)
    }

    /**
     * "my-workout" opens the workout screen from a WebViewActivity, and any other host gets result
     * code 100. Both hosts then finish. "virtual-coach" opens a new screen for the user's email
     * and finishes this one. Unknown page names are ignored.
     */
    override fun goToPage(page: String) {
        when (page) {
            "my-workout" -> {
                val parent = activity
                if (parent == null || parent.isFinishing) {
                    return
                }
                if (parent is WebViewActivity) {
                    AppNavigator.openWorkout(parent)
                } else {
                    parent.setResult(100)
                }
                parent.finish()
            }

            "virtual-coach" -> {
                val parent = activity
                if (parent == null || parent.isFinishing) {
                    return
                }
                WebViewActivity.startForResult(parent, getString(R.string.virtual_coach),
                    webUtils.getSpecialUrl(settings.get().user.email))
                parent.finish()
            }
        }
    }

    /**
     * Loading is stopped and the web view paused before the binding goes away. The file helper,
     * back callback and login dialog are all released before super.
     */
    override fun onDestroyView() {
        if (DEBUG) {
            Log.d("DBG.WebViewFragment", "stopLoading: ")
        }
        binding.webview.stopLoading()
        binding.webview.onPause()

        if (showProgress) {
            setProgressVisible(false)
        }
        fileHelper?.release()
        fileHelper = null
        backCallback?.remove()
        backCallback = null
        dismissProgress()
        super.onDestroyView()
    }

    override fun openLogin(data: String) {
        // Only pages from the loaded origin may log in. If the data can't be parsed, the host
        // finishes with result 102.
        if (!isOwnPage()) return
        val loginResponse = DefaultGson.fromJson(gson, data, LoginResponse::class.java)
        if (loginResponse == null) {
            // login data could not be read, return
            finishWithResult(102)
            return
        }

        // show the loading progress
        showLoginProgress()
        // The dialog is dismissed when the job finishes. The success callback connects the push
        // client and starts the main screen.
        LoginJob2(this)
            .withLoginResponse(loginResponse)
            .withOnFinish {
                dismissProgress()
            }
            .runWithCallback {
                AuthTextUtils.connectAndStartMain(requireActivity(), pusherClient.get())
            }
    }

    protected fun showLoginProgress() {
        // The dialog is reused across calls and can't be cancelled, so only dismissProgress closes
        // it.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(requireContext())
            progressDialog!!.setTitle(R.string.please_wait)
            progressDialog!!.setMessage(getString(R.string.logging_in))
            progressDialog!!.isIndeterminate = true
            progressDialog!!.setCancelable(false)
        }
        progressDialog!!.show()
    }

    fun dismissProgress() {
        // Safe to call repeatedly: it does nothing once the dialog is gone.
        val dlg = progressDialog
        if (dlg != null) {
            dlg.dismiss()
            progressDialog = null
        }
    }

    private fun finishWithResult(result: Int) {
        val parent = activity
        if (parent == null || parent.isFinishing) return
        parent.setResult(result)
        parent.finish()
    }

    override fun expressCheckout() {
        // The biometric prompt is built on the UI thread. Success and error both reach the page as
        // "check-face-id" events, and an empty message falls back to a generic error text.
        if (!isOwnPage()) return
        runOnUiThreadSafely {
            val manager = BiometricManager(requireContext())
            val resultString = object : ResultCallbacks {
                override fun onError(message: String?) {
                    if (!message.isNullOrEmpty()) {
                        jsBridge?.sendEvent("check-face-id","{\"type\":\"express-checkout\",\"status\":\"error\",\"message\":\"" + message + "\"}")
                    } else {
                        jsBridge?.sendEvent("check-face-id","{\"type\":\"express-checkout\",\"status\":\"error\",\"message\":\"${getString(R.string.authentication_error)}\"}")
                    }
                }

                override fun onSuccess() {
                    jsBridge?.sendEvent("check-face-id","{\"type\":\"express-checkout\",\"status\":\"success\"}")
                }
            }

            manager.authenticate(this, getString(R.string.confirm_purchase), getString(R.string.quick_and_secure_purchase), getString(R.string.fast_secure_ensures), getString(R.string.use_password), resultString)
        }

    }

    override fun openPayLink(data: String) {
        // The launcher needs the activity and this fragment, and it is built once and reused for
        // later pay links.
        if (!isOwnPage()) return
        if (fileHelper == null) {
            fileHelper = CustomTabLauncher(activity, this)
        }
        fileHelper?.openLink(data, gson)
    }

    /**
     * Prefixes the current URL with http:// if it has no scheme, then loads it.
     */
    private fun loadInitialUrl() {
        // Applies the same scheme fallback as readArguments2. This is needed because handleEanCode
        // assigns a new currentUrl before calling it.
        val tmpUrl = currentUrl.lowercase(Locale.getDefault())
        if (!tmpUrl.startsWith("http")) {
            currentUrl = "http://" + currentUrl
        }
        reload()
    }

    /**
     * Loads the given URL.
     *
     * @param url the URL string to load into the WebView.
     * @param clearHistory clear the back history once the page has finished loading
     */
    fun loadUrl(url: String, clearHistory: Boolean = false) {
        // Each explicit load starts the purchase flow over. gestureDisabled becomes false only
        // when shopMenu is set and an EAN is pending; for example shopMenu true with eanCode "123"
        // gives false, and anything else gives true.
        if (DEBUG) Log.d("DBG.WebViewFragment", "loadUrl: $url")
        purchasePending = false
        gestureDisabled = !shopMenu || eanCode.isNullOrEmpty()
        currentUrl = url
        setProgressVisible(true)
        // Passing false never cancels a clear that an earlier call requested.
        if (clearHistory) clearHistoryPending = true
        binding.webview.loadUrl(url)
    }

    /**
     * This goes through loadUrl rather than WebView.reload, so the purchase and gesture flags are
     * reset too.
     */
    fun reload() {
        loadUrl(currentUrl)
    }

    fun sendJsEvent(event: String?) {
        // The event carries an empty payload.
        jsBridge?.sendEvent(event, "")
    }

    override fun closeIframe() {
        (activity as? WebViewActivity)?.closeIfAllowed()
    }

    /**
     * Hops to the UI thread because bridge callbacks may arrive on another thread.
     */
    override fun onPageLoaded(url: String?) {
        runOnUiThreadSafely { setProgressVisible(false) }
    }

    override fun setOrderSuccess(order: Boolean) {
        // back navigation in the web view is blocked until the order succeeded
        this.interactive = !order
    }

    /**
     * The workout listener gets the URL first. The QR scanner starts only when no listener takes
     * it.
     */
    override fun startQrScan(url: String?) {
        if (!dispatchGymUrl(url)) {
            webViewActivity?.startQrScan()
        }
    }

    fun handleEanCode(code: String?) {
        val statistics = webUtils.getStatisticsUrl()
        val current = currentUrl
        // When the statistics page is already showing, the event is sent at once. Otherwise the
        // code is stored and sent by onPageFinished once the statistics page has loaded.
        if (current == statistics) {
            // already statistics page, send event
            jsBridge?.sendEvent("ean-found", "{\"ean\":%s}".format(code))
        } else {
            // load statistics page and then send event
            eanCode = code
            // The !! throws if no statistics URL is available.
            currentUrl = statistics!!
            loadInitialUrl()
        }
    }

    override fun openDownloadLink(link: String) {
        if (!isOwnPage()) return
        // The link is kept until the folder picker returns with request code 1003.
        downloadUrl = link
        // let the user pick the folder to save the download into
        val intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
            .putExtra("android.provider.extra.SHOW_ADVANCED", true)
        // The initial folder extra exists only from API 26, so older versions open the picker at
        // its default location.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.putExtra("android.provider.extra.INITIAL_URI",
                DocumentsContract.buildDocumentUri("com.android.externalstorage.documents",
                    "primary:" + Environment.DIRECTORY_DOWNLOADS))
        }
        startActivityForResult(intent, 1003)
    }

    /**
     * keepScreen == true keeps the display on
     * @param keepScreen boolean
     */
    override fun setScreensaverActive(keepScreen: Boolean) {
        // Runs on the UI thread because the window flag has to be set there.
        runOnUiThreadSafely {
            AppUtils.setKeepScreenOn(keepScreen, activity)
        }
    }

    private fun dispatchGymUrl(url: String?): Boolean {
        val ctx = this.activity
        // True only when the activity is a WorkoutListener and it consumed the URL.
        return ctx is WorkoutListener && (ctx).onWorkoutBeacon(jsBridge, url)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The file helper sees every result and picks out its own. A non-empty link it returns is
        // loaded in the web view.
        val fh = fileHelper
        if (fh != null) {
            // support open url links: dispatch URLs
            val url = fh.extractLinkResult(requestCode, resultCode, data, "open")
            if (!url.isNullOrEmpty()) {
                loadUrl(url)
            }
        }

        if (requestCode == 1003) {
            // The download is queued only when the user picked a folder. The worker receives the
            // stored link and the chosen tree URI, and the unique name with APPEND_OR_REPLACE
            // makes downloads run one after another.
            if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
                showShortToast(context, R.string.download_started)
                WorkScheduler.enqueueWork(
                    context,
                    DownloadDataWorker::class.java,
                    Data.Builder().putInt(
                        "EXTRA_APP_ICON",
                        R.drawable.assets_ic_icon_notification
                    )
                        .putInt(
                            "EXTRA_TYPE",
                            DownloadType.download_invoice.type
                        )
                        .putString("EXTRA_URL", downloadUrl)
                        .putString(
                            "EXTRA_SAVE_URI",
                            data.dataString
                        )
                        .build(),
                    "DBG.DownloadDataWorker",
                    ExistingWorkPolicy.APPEND_OR_REPLACE
                )
            }
        }
    }

}
