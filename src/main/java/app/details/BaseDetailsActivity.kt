/*
 * Base screen for the details of a content item. It turns a loaded model into a scrolling page
 * with a header image, horizontal image and video strips, a paged photo strip, an RSVP profile
 * strip, a comments stream, and like, rate and share controls. Subclasses set itemId, type and
 * model (through bindNews or bindPoi) and call the set, show and load methods; onCreate then runs
 * its hooks in a fixed order and attaches busManager. User actions queue jobs on busManager tagged
 * with its tag or a per-instance request id, and EventBus subscribers route results by that id
 * into applyAction, updateMediaList, showProfiles or the comments routines, which patch the
 * model's counts in place and retint the buttons. A scroll listener chosen in setupAppBar fades
 * the header, switches the toolbar and status-bar colors, fires the scroll hooks and pages the
 * comments.
 */
package app.details

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import org.parceler.Parcels
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.webkit.WebView
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import content.ContentType
import content.ItemType
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.activity.BaseModel
import de.lorletec.api.modelnoproguard.activity.Rating
import de.lorletec.api.modelnoproguard.base.MediaSimple
import de.lorletec.api.modelnoproguard.base.PoiSimple
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple
import de.lorletec.api.modelnoproguard.news.MobileContent
import de.lorletec.api.modelnoproguard.news.News
import de.lorletec.api.modelnoproguard.news.NewsMediaContainer
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.JobParamsBuilder
import de.lorletec.core.jobs.activity.ActivityJob
import de.lorletec.core.jobs.activity.DeleteActivityJob
import de.lorletec.core.jobs.poi.PoiActivityPhotosJob
import de.lorletec.core.model.base.BaseMediaModel
import de.lorletec.core.model.gyms.Poi
import de.lorletec.core.model.media.Media
import de.lorletec.core.model.media.MediaContainer
import de.lorletec.core.model.user.Profile
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.model.common.Image
import de.lorletec.ui.base.BaseActivity
import de.lorletec.ui.base.BaseImageUploadDialogFragment
import de.lorletec.ui.base.MapActivity
import de.lorletec.ui.dialog.InformationDialogFragment
import de.lorletec.ui.gyms.BaseDetailsActivityBinding
import de.lorletec.ui.home.model.StreamItem
import de.lorletec.ui.image.GalleryActivity
import de.lorletec.ui.image.ImageResults
import de.lorletec.ui.image.MediasActivity
import de.lorletec.ui.profile.ProfileActivity
import de.lorletec.ui.profile.ProfilesActivity
import de.lorletec.ui.videos.FullScreenPlayerActivity
import de.lorletec.ui.woym.WOYM2Activity
import de.lorletec.ui.woym.model.WOYM
import de.lorletec.utils.ImageCompat
import org.greenrobot.eventbus.Subscribe
import app.feed.DateFormatter
import app.feed.ImageUrls
import app.feed.ModelConverter
import app.feed.ShareHelper
import app.feed.ServiceUrls
import app.query.ProfilesPagedRequest
import app.util2.AppUtils
import app.util2.ResourceCache
import app.util2.TextHelper
import app.util2.ToolbarInsets
import app.util2.ViewTints
import app.home.MemberAdapter
import app.layoutids.ActivityCallbacks
import image.adapter.ImageAdapter
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import layout.Box
import layout.Dimensions
import app.profile.activity.UserActivitiesJob
import app.profile.activity.UserActivityResult
import org.greenrobot.eventbus.ThreadMode
import app.paging.RecyclerAdapterHelper
import app.request.UserActivityListRequest
import app.request.VoidRequest
import app.nav.PreferenceStore
import app.callback.UserSettings2
import app.stream.LikeAction
import app.stream.StreamAdapter
import app.stream.StreamPresenter
import app.media3.FeedActionType
import useractivity.request.ActivityListRequest
import useractivity.request.ActivityRequest
import useractivity.request.ActivityUpdateRequest
import app.util.ParcelableExtras
import app.util.setGone
import app.util.setVisible
import androidx.viewbinding.ViewBinding
import java.util.UUID

abstract class BaseDetailsActivity : BaseActivity<BaseDetailsActivityBinding>() {
    /**
     * POI referenced by the bound content; bindNews fills it from the news item's referenced POI,
     * and bindPoi leaves it as it is.
     */
    @JvmField
    protected var poi: PoiSimple? = null
    /**
     * Read by openMap with index 0 as latitude and index 1 as longitude; null or a one-element
     * array makes the map action do nothing.
     */
    @JvmField
    protected var location: DoubleArray? = null
    /**
     * Shared label for the map screen, the media galleries, the profiles list and the text of a
     * news share.
     */
    @JvmField
    var title: String? = null
    @JvmField
    protected var hasMedia: Boolean = false
    /**
     * Drives behaviour across the screen: only NEWS can be shared from the share button, POI and
     * NEWS queue different photo jobs and upload paths, and EXERCISE turns off the social gallery
     * mode and plays videos full screen.
     */
    @JvmField
    protected var type: ContentType? = null

    /**
     * Created only in the app-bar branch of setupAppBar, so getAnimationInterpolator returns null
     * for layouts without an app bar.
     */
    private var interpolator: Interpolator? = null
    /**
     * Backs the video strip; rebuilt on each showVideos call and read by openVideoGallery and the
     * strip's click handler.
     */
    private var videoAdapter: ImageAdapter? = null
    /**
     * Backs the image strip; replaced on each showImages call, so openImageGallery and the strip's
     * click handler see the latest list.
     */
    private var mediaAdapter: RecyclerAdapterHelper.BaseQuickAdapter<Image?, *>? = null
    /**
     * Adapter of the paged photo strip, created in setupViews only when the layout has photoList;
     * openHeaderGallery and the 204 result branch read its items.
     */
    private var galleryAdapter: ImageAdapter? = null
    /**
     * Built by createProfileAdapter in setupViews when recyclerProfiles exists; openProfilesList
     * reads its items.
     */
    @JvmField
    protected var profiles: RecyclerAdapterHelper.BaseQuickAdapter<Profile?, MemberAdapter.MemberViewHolder?>? =
        null
    /**
     * Measured lazily by the no-app-bar scroll listener: appBarTop stays 0 until the toolbar's top
     * is read, and collapseRange is the scroll distance over which the header fades out.
     */
    private var appBarTop = 0
    private var collapseRange = 0f
    /**
     * Opaque base color of the toolbar in the no-app-bar mode; the listener applies it with alpha
     * 1 or 0.
     */
    @JvmField
    protected var toolbarColor: Int = 0
    @JvmField
    protected var categoryId: String? = null
    /**
     * Records whether the toolbar background is currently opaque, so setBackgroundColor runs only
     * when the threshold is crossed.
     */
    private var toolbarVisible = false
    /**
     * When false, the comments routines leave reviewsPanel's visibility alone.
     */
    @JvmField
    protected var hasHeader: Boolean = true
    /**
     * -1 means not measured; the offset listener replaces any value of 0 or less with half of the
     * animated view's height.
     */
    private var headerOffset: Int = -1
    /**
     * Starts true; the app-bar offset listener flips it only when the header offset is crossed, so
     * each show or hide animation runs once per crossing.
     */
    private var collapsed = true

    /**
     * The signed-in user's own RSVP entry, as found by updateRsvpProfiles.
     */
    @JvmField
    protected var userActivity: UserActivity? = null
    /**
     * Set to true when that entry's status is the "yes" RSVP status; updateRsvpProfiles does not
     * reset it to false.
     */
    @JvmField
    protected var userGoing: Boolean = false

    /**
     * When true, setupViews skips the toolbar insets; it has to be set before setupViews runs, for
     * example from onPreCreate.
     */
    private var hasCustomToolbar = false
    /**
     * 0 means not resolved yet; getStatusBarColor fills it from getDefaultStatusBarColor on first
     * use.
     */
    private var statusBarColor = 0
    /**
     * Toolbar and header heights, both 0 until the first scroll event in the no-app-bar mode
     * measures them.
     */
    private var toolbarHeight: Int = 0
    private var imageHeight: Int = 0
    /**
     * When true, the next updateMediaList call chooses the photo strip's layout manager and
     * replaces its items; showPhotoUploadedDialog sets it again before reloading.
     */
    private var firstLoad = true
    /**
     * Gate for loadMoreItems: reset to true for page 1 and set to false when page 1 is empty or a
     * page brings fewer than 20 images.
     */
    private var hasMorePages = false

