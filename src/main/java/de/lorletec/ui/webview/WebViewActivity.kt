/*
 * Hosts a WebViewFragment in R.id.webview_container and configures it from launch extras, or from
 * saved state when there are none. onCreate picks the toolbar style and the start URL, and adds
 * the fragment to the back stack. Both back paths use that stack: the up button and the system
 * back key pop fragments before closing the screen. Menu items built in onCreateOptionsMenu are
 * dispatched in onOptionsItemSelected, where ids 1 and 2 are the scan and home items. Scans go
 * through a lazily created VisionManager whose results arrive in onActivityResult, and the
 * companion helpers build the launch intents.
 */
package de.lorletec.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.action.ActionMessage
import app.action.ActionMessageHolder
import bundle.BundleExtras
import app.callback.SessionListener
import app.country.CountrySettings
import app.eventindex.AppNavigator
import app.eventindex.BooleanConstants
import app.feed.DeviceUuid
import app.feed.ServiceUrls
import app.intents.IntentLauncher
import app.livedata.ChangeObserver
import app.livedata.ViewModelFactory
import app.notifications.ActionType
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultCallback
import app.util.runOnUiThreadIfAlive
import app.util.setGone
import app.util.setVisibleOrGone
import app.util2.ImageLoadListener
import app.util2.ViewTints
import app.vision.VisionManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import de.aiFitness.R
import de.lorletec.common.model.NavigationButton
import de.lorletec.databinding.ActivityWebviewBinding
import de.lorletec.ui.base.BaseActivity2
import de.lorletec.ui.base.ProgressBarProvider
import de.lorletec.ui.base.ProgressHost
import android.graphics.drawable.Drawable

class WebViewActivity : BaseActivity2<ActivityWebviewBinding>(), ProgressHost {

    /**
     * Stays null until the first startQrScan or startEanScan, so onActivityResult and onDestroy do
     * nothing before a scan is requested.
     */
    private var controller: VisionManager? = null
    /**
     * Fragment found or created in onCreate or handleAction; it receives scanned EAN codes and
     * page changes from the shop menu item.
     */
    private var webFragment: WebViewFragment? = null

    private var showHome: Boolean = false
    /**
     * Set in onCreate or handleAction before the fragment is added; handleBackNavigation passes it
     * to consumeReloadRedirect, and the shop menu item replaces it.
     */
    private lateinit var url: String

    /**
     * When true, the up button goes straight to default handling and skips the fragment back
     * stack; startForResult always sets it.
     */
    private var backToClose: Boolean = false
    /**
     * Only this flag lets closeIfAllowed finish the activity.
     */
    private var allowCloseFromJs: Boolean = false

    /**
     * shopMenu makes the menu use menu_shop alone; shopCart turns key_url into a record URL and
     * adds the two cant-goback extras.
     */
    private var shopMenu: Boolean = false
    private var shopCart: Boolean = false

    private lateinit var applicationMessages: ActionMessageHolder

    private var supportActionBar: ActionBar? = null

    /**
     * Each entry becomes a menu item whose id is the hashCode of its event string, so selection is
     * matched back by that hash.
     */
    private var navigationButtons: List<NavigationButton>? = null
    /**
     * Taken from EXTRA_MODE; value 2 adds the scan item when BooleanConstants.event_01 is set, and
     * makes it visible again after a fragment is popped.
     */
    private var mode = 0
    lateinit var gson: Gson
    lateinit var webUtils: ServiceUrls
    lateinit var countrySettings: CountrySettings
    lateinit var deviceUuidFactory: javax.inject.Provider<DeviceUuid>
    private var scanQrItem: MenuItem? = null

    override fun inflateBinding(layoutInflater: LayoutInflater) =
        ActivityWebviewBinding.inflate(layoutInflater)

