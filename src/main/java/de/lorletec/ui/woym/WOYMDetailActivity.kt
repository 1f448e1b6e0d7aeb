/*
 * Shows one stream post with its comments, or a run of a user's photos, and can open for a single
 * activity id. onCreate reads the intent extras and creates a WoymStreamController (detailHandler)
 * that holds the shown items. setupCommentsList then builds a StreamPresenter around it. Intents
 * carrying "EXTRA_BUILDER" come from Builder; other intents come from the companion launchers.
 * Work runs as jobs tagged with requestId, and EventBus subscribers bind the loaded post, attach
 * comments or add photos. imageSizes is computed once and shared by every job request.
 */
package de.lorletec.ui.woym

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import bundle.BundleExtras
import content.ContentType
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.activity.BaseModel
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.JobParamsBuilder
import de.lorletec.core.jobs.activity.GetActivityByIdJob
import de.lorletec.core.jobs.profile.GetUserPhotos
import de.lorletec.core.jobs.profile.stream.StreamCommentsJob
import de.lorletec.core.jobs.profile.stream.StreamMapEvent
import de.lorletec.core.model.ActivityType
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.databinding.ActivityWoymDetailBinding
import de.lorletec.ui.base.BaseBindingActivity2
import de.lorletec.ui.home.model.StreamItem
import useractivity.request.UserActivityRequest
import app.feed.DateFormatter
import app.feed.ImageUtils
import app.feed.PrettyTimeFormatter
import app.util2.AppUtils
import app.util2.Equality
import app.util2.ResourceCache
import app.home.StreamAdapter
import javax.inject.Inject
import app.jobcache.JobStore
import org.parceler.Parcels
import layout.Box
import layout.Dimensions
import app.notify.NotificationHelper
import org.greenrobot.eventbus.ThreadMode
import app.query.StreamItemsRequest
import app.nav.PreferenceStore
import app.stream.StreamAdapter as BaseStreamAdapter
import app.stream.StreamPresenter
import app.util.ContextDimensions
import app.util.ParcelableExtras
import app.util.setGone
import app.util.setVisible
import org.greenrobot.eventbus.Subscribe

class WOYMDetailActivity : BaseBindingActivity2<ActivityWoymDetailBinding>() {

    @Inject lateinit var streamDateFormatter: PrettyTimeFormatter
    @Inject lateinit var sharedStorage: JobStore

    /**
     * Both flags are read from the intent in onCreate and decide whether comments or full details
     * are fetched right after start.
     */
    private var loadComments = false
    private var loadDetails = false
    /**
     * Stays -1 unless the intent sets it. Only 0, which launch sets, enables loadUserPhotos and
     * makes toStreamItems return nothing.
     */
    private var modelType = -1
    /**
     * Passed to the presenter as its mode, but only read from the intent in the dailies modes;
     * otherwise it stays 0.
     */
    private var streamType = 0
    /**
     * Id of the item that onItemsLoaded scrolls the list to once items arrive.
     */
    private var currentId: String? = null
    private var title: String? = null
    /**
     * Page of the user's photo list. onGetUserPhotosEvent compares it with event.statusCode to
     * choose between merging and appending.
     */
    private var listPage = 0
    /**
     * Key under which the launching Builder put an object into JobStore; detailHandler.loadByKey
     * reads it back.
     */
    private var sharedKey: String? = null
    private var mode: ChallengeType? = null

    /**
     * Rebuilt by every setupCommentsList call, which releases the previous instance first.
     */
    private var commentsList: StreamPresenter? = null
    private var detailHandler: WoymStreamController? = null
    private var streamsAdapter: StreamAdapter? = null
    /**
     * Built lazily by ensureImageSizes; loadCommentsForIds dereferences its fields, so it must run
     * after that call.
     */
    private var imageSizes: Box? = null