    /**
     * Lazily resolved cache used by getTransparentColor.
     */
    private var transparentColor = 0
    /**
     * Must be assigned before onCreate reaches attach and before any click or event that queues
     * jobs; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var busManager: BusManager
    @JvmField
    protected var actionBar: ActionBar? = null
    /**
     * Paging wrapper around galleryAdapter on photoList; its load-more callback drives
     * loadMoreItems.
     */
    private var photoAdapter: RecyclerAdapterHelper<Image?, ImageAdapter.ImageViewHolder?>? =
        null
    /**
     * Comments stream built by setupComments only when the layout has recyclerView; each use in
     * this class checks it for null.
     */
    private var commentsController: StreamPresenter? = null
    /**
     * Wraps profiles on recyclerProfiles; showProfiles dereferences it with !!, so a layout with
     * profilesPanel also needs recyclerProfiles.
     */
    private var profilesAdapter: RecyclerAdapterHelper<Profile?, MemberAdapter.MemberViewHolder?>? =
        null
    /**
     * logo and watermark are passed unchanged to the image upload dialog by openImageUpload.
     */
    @JvmField
    protected var logo: String? = null
    /**
     * Helper around the image strip, replaced on each showImages call.
     */
    private var mediaGrid: RecyclerAdapterHelper<Image?, *>? = null
    @JvmField
    protected var watermark: String? = null
    /**
     * Helper around the video strip, replaced on each showVideos call.
     */
    private var videoGrid: RecyclerAdapterHelper<Image?, ImageAdapter.ImageViewHolder?>? =
        null
    /**
     * When true, loadHeaderMedia takes the header image from the full container's first video.
     */
    @JvmField
    protected var hasVideos: Boolean = false
    /**
     * Id of the shown item; like, share, rating, upload, photo paging and the comments target all
     * use it. toggleLike and onShareClicked stop when it is null or empty, and setupComments reads
     * it during onCreate, so it must be set by then.
     */
    @JvmField
    protected var itemId: String? = null
    /**
     * Listener that setupAppBar installs on scrollView, exposed to subclasses.
     */
    @JvmField
    protected var scrollListener: NestedScrollView.OnScrollChangeListener? = null

    @JvmField
    var viewBinding: ViewBinding? = null

    /**
     * Random per instance; onGetCommentsListEvent treats results carrying requestIdFirst as RSVP
     * activities and results carrying requestIdSecond as comments.
     */
    private val requestIdFirst = UUID.randomUUID().toString()
    private val requestIdSecond = UUID.randomUUID().toString()
    /**
     * Also random per instance; onGetCommentsListEvent does not route by it.
     */
    @JvmField
    protected var requestIdThird: String = UUID.randomUUID().toString()

    /**
     * Item state behind the like, share and rating controls; applyAction, updateRatingState and
     * the share paths change its flags and counts in place.
     */
    @JvmField
    protected var model: BaseModel? = null

    /**
     * Full media container; loadHeaderMedia prefers it over simpleContainer.
     */
    @JvmField
    protected var mediaContainer: MediaContainer? = null
    /**
     * Lighter container, used by loadHeaderMedia only when mediaContainer is null.
     */
    @JvmField
    protected var simpleContainer: MediaContainerSimple? = null

    /**
     * Fetched from getUserSettingsValue on every read; nothing is cached here.
     */
    private val session: UserSettings2
        get() = getUserSettingsValue()

    /**
     * Subclasses inflate their layout here and store the result in binding.
     */
    abstract override fun inflateBinding(layoutInflater: LayoutInflater): BaseDetailsActivityBinding

    /**
     * inflateBinding must assign binding and return it. Click listeners
     * are wired here, before onCreate's own setup.
     */
    override fun setupBinding() {
        inflateBinding(layoutInflater)
        setContentView(binding.root)
        setupClickListeners()
    }

    /**
     * The cast throws ClassCastException if the layout root is not a ViewGroup.
     */
    override fun getContentGroup(): ViewGroup? {
        return binding.root as ViewGroup
    }

    /**
     * Queues a job that adds or removes the like, chosen by model.isLiked. The button stays
     * unclickable until applyAction passes LIKE to updateActionButtons. Nothing is sent when
     * notifyNotAuthenticated returns false or itemId is missing.
     */
    private fun toggleLike() {
        if (!notifyNotAuthenticated()) {
            return
        }

        if (itemId.isNullOrEmpty()) {
            return
        }
        // Disabled before queueing, so a second tap cannot queue another job while the first is
        // pending.
        binding.favoriteButton.isClickable = false

        if (model?.isLiked == true) {
            busManager.addJob(
                DeleteActivityJob(
                    type, itemId, ItemType.LIKE,
                    busManager.getOrCreateTag()
                )
            )
        } else {
            busManager.addJob(
                ActivityJob(
                    type, itemId, ItemType.LIKE,
                    busManager.getOrCreateTag()
                )
            )
        }
    }

    /**
     * Does nothing when location is null or holds fewer than two values; otherwise opens the map
     * at that position with the title.
     */
    private fun openMap() {
        location?.let {
            if (it.size > 1) {
                MapActivity.launch(
                    this@BaseDetailsActivity, LatLng(it[0], it[1]),
                    title, getScrollOffsetOverride()
                )
            }
        }
    }

    /**
     * Passed to MapActivity.launch; null by default.
     */
    protected open fun getScrollOffsetOverride(): Int? {
        return null
    }

    /**
     * Removes, in place, images whose cloudinaryId is in ids and any null entries; images with a
     * null or empty id stay. Example: ids {a} and [a, b, null] become [b]. With an empty ids set
     * the early return leaves the list untouched, nulls included.
     */
    private fun removeExcludedImages(images: MutableList<Image?>, ids: HashSet<String?>) {
        if (ids.isEmpty()) return

        val iterator = images.iterator()
        while (iterator.hasNext()) {
            val image = iterator.next()

            // null entries are dropped as well
            if (image != null && (image.cloudinaryId.isNullOrEmpty() || !ids.contains(image.cloudinaryId))) continue

            iterator.remove()
        }
    }

    /**
     * Removes, in place, every id also found in excludedIds; a null or empty excludedIds leaves
     * the list as it is.
     */
    private fun removeExcludedIds(ids: MutableList<String>, excludedIds: HashSet<String?>?) {
        if (excludedIds == null || excludedIds.isEmpty()) return

        val iterator: MutableIterator<String> = ids.iterator()
        while (iterator.hasNext()) {
            if (excludedIds.contains(iterator.next())) {
                iterator.remove()
            }
        }
    }

    /**
     * Called when a single scroll event moves down by more than 10 pixels.
     */
    protected open fun onScrollDown() {
    }

    /**
     * Called with false when a single scroll event moves up by more than 10 pixels, and by
     * scrollToComments before it scrolls.
     */
    protected open fun onScrollUp(wasDown: Boolean) {
    }

    /**
     * Receives 0f and the app bar's remaining offset in app-bar mode, or the clamped 0 to 1 header
     * fade progress and scrollY otherwise.
     */
    protected open fun onScrollProgress(scrollRange: Float, scrollOffset: Int) {
        // overwrite for special events
    }

    /**
     * Called once from onCreate with true, after setupViews.
     */
    protected open fun onCommentsEnabled(enabled: Boolean) {
    }

    /**
     * A signed-out user's change locks the bar into indicator mode and sends nothing. Otherwise
     * the bar is locked until a result arrives. An existing rating is deleted first, and
     * onDeleteActivityEvent then queues the bar's value; a first rating is queued directly with
     * the chosen value.
     */
    private fun onRatingChanged(rating: Float) {
        if (!notifyNotAuthenticated()) {
            binding.ratingBar.setIsIndicator(true)
            return
        }

        // With no model the bar stays editable and nothing is queued.
        if (model == null) {
            return
        }

        binding.ratingBar.setIsIndicator(true)

        if (model?.isRated == true) {
            busManager.addJob(
                DeleteActivityJob(
                    type,
                    itemId, ItemType.RATE, busManager.getOrCreateTag()
                )
            )
        } else {
            busManager.addJob(
                ActivityJob(
                    type,
                    itemId, ItemType.RATE, rating, busManager.getOrCreateTag()
                )
            )
        }
    }

    /**
     * Only NEWS items are shared here; for other types the method returns after the checks without
     * doing anything. The share composer opens with a prefilled draft whose text is the title and
     * whose only image is the header or thumb media.
     */
    private fun onShareClicked() {
        if (!notifyNotAuthenticated()) {
            return
        }
        if (itemId.isNullOrEmpty()) {
            return
        }
        if (type == ContentType.NEWS) {
            binding.shareButton.isClickable = false

            // The draft points at the news item by id and type, is flagged as a share, and holds
            // the single timeline entry 0.
            val woym: WOYM = WOYM()
            woym.type = 0
            woym.timelines = ArrayList()
            woym.timelines.add(0)
            woym.activityId = itemId
            woym.shareActivityType = ContentType.NEWS
            woym.shareMode = true
            woym.text = title

            // add media
            if (mediaContainer?.headerOrThumbMedia != null) {
                woym.addImage(
                    null,
                    null,
                    ImageUrls.getMediaUrl(
                        mediaContainer?.headerOrThumbMedia
                    ), false
                )
            }

            WOYM2Activity.launch(
                this@BaseDetailsActivity,
                woym
            ) { result ->
                binding.shareButton.isClickable = true
                // A result that lacks the "EXTRA_WOYM" extra or unwraps to null leaves the share
                // state unchanged; the button has already been re-enabled for any result.
                val woymResult: WOYM? = Parcels.unwrap(ParcelableExtras.getParcelableExtra<Parcelable>(result.data, "EXTRA_WOYM"))
                if (woymResult != null) {
                    // start the chain of events
                    woymResult.startCreating(
                        this@BaseDetailsActivity,
                        session,
                        busManager.getJobManager(), busManager.getBus(), null
                    )
                    // optimistic update
                    binding.shareButton.isClickable = true
                    // Flag and count are raised before the created item is confirmed; for example,
                    // a shareCount of 3 becomes 4.
                    model?.apply {
                        isShared = true
                        this.shareCount += 1
                    }
                    updateShareState()
                }
            }
        }
    }