    /**
     * Returns RESULT_OK with EXTRA_FORCE_HOME set to true, so a caller that started this screen
     * for a result can react to it.
     */
    private fun finishWithHome() {
        val resultIntent = Intent()
        resultIntent.putExtra("EXTRA_FORCE_HOME", true)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Checks in order: backToClose hands the item to default handling; more than one back stack
     * entry pops the top fragment; otherwise the current fragment may consume the event through
     * consumeReloadRedirect(url). The first fragment is also on the back stack, so a count of 2
     * means one page above the first, and a count of 1 falls through.
     */
    private fun handleBackNavigation(item: MenuItem): Boolean {
        if (backToClose) {
            return super.onOptionsItemSelected(item)
        }
        if (supportFragmentManager.backStackEntryCount > 1) {
            // we have more than one fragment so we can show the previous one
            supportFragmentManager.popBackStack()
            if (mode == 2) {
                scanQrItem?.isVisible = true
            }
            return true
        } else {
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.webview_container) as WebViewFragment?
            return if (currentFragment != null && currentFragment.consumeReloadRedirect(url)) {
                true
            } else {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * A null title hides the toolbar. Otherwise the toolbar becomes the action bar with an up
     * arrow, and the reference is kept so that setTitle writes to it.
     */
    private fun setupToolbar(title: String?) {
        if (title == null) {
            setGone(binding.toolbar)
        } else {
            setSupportActionBar(binding.toolbar)
            supportActionBar = getSupportActionBar()
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.title = title
            }
        }
    }

    override fun setLoadingVisible(visible: Boolean) {
        setVisibleOrGone(binding.progressBar, visible)
    }

    /**
     * Reuses an existing VisionManager; the scan result is delivered through onActivityResult.
     */
    fun startQrScan() {
        controller = controller ?: VisionManager(this)
        controller?.requestQrScan()
    }

    fun startEanScan() {
        controller = controller ?: VisionManager(this)
        controller?.requestEanScan()
    }

    /**
     * Only open_waiting_list is handled. It returns true, so onCreate stops before reading the
     * other extras; a null or other action returns false and normal setup continues.
     */
    private fun handleAction(action: ActionType?, targetId: String?): Boolean {
        return when (action) {
            ActionType.open_waiting_list -> {
                setupToolbar(getString(R.string.book_class))
                url = webUtils.getRecordUrl(targetId)

                // A recreated screen already holds its restored page.
                webFragment = supportFragmentManager.findFragmentById(R.id.webview_container) as WebViewFragment?
                if (webFragment == null) {
                    webFragment = WebViewFragment.newInstance(url)
                    supportFragmentManager.beginTransaction()
                        .add(R.id.webview_container, webFragment!!)
                        .addToBackStack(null)
                        .commit()
                }
                true
            }
            else -> false
        }
    }

    override fun isNetworkCheckRequired(): Boolean {
        return true
    }

    override fun applyTheme() {
        if (getThemeStyle().isEnabled) {
            getThemeStyle().applyTo(this, binding.toolbar)
        }
    }

    override fun getProgressBar(): ProgressBar? {
        return ProgressBarProvider.getProgressBar(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        created = true
        super.onCreate(savedInstanceState)
        // Launch extras win over saved state. With neither, the activity finishes before any
        // view setup.
        val b = intent?.extras ?: savedInstanceState
        if (b == null) {
            finish()
            return
        }

        // Target-id launches that handleAction accepts return early, skipping toolbar setup, the
        // URL extras and the message observer.
        if (b.containsKey("EXTRA_TARGET_ID")) {
            val action = BundleExtras.getSerializable(b, "EXTRA_ACTION", ActionType::class.java)
            val targetId = b.getString("EXTRA_TARGET_ID")
            if (handleAction(action, targetId)) return
        }

        val showHeader = b.getBoolean("KEY_HEADER", false)
        backToClose = b.getBoolean("KEY_BACK_TO_CLOSE", false)
        allowCloseFromJs = b.getBoolean("KEY_ALLOW_CLOSE_FROM_JS", false)
        val bundlePageTitle: Boolean
        val bundleSmallText: Boolean
        // EXTRA_ARGS is optional; without it every shop, home and page-title flag stays false.
        val extras = b.getBundle("EXTRA_ARGS")
        if (extras != null) {
            shopMenu = extras.getBoolean("KEY_SHOP_MENU", false)
            shopCart = extras.getBoolean("KEY_SHOP_CART", false)
            showHome = extras.getBoolean("EXTRA_SHOW_HOME", false)

            bundlePageTitle = extras.getBoolean("KEY_SHOW_PAGETITLE", false)
            // The small-text style is only read when the page title is shown, so it is false
            // otherwise.
            bundleSmallText = if (bundlePageTitle) {
                extras.getBoolean("KEY_PAGETITLE_SMALL_TEXT", false)
            } else {
                false
            }
            // The caller gets the EXTRA_ARGS bundle back with RESULT_OK, set here already, so it
            // applies even if the user simply leaves.
            val resultIntent = Intent()
            resultIntent.putExtra("EXTRA_ARGS", extras)
            setResult(RESULT_OK, resultIntent)
        } else {
            bundlePageTitle = false
            bundleSmallText = false
        }
        // Toolbar precedence: page-title mode, then header mode, then no toolbar. The page-title
        // mode keeps the default title when KEY_TITLE is null or empty.
        if (bundlePageTitle) {
            setSupportActionBar(binding.toolbar)
            supportActionBar = getSupportActionBar()
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                val title = b.getString("KEY_TITLE")
                if (!title.isNullOrEmpty()) {
                    it.title = title
                }
            }
            if (bundleSmallText) {
                binding.toolbar.setContentInsetStartWithNavigation(0)
                binding.toolbar.setTitleTextAppearance(
                    this,
                    R.style.ToolbarTextSmall
                )
            }
        } else if (showHeader) {
            val title = b.getString("KEY_TITLE")
            setupToolbar(title)
        } else {
            // Without a toolbar the container stops fitting system windows and is painted in the
            // primary color.
            setGone(binding.toolbar)
            binding.container.fitsSystemWindows = false
            binding.container.setBackgroundColor(ContextCompat.getColor(this, R.color.primary))
        }
        if (shopCart) {
            // In the shop cart case key_url holds an id that is expanded by getRecordUrl. The
            // extras gain the cant-goback entries before they reach the fragment.
            url = webUtils.getRecordUrl(b.getString("key_url", ""))
            extras?.putString("EXTRA_CANT_GOBACK_URL", "/order/success")
            extras?.putString("EXTRA_CANT_GOBACK_DOMAIN", "https://www.shop.example")
        } else {
            url = b.getString("key_url", "")
        }

        // An empty URL finishes the activity, and the isFinishing check below then skips the
        // observer setup.
        if (url.isNotEmpty()) {
            if (extras != null && extras.containsKey("EXTRA_MODE")) {
                mode = extras.getInt("EXTRA_MODE")
            }
            // A recreated screen already holds its restored page.
            webFragment = supportFragmentManager.findFragmentById(R.id.webview_container) as WebViewFragment?
            if (webFragment == null) {
                // The first fragment is added to the back stack, which is why both back paths
                // compare the entry count with 1 rather than 0.
                webFragment = WebViewFragment.newInstance(url, extras)
                supportFragmentManager.beginTransaction()
                    .add(R.id.webview_container, webFragment!!)
                    .addToBackStack(null)
                    .commit()
            }
        } else {
            finish()
        }
        // Stops here if the activity is closing, whether because of an empty URL or anything else.
        if (isFinishing) {
            return
        }
        val applicationContext = applicationContext
        // The observer is registered only when the application object implements ViewModelFactory;
        // each ActionMessage it receives opens a request dialog on this screen.
        if (applicationContext is ViewModelFactory) {
            applicationMessages =
                applicationContext.create(ActionMessageHolder::class.java)

            applicationMessages.observe(this, object : ChangeObserver<ActionMessage> {
                override fun onChanged(data: ActionMessage): Boolean {
                    AppNavigator.showRequestDialog(this@WebViewActivity, data)
                    return true
                }
            })
        }
    }

    /**
     * Every result is forwarded to the controller when one exists. Only a code that is not cached
     * and not empty reaches the fragment; for example, an empty code or a cached one is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        controller?.handleActivityResult(
            requestCode, resultCode, data, gson, settings.get(), deviceUuidFactory, webUtils,
            prefs, jobManager(), eventBus, object : SessionListener {
                override fun onSessionStart() {}

                override fun onSessionUpdate(code: String, cached: Boolean) {
                    if (!cached && code.isNotEmpty()) {
                        webFragment?.handleEanCode(code)
                    }
                }
            })
    }

    /**
     * Unlike the up button, back ignores backToClose and consumeReloadRedirect. A fragment
     * reporting isSelected swallows the key; otherwise back pops the fragment while more than one
     * entry exists, and finishes the activity when none or only one does.
     */
    override fun onBackPressed() {

        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.webview_container) as WebViewFragment?
        if (currentFragment != null) {
            if (currentFragment.isSelected()) {
                return
            }
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
                if (mode == 2) {
                    scanQrItem?.isVisible = true
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The shop menu returns early, so it never has navigation, scan or home items.
        if (shopMenu) {
            menuInflater.inflate(R.menu.menu_shop, menu)
            return super.onCreateOptionsMenu(menu)
        }

        navigationButtons?.let {
            if (it.isNotEmpty()) {
                menu.clear()
                // Menu order follows list position, and each item starts with no icon until its
                // Glide request completes or the info icon is used.
                for ((posInList, button) in it.withIndex()) {
                    val item =
                        menu.add(Menu.NONE, button.event.hashCode(), posInList, button.event)
                    item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)

                    if (button.icon?.isNotEmpty() == true) {
                        val target = MenuIconTarget(item)
                        val url = "https://assets.example" + button.icon
                        Glide.with(this).load(url).listener(target).submit()
                    } else {
                        item.setIcon(R.drawable.ic_info_svg)
                    }
                }
            }
        }

        // Positions follow the navigation buttons. With 3 buttons the scan item gets order 4 and
        // home gets 5; with no buttons the scan item gets 0 and home gets 1; without the scan item
        // home gets 0.
        var menuPosition = 0
        if (BooleanConstants.event_01 && mode == 2) {
            val buttons = navigationButtons
            menuPosition = if (buttons != null && buttons.isNotEmpty()) buttons.size + 1 else 0
            scanQrItem = menu.add(Menu.NONE, 1, menuPosition, R.string.scan_qr_ean_code)
            scanQrItem?.setIcon(R.drawable.ic_qr_barcode)
            scanQrItem?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            menuPosition += 1
        }


        if (showHome) {
            val homeMenu = menu.add(Menu.NONE, 2, menuPosition, R.string.home)
            homeMenu.setIcon(R.drawable.ic_home)
            homeMenu.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }


        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Icons are tinted on every prepare pass, including icons that Glide has set since the menu
     * was created.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        ViewTints.tintMenuIcons(menu, R.color.primary_text_inverse, this)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Titles go to the action bar once setupToolbar or the page-title mode has set one up;
     * otherwise the default behavior applies.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            supportActionBar!!.title = title
            return
        }
        super.setTitle(title)
    }

    /**
     * Apart from the up button, every branch falls through to the superclass call below.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> startQrScan()
            2 -> finishWithHome()
            android.R.id.home -> return handleBackNavigation(item)
            R.id.home -> finishWithHome()
            R.id.qr -> startQrScan()
            R.id.shop -> {
                // The progress URL becomes the new url, so a later up press passes it to
                // consumeReloadRedirect.
                url = webUtils.getProgressUrl()
                webFragment?.goToPage(url)
            }
            else -> navigationButtons?.let {
                if (it.isNotEmpty()) {
                    val c =
                        supportFragmentManager.findFragmentById(R.id.webview_container) as WebViewFragment?
                    if (c != null) {
                        for (n in it) {
                            // Matching is by hashCode, and every button whose event hashes to the
                            // item id has its event sent to the current fragment.
                            if (n.event.hashCode() == item.itemId) {
                                c.sendJsEvent(n.event)
                            }
                        }
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if a scan ever created the controller.
        controller?.unregister(eventBus)
    }

    /**
     * Does nothing unless KEY_ALLOW_CLOSE_FROM_JS was true at launch; the finish call goes through
     * runOnUiThreadIfAlive.
     */
    fun closeIfAllowed() {
        if (!allowCloseFromJs) return
        val activity = this
        runOnUiThreadIfAlive {
            finishActivity(activity)
        }
    }

    private fun finishActivity(activity: WebViewActivity) {
        activity.finish()
    }


    /**
     * Puts the loaded drawable on its menu item, or the info icon when loading gives no drawable.
     */
    private class MenuIconTarget internal constructor(private val item: MenuItem) :
        ImageLoadListener<Drawable>() {
        override fun handleResult(
            bitmap: Drawable?,
            model: Any?,
        ): Boolean {
            bitmap?.let {
                item.setIcon(bitmap)
            } ?: run {
                item.setIcon(R.drawable.ic_info_svg)
            }
            return false
        }
    }

    companion object {

        /**
         * @param args bundleExtra EXTRA_SHOW_HOME=boolean, KEY_SHOW_PAGETITLE=boolean, KEY_SHOP_MENU=boolean, KEY_PAGETITLE_SMALL_TEXT=boolean
         */
        @JvmStatic
        fun start(c: Context, title: String?, url: String?, args: Bundle? = null) {
            // An AppCompatActivity caller gets a result with request code 237 (EXTRA_ARGS or
            // EXTRA_FORCE_HOME); any other context starts the screen without a result. Both paths
            // set a header and use the title as the analytics screen name.
            if (c is AppCompatActivity) {
                val i = Intent(c, WebViewActivity::class.java)
                    .putExtra("key_url", url)
                    .putExtra("KEY_HEADER", true)
                    .putExtra("KEY_TITLE", title)
                    .putExtra("analytics_screen", title)
                args?.let {
                    i.putExtra("EXTRA_ARGS", it)
                }
                c.startActivityForResult(i, 237)
            } else {
                val i = Intent(c, WebViewActivity::class.java)
                    .putExtra("key_url", url)
                    .putExtra("KEY_HEADER", true)
                    .putExtra("KEY_TITLE", title)
                    .putExtra("analytics_screen", title)
                args?.let {
                    i.putExtra("EXTRA_ARGS", it)
                }
                c.startActivity(i)
            }
        }

        /**
         * Always sets KEY_BACK_TO_CLOSE, so the up button closes the screen instead of walking the
         * fragment stack; the launcher comes from IntentLauncher with request code 237.
         */
        @JvmStatic
        fun startForResult(
            caller: ActivityResultCaller?,
            title: String?,
            url: String?,
            allowCloseFromJs: Boolean = false,
            callback: ActivityResultCallback<ActivityResult>? = null
        ):
                ActivityResultLauncher<Intent>? {
            val i = IntentLauncher.createIntent(caller, WebViewActivity::class.java)
                .putExtra("key_url", url)
                .putExtra("KEY_HEADER", true)
                .putExtra("KEY_TITLE", title)
                .putExtra("analytics_screen", title)
                .putExtra("KEY_BACK_TO_CLOSE", true)
                .putExtra("KEY_ALLOW_CLOSE_FROM_JS", allowCloseFromJs)
            return IntentLauncher.launchIntentForResult(
                caller,
                i,
                237,
                callback
            )
        }

        /**
         * The id is passed as key_url, and KEY_SHOP_CART makes onCreate expand it through
         * getRecordUrl; no result is requested.
         */
        @JvmStatic
        fun openShopCart(activity: FragmentActivity, id: String) {
            val name = activity.getString(R.string.shop_cart)
            val shopIntent =
                Intent(activity, WebViewActivity::class.java)
                    .putExtra("KEY_HEADER", true).putExtra("KEY_TITLE", name)
                    .putExtra("key_url", id).putExtra("analytics_screen", name)
            val args = Bundle()
            args.putBoolean("KEY_SHOP_CART", true)
            shopIntent.putExtra("EXTRA_ARGS", args)
            activity.startActivity(shopIntent)
        }
    }
}