    /**
     * Activity id requested through launchById. It is cleared when that activity loads or when a
     * loaded comment matches it.
     */
    private var targetId: String? = null
    /**
     * Passed to highlightItem when the targeted comment is found.
     */
    private var replyMode = false

    /**
     * Collects screen options and writes them as intent extras in start(); each with method
     * returns the same Builder for chaining. The constructor used decides whether an Activity or a
     * Fragment starts the screen and receives its result.
     */
    class Builder {
        private var intent: Intent
        private var activity: Activity? = null
        private var fragment: Fragment? = null
        private var streamItem: StreamItem? = null
        private var loadComments = false
        private var commentsInsidePost = false
        private var loadDetails = false
        private var sharedKey: String? = null
        private var videoAutoplay = false
        private var title: String? = null
        private var subTitle: String? = null
        private var fontSize = 0f
        private var streamType = 0
        private var modelComments: ArrayList<StreamItem>? = null
        private var currentId: String? = null
        private var mode: ChallengeType? = null

        constructor(activity: Activity) {
            this.activity = activity
            intent = Intent(activity, WOYMDetailActivity::class.java)
            resetMode()
        }

        constructor(fragment: Fragment) {
            this.fragment = fragment
            intent = Intent(fragment.activity, WOYMDetailActivity::class.java)
            resetMode()
        }

        /**
         * Without a withMode call the mode extra carries standard; withMode(null) still overrides
         * this.
         */
        private fun resetMode() {

            mode = ChallengeType.standard
        }

        fun withTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun withSubTitle(subTitle: String?): Builder {
            this.subTitle = subTitle
            return this
        }

        /**
         * Load comments for the passed items that have not loaded them yet
         */
        fun withLoadComments(): Builder {
            loadComments = true
            return this
        }

        /**
         * Sent as EXTRA_COMMENTS_INSIDE_POST, which onCreate passes to
         * detailHandler.setSkipNestedComments.
         */
        fun withCommentsInsidePost(): Builder {
            commentsInsidePost = true
            return this
        }

        /**
         * Load the details of the first passed item
         */
        fun withLoadDetails(): Builder {
            loadDetails = true
            return this
        }

        /**
         * Becomes the autoplay argument of setupCommentsList in onCreate.
         */
        fun withVideoAutoplay(): Builder {
            videoAutoplay = true
            return this
        }

        /**
         * Only read by onCreate when the mode is dailies or photochallenge_dailies.
         */
        fun withStreamType(streamType: Int): Builder {
            this.streamType = streamType
            return this
        }

        /**
         * @param itemId - the list scrolls to this item once it is loaded
         */
        fun withCurrentId(itemId: String?): Builder {
            currentId = itemId
            return this
        }

        /**
         * First model
         *
         * @param streamItem
         */
        fun withStreamItem(streamItem: StreamItem?): Builder {
            this.streamItem = streamItem
            return this
        }

        /**
         * Used to provide the list of comments
         *
         * @param commentsCsv
         */
        @Deprecated("")
        fun withComments(commentsCsv: ArrayList<StreamItem>?): Builder {
            modelComments = commentsCsv
            return this
        }

        /*
         * @param mode - for different behaviour of the screen
         */
        fun withMode(mode: ChallengeType?): Builder {
            this.mode = mode
            return this
        }

        /**
         * Stores the passed object in the shared storage under the key
         */
        fun withSharedKey(
            key: String?,
            jobStore: JobStore?,
            keyObject: Any?
        ): Builder {
            jobStore?.putValue(key, keyObject)
            sharedKey = key
            return this
        }

        /**
         * The request builder is stored under the key plus "_job", so key "feed" also fills
         * "feed_job". Then the object is stored under the plain key.
         */
        fun withSharedKeyJob(
            key: String,
            sharedStorage: JobStore,
            keyObject: Any?,
            rq: JobParamsBuilder<*>?
        ): Builder {
            sharedStorage.putValue(key + "_job", rq)
            return withSharedKey(key, sharedStorage, keyObject)
        }