    /**
     * Opens the images of mediaContainer followed by its videos, as built by buildImages; nothing
     * happens when the container is null or yields no items.
     */
    private fun openMediaGallery() {
        val images: MutableList<Image?>? = buildImages(mediaContainer)
        if (images != null && !images.isEmpty()) {
            MediasActivity.start(
                this@BaseDetailsActivity,
                images,
                this.title,
                GalleryActivity.GalleryMode.MEDIA,
                getString(R.string.app_name),
                false,
                false,
                null
            )
        }
    }

    /**
     * Opens the paged photo strip's items in the gallery, titled with the action bar title when an
     * action bar exists.
     */
    private fun openHeaderGallery() {
        if (galleryAdapter == null || galleryAdapter!!.isItemsEmpty) {
            return
        }

        val supportActionBar = this.supportActionBar
        if (supportActionBar != null) {
            MediasActivity.start(
                this@BaseDetailsActivity,
                galleryAdapter?.items2,
                this.supportActionBar!!.title,
                GalleryActivity.GalleryMode.MEDIA,
                null,
                false,
                false,
                null
            )
        } else {
            MediasActivity.start(
                this@BaseDetailsActivity,
                galleryAdapter?.items2,
                null,
                GalleryActivity.GalleryMode.MEDIA,
                null,
                false,
                false,
                null
            )
        }
    }

    /**
     * Scrolls toward the comments panel; notifyNotAuthenticated stops signed-out users. The value
     * passed on is reviewsPanel's top within its parent.
     */
    protected open fun scrollToComments() {
        if (!notifyNotAuthenticated()) {
            return
        }

        // onScrollUp(false) runs first, so subclasses see the same hook as a manual upward scroll.
        this.onScrollUp(false)
        val commentsTop: Int = binding.reviewsPanel.getTop()
        AppUtils.scrollNestedBy(binding.scrollView, commentsTop)
    }

    /**
     * Opens the current image strip's items; the gallery mode is MEDIA only when type is set and
     * is not EXERCISE.
     */
    protected fun openImageGallery() {
        if (mediaAdapter == null) return
        val images: MutableList<Image?>? = mediaAdapter!!.items2

        if (images == null || images.isEmpty()) return

        MediasActivity.start(
            this@BaseDetailsActivity,
            images,
            title,
            if (type != null && type != ContentType.EXERCISE) GalleryActivity.GalleryMode.MEDIA else GalleryActivity.GalleryMode.NONE,
            getString(R.string.app_name),
            false,
            false,
            null
        )
    }

    /**
     * Collects the cloudinary ids of the thumb and of every non-null header; the ids themselves
     * may be null.
     */
    private fun collectCloudinaryIds(simple: MediaContainerSimple): HashSet<String?> {
        val thumb: MediaSimple? = simple.thumb
        val headers: MutableList<MediaSimple?>? = simple.headers

        val ids = HashSet<String?>()
        if (thumb != null) {
            ids.add(thumb.cloudinary_id)
        }
        if (headers != null && !headers.isEmpty()) {
            for (header in headers) if (header != null) {
                ids.add(header.cloudinary_id)
            }
        }
        return ids
    }

    /**
     * Converts the container's images, drops those that duplicate the thumb or a header, then
     * appends news images that are not already present. addNewsImages adds to cloudinaryHeaderIds.
     */
    private fun buildSimpleImages(
        simple: MediaContainerSimple,
        mobileContent: MobileContent?,
        cloudinaryHeaderIds: HashSet<String?>
    ): MutableList<Image?> {
        val images: MutableList<Image?> = ImageCompat.fromMediaListSimple(simple.images)

        removeExcludedImages(images, cloudinaryHeaderIds)
        if (mobileContent != null) {
            addNewsImages(mobileContent, images, cloudinaryHeaderIds)
        }

        return images
    }

    /**
     * Returns null for a null container; otherwise returns its images followed by its videos,
     * converted with fixed square dimensions. Videos without a width or height get size + 1 pixels
     * (a 300 px item height gives 301), written into the Media objects returned by getVideos().
     */
    private fun buildImages(mediaContainer: MediaContainer?): MutableList<Image?>? {
        if (mediaContainer == null) {
            return null
        }
        val images: MutableList<Image?> = ImageCompat.fromMediaList(mediaContainer.images)

        val size: Int = AppUtils.getPixelDimension(
            getResources(),
            R.dimen.home_screen_item_height
        )
        val dimensions = Dimensions(size, size, 30)
        val videos: MutableList<Media?>? = mediaContainer.getVideos()
        // A null entry in the video list throws at video!!.
        if (videos != null && !videos.isEmpty()) for (video in videos) {
            if (video!!.width == 0f) {
                video.setWidth((size + 1).toFloat())
            }
            if (video.height == 0f) {
                video.setHeight((size + 1).toFloat())
            }
        }
        val videosData: MutableList<Image?> = ImageCompat.fromMediaList(videos, dimensions, true)
        if (!videosData.isEmpty()) {
            images.addAll(videosData)
        }
        return images
    }

    /**
     * Appends the news item's extra cloudinary images that are not already in images. Every
     * current image id is first added to ids, so the caller's set grows. removeExcludedIds then
     * strips those ids from the list returned by cloudinaryImageIds. Added images have
     * disableSocial set. A null cloudinaryImageIds or a null entry in images throws.
     */
    private fun addNewsImages(content: MobileContent?, images: MutableList<Image?>, ids: HashSet<String?>) {
        if (content != null) {
            val newsImages: NewsMediaContainer? = content.images
            if (newsImages != null) {
                for (image in images) {
                    ids.add(image!!.cloudinaryId)
                }
                val cloudinaryImageIds: MutableList<String> = newsImages.cloudinaryImageIds!!
                removeExcludedIds(cloudinaryImageIds, ids)
                val extraImages: MutableList<Image?> =
                    ImageCompat.fromCloudinaryIds(cloudinaryImageIds, false, ContentType.NEWS)
                for (image in extraImages) {
                    image!!.disableSocial = true
                }
                images.addAll(extraImages)
            }
        }
    }

    /**
     * Appends the news item's hosted videos, then one entry per YouTube id; each added entry is a
     * NEWS video with social actions disabled. YouTube entries use the id both as the constructor
     * argument and as cloudinaryId.
     */
    private fun addNewsVideos(content: MobileContent?, images: MutableList<Image?>) {
        if (content != null) {
            val newsVideos: NewsMediaContainer? = content.videos
            if (newsVideos != null) {
                val videosList: List<MediaSimple>? = newsVideos.videosList
                if (videosList != null) {
                    for (video in videosList) {
                        val image = Image()
                        image.cloudinaryId = video.cloudinary_id
                        image.disableSocial = true
                        image.type = ContentType.NEWS
                        image.previewUrl = ImageUrls.getVideoImageUrl(video, null)
                        image.url = video.src
                        image.isVideo = true
                        images.add(image)
                    }
                }
                for (youtubeId in newsVideos.youtubeVideosList) {
                    val image = Image(youtubeId)
                    image.cloudinaryId = youtubeId
                    image.disableSocial = true
                    image.type = ContentType.NEWS
                    image.previewUrl = ImageUrls.getYoutubeThumbnailUrl(youtubeId)
                    image.isYoutube = true
                    image.isVideo = true
                    images.add(image)
                }
            }
        }
    }

    /**
     * A null container hides the image panels, because buildImages returns null.
     */
    protected fun setImagesFromContainer(mediaContainer: MediaContainer?) {
        showImages(buildImages(mediaContainer))
    }

    /**
     * Shows the container's images minus the thumb and headers, plus extra news images when
     * content is given.
     */
    protected fun setImagesFromSimpleContainer(mediaContainer: MediaContainerSimple, content: MobileContent?) {
        showImages(buildSimpleImages(mediaContainer, content, collectCloudinaryIds(mediaContainer)))
    }

    /**
     * Shows the container's videos followed by any news videos.
     */
    protected fun setVideosFromSimpleContainer(mediaContainer: MediaContainerSimple, content: MobileContent?) {
        showVideos(buildSimpleVideos(mediaContainer, content))
    }

    /** Shows the thumb and image as images and the video as video, skipping the header media. */
    protected fun setupMediaFromContainer(mediaContainer: MediaContainerSimple) {
        val headerOrThumbMedia: MediaSimple? = mediaContainer.headerOrThumbMedia
        // The header's id, used to keep the header itself out of the image strip.
        val headerId: String? =
            if (!headerOrThumbMedia?.cloudinary_id.isNullOrEmpty()) headerOrThumbMedia?.cloudinary_id else ""

        val images: MutableList<Image?> = ArrayList()
        val videos: MutableList<Image?> = ArrayList()
        val thumb: MediaSimple? = mediaContainer.thumb
        if (thumb != null && headerId != thumb.cloudinary_id) {
            images.add(Image(mediaContainer.thumb, false, 0))
        }
        val image: MediaSimple? = mediaContainer.image
        if (image != null && headerId != image.cloudinary_id) {
            images.add(Image(mediaContainer.image, false, 0))
        }
        val video: MediaSimple? = mediaContainer.video
        if (video != null) {
            // The single video goes to the video strip without being compared with the header id.
            videos.add(Image(video, true, 30))
        }
        // Both strips are rebuilt, so an empty list hides its strip.
        showImages(images)
        showVideos(videos)
    }

