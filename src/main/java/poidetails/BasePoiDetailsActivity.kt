package poidetails

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtils
import app.analytics.ScreenEvent
import app.callback.ThemeStyle
import app.callback.UserSettings2
import app.di.Injector
import app.feed.ImageUrls
import app.nav.PreferenceStore
import app.paging.RecyclerAdapterHelper
import app.util.setGone
import app.util.setVisible
import app.util.showShortToast
import app.util2.ViewTints
import com.birbit.android.jobqueue.JobManager
import content.ContentType
import de.aiFitness.R
import de.lorletec.BaseApp
import de.lorletec.api.modelnoproguard.activity.BaseModel
import de.lorletec.api.modelnoproguard.activity.Rating
import de.lorletec.api.modelnoproguard.news.News
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.model.gyms.Poi
import de.lorletec.core.model.media.MediaContainer
import de.lorletec.model.common.Image
import de.lorletec.ui.gyms.BaseDetailsActivityBinding
import de.lorletec.ui.image.GalleryActivity
import de.lorletec.ui.image.ImageResults
import de.lorletec.utils.ImageCompat
import image.adapter.ImageAdapter
import org.parceler.Parcels
import java.util.UUID

/**
 * Base of a studio's details screen. It takes the studio (EXTRA_POI) or a news item of the studio
 * (EXTRA_NEWS) from the intent, holds the studio and its rating model, and runs the screen's
 * hooks in order: settings, binding, views, listeners, styles, the studio's own views when it is
 * known, and the load on every start.
 */
abstract class BasePoiDetailsActivity : AppCompatActivity(), AnalyticsTracker.TrackableScreen {

    lateinit var prefs: PreferenceStore
    lateinit var settings: javax.inject.Provider<UserSettings2>
    lateinit var jobManagerLazy: javax.inject.Provider<JobManager>
    lateinit var authLazy: javax.inject.Provider<AuthService>
    lateinit var jobsCore: BusManager

    var viewBinding: ViewBinding? = null

    protected var poiId: String? = null
    protected var poiTitle: String? = null
    protected var location: DoubleArray? = null
    protected var baseModel: BaseModel? = null
    protected var poiLoaded = false

    /**
     * Whether the studio is loaded again on every start, not only on the first.
     */
    protected var autoRefresh = true
    protected var supportBar: ActionBar? = null

    /**
     * Tag of the request that fetches only the studio's rating.
     */
    protected val ratingTag: String = UUID.randomUUID().toString()
    protected val ratingTarget: ContentType = ContentType.POI

    private var poi: Poi? = null
    private var pendingNews: News? = null
    private var started = false

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        super.onCreate(savedInstanceState)

        readExtras()
        loadUserSettings()
        inflateBinding(layoutInflater)
        setContentView(viewBinding!!.root)
        setupViews()
        bindClickListeners()
        setupViewVisibility()
        setupScrollListener()
        busManager().attach(this, this)