        /**
         * EXTRA_BUILDER marks the intent so onCreate takes the Builder branch. The model is added
         * only when set, and the comments only when the list is non-empty.
         */
        fun start() {
            intent.putExtra("EXTRA_BUILDER", true)
            if (streamItem != null) intent.putExtra("EXTRA_MODEL", Parcels.wrap(streamItem))
            intent.putExtra("EXTRA_FONT_SIZE", fontSize)
            intent.putExtra("EXTRA_MODE", mode)
            intent.putExtra("EXTRA_LOAD_COMMENTS", loadComments)
            intent.putExtra("EXTRA_LOAD_DETAILS", loadDetails)
            intent.putExtra("EXTRA_SHARED_KEY", sharedKey)
            intent.putExtra("EXTRA_VIDEO_AUTOPLAY", videoAutoplay)
            intent.putExtra("EXTRA_TITLE", title)
            intent.putExtra("EXTRA_SUB_TITLE", subTitle)
            intent.putExtra("EXTRA_STREAM_TYPE", streamType)
            intent.putExtra("EXTRA_CURRENT_ID", currentId)
            intent.putExtra("EXTRA_COMMENTS_INSIDE_POST", commentsInsidePost)
            if (!(modelComments == null || modelComments!!.isEmpty())) intent.putExtra(
                "EXTRA_MODEL_COMMENTS",
                Parcels.wrap(modelComments)
            )

            // A fragment takes precedence, so the result reaches the fragment's onActivityResult.
            // The Activity constructor leaves fragment null.
            if (fragment != null) {
                fragment!!.startActivityForResult(intent, REQ_CODE_DETAILS)
            } else {
                activity!!.startActivityForResult(intent, REQ_CODE_DETAILS)
            }
        }

        /**
         * Used only in the dailies modes, for the current user's own first item, and only when
         * above 0.
         */
        fun withFontSize(fontSize: Float): Builder {
            this.fontSize = fontSize
            return this
        }
    }

    /**
     * Chooses a title from the item type only when no title is set. It then hands the item to
     * detailHandler and rebuilds the presenter so its target uses the new firstItemId. In onCreate
     * this runs before the title extra is read, so a non-empty EXTRA_TITLE replaces the type title
     * later.
     */
    private fun bindItem(
        streamItem: StreamItem, comments: ArrayList<StreamItem>?,
        source: BaseModel?
    ) {
        if (title.isNullOrEmpty()) {
            when (streamItem.type) {
                ActivityType.WORKOUT -> setTitle(R.string.workout)
                ActivityType.MEAL -> setTitle(R.string.nutrition)
                else -> setTitle(R.string.woym_post)
            }
        }
        detailHandler!!.initWithItem(streamItem, comments, source)
        setupCommentsList(false)
    }