    /**
     * Resolves R.color.transparent on first use and caches it in transparentColor.
     */
    private fun getTransparentColor(): Int {
        if (transparentColor == 0) {
            transparentColor = ContextCompat.getColor(this, R.color.transparent)
        }
        return transparentColor
    }

    /**
     * Null unless setupAppBar took the app-bar branch.
     */
    protected fun getAnimationInterpolator(): Interpolator? {
        return interpolator
    }

    /**
     * Uses the same sizing rule as buildImages on the simple container's videos, writing the width
     * and height into them, then appends news videos after the container's own.
     */
    private fun buildSimpleVideos(
        simple: MediaContainerSimple,
        news: MobileContent?
    ): ArrayList<Image?> {
        val size: Int = AppUtils.getPixelDimension(
            getResources(),
            R.dimen.home_screen_item_height
        )
        val dimensions = Dimensions(size, size, 30)
        val videos: MutableList<MediaSimple>? = simple.videos
        if (videos != null && !videos.isEmpty()) for (video in videos) {
            if (video.width == 0f) {
                video.width = (size + 1).toFloat()
            }
            if (video.height == 0f) {
                video.height = (size + 1).toFloat()
            }
        }

        val videosData: ArrayList<Image?> = ImageCompat.fromMediaListSimple(videos, dimensions, true)

        if (news != null) {
            addNewsVideos(news, videosData)
        }

        return videosData
    }

    /**
     * Loads the next comments page when the scroll reaches the bottom while moving down. Example:
     * a last child 2000 px tall in an 800 px scroll view puts the bottom at 1200; a move from 1190
     * to 1210 loads page getPage() + 1, and a move from 1210 to 1205 does not. Nothing happens
     * without a comments controller or when it reports no more pages.
     */
    protected open fun loadNextPageIfAtEnd(
        v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        if (commentsController == null) {
            return
        }

        // load the next comments page when scrolling down at the end of the content
        if (commentsController!!.hasMorePages() && v.getChildAt(v.getChildCount() - 1) != null
            && scrollY >= v.getChildAt(v.getChildCount() - 1).measuredHeight - v.measuredHeight
            && scrollY > oldScrollY
        ) {
            // The page after the controller's current one.
            loadCommentsPage(commentsController!!.getPage() + 1)
        }
    }

    /**
     * Null or empty input hides the image strip, the gallery panel and the toolbar panel.
     * Otherwise each call builds a new adapter and helper, lays them out with createLayoutManager,
     * and opens the gallery at the tapped position; EXERCISE items open with social mode NONE.
     */
    protected open fun showImages(images: List<Image?>?) {
        if (images == null || images.isEmpty()) {
            setGone(binding.secondaryList)
            setGone(binding.galleryPanel)
            setGone(binding.toolbarPanel)
            return
        }

        setVisible(binding.secondaryList)
        setVisible(binding.galleryPanel)
        setVisible(binding.toolbarPanel)

        // Nested scrolling is turned off so the strip leaves vertical scrolling to the outer
        // NestedScrollView.
        if (binding.secondaryList != null) {
            binding.secondaryList.setNestedScrollingEnabled(false)
        }

        mediaAdapter = createImageAdapter(images)
        val manager: LinearLayoutManager = createLayoutManager(images)
        mediaGrid = RecyclerAdapterHelper(binding.secondaryList, mediaAdapter!!, false, false, manager)
        mediaGrid!!.setOnItemChildClickListener { _, position, _, _ ->
            val mode = if (ContentType.EXERCISE == type) GalleryActivity.GalleryMode.NONE else GalleryActivity.GalleryMode.MEDIA
            ImageResults.GalleryLauncher(this@BaseDetailsActivity, 18)
                .setParentId(itemId)
                .setImages(mediaAdapter!!.items2)
                .setPosition(position)
                .setSocialMode(mode)
                .setUsername(getString(R.string.app_name))
                .launch()
        }
    }

    /**
     * Hook for another adapter type; the default is an ImageAdapter over the list.
     */
    protected open fun createImageAdapter(images: List<Image?>): RecyclerAdapterHelper.BaseQuickAdapter<Image?, *> {
        return ImageAdapter(this, images)
    }

    /**
     * Null or empty input hides overlayView. Taps open EXERCISE videos in the full-screen player,
     * YouTube entries through ImageUrls.openYoutube, and all others in the gallery at the tapped
     * position.
     */
    protected fun showVideos(videos: List<Image?>?) {
        if (videos == null || videos.isEmpty()) {
            setGone(binding.overlayView)
            return
        }

        setVisible(binding.overlayView)

        if (binding.tertiaryList != null) {
            binding.tertiaryList.setNestedScrollingEnabled(false)
        }

        videoAdapter = ImageAdapter(this, videos)
        val manager: LinearLayoutManager = createLayoutManager(videos)
        val grid = RecyclerAdapterHelper<Image?, ImageAdapter.ImageViewHolder?>(
            binding.tertiaryList, videoAdapter, false, false, manager
        )
        videoGrid = grid
        grid.setOnItemChildClickListener { item: Image?, position: Int, _, _ ->
            if (ContentType.EXERCISE == type) {
                FullScreenPlayerActivity.startWithImage(this@BaseDetailsActivity, item, false)
                return@setOnItemChildClickListener
            }
            // Taps on non-EXERCISE items expect a non-null item.
            if (item!!.isYoutube) {
                ImageUrls.openYoutube(item.url, this@BaseDetailsActivity)
                return@setOnItemChildClickListener
            }

            ImageResults.GalleryLauncher(this@BaseDetailsActivity, 18)
                .setParentId(itemId)
                .setImages(videoAdapter!!.items2)
                .setPosition(position)
                .setSocialMode(GalleryActivity.GalleryMode.MEDIA)
                .setUsername(getString(R.string.app_name))
                .launch()
        }
    }

    /**
     * Opens the video strip's items in the gallery; nothing happens before showVideos has built
     * the adapter or while it is empty.
     */
    protected fun openVideoGallery() {
        if (videoAdapter == null) return
        val videos: MutableList<Image?>? = videoAdapter!!.items2

        if (videos == null || videos.isEmpty()) return

        MediasActivity.start(
            this@BaseDetailsActivity, videos, this.title,
            if (type != null && type != ContentType.EXERCISE) GalleryActivity.GalleryMode.MEDIA else GalleryActivity.GalleryMode.NONE,
            getString(R.string.app_name), true, false, null
        )
    }

    /**
     * Requires profiles from setupViews, that is, a layout with recyclerProfiles; its item list is
     * cast to ArrayList before being handed on.
     */
    protected fun openProfilesList() {
        ProfilesActivity.startWithProfiles(
            this@BaseDetailsActivity,
            profiles!!.items2 as ArrayList<Profile?>,
            title, getString(R.string.who_is_going)
        )
    }