        // A studio handed in is shown at once; the full studio follows from loadPoiOnStart.
        val given = poi
        if (given != null) {
            loadHeaderImage(ImageUrls.getMediaUrl(given.getHeaderOrThumbMedia()))
            bindModel(given)
            bindPoi(true)
        }
        setTitleBar()
    }

    private fun readExtras() {
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val given: Poi? = extras.getParcelable("EXTRA_POI")
        if (given != null) {
            setPoi(given)
        }
        if (extras.containsKey("EXTRA_NEWS")) {
            @Suppress("DEPRECATION")
            val news: News? = Parcels.unwrap(extras.getParcelable("EXTRA_NEWS"))
            pendingNews = news
            if (poiId == null) {
                poiId = news?.getPoiId()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (!started || autoRefresh) {
            started = true
            loadPoiOnStart()
        }
    }

    override fun onResume() {
        super.onResume()
        updateToolbar()
        AnalyticsTracker.trackScreen(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The studio goes back to the caller with every way of leaving the screen.
     */
    override fun finish() {
        setResultWithPoi()
        super.finish()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(BaseApp.wrapContext(newBase))
    }

    // region hooks
    abstract fun inflateBinding(layoutInflater: LayoutInflater)

    abstract fun bindPoi(withRating: Boolean)

    protected open fun loadUserSettings() {
    }

    /**
     * Sets up the toolbar as the action bar; the bars keep clear of the system bars by the insets.
     */
    protected open fun setupViews() {
        val b = detailsBinding() ?: return
        if (b.toolbar != null) {
            setSupportActionBar(b.toolbar)
            supportBar = supportActionBar
            supportBar?.setDisplayHomeAsUpEnabled(true)
            supportBar?.setDisplayShowTitleEnabled(false)
            b.toolbar.setPadding(b.toolbar.paddingLeft, getTopInset(), b.toolbar.paddingRight, b.toolbar.paddingBottom)
        }
        b.rootView?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, getBottomInset()) }
    }

    protected open fun bindClickListeners() {
    }

    protected open fun setupViewVisibility() {
    }

    protected open fun setupScrollListener() {
    }

    protected open fun setTitleBar() {
        supportBar?.title = poiTitle
    }

    protected open fun loadPoiOnStart() {
    }

    protected open fun loadHeaderImage(logo: String?) {
    }

    protected open fun updateToolbar() {
    }

    protected open fun setResultWithPoi() {
    }

    protected open fun getBaseName(): String = AnalyticsUtils.getSimpleClassName(this)

    /**
     * Colour resource of the rating, like and share marks.
     */
    protected open fun getAccentColor(): Int = R.color.primary

    /**
     * Title resource of the rating count shown in the header.
     */
    protected open fun getTitleRes(): Int = R.string.ratings

    protected open fun createPictureAdapter(images: List<Image>): RecyclerAdapterHelper.BaseQuickAdapter<Image, out RecyclerAdapterHelper.BaseViewHolder> =
        ImageAdapter(this, images)

    protected open fun createLayoutManager(images: List<Image>?): LinearLayoutManager =
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

    protected open fun getTopInset(): Int {
        if (!transparentStatusBar) return 0
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    protected open fun getBottomInset(): Int = 0

    open fun hideBottomBar(gone: Boolean) {
    }

    open fun showBottomBar() {
    }

    open fun onReady() {
    }

    open fun onEvent(event: Any) {
    }
    // endregion

    // region studio
    fun currentPoi(): Poi? = poi

    /**
     * Holds the studio with its id, title and location.
     */
    fun setPoi(poi: Poi) {
        this.poi = poi
        poiId = poi._id ?: poiId
        poiTitle = poi.title
        location = poi.getLocation()
        // The studio handed in by the intent arrives before the views exist; onCreate shows its
        // header then.
        if (viewBinding != null) {
            loadHeaderImage(ImageUrls.getMediaUrl(poi.getHeaderOrThumbMedia()))
        }
    }

    fun bindModel(model: BaseModel?) {
        baseModel = model
    }

    fun pendingNews(): News? = pendingNews

    fun setPendingNews(news: News?) {
        pendingNews = news
    }
    // endregion

    // region services
    fun busManager(): BusManager = jobsCore

    fun preferences(): PreferenceStore = prefs

    fun userSettings(): UserSettings2 = settings.get()

    fun styleManager(): ThemeStyle = userSettings().getThemeStyle()

    fun isLoggedIn(): Boolean = prefs.boolean

    fun canEdit(): Boolean = isLoggedIn()

    /**
     * False, with a hint, for a guest.
     */
    fun requireLogin(): Boolean {
        if (isLoggedIn()) return true
        showShortToast(this, R.string.only_for_registered)
        return false
    }
    // endregion

    // region views
    private var transparentStatusBar = false

    private fun detailsBinding(): BaseDetailsActivityBinding? = viewBinding as? BaseDetailsActivityBinding

    /**
     * Lets the content reach under a transparent status bar.
     */
    fun setTransparentStatusBar(transparent: Boolean) {
        transparentStatusBar = transparent
        if (transparent) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * Shows the content once the studio is there.
     */
    fun showDetails() {
        detailsBinding()?.let { setVisible(it.contentView) }
    }

    /**
     * The rating count in the header, or nothing without a rating.
     */
    fun showRating(rating: Rating?) {
        val text = detailsBinding()?.addressText ?: return
        text.text = if (rating == null) "" else
            Rating.getRatingDescr(rating.count, getString(R.string.rating), getString(R.string.ratings))
    }

    fun updateRatingViews() {
        val model = baseModel
        showRating(model?.rating)
        detailsBinding()?.userRatingBar?.rating = model?.userRating ?: 0f
    }

    fun updateLikeViews() {
        val b = detailsBinding() ?: return
        val model = baseModel ?: return
        b.likeCountText?.text = model.likeCount.toString()
        b.favoriteButton?.drawable?.let { tintMark(it, model.isLiked) }
    }

    fun updateShareViews() {
        val b = detailsBinding() ?: return
        val model = baseModel ?: return
        b.shareCountText?.text = model.shareCount.toString()
        b.shareButton?.drawable?.let { tintMark(it, model.isShared) }
    }

    private fun tintMark(drawable: android.graphics.drawable.Drawable, active: Boolean) {
        ViewTints.tintDrawable(drawable, ContextCompat.getColor(this, if (active) getAccentColor() else R.color.grey_300))
    }

    /**
     * The studio's photos in the gallery row, which is hidden without photos; a tap opens the gallery there.
     */
    @Suppress("UNCHECKED_CAST")
    fun showMedia(media: MediaContainer?) {
        val b = detailsBinding() ?: return
        val images: List<Image> = if (media?.images.isNullOrEmpty()) emptyList() else ImageCompat.fromMediaList(media?.images)
        if (images.isEmpty() || b.secondaryList == null) {
            setGone(b.secondaryList)
            setGone(b.galleryPanel)
            setGone(b.toolbarPanel)
            return
        }
        setVisible(b.secondaryList)
        setVisible(b.galleryPanel)
        setVisible(b.toolbarPanel)
        b.secondaryList.isNestedScrollingEnabled = false
        RecyclerAdapterHelper(b.secondaryList,
                createPictureAdapter(images) as RecyclerAdapterHelper.BaseQuickAdapter<Image, RecyclerAdapterHelper.BaseViewHolder>,
                false, false, createLayoutManager(images)).setOnItemChildClickListener { _, position, _, _ ->
            ImageResults.GalleryLauncher(this, 18).setParentId(poiId).setImages(images).setPosition(position)
                .setSocialMode(GalleryActivity.GalleryMode.MEDIA).setUsername(getString(R.string.app_name)).launch()
        }
    }
    // endregion

    override fun isTrackable(): Boolean = AnalyticsUtils.isTrackingEnabled(this)

    override fun hasScreenArguments(): Boolean = AnalyticsUtils.isTrackingDisabled(this)

    override fun getScreenName(): String = getBaseName()

    override fun getScreenClassName(): String = AnalyticsUtils.getScreenNameOf(this)

    override fun getScreenEventInfo(): ScreenEvent? = AnalyticsUtils.getScreenEvent(this)
}