    /**
     * Used when a requested activity comes back empty. The caller gets RESULT_OK with EXTRA_RESULT
     * set to true.
     */
    private fun finishWithResult() {
        val data = Intent()
        data.putExtra("EXTRA_RESULT", true)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * mode holds the screen width and origin a scaled size derived from it. next is the comment
     * image box: the width minus two 18dp margins and the avatar size, with a capped height. level
     * is the avatar size. For example, 1080px width, 3x density (36dp = 108px) and a 120px avatar
     * give a comment width of 852px.
     */
    private fun ensureImageSizes() {
        if (imageSizes != null) {
            return
        }

        imageSizes = Box()
        val res = resources
        imageSizes?.let { it.mode = ContextDimensions.screenWidthRes(res) }
        imageSizes?.let { it.origin = ImageUtils.makeScaledSize(it.mode) }
        imageSizes?.let {
            it.next = Dimensions(
                it.mode - AppUtils.dpToPixels(res, 18 + 18) - AppUtils.getPixelDimension(
                    res,
                    R.dimen.home_screen_stream_avatar
                ),
                AppUtils.getPixelDimension(res, R.dimen.home_screen_stream_comment_max_image_height)
            )
        }
        imageSizes?.let { it.level = AppUtils.getPixelDimension(res, R.dimen.home_screen_stream_avatar) }
    }

    /**
     * A null id is ignored. The job requests full details with owner and relation tags, and its
     * result arrives in onGetActivityByIdEvent.
     */
    private fun loadActivityById(id: String?) {
        if (id == null) return

        ensureImageSizes()

        runJob(
            GetActivityByIdJob.paramsFor(requestId)
                .fullDetails()
                .withImageSizes(imageSizes)
                .populate("owner,relations,relations.activity_tags", true).endPopulate()
                .withId(id)
                .build()
        )
    }

    private fun loadCommentsFor(id: String) {
        ensureImageSizes()

        // Wraps the single id in a one-element list so both paths share one job type.
        loadCommentsForIds(ArrayList<String>(1).apply { add(id) })
    }

    private fun loadCommentsForIds(ids: ArrayList<String>) {
        ensureImageSizes()

        // Comment images use the next size and avatars the level size. Results arrive in
        // onGetStreamCommentsEvent.
        runJob(
            StreamCommentsJob(
                ids,
                imageSizes!!.next,
                imageSizes!!.level,
                requestId
            )
        )
    }

    /**
     * Does nothing unless modelType is 0, which is the launch path. progressBar2 is shown here and
     * hidden in onGetUserPhotosEvent.
     */
    private fun loadUserPhotos(id: String?, name: String?, avatar: String?, index: Int) {
        ensureImageSizes()
        if (modelType == 0) {
            binding.progressBar2.setVisible()

            // The offset is the start index within a 50-item page, so index 73 gives offset 23 on
            // page listPage. ownProfile is true when the id matches the current user's profile id.
            runJob(
                GetUserPhotos.newParams(requestId)
                    .setOffset(index % 50)
                    .setProfile(name, avatar)
                    .ownProfile(id == settings.get().myProfileId())
                    .setWithMedia(true)
                    .select("relations.activity_tags.tag,relations.activity_tags.refId,created,updated,body_str," +
                                "act_lke_count,act_share_count,act_cmn_count,media,activity_type,target")
                    .setMessageAndNotify("target,relations", true)
                    .setUploadListener(imageSizes)
                    .setTag(id)
                    .setPage(listPage).setLimit(50)
                    .build()
            )
        }
    }

    /**
     * Must run after detailHandler exists, because the builder reads firstItemId, totalCount and
     * job state from it. Paging starts only on request (autoLoad false), with 7 items per page.
     */
    private fun setupCommentsList(autoplay: Boolean) {
        commentsList?.release(false)
        val builder = StreamPresenter.Builder(this)
            .settings(settings.get()).userId(settings.get().myProfileId())
            .recyclerView(binding.listRv).rootView(binding.root)
            .videoPlayer(null, autoplay)
            .container(binding.commentView)
            .target(detailHandler!!.firstItemId, ContentType.ACTIVITY)
            .mode(streamType)
            .autoLoad(false)
            .pageSize(7)
            .withMode(mode)
            .callbacks(object : StreamPresenter.StreamCallbacks() {
                override fun createAdapter(
                    activity: Activity, prefs: PreferenceStore,
                    parent: StreamPresenter,
                    commentsList: BaseStreamAdapter.StreamListener,
                    mUserProfile: UserProfile
                ): BaseStreamAdapter {
                    // Kept in streamsAdapter because the event subscribers attach comments and
                    // photos to it directly.
                    streamsAdapter = StreamAdapter(
                        activity, prefs, commentsList, settings.get().user(), false, false, true
                    )
                    streamsAdapter?.setMaxVisibleComments(50)

                    detailHandler!!.applyDetailsMode(streamsAdapter)
                    return streamsAdapter as StreamAdapter
                }

                // Linear search from the top; the list scrolls to the first item whose id equals
                // currentId. Nothing happens when either currentId or the items are empty.
                override fun onItemsLoaded() {
                    // scroll to current item
                    if (currentId.isNullOrEmpty() || streamsAdapter!!.getItems2().isNullOrEmpty()) return

                    val size = streamsAdapter!!.getItems2().size

                    for (i in 0 until size) {
                        val item = streamsAdapter!!.getItems2()[i]
                        if (Equality.equalNonEmpty(item.id, currentId)) {
                            binding.listRv.smoothScrollToPosition(i)
                            break
                        }
                    }
                }

                override fun onItemClick(v: View, item: StreamItem, position: Int) = detailHandler!!.shouldShowItem(item)

                // A job cached by detailHandler for this offset is used first. Without one, the
                // shown post is loaded again with its comments (a sent comment reloads the list).
                override fun createJob(localOnly: Boolean, eventId: String, type: ContentType?, group: String?, metrics: Box?, offset: Int?, limit: Int?): AuthenticatedJob<*>? {
                   return detailHandler!!.getJobResult(eventId, offset) ?: run {
                        loadActivityById(detailHandler!!.firstItemId)
                        null
                    }
                }

                // detailHandler.onLoaded runs for every batch, even in photo mode. In photo mode
                // the batch is dropped, because photos reach the adapter through
                // onGetUserPhotosEvent.
                override fun toStreamItems(
                    mEventList: List<UserActivity>?,
                    streamDateFormatter: DateFormatter?,
                    metrics: Box?, cache: ResourceCache?
                ): List<StreamItem> {
                    detailHandler!!.onLoaded()

                    if (modelType == 0) {
                        return emptyList()
                    }

                    // A missing metrics box gives null for origin and 0 for level.
                    return StreamItem.fromList(
                        mEventList,
                        streamDateFormatter,
                        false,
                        metrics?.origin,
                        metrics?.level ?: 0,
                        cache
                    )
                }
            })
        // The presenter starts with the controller's known total and job state, so it can tell
        // whether more pages remain.
        builder.withTotalCount(detailHandler!!.totalCount).withJobComplete(detailHandler!!.isJobComplete())

        // The dailies modes show a single full-width column without paging, header or comment
        // input.
        if (mode == ChallengeType.dailies || mode == ChallengeType.photochallenge_dailies) {
            builder
                .pagingEnabled(false).showHeader(false)
                .hideCommentInput().withFullWidth(true)
        }
        commentsList = builder.build()
    }

    override fun getScreenName(): String {
        // In the photo modes the name gets the title in parentheses when one is set.
        return if (mode == ChallengeType.photomissions || mode == ChallengeType.photochallenge_dailies) {
            if (title.isNullOrEmpty()) "Photochallenge images"
            else "Photochallenge images ($title)"
        } else {
            "WOYM Detail Screen"
        }
    }

    override fun onResume() {
        super.onResume()

        // Shows progressBar2 again if the presenter is still loading after the screen returns.
        if (commentsList?.isLoading() == true) binding.progressBar2.setVisible()
    }

    override fun getContentGroup(): ViewGroup? =
        binding.root

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwarded so the presenter can handle results of screens it started.
        commentsList?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        // Without extras there is nothing to show, so the screen closes.
        if (extras == null) {
            finish()
            return
        }

        // Created before either branch because both branches and setupCommentsList dereference
        // detailHandler.
        detailHandler = WoymStreamController.create(this, extras, binding.progressBar, sharedStorage, requestId)

        val model: StreamItem?
        var modelComments: ArrayList<StreamItem>? = null

        if (extras.containsKey("EXTRA_BUILDER")) {
            mode =
                BundleExtras.getSerializable(extras, "EXTRA_MODE", ChallengeType::class.java)

            // The dailies modes use a white background, a light status bar, no toolbar, side
            // padding on the list, and a close button that finishes.
            if (mode == ChallengeType.dailies || mode == ChallengeType.photochallenge_dailies) {
                streamType = extras.getInt("EXTRA_STREAM_TYPE")
                AppUtils.setStatusBarColor(this, -0x1)
                AppUtils.setLightStatusBar(this)
                toolbar?.setGone()
                binding.root.background = ColorDrawable(Color.WHITE)
                val padding = AppUtils.dpToPixelsFromContext(this, 16)
                binding.listRv.setPaddingRelative(padding, 0, padding, 0)

                findViewById<View>(R.id.close)!!.setOnClickListener { finish() }
            }

            loadComments = extras.getBoolean("EXTRA_LOAD_COMMENTS", false)
            detailHandler!!.setSkipNestedComments(extras.getBoolean(
                "EXTRA_COMMENTS_INSIDE_POST", false
            ))
            loadDetails =
                extras.getBoolean("EXTRA_LOAD_DETAILS", false)
            currentId =
                extras.getString("EXTRA_CURRENT_ID")

            val autoplay = extras.getBoolean("EXTRA_VIDEO_AUTOPLAY", false)
            sharedKey = extras.getString("EXTRA_SHARED_KEY")
            // Must run before setupCommentsList so the presenter targets the item stored under
            // sharedKey.
            detailHandler!!.loadByKey(sharedKey)

            setupCommentsList(autoplay)

            // set when comments are being loaded, the adapter is observed once they arrive
            var skip = false

            // Details take priority when items exist. Otherwise, with loadComments set, comments
            // are requested only for items that have some and have not loaded them yet.
            if (loadDetails && detailHandler!!.hasItems()) {
                loadActivityById(detailHandler!!.firstItemId)
            } else if (loadComments) {
                if (detailHandler!!.hasItemEntries()) {
                    val ids = ArrayList<String>()

                    // collect items that needs to load
                    val items = detailHandler!!.getItems()
                    // Every item is marked loaded, including ones with no comments, so later
                    // passes skip them.
                    items?.forEach {
                        // if comments have been loaded, we will not load them
                        if (!it.commentsLoaded && it.commentsCount > 0) ids.add(it.id)

                        // mark as loaded
                        it.commentsLoaded = true
                    }

                    // if all items have the comments loaded, there is nothing to load
                    if (ids.isNotEmpty()) {
                        loadCommentsForIds(ids)
                        skip = true
                    }
                }
            } else if (extras.containsKey("EXTRA_MODEL_COMMENTS")) {
                detailHandler!!.appendExtraComments()
            }

            // While a comments job is running, observing starts in onGetStreamCommentsEvent once
            // the comments arrive.
            if (!skip) commentsList!!.observeAdapterChanges()
        } else {
            binding.progressBar.setGone()

            mode = ChallengeType.standard

            targetId = extras.getString("EXTRA_TARGET_ID")
            modelType = extras.getInt("EXTRA_MODEL_TYPE", -1)

            replyMode = extras.getBoolean("EXTRA_MODE_REPLY", false)
            loadComments = extras.getBoolean("EXTRA_LOAD_COMMENTS", false)
            if (replyMode) {
                val notificationId = extras.getInt("EXTRA_ID")
                // A value of -1 skips dismissing the notification.
                if (notificationId != -1) {
                    // in case of a reply tapped, always dismiss notification
                    NotificationHelper.dismissNotificationWithController(this, notificationId)
                }
            }

            // Loading by id only: the presenter is built now and rebuilt by bindItem when
            // onGetActivityByIdEvent delivers the post.
            if (!targetId.isNullOrEmpty()) {
                loadActivityById(targetId)
                setupCommentsList(false)
            } else {
                model = Parcels.unwrap<Any>(ParcelableExtras.getParcelableArgument(extras, "EXTRA_MODEL")) as StreamItem?
                if (model == null) {
                    finish()
                    return
                }
                if (extras.containsKey("EXTRA_MODEL_COMMENTS")) {
                    modelComments = Parcels.unwrap<Any>(ParcelableExtras.getParcelableArgument(extras, "EXTRA_MODEL_COMMENTS")) as ArrayList<StreamItem>?
                    setupCommentsList(false)
                } else if (extras.containsKey("EXTRA_LIST_MODELS")) {
                    setTitle(R.string.photos_first_capital)

                    val models = Parcels.unwrap<Any>(ParcelableExtras.getParcelableArgument(extras, "EXTRA_LIST_MODELS")) as List<StreamItem>?
                    val id = extras.getString("EXTRA_PROFILE_ID")
                    val name = extras.getString("EXTRA_PROFILE_NAME")
                    val avatar = extras.getString("EXTRA_PROFILE_AVATAR")
                    listPage = extras.getInt("EXTRA_LIST_PAGE")
                    val index = extras.getInt("EXTRA_LIST_START_INDX")
                    detailHandler!!.initWithList(model, models, id, name, avatar)
                    setupCommentsList(false)
                    loadUserPhotos(id, name, avatar, index)

                    // Returning here skips bindCommentsList and the title handling below for photo
                    // lists.
                    return
                }
                bindItem(
                    model, modelComments,
                    BundleExtras.getParcelable(
                        extras,
                        "EXTRA_MODEL_SOURCE",
                        BaseModel::class.java
                    )
                )

                // Requests comments for the single passed model right after binding it.
                if (loadComments) {
                    loadCommentsFor(model.id)
                }
            }
        }

        // In the launcher branch loadDetails is still false at this point.
        detailHandler!!.bindCommentsList(commentsList!!, loadDetails)

        // The title field set here is later read by getScreenName and by bindItem when a post
        // arrives.
        if (mode == ChallengeType.standard || mode == ChallengeType.photomissions) {
            var extraText = extras.getString("EXTRA_TITLE")
            title = extraText
            if (!title.isNullOrEmpty()) {
                setTitle(title)
            }
            extraText = extras.getString("EXTRA_SUB_TITLE")
            if (!extraText.isNullOrEmpty()) {
                supportActionBar?.subtitle = extraText
            }
        } else if (mode == ChallengeType.dailies || mode == ChallengeType.photochallenge_dailies) {
            // The dailies title uses the first item's user name. For the current user's own post,
            // a positive font size from the intent replaces auto-sizing with a fixed pixel size.
            if (detailHandler!!.hasItemEntries()) {
                val firstItem = detailHandler!!.firstItem
                if (firstItem != null) {
                    val dailiesTitle = getString(R.string.dailies, firstItem.userName)
                    if (firstItem.profileId == settings.get().myProfileId()) {
                        val fontSize = extras.getFloat("EXTRA_FONT_SIZE", 0f)
                        if (fontSize > 0) {
                            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.title, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                        }
                    }
                    binding.title.setText(dailiesTitle)
                    binding.title.setVisible()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        commentsList?.release(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onGetActivityByIdEvent(event: UserActivityRequest) {
        // Events for which checkActivity(this, requestId) returns true are ignored; every
        // subscriber here starts with this guard.
        if (event.checkActivity(this, requestId)) {
            return
        }

        val item = event.value2
        // An empty result closes the screen with a result for the caller.
        if (item == null) {
            finishWithResult()
            return
        }

        // The wait for the requested activity ends once it has loaded.
        if (targetId != null && targetId == (event.value2 as UserActivity?)!!.id) {
            targetId = null
        }

        val streamItem = StreamItem(
            event.value2, streamDateFormatter, false, true, imageSizes
        )
        // no comments
        if (streamItem.commentsCount == 0) {
            // With no comments there is nothing to fetch, so the item is marked loaded at once.
            streamItem.commentsLoaded = true
        }
        streamItem.detailsLoaded = true
        bindItem(streamItem, null, event.value2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onGetStreamCommentsEvent(event: StreamMapEvent) {
        if (event.checkActivity(this, requestId)) {
            return
        }

        val result = event.value2
        // Empty results and a missing adapter are ignored, which also keeps the presenter from
        // observing changes.
        if (result.isNullOrEmpty()) {
            return
        }

        // if the adapter not initialized, nothing to do here
        if (streamsAdapter == null) {
            return
        }
        commentsList!!.observeAdapterChanges()

        streamsAdapter?.attachComments(event.value2)

        // A comment opened through launchById is highlighted at its first match in any list, and
        // the search stops there.
        if (targetId != null) {
            // we are waiting for some comment then search for it
            for (list in result.values) {
                for (comment in list) {
                    if (targetId == comment.id) {
                        targetId = null
                        commentsList!!.highlightItem(comment.id, replyMode)
                        return
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onGetUserPhotosEvent(event: StreamItemsRequest) {
        if (event.checkActivity(this, requestId)) {
            return
        }

        binding.progressBar2.setGone()

        // A result for the current listPage is merged into the shown stream. A missing or
        // different page number appends the items instead.
        if (event.statusCode == null || event.statusCode != listPage) {
            streamsAdapter?.appendItems(event.value2)
        } else {
            streamsAdapter?.mergeIntoStream(event.value2)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The presenter gets the first chance at menu items.
        if (commentsList!!.onOptionsItemSelected(item)) {
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        detailHandler?.saveState()
    }

    override fun onBackPressed() {
        // The presenter may consume Back, for example to close its own UI, before the screen
        // handles it.
        if (commentsList!!.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Assigns binding and toolbar as a side effect, so both are set before onCreate reads them.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityWoymDetailBinding {
        val inflated = ActivityWoymDetailBinding.inflate(layoutInflater)
        binding = inflated
        toolbar = binding.toolbar
        return inflated
    }

    companion object {
        /**
         * Both codes tag results from this screen: 243 for Builder and launch, 244 for launchById
         * from an Activity.
         */
        private const val REQ_CODE_DETAILS = 243
        private const val REQ_CODE_DETAILS_BY_ID = 244

        /**
         * Load user photos
         */
        @JvmStatic
        fun launch(activity: Activity,
                   profileId: String?,
                   profileName: String?,
                   profileAvatar: String?,
                   item: StreamItem,
                   index: Int,
                   items: List<StreamItem>,
                   page: Int) {
            // Only the items after index are passed on. Index 2 of 5 items sends items 3 and 4,
            // while index itself goes out as EXTRA_LIST_START_INDX.
            val intent = Intent(activity, WOYMDetailActivity::class.java)
            intent.putExtra("EXTRA_MODEL", Parcels.wrap(item))
            // Model type 0 switches onCreate to user photo mode.
            intent.putExtra("EXTRA_MODEL_TYPE", 0)
            intent.putExtra("EXTRA_PROFILE_ID", profileId)
            intent.putExtra("EXTRA_PROFILE_NAME", profileName)
            intent.putExtra("EXTRA_PROFILE_AVATAR", profileAvatar)
            val others = ArrayList<StreamItem>()
            for (i in index + 1 until items.size) {
                others.add(items[i])
            }

            intent.putExtra("EXTRA_LIST_MODELS", Parcels.wrap(others))
            intent.putExtra("EXTRA_LIST_START_INDX", index)
            intent.putExtra("EXTRA_LIST_PAGE", page)
            activity.startActivityForResult(intent, REQ_CODE_DETAILS)
        }

        @JvmStatic
        fun launchById(context: Context, id: String?) {
            val startIntent = Intent(context, WOYMDetailActivity::class.java)
            startIntent.putExtra("EXTRA_TARGET_ID", id)

            // A non-Activity context cannot receive a result, so the screen starts in a new task
            // that replaces any existing one.
            if (context is Activity) {
                context.startActivityForResult(startIntent, REQ_CODE_DETAILS_BY_ID)
            } else {
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(startIntent)
            }
        }
    }
}