    /**
     * Applies one page of member photos. Page 1 with no images hides emptyView and stops paging,
     * and a page of fewer than 20 also stops paging. The first load picks the layout (2 images
     * give one row, 3 or more a two-row grid) and replaces the items; a later page 1 replaces
     * them, and any other page appends.
     */
    private fun updateMediaList(mediaPage: Int, imagesData: ArrayList<Image?>) {
        // Load-more is switched off before the page is handled.
        photoAdapter?.setLoadMoreEnabled(false)
        if (mediaPage == 1 && imagesData.isEmpty()) {
            hasMorePages = false
            setGone(binding.emptyView)
            return
        }

        setVisible(binding.emptyView)

        if (imagesData.size < 20) {
            hasMorePages = false
        }

        if (firstLoad) {
            firstLoad = false

            val manager: LinearLayoutManager
            if (imagesData.size <= 2) {
                manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            } else {
                manager = GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false)
            }
            photoAdapter?.setLayoutManager(manager)

            photoAdapter?.setItems(imagesData)
        } else if (mediaPage == 1) {
            photoAdapter?.setItems(imagesData)
        } else {
            photoAdapter?.addItems(imagesData)
        }
    }

    /**
     * Placeholder shown by loadHeaderImage when there is no URL.
     */
    protected val placeholderDrawable: Int
        get() = R.drawable.ic_photo_empty

    /**
     * Runs the setup in order: action bar, onPreCreate, setupCustomViews, setupViews,
     * onCommentsEnabled(true), setupAppBar, busManager attach, onLayoutReady. binding must already
     * be set when super.onCreate returns, because the toolbar is read right after.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setup the action bar
        setSupportActionBar(binding.toolbar)
        actionBar = this.getSupportActionBar()
        if (actionBar != null) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // First subclass hook. The action bar exists but no views are set up yet, so
        // setHasCustomToolbar and the fields that setupViews reads (itemId, type) belong here.
        onPreCreate()

        setupCustomViews()

        // setup all the views, override to change default behaviour
        setupViews()

        onCommentsEnabled(true)

        setupAppBar()

        // register the bus manager
        busManager.attach(this, this)

        // Last hook, after the app bar listener and the bus attachment are in place.
        onLayoutReady()
    }

    protected open fun onPreCreate() {
    }

    /**
     * Hook between onPreCreate and setupViews for extra views.
     */
    protected open fun setupCustomViews() {
    }

    protected open fun onLayoutReady() {
    }

    /**
     * Default view setup; each part runs only when its view exists in the layout. The rating
     * listener is installed only if the bar is editable at this point, and it reacts only to user
     * changes; signed-out users get an indicator-only bar. The photo strip pages through
     * loadMoreItems, comments are set up, and profile taps open a profile only for signed-in
     * users.
     */
    protected open fun setupViews() {
        if (!hasCustomToolbar) {
            ToolbarInsets.applyToolbarInsets(binding.toolbar, binding.appBar)
        }
        updateTitle()

        if (binding.ratingBar != null && !binding.ratingBar.isIndicator()) {
            binding.ratingBar.setOnRatingBarChangeListener { _, rating: Float, fromUser: Boolean ->
                if (fromUser) {
                    onRatingChanged(rating)
                }
            }
        }
        if (!isLoggedIn() && binding.ratingBar != null) {
            binding.ratingBar.setIsIndicator(true)
        }

        if (binding.photoList != null) {
            binding.photoList.setNestedScrollingEnabled(false)
            galleryAdapter = ImageAdapter(this)
            photoAdapter = RecyclerAdapterHelper(binding.photoList, galleryAdapter, false, false)
            photoAdapter!!.setOnItemChildClickListener { _, position: Int, _, _ ->
                ImageResults.GalleryLauncher(this@BaseDetailsActivity, 17)
                    .setImages(galleryAdapter?.items2)
                    .setPosition(position)
                    .setSocialMode(GalleryActivity.GalleryMode.MEDIA)
                    .launch()
            }
            photoAdapter?.setupDefaultLoadMore { page -> loadMoreItems(page) }
        }

        // Without a container, the comment input anchors to the root view.
        if (binding.container == null && binding.commentInput != null) {
            binding.commentInput.setAnchorView(binding.root)
        }

        setupComments()

        if (binding.recyclerProfiles != null) {
            binding.recyclerProfiles.setNestedScrollingEnabled(false)
            profiles = createProfileAdapter()
            profilesAdapter = RecyclerAdapterHelper(binding.recyclerProfiles, profiles!!, false, false)
            if (isLoggedIn()) {
                profilesAdapter!!.setOnItemChildClickListener { profile, _, _, _ ->
                    ProfileActivity.start(this@BaseDetailsActivity, profile, session.myProfileId())
                }
            }
        }
    }

    /**
     * Null by default; setupAppBar's offset listener stops early while it is null, and
     * hideAnimatedView and showAnimatedView need a non-null view.
     */
    protected open fun getAnimatedView(): View? {
        // overwrite view to apply the animation to
        return null
    }

    /**
     * Fades and scales the animated view to zero over 200 ms, sets it GONE when the animation
     * ends, and switches the status bar to its collapsed color.
     */
    protected open fun hideAnimatedView(ip: Interpolator?) {
        val view: View? = this.getAnimatedView()

        view!!.animate()
            .setDuration(200)
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .setInterpolator(ip)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val v: View? = this@BaseDetailsActivity.getAnimatedView()
                    if (v != null) {
                        v.setVisibility(View.GONE)
                    }
                }
            })

        updateStatusBar(true)
    }

    /**
     * Makes the view VISIBLE as the animation starts, fades and scales it back to full size over
     * 200 ms, and clears the status bar to transparent.
     */
    protected open fun showAnimatedView(ip: Interpolator?) {
        val view: View? = this.getAnimatedView()

        view!!.animate()
            .setDuration(200)
            .alpha(1f)
            .scaleY(1f)
            .scaleX(1f)
            .setInterpolator(ip)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    val v: View? = this@BaseDetailsActivity.getAnimatedView()
                    if (v != null) {
                        v.setVisibility(View.VISIBLE)
                    }
                }
            })

        updateStatusBar(false)
    }

    /**
     * Two or fewer images get a single horizontal row; three or more get a horizontal grid with
     * two rows. A null list throws.
     */
    protected open fun createLayoutManager(images: List<Image?>?): LinearLayoutManager {
        val manager: LinearLayoutManager = if (images!!.size <= 2) {
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        } else {
            GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false)
        }
        return manager
    }

    /**
     * Has to be called before setupViews, for example from onPreCreate, to skip the toolbar
     * insets.
     */
    protected fun setHasCustomToolbar(hasCustom: Boolean) {
        this.hasCustomToolbar = hasCustom
    }

    /**
     * Color resource for the active like and share tint.
     */
    protected open fun getPrimaryColorRes(): Int {
        return R.color.main_flavour_color
    }

    /**
     * Color resource for the inactive tint.
     */
    protected open fun getInactiveColorRes(): Int {
        return R.color.color_inactive
    }

    /**
     * Resolved from getPrimaryColorRes on every read.
     */
    protected open val activeColor: Int
        get() {
            return ContextCompat.getColor(this, getPrimaryColorRes())
        }

    protected val statusBarCollapsedColorRes: Int
        get() {
            return R.color.status_bar_collapsed
        }

    /**
     * Status-bar color used when collapsed; overridable.
     */
    protected open fun getDefaultStatusBarColor(): Int {
        return ContextCompat.getColor(this, statusBarCollapsedColorRes)
    }

    /**
     * Caches the default on first use; a stored 0 counts as unresolved.
     */
    protected fun getStatusBarColor(): Int {
        if (statusBarColor == 0) {
            statusBarColor = getDefaultStatusBarColor()
        }
        return statusBarColor
    }

    /**
     * true applies the cached status-bar color; false clears it to transparent.
     */
    protected fun updateStatusBar(collapsed: Boolean) {
        if (collapsed) {
            getWindow().setStatusBarColor(getStatusBarColor())
        } else {
            // if full-screen need to clear the color
            getWindow().setStatusBarColor(getTransparentColor())
        }
    }

    /**
     * Fallback for menu ids that onOptionsItemSelected does not handle; returning false leaves
     * them unconsumed.
     */
    protected fun handleExtraMenuItem(itemId: Int): Boolean {
        return false
    }

    /**
     * 0 means onCreateOptionsMenu inflates no menu.
     */
    protected fun getMenuResId(): Int {
        return 0
    }

    /**
     * These accessors hold the state that the app-bar offset listener reads and flips.
     */
    protected fun getHeaderOffset(): Int {
        return headerOffset
    }

    protected fun setHeaderOffset(headerOffset: Int) {
        this.headerOffset = headerOffset
    }

    protected fun isCollapsed(): Boolean {
        return collapsed
    }

    protected fun setCollapsed(collapsed: Boolean) {
        this.collapsed = collapsed
    }

    /**
     * Sets the action-bar title from getLocationsLabel, if an action bar exists.
     */
    protected open fun updateTitle() {
        if (actionBar != null) {
            actionBar!!.setTitle(getLocationsLabel())
        }
    }

    /**
     * Shows the average in userRatingBar and subtitleText and a count text in addressText; a null
     * rating clears all three. Nothing happens when the layout has no addressText.
     */
    protected open fun bindRating(r: Rating?) {
        if (binding.addressText == null) {
            return
        }

        if (r != null) {
            if (binding.userRatingBar != null) {
                binding.userRatingBar.setRating(r.average)
                binding.subtitleText.setText(TextHelper.formatFloat(r.average))
            }
            // Rating.getRatingDescr receives the count with the singular and plural labels.
            binding.addressText.setText(
                Rating.getRatingDescr(
                    r.count,
                    getString(R.string.rating),
                    getString(R.string.ratings)
                )
            )
            return
        }

        if (binding.userRatingBar != null) {
            binding.userRatingBar.setRating(0f)
            binding.subtitleText.setText("")
        }
        binding.addressText.setText("")
    }

    /**
     * Does nothing without scrollView. With an app bar, the header animation follows the app bar
     * offset and scrolling only fires hooks and paging. Without one, the scroll listener fades the
     * header itself and swaps the toolbar background.
     */
    protected open fun setupAppBar() {
        if (binding.scrollView == null) {
            return
        }

        if (binding.appBar != null) {
            interpolator = FastOutSlowInInterpolator()
            binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    // A zero scroll range means the app bar cannot collapse, so nothing is
                    // updated.
                    val totalScrollRange: Int = appBarLayout.getTotalScrollRange()
                    if (totalScrollRange != 0) {
                        if (getHeaderOffset() <= 0) {
                            if (getAnimatedView() == null) {
                                return
                            }
                            val view: View? = getAnimatedView()
                            // Measured lazily on the first offset change after the animated view
                            // exists: half its height.
                            setHeaderOffset(view!!.height / 2)
                        }
                        // Distance still scrollable; for example, a range of 400 with
                        // verticalOffset -100 gives 300. With a header offset of 80, 300 > 80
                        // shows the animated view and fades the description out; dropping to 80 or
                        // below reverses both, once per crossing.
                        val offset = totalScrollRange + verticalOffset
                        if (offset > getHeaderOffset()) {
                            if (!isCollapsed()) {
                                setCollapsed(true)
                                if (binding.descriptionText != null) {
                                    binding.descriptionText.animate().setDuration(200).alpha(0f)
                                        .setInterpolator(getAnimationInterpolator())
                                }
                                showAnimatedView(getAnimationInterpolator())
                            }
                        } else if (isCollapsed()) {
                            setCollapsed(false)
                            if (binding.descriptionText != null) {
                                binding.descriptionText.animate().setDuration(200).alpha(1f)
                                    .setInterpolator(getAnimationInterpolator())
                            }
                            hideAnimatedView(getAnimationInterpolator())
                        }
                        onScrollProgress(0f, offset)
                    }
                }
            })
            // Moves of 10 pixels or less in one event fire neither hook; paging is checked on
            // every event.
            scrollListener = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val diff = scrollY - oldScrollY
                if (diff > 10) {
                    onScrollDown()
                } else if (diff < -10) {
                    onScrollUp(false)
                }
                loadNextPageIfAtEnd(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        } else {
            // Reset here; the real values come from the first scroll event.
            appBarTop = 0
            imageHeight = 0
            // Until the listener measures the views, toolbarHeight is 0, so this range starts at
            // 0.
            collapseRange = (0 - toolbarHeight).toFloat()
            toolbarColor = ContextCompat.getColor(this, R.color.default_toolbar_color)
            scrollListener = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (toolbarHeight <= 0) {
                    toolbarHeight = binding.toolbar.getHeight()
                }
                if (imageHeight <= 0) {
                    imageHeight = if (binding.headerView != null) binding.headerView.getHeight()
                    else AppUtils.getPixelDimension(getResources(), R.dimen.flexible_space_image_height)
                }
                // Example: a header of 600, a toolbar of 56 with its top at 24 gives a
                // collapseRange of 520; at scrollY 260 progress is 0.5 and the header is half
                // transparent.
                if (appBarTop == 0) {
                    appBarTop = binding.toolbar.getTop()
                    collapseRange = (imageHeight - (toolbarHeight + appBarTop)).toFloat()
                }
                // Progress is clamped, so overscroll and scrolling past the range stay within 0 to
                // 1.
                val progress: Float = AppUtils.clamp(scrollY / collapseRange, 0f, 1f)
                if (binding.headerView != null) {
                    binding.headerView.setAlpha(1 - progress)
                }
                val diff = scrollY - oldScrollY
                if (diff > 10) {
                    onScrollDown()
                } else if (diff < -10) {
                    onScrollUp(false)
                }
                // toolbar gets its solid background once the header is scrolled under it
                if (-scrollY + imageHeight <= toolbarHeight + appBarTop) {
                    // In the same example, the toolbar turns opaque once scrollY reaches 520 and
                    // transparent again below it; toolbarVisible limits the color change to the
                    // crossings.
                    if (!toolbarVisible) {
                        toolbarVisible = true
                        binding.toolbar.setBackgroundColor(AppUtils.colorWithAlpha(1f, toolbarColor))
                    }
                } else if (toolbarVisible) {
                    toolbarVisible = false
                    binding.toolbar.setBackgroundColor(AppUtils.colorWithAlpha(0f, toolbarColor))
                }
                onScrollProgress(progress, scrollY)
                loadNextPageIfAtEnd(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
        // Both branches install their listener here.
        binding.scrollView.setOnScrollChangeListener(scrollListener)
    }

    /**
     * Loads the URL into headerImage with Glide, center-cropped and downsampled with
     * DownsampleStrategy.AT_MOST; overridable.
     */
    protected open fun loadImage(url: String?) {
        Glide.with(this)
            .load(url)
            .centerCrop()
            .downsample(DownsampleStrategy.AT_MOST)
            .into(binding.headerImage)
    }

    /**
     * A null or empty URL shows the placeholder instead of calling loadImage.
     */
    protected fun loadHeaderImage(image: String?) {
        if (image.isNullOrEmpty()) {
            binding.headerImage.setImageResource(this.placeholderDrawable)
        } else {
            loadImage(image)
        }
    }

    /** Loads the header from the first video if videos are preferred, else from the header or thumb media. */
    protected fun loadHeaderMedia() {
        // mediaContainer is used first, then simpleContainer, then the placeholder.
        // simpleContainer's video is used whenever present, whether or not hasVideos is set. Video
        // thumbnails use the video's width and height truncated to Int.
        val container: MediaContainer? = mediaContainer
        if (container != null) {
            if (hasVideos) {
                val videos: List<Media?>? = container.getVideos()
                if (videos != null && !videos.isEmpty()) {
                    if (mediaContainer!!.videos[0] != null) {
                        val media: Media = mediaContainer!!.getVideos()[0] as Media
                        loadHeaderImage(
                            ImageUrls.thumbnailUrl(
                                media.cloudinaryName, media.cloudinaryId,
                                media.width.toInt(), media.height.toInt(), 0, 0, 30
                            )
                        )
                        return
                    }
                }
            }
            // Without preferred videos, or with an empty video list, the header or thumb media is
            // used.
            loadHeaderImage(ImageUrls.getMediaUrl(mediaContainer?.headerOrThumbMedia))
            return
        }
        val simple: MediaContainerSimple? = simpleContainer
        if (simple != null) {
            if (simple.video != null) {
                loadHeaderImage(
                    ImageUrls.thumbnailUrl(
                        simple.video.cloudinary_name, simple.video.cloudinary_id,
                        simple.video.width.toInt(), simple.video.height.toInt(), 0, 0, 30
                    )
                )
                return
            }
            loadHeaderImage(ImageUrls.getImageUrl(simple.headerOrThumbMedia))
            return
        }
        loadHeaderImage("")
    }

    /**
     * Releases the comments stream after the superclass teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (commentsController != null) {
            commentsController?.release(true)
        }
    }

    /**
     * Asks the comments stream for the given page; does nothing without one.
     */
    protected open fun loadCommentsPage(page: Int) {
        if (commentsController != null) {
            commentsController?.loadStreamPage(page, false)
        }
    }

    /**
     * Builds the comments stream; skipped when the layout has no recyclerView. It targets itemId
     * and type as they are now, so both must be set before setupViews runs. The input container
     * falls back to commentInput, and the !! throws if both are missing.
     */
    protected open fun setupComments() {
        if (binding.recyclerView == null) return

        val commentsBuilder: StreamPresenter.Builder = StreamPresenter.Builder(
            this
        ).settings(session)
            .userId(prefs.profileId)
            .recyclerView(binding.recyclerView)
            .rootView(binding.root as ViewGroup)
            .container((if (binding.container == null) binding.commentInput else binding.container)!!)
            .target(itemId, type)
            .addNewView(binding.actionButton)

        commentsController = commentsBuilder.showHeader(false).commentsEnabled(true)
            .callbacks(object : StreamPresenter.StreamCallbacks() {
                // The comment adapter is a LikeAction with nested comments turned off.
                override fun createAdapter(
                    context: Activity,
                    preferences: PreferenceStore,
                    presenter: StreamPresenter,
                    callback: StreamAdapter.StreamListener,
                    profile: UserProfile
                ): StreamAdapter {
                    val adapter: StreamAdapter = LikeAction(context, preferences, callback)
                    adapter.nestedComments = false
                    return adapter
                }

                // A job from createEventSource takes priority over the default job.
                override fun createJob(
                    reload: Boolean,
                    eventId: String,
                    type: ContentType?,
                    text: String?,
                    params: Box?,
                    page: Int?,
                    limit: Int?
                ): AuthenticatedJob<*>? {
                    val job: AuthenticatedJob<Any>? = createEventSource(eventId)
                    if (job != null) {
                        return job
                    }
                    return super.createJob(reload, eventId, type, text, params, page, limit)
                }

                // params must be non-null; its origin and level go into
                // StreamItem.fromCommentsList.
                override fun toStreamItems(
                    items: List<UserActivity>?,
                    dm: DateFormatter?,
                    params: Box?,
                    imageUrls: ResourceCache?
                ): List<StreamItem> {
                    val newslist: List<StreamItem> = StreamItem.fromCommentsList(
                        items, dm, params!!.origin, params.level, imageUrls
                    )
                    return newslist
                }

                override fun prepareItem(item: StreamItem) {
                    item.buildCommentText()
                }
            }).build()
    }

    /**
     * Screens that implement ActivityCallbacks skip inflation here; others inflate getMenuResId
     * when it is not 0.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (this is ActivityCallbacks) {
            return super.onCreateOptionsMenu(menu)
        }
        if (getMenuResId() != 0) {
            menuInflater.inflate(getMenuResId(), menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Icons are retinted each time the menu is prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        ViewTints.tintMenuIcons(menu, R.color.primary_text_inverse, this)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Runs before both system back and toolbar up navigation.
     */
    protected open fun onBackPressedHook() {
    }

    /**
     * ActivityCallbacks' hooks for the screens that implement it; nothing to do by default.
     */
    open fun onReady() {
    }

    open fun onEvent(event: Any) {
    }

    override fun onBackPressed() {
        onBackPressedHook()
        super.onBackPressed()
    }

    /**
     * Up calls the hook and then finish directly, so onBackPressedHook runs once. Add photo opens
     * the upload dialog: POI goes through openImageUpload and its sign-in check, and NEWS opens
     * the dialog directly with the NEWS upload type. The item is consumed for every type.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedHook()

                this.finish()
                return true
            }
            R.id.menu_gym_add_photo -> {
                if (type == ContentType.POI) {
                    openImageUpload()
                } else if (type == ContentType.NEWS) {
                    BaseImageUploadDialogFragment.createParams(
                        supportFragmentManager,
                        busManager.getOrCreateTag()
                    )
                        .id(itemId)
                        .type(FeedActionType.NEWS)
                        .show()
                }
                return true
            }
            else -> return handleExtraMenuItem(item.itemId)
        }
    }

    /**
     * Hook for another profile adapter; the default is MemberAdapter.
     */
    protected open fun createProfileAdapter(): RecyclerAdapterHelper.BaseQuickAdapter<Profile?, MemberAdapter.MemberViewHolder?> {
        return MemberAdapter(this)
    }

    /**
     * Opens the upload dialog for itemId with getUploadType, logo, watermark and the session
     * style; signed-out users are stopped first.
     */
    protected fun openImageUpload() {
        if (!notifyNotAuthenticated()) {
            return
        }
        BaseImageUploadDialogFragment.createParams(supportFragmentManager, busManager.getOrCreateTag())
            .id(itemId)
            .type(getUploadType())
            .logo(logo)
            .watermark(watermark)
            .configuration(session.style)
            .show()
    }

    /**
     * POI by default; overridable.
     */
    protected open fun getUploadType(): FeedActionType {
        return FeedActionType.POI
    }

    /**
     * Ignored when busManager reports the event completed; otherwise confirms the upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddPoiPhotoEvent(event: VoidRequest) {
        if (busManager.isEventCompleted(event)) {
            return
        }

        showPhotoUploadedDialog()
    }

    /**
     * When the dialog's callback runs, firstLoad is set again and page 1 is requested, so the
     * photo strip's layout is chosen anew and its items are replaced.
     */
    protected fun showPhotoUploadedDialog() {
        InformationDialogFragment.show(
            this.supportFragmentManager,
            R.string.information,
            R.string.photo_uploaded
        ) {
            firstLoad = true

            // load the whole page again
            loadMoreItems(1)
        }
    }

    /**
     * Null by default, which leaves the comments stream on its default job.
     */
    protected open fun createEventSource(eventId: String?): AuthenticatedJob<Any>? {
        return null
    }

    /**
     * Routing by request id. The second id carries comments. The first id and the bus tag carry
     * RSVP activities. Any other id, and any event for which reportError(this) is true (finishing, or an error shown), is
     * dropped. Events without a request id are also dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCommentsListEvent(event: ActivityListRequest) {
        if (event.eventId.isNullOrEmpty()) {
            return
        }

        // && binds tighter than ||, so an event is dropped when its id matches none of the three.
        // reportError runs only for matching ids, because || short-circuits.
        if (event.eventId != busManager.getOrCreateTag() && requestIdFirst != event.eventId && requestIdSecond != event.eventId
            || event.reportError(this)
        ) {
            return
        }

        // The bus tag goes to the RSVP branch, just like requestIdFirst.
        if (requestIdSecond == event.eventId) {
            showCommentsFromActivities(event.value2)
        } else {
            updateRsvpProfiles(event.value2)
        }
    }

    /** Returns the label for the action bar title, can be overridden. */
    protected open fun getLocationsLabel(): String? {
        return getString(R.string.locations)
    }

    /** Collects the owners that answered the RSVP with "yes" and remembers the user's own activity. */
    private fun updateRsvpProfiles(list: List<UserActivity>?) {
        val users: MutableList<BaseModel> = ArrayList()
        val status: String = UserActivity.StatusEventRsvp.yes.toString()

        // list!! throws on a null list; entries with a null status are skipped.
        for (item in list!!) {
            if (item.status == null) {
                continue
            }

            val owner: BaseModel = item.getSafeReferences().getOwner()

            // Duplicates are filtered only against owners already added as going, using BaseModel
            // equality.
            if (users.contains(owner)) {
                continue
            }

            // The user's own entry is remembered whatever its status; a later own entry replaces
            // an earlier one.
            if (owner.getId() == session.myProfileId()) {
                this.userActivity = item
                if (item.status == status) {
                    this.userGoing = true
                }
            }

            if (item.status != status) {
                // only use going
                continue
            }

            users.add(owner)
        }
        // The owners are handed over as profiles through an unchecked cast.
        @Suppress("UNCHECKED_CAST")
        this.showProfiles(users as List<Profile?>)
    }

    /**
     * Keeps the activities with a non-empty body. When none remain, the reviews panel is hidden
     * (only with a header), the button shows the plain title and the list is hidden; when some
     * remain, no view changes here. list!! throws on null.
     */
    protected fun showCommentsFromActivities(list: List<UserActivity>?) {
        val comments: MutableList<UserActivity> = ArrayList()
        for (activity in list!!) {
            if (!activity.body.isNullOrEmpty()) {
                comments.add(activity)
            }
        }
        if (comments.isEmpty()) {
            if (hasHeader) {
                setGone(binding.reviewsPanel)
            }
            binding.actionButton.setText(getCommentsTitleRes())
            setGone(binding.recyclerView)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onCreateActivityEvent(event: ActivityRequest) {
        // Share creations are ignored here; the share paths update the count themselves.
        if (ItemType.SHARE == event.activityData) {
            return
        }

        // The result reaches applyAction with like = true, the model updated only when the
        // callback result is false, the event id as userId, and the created activity.
        busManager.postEventWithCallback(event) { result ->
            applyAction(
                event.activityData, true, !result,
                event.eventId, event.value2
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onDeleteActivityEvent(event: ActivityUpdateRequest) {
        // For RATE, a true result makes the bar editable again; any other result undoes the local
        // rating and queues a create with the bar's current value. Other types go to applyAction
        // with like = false, and the model is updated only when the result is false.
        busManager.postEventWithCallback(event) { result ->
            val type: ItemType? = event.payload
            if (type == ItemType.RATE) {
                if (result == true) {
                    binding.ratingBar.setIsIndicator(false)
                } else {
                    updateRatingState(false)

                    busManager.addJob(
                        ActivityJob(
                            this@BaseDetailsActivity.type,
                            itemId, ItemType.RATE, binding.ratingBar.rating, busManager.getOrCreateTag()
                        )
                    )
                }
            } else {
                applyAction(type, false, result == false, busManager.getOrCreateTag(), null)
            }
        }
    }

    /**
     * Shows the comments list and puts the count in the button title; a title T and size 5 give "T
     * (5)".
     */
    protected fun updateCommentsCount(size: Int) {
        if (hasHeader) {
            setVisible(binding.reviewsPanel)
        }
        setVisible(binding.recyclerView)
        binding.actionButton.setText(String.format("%s (%s)", getString(getCommentsTitleRes()), size))
    }

    /**
     * POI photo page: statusCode carries the page number, and value2 holds the activities that are
     * converted to images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMemberPhotosEventPoi(event: UserActivityListRequest) {
        if (busManager.isEventCompleted(event)) {
            return
        }

        val page: Int = event.statusCode.toInt()
        val data: ArrayList<Image?> = ImageCompat.fromList(event.value2)
        updateMediaList(page, data)
    }

    protected fun toImageList(items: List<UserActivity>?): ArrayList<Image?> {
        return ImageCompat.fromList(items)
    }

    /**
     * News counterpart of the POI photo handler, converting through toImageList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMemberPhotosEventNews(event: UserActivityResult) {
        if (busManager.isEventCompleted(event)) {
            return
        }

        val page: Int = event.statusCode.toInt()
        val data: ArrayList<Image?> = toImageList(event.value2)
        updateMediaList(page, data)
    }

    /**
     * likeCountText shows the like count, and favoriteButton is the like button.
     */
    protected fun updateLikeState() {
        if (binding.likeCountText == null || model == null) {
            return
        }

        // Shows likeCount; the drawable gets activeColor when liked and the inactive color
        // otherwise.
        binding.likeCountText.setText(model?.likeCount.toString())

        if (model?.isLiked == true) {
            ViewTints.tintDrawable(
                binding.favoriteButton.getDrawable(),
                activeColor
            )
        } else {
            ViewTints.tintDrawableWithRes(
                binding.favoriteButton.getDrawable(),
                getInactiveColorRes(), this
            )
        }
    }

    /**
     * shareCountText shows the share count next to the share button.
     */
    protected fun updateShareState() {
        if (binding.shareCountText == null || model == null) {
            return
        }

        // Shows shareCount; the drawable gets activeColor when shared and the inactive color
        // otherwise.
        binding.shareCountText.setText(model?.shareCount.toString())

        if (model?.isShared == true) {
            ViewTints.tintDrawable(
                binding.shareButton.getDrawable(),
                activeColor
            )
        } else {
            ViewTints.tintDrawableWithRes(
                binding.shareButton.getDrawable(),
                getInactiveColorRes(), this
            )
        }
    }

    /**
     * Adjusts the stored average for adding (true) or removing (false) the user's rating. Adding
     * uses the bar's value; removing subtracts model.userRating, or 0 without one. Example: count
     * 4 and sum 14 (3.5); adding 5 gives 5, 19 and 3.8, and removing it again gives 4, 14 and 3.5.
     * A count of 0 or less sets the average to 0.
     */
    protected fun updateRatingState(update: Boolean) {
        if (model != null) {
            model?.isRated = update
        }

        // update the total rating average
        val r: Rating? = if (model != null) model?.rating else null
        if (r != null) {
            if (update) {
                r.count += 1
                r.sum += binding.ratingBar.rating
            } else {
                r.count -= 1
                r.sum -= if (model == null || model?.userRating == null) 0f else model!!.userRating!!
            }
            r.average = if (r.count > 0) r.sum / r.count else 0f
        }
    }

    /**
     * Rebinds the average and sets the bar to the user's rating, or to 0 when there is none.
     */
    protected fun refreshRating() {
        if (model == null) {
            return
        }

        bindRating(model?.rating)

        if (binding.ratingBar != null) {
            if (model?.userRating == null) {
                binding.ratingBar.rating = 0f
            } else binding.ratingBar.rating = if (model == null || model?.userRating == null) 0f else model!!.userRating!!
        }
    }

    /**
     * Without profilesPanel nothing happens; a non-empty list shows the panel and replaces the
     * strip's items, and anything else hides the panel.
     */
    protected open fun showProfiles(profiles: List<Profile?>?) {
        if (binding.profilesPanel == null) {
            return
        }
        if (profiles != null && !profiles.isEmpty()) {
            setVisible(binding.profilesPanel)
            profilesAdapter!!.setItems(profiles)
            return
        }
        setGone(binding.profilesPanel)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetGymMembersEvent(event: ProfilesPagedRequest) {
        if (busManager.isEventCompleted(event)) {
            return
        }

        showProfiles(event.value2)
    }

    /**
     * Title resource for the comments button; overridable.
     */
    protected open fun getCommentsTitleRes(): Int {
        return R.string.comments
    }

    /**
     * The control for the action is re-enabled first, even when the model is not updated. With
     * updateModel, a model and an action, LIKE and SHARE set the flag to like and move the count
     * by one (likeCount 7 with like false gives 6) before retinting, and RATE goes to applyRating.
     * Other types change nothing.
     */
    protected open fun applyAction(
        action: ItemType?,
        like: Boolean,
        updateModel: Boolean,
        userId: String?,
        activity: UserActivity?
    ) {
        // update the respective buttons
        updateActionButtons(like, action)

        if (!updateModel || model == null || action == null) {
            return
        }

        when (action) {
            ItemType.LIKE -> {
                if (model != null) {
                    model?.isLiked = like
                }

                // update the like count
                if (model != null) {
                    model?.likeCount = model!!.likeCount + (if (like) 1 else -1)
                }

                // apply the state to view
                updateLikeState()
            }
            ItemType.RATE -> applyRating(like, true)
            ItemType.SHARE -> {
                if (model != null) {
                    model?.isShared = like
                }

                // update the share count
                if (model != null) {
                    model?.shareCount = model!!.shareCount + (if (like) 1 else -1)
                }

                // apply the state to view
                updateShareState()
            }
            else -> {}
        }
    }

    /**
     * For an update, the bar's value is copied into model.userRating before the average is
     * recalculated. A missing Rating is created and attached after updateRatingState, so that call
     * changes no counts. With calculate, the rating is rebound and, for an update, the bar becomes
     * editable again.
     */
    protected fun applyRating(update: Boolean, calculate: Boolean) {
        // for all items set the user rating
        if (update && model != null) {
            model?.userRating = binding.ratingBar.rating
        }

        updateRatingState(update)

        var rating: Rating? = if (model != null) model?.rating else null
        if (rating == null) {
            rating = Rating()

            if (model != null) {
                model?.rating = rating
            }
        }

        if (calculate) {
            bindRating(rating)

            if (update) {
                binding.ratingBar.setIsIndicator(false)
            }
        }
    }

    /**
     * LIKE and SHARE re-enable their buttons; RATE makes the bar editable only when like is true.
     */
    protected fun updateActionButtons(like: Boolean, action: ItemType?) {
        // update all the buttons
        if (action == ItemType.LIKE) {
            binding.favoriteButton.setClickable(true)
        } else if (action == ItemType.SHARE) {
            binding.shareButton.setClickable(true)
        } else if (action == ItemType.RATE) {
            if (like) {
                // only update rating if it was selected
                binding.ratingBar.setIsIndicator(false)
            }
        }
    }

    /**
     * When a comments stream exists, every result goes to it first. Code 204 applies gallery
     * changes to the photo strip's items. Code 213 re-enables sharing and, for a signed-in user
     * whose ShareHelper result is 2 or 3, marks the item shared and adds one to the count. Code
     * 242 with RESULT_OK unwraps a share draft, starts creating it and, when the user is signed
     * in, updates the share state before confirmation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (commentsController != null) {
            commentsController?.onActivityResult(requestCode, resultCode, intent)
        }
        if (requestCode == 204) {
            val adapter = galleryAdapter
            if (adapter != null) {
                ImageResults.applyImageResults(
                    requestCode, resultCode, intent,
                    adapter, adapter.items2, 17
                )
            }
        } else if (requestCode == 213) {
            if (binding.shareButton != null) {
                binding.shareButton.isClickable = true

                val shareResult: Int = ShareHelper.handleShareResult(
                    this, session, busManager.getBus(), requestCode, intent, type,
                    itemId, busManager.getOrCreateTag(), busManager.getJobManager(), null
                )
                if (isLoggedIn() && (shareResult == 2 || shareResult == 3)) {
                    model?.apply {
                        isShared = true
                        shareCount += 1
                    }
                    updateShareState()
                }
            }
        } else if (requestCode == 242) {
            if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("EXTRA_WOYM")) {
                val woym: WOYM? = Parcels.unwrap(ParcelableExtras.getParcelableExtra<Parcelable>(intent, "EXTRA_WOYM"))
                if (woym != null) {
                    // start the chain of events
                    woym.startCreating(
                        this,
                        session,
                        busManager.getJobManager(), busManager.getBus(), null
                    )

                    if (isLoggedIn()) {
                        // optimistic update
                        binding.shareButton.isClickable = true
                        model?.apply {
                            isShared = true
                            this.shareCount += 1
                        }
                        updateShareState()
                    }
                }
            }
        }
    }

    /**
     * Converts the news item to a media model and takes the media, title, category, referenced POI
     * and its location from it; a news item without a POI clears location, which disables openMap.
     */
    protected open fun bindNews(model: News) {
        val mediaModel: BaseMediaModel = ModelConverter.toTitleMediaModel(model)
        this.model = mediaModel
        mediaContainer = mediaModel.getMedia()
        title = model.title
        categoryId = model.categoryId
        val referencesPoi: PoiSimple? = model.getReferencesPoi()
        poi = referencesPoi
        location = referencesPoi?.location
    }

    /**
     * Null input changes nothing; otherwise the model, media, location and title come from the
     * POI.
     */
    protected fun bindPoi(poiModel: Poi?) {
        if (poiModel == null) {
            return
        }
        this.model = poiModel
        mediaContainer = poiModel.getMedia()
        location = poiModel.getLocation()
        title = poiModel.getTitle()
    }

    /**
     * logTag defaults to -1 when omitted.
     */
    @JvmOverloads
    protected fun showWebViewContent(webView: WebView?, content: String?, logTag: Int = -1) {
        ServiceUrls.setupStaticWebView(webView, content, logTag)
    }

    /**
     * Wires each control only when it exists in the layout: overlayHandler opens the map,
     * toolbarPanel the media gallery, mainPanel the profiles list, headerView the header gallery,
     * and contentView the upload dialog.
     */
    protected open fun setupClickListeners() {
        if (binding.actionButton != null) {
            binding.actionButton.setOnClickListener(View.OnClickListener { v: View? ->
                this@BaseDetailsActivity.scrollToComments()
            })
        }
        if (binding.favoriteButton != null) {
            binding.favoriteButton.setOnClickListener(View.OnClickListener { v: View? ->
                // call like endpoint
                this@BaseDetailsActivity.toggleLike()
            })
        }
        if (binding.shareButton != null) {
            binding.shareButton.setOnClickListener(View.OnClickListener { v: View? ->
                this@BaseDetailsActivity.onShareClicked()
            })
        }
        if (binding.overlayHandler != null) {
            binding.overlayHandler.setOnClickListener(View.OnClickListener { v: View? ->
                // open the map
                this@BaseDetailsActivity.openMap()
            })
        }
        if (binding.toolbarPanel != null) {
            binding.toolbarPanel.setOnClickListener(View.OnClickListener { v: View? ->
                this@BaseDetailsActivity.openMediaGallery()
            })
        }
        if (binding.mainPanel != null) {
            binding.mainPanel.setOnClickListener(View.OnClickListener { v: View? ->
                this@BaseDetailsActivity.openProfilesList()
            })
        }
        if (binding.headerView != null) {
            binding.headerView.setOnClickListener(View.OnClickListener { v: View? ->
                this@BaseDetailsActivity.openHeaderGallery()
            })
        }
        if (binding.contentView != null) binding.contentView.setOnClickListener(View.OnClickListener { v: View? ->
            // open images upload
            this@BaseDetailsActivity.openImageUpload()
        })
    }

    /**
     * Page 1 re-arms paging and resets the strip's load-more; once hasMorePages is false, later
     * pages do nothing. POI queues a photo job for the page, tagged with itemId. NEWS queues an
     * activities job that takes no page, and other types queue nothing.
     */
    protected open fun loadMoreItems(page: Int) {
        if (page == 1) {
            hasMorePages = true
            photoAdapter?.resetLoadMore()
        }

        if (!hasMorePages) {
            return
        }

        if (type == ContentType.POI) {
            busManager.addJob(
                PoiActivityPhotosJob(
                    JobParamsBuilder<PoiActivityPhotosJob>(busManager.getOrCreateTag())
                        .enableRetry()
                        .setMessageAndNotify("owner", true)
                        .setPage(page)
                        .setTag(itemId)
                )
            )
        } else if (type == ContentType.NEWS) {
            busManager.addJob(
                UserActivitiesJob(
                    itemId,
                    busManager.getOrCreateTag()
                )
            )
        }
    }

    companion object
}
