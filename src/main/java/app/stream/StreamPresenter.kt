/*
 * A Builder collects the views, options and callbacks, and build() runs the constructor. The
 * constructor injects the shared services, creates the adapter through StreamCallbacks, wires the
 * RecyclerView, pull-to-refresh and scroll listeners, registers on the EventBus and may request
 * page 1. Jobs go out through enqueueJob, and their results come back as ResultGuard events on the
 * main thread, told apart by id: commentEventId for posted comments, loadEventId for pages, and
 * eventId for likes, bookmarks, deletes and shares, which onEvent ignores. Row taps arrive through
 * the StreamListener methods, and most of them change the adapter at once, before their job
 * finishes. release is where the presenter leaves the bus and drops its listeners.
 */
package app.stream

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.JobManager
import de.lorletec.core.api.interfaces.ActivityApi
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.activity.ActivityJob
import de.lorletec.core.jobs.activity.DeleteActivityJob
import de.lorletec.core.jobs.profile.stream.StreamLoadJob
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.model.common.Image
import de.lorletec.ui.comments.CommentsActivity
import de.lorletec.ui.dialog.ConfirmationDialogFragment
import de.lorletec.ui.image.ImageResults
import de.lorletec.ui.home.model.StreamItem
import de.lorletec.ui.profile.BaseProfileActivity
import de.lorletec.ui.view.CommentAndImageEditText
import de.lorletec.ui.woym.ChallengeType
import de.lorletec.ui.woym.model.WOYM
import app.callback.UserSettings2
import app.di.Injector
import app.feed.DateFormatter
import app.feed.PrettyTimeFormatter
import app.feed.ShareHelper
import app.jobcache.JobStore
import app.media3.FeedActionType
import app.message.ResultGuard
import app.mibenix.MibenixPageFragment
import app.nav.PreferenceStore
import app.patch.ApiPatchUtils
import app.player3.RecyclerExoPlayer
import app.paging.RecyclerAdapterHelper
import app.util2.ResourceCache
import content.ContentType
import layout.Box
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

/**
 * Loads a stream of activities page by page into a RecyclerView: the callbacks make the adapter
 * and the load job, the job's result event (matched by eventId) brings the page, and the presenter
 * handles paging, pull-to-refresh and the taps of the rows (it is the adapter's StreamListener).
 */
class StreamPresenter private constructor(b: Builder) : StreamAdapter.StreamListener {

    // set by StreamInjector
    @JvmField var apiUtils: ApiPatchUtils? = null
    /**
     * Registered in init and unregistered in release; if injection leaves it null, no result
     * events arrive and loaded pages are never shown.
     */
    @JvmField var bus: EventBus? = null
    /**
     * With no job manager, enqueueJob drops every job without notice.
     */
    @JvmField var jobManager: JobManager? = null
    @JvmField var prefs: PreferenceStore? = null
    @JvmField var settings: UserSettings2? = null
    @JvmField var sharedStorage: JobStore? = null
    @JvmField var dateFormatter: PrettyTimeFormatter? = null

    private val activity: ComponentActivity = b.activity
    /**
     * Without screen callbacks, the defaults give the plain StreamAdapter and StreamLoadJob.
     */
    private val callbacks: StreamCallbacks = b.callbacks ?: StreamCallbacks()
    private val recyclerView: RecyclerView? = b.recyclerView
    /**
     * Assigned in init only after the adapter exists, because it may be looked up as the
     * RecyclerView's parent.
     */
    private val swipeRefresh: SwipeRefreshLayout?
    private val pageSize: Int = b.pageSize
    private val pagingEnabled: Boolean = b.pagingEnabled
    /**
     * Changed by bindTarget and read at the next load or comment post.
     */
    private var targetType: ContentType? = b.targetType
    /** What the jobs get after the content type: the filter, or else the target (the studio, course or profile). */
    private var filter: String? = b.filter ?: b.targetId
    /**
     * One-shot flag: loadStreamPage clears it the first time it skips a page.
     */
    private var restoring = false
    private val userId: String?
    private val cache = ResourceCache(b.activity)

    /**
     * Without a target id, the random UUID still gives like, delete and share jobs an id of their
     * own.
     */
    @JvmField val eventId: String = b.targetId ?: UUID.randomUUID().toString()
    /**
     * A successful result under this id reloads page 1 so the new comment shows.
     */
    private val commentEventId = eventId + "_comment"
    /** The id this presenter's pages answer under: two lists of one target (a studio's feed and reviews) share a screen. */
    private val loadEventId = eventId + "_" + UUID.randomUUID()
    /**
     * Image sizes handed to every load job and item conversion; the builder's box wins over the
     * defaults for the screen's resources.
     */
    @JvmField val imageSizes: Box = b.box ?: StreamItem.defaultImageSizes(b.activity.resources)
    @JvmField var adapter: StreamAdapter? = null
    /**
     * Starts at NO_POSITION (-1), so the first scroll that finds any row always counts as a
     * change.
     */
    @JvmField var lastVisiblePosition = RecyclerView.NO_POSITION

    /**
     * The last page requested, not the last one received; 0 means none yet, and onEvent rolls it
     * back on failure.
     */
    private var page = 0
    /**
     * Comes from the builder, then from the size of each received page, or from streamList when
     * the host loads pages itself.
     */
    private var hasMore = true
    /**
     * True from enqueueing a page job until its result; it keeps the scroll listener from asking
     * for the same page twice.
     */
    private var loading = false
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * A single fixed instance, so updateScrollListener can remove it before adding it again and it
     * is never attached twice.
     */
    private val trackingListener: RecyclerView.OnScrollListener = ScrollListener(this)
    private var changeObserver: RecyclerView.AdapterDataObserver? = null
    private var commentInput: CommentAndImageEditText? = null

    init {
        // Must run first, since settings, prefs, bus and jobManager are read in the lines below.
        Injector.inject(this, activity)
        // Settings given to the builder win over the injected ones.
        settings = b.settings ?: settings
        userId = b.userId ?: settings?.userId
        val profile = b.userProfile ?: settings?.user as? UserProfile
        // The presenter is both the parent and the row listener; missing prefs or profile are
        // replaced with fresh empty objects rather than passed as null.
        val created = callbacks.createAdapter(activity, prefs ?: PreferenceStore(activity), this, this, profile ?: UserProfile())
        created.loadMoreEnabled = pagingEnabled
        created.useFooterSpace = b.showFooter
        // The header flag is only touched when the builder set it, otherwise the adapter keeps its
        // own default.
        b.showHeader?.let { created.headerEnabled = it }
        b.videoPlayer?.let { created.setVideoManager(it) }
        created.setAutoplayEnabled(b.autoplay)
        settings?.let { created.applySettings(it) }
        adapter = created
        recyclerView?.let {
            // A layout manager the host already set, such as a grid, is kept.
            if (it.layoutManager == null) it.layoutManager = LinearLayoutManager(activity)
            it.isNestedScrollingEnabled = b.nestedScrolling
            it.adapter = created
        }
        // An explicit SwipeRefreshLayout wins; otherwise the RecyclerView's parent is used, but
        // only when it is one and swipe refresh is enabled.
        swipeRefresh = b.swipeRefresh ?: if (b.swipeRefreshEnabled) recyclerView?.parent as? SwipeRefreshLayout else null
        swipeRefresh?.setOnRefreshListener {
            // The screen may refuse the pull, and then the spinner is stopped at once, since no
            // job will end it.
            if (callbacks.onRefreshRequested()) loadStreamPage(1, true) else swipeRefresh.isRefreshing = false
        }
        updateScrollListener(true)
        // For a list handed over from another screen, the next scroll continues after its pages;
        // for example, loadedPages 3 makes the next request page 4.
        page = b.loadedPages
        hasMore = b.hasMore
        // Registered before the optional first load below, so its result can't arrive unheard.
        bus?.register(this)
        if (b.commentsEnabled) {
            ((b.commentView ?: b.container ?: b.rootView)?.findViewById<View>(de.aiFitness.R.id.comment_new) as? CommentAndImageEditText)?.let { bindCommentInput(it) }
            b.addNewView?.setOnClickListener { b.container?.visibility = View.VISIBLE }
        }
        if (b.autoLoad) loadStreamPage(1, false)
    }

    /** Binds the comment input (comment_new) under root, else the host activity's, to this stream. */
    fun setupCommentInput(root: View?) {
        // Falls back to the host activity's view tree when root is null or holds no comment_new.
        val input = root?.findViewById<View>(de.aiFitness.R.id.comment_new) ?: activity.findViewById<View>(de.aiFitness.R.id.comment_new)
        (input as? CommentAndImageEditText)?.let { bindCommentInput(it) }
    }

    /** Comments typed into input go to the target; the list reloads when one is posted. */
    fun bindCommentInput(input: CommentAndImageEditText) {
        commentInput = input
        input.setOnSendClickListener(object : CommentAndImageEditText.SendClickListener {
            // The input is never reported busy, so sends are not held back while a post is still
            // running.
            override fun isBusy() = false

            override fun onSend(text: String, image: Image?) {
                // Blank text is dropped and the input keeps its content.
                if (text.isBlank()) return
                // Posted to the stream's target, or to an ACTIVITY when no type is bound, under
                // commentEventId so that onEvent reloads the list on success; the image argument
                // is not sent.
                enqueueJob(ActivityJob(ActivityApi.ActivityRequest(targetType ?: ContentType.ACTIVITY, eventId, content.ItemType.COMMENT,
                    ActivityApi.ActivityPostBody(text)), commentEventId))
                input.clear()
            }

            override fun onDismiss() {}
        })
    }

    /** Points the stream at a content type and filter (or else the target); the event id stays the builder's. */
    fun bindTarget(type: ContentType?, id: String?, filter: String?) {
        // eventId and loadEventId stay the same, so results of jobs already queued still match;
        // the new target only takes effect at the next load.
        targetType = type
        this.filter = filter ?: id
    }

    /** While restoring, a first page that is asked for again (not refreshed) is skipped if rows are shown. */
    fun setRestoring(restoring: Boolean) {
        this.restoring = restoring
    }

    /** Search results as image tiles (the adapter's grid list mode, two columns) or as the usual rows. */
    fun setSearchMode(searchMode: Boolean) {
        // GridLayoutManager is a LinearLayoutManager, so the paging scroll listener keeps working
        // in the grid.
        recyclerView?.layoutManager = if (searchMode) androidx.recyclerview.widget.GridLayoutManager(activity, 2) else LinearLayoutManager(activity)
        adapter?.setListMode(if (searchMode) 1 else 0)
        adapter?.notifyDataSetChanged()
    }

    /** Queues the job of the given page (1 is the first); refresh ignores the cache. */
    fun loadStreamPage(page: Int, refresh: Boolean) {
        // Example: a screen restored with rows shown asks for page 1 without refresh; the request
        // is dropped once, and any later request goes through.
        if (restoring && page == 1 && !refresh && getItemCount() > 0) {
            restoring = false
            return
        }
        // When the screen gives no job, nothing changes: neither loading, page nor the start
        // callbacks.
        val job = callbacks.createJob(refresh, loadEventId, targetType, filter, imageSizes, page, pageSize) ?: return
        loading = true
        // Set before the result arrives, so the scroll listener asks for page + 1 of this request
        // next.
        this.page = page
        if (refresh) callbacks.onRefreshStarted() else callbacks.onLoadStarted()
        enqueueJob(job)
    }

    fun reloadFirstPage() = loadStreamPage(1, true)

    /**
     * False whenever paging is off, whatever the last page said.
     */
    fun hasMorePages() = pagingEnabled && hasMore

    fun isLoading() = loading

    fun getItemCount() = adapter?.itemCount ?: 0

    /** The paging state of a list whose pages the host loads itself (the profile feed page). */
    @JvmField val streamList = StreamList()

    /**
     * The host fills its paging state; here it only drives the refresh spinner, and replaceItems
     * reads its hasMore.
     */
    inner class StreamList : RecyclerAdapterHelper<StreamItem, RecyclerAdapterHelper.BaseViewHolder>() {
        fun setRefreshing(refreshing: Boolean) {
            swipeRefresh?.isRefreshing = refreshing
        }
    }

    fun getPage() = page

    fun getTextFormatter(): ResourceCache = cache

    fun clearAdapterCache() {
        // Empties the rows by handing the adapter a new empty list.
        adapter?.setItems(ArrayList<StreamItem>())
    }

    /** Shows a page the host loaded: refresh replaces the list, else the page is appended. */
    fun replaceItems(items: List<StreamItem>, refresh: Boolean) {
        val a = adapter ?: return
        // The host's paging state decides whether more pages come, not the size of this page.
        hasMore = streamList.hasMore
        items.forEach { callbacks.prepareItem(it) }
        if (refresh) a.setItems(ArrayList(items)) else a.addItems(ArrayList(items), true)
        // With no more pages, the adapter's load-more state is switched off.
        if (!hasMorePages()) a.onLoadMoreChanged(false)
        callbacks.onItemsLoaded()
    }

    /** Takes the comment counts of the loaded activities into their rows. */
    fun loadCommentCountsFromActivities(activities: List<*>) {
        val a = adapter ?: return
        // Elements that are not UserActivity are skipped, and so are activities whose id has no
        // row.
        for (activity in activities.filterIsInstance<UserActivity>()) {
            val position = a.getPositionByTag(activity.id)
            if (position < 0) continue
            ((a.getItems2() as? List<*>)?.getOrNull(position) as? StreamItem)?.let {
                it.commentsCount = activity.commentCount
                a.notifyItemChanged(position)
            }
        }
    }

    fun getUserId() = userId

    fun enqueueJob(job: Job) {
        jobManager?.addJobInBackground(job)
    }

    /**
     * Delivered on the main thread, so adapter and view changes here need no posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ResultGuard<*>) {
        // A failed comment post falls through to the next check, where its id fails to match
        // loadEventId and it is dropped.
        if (event.eventId == commentEventId && event.throwable == null) {
            reloadFirstPage()
            return
        }
        // Only this presenter's page results pass; one of them carrying neither value nor error is
        // still dropped when no load is running.
        if (event.eventId != loadEventId || event.value2 == null && event.throwable == null && !loading) return
        loading = false
        swipeRefresh?.isRefreshing = false
        callbacks.onLoadFinished()
        if (event.throwable != null) {
            // The page is rolled back so the next scroll asks for it again: page 3 failing leaves
            // page 2, so the listener requests 3 once more; a failed page 1 leaves 0.
            page = (page - 1).coerceAtLeast(0)
            event.reportError(activity)
            return
        }
        // A value that is not a list ends the load without touching the rows.
        val list = event.value2 as? List<*> ?: return
        @Suppress("UNCHECKED_CAST")
        val items: List<StreamItem> = if (list.firstOrNull() is UserActivity) {
            callbacks.toStreamItems(list as List<UserActivity>, dateFormatter, imageSizes, cache)
        } else {
            list.filterIsInstance<StreamItem>()
        }
        items.forEach { callbacks.prepareItem(it) }
        // With pageSize 10, a page of 7 ends paging, while a full page of 10 keeps it on even if
        // the next page comes back empty.
        hasMore = items.size >= pageSize
        val a = adapter ?: return
        // Page 1 replaces the rows, so a refresh drops the old list; later pages are appended.
        if (page <= 1) {
            a.setItems(ArrayList(items))
        } else {
            a.addItems(ArrayList(items), true)
        }
        if (!hasMorePages()) a.onLoadMoreChanged(false)
        callbacks.onItemsLoaded()
        // The screen gets the whole row list after every page, whether it replaced or extended the
        // list.
        callbacks.onItemsChanged(a.getItems2() as? ArrayList<StreamItem>, a.itemCount)
    }

    /** Loads the next page when the list is scrolled near its end; enabled false removes the listener. */
    fun updateScrollListener(enabled: Boolean) {
        // Both listeners are removed before re-adding, so repeated calls never stack them.
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        recyclerView?.removeOnScrollListener(trackingListener)
        scrollListener = null
        if (!enabled) return
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) callbacks.onScrollStarted()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy < 0) callbacks.onScrollUp() else if (dy > 0) callbacks.onScrollDown()
                val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Loads when the last visible row is within two of the end: with 10 rows, reaching
                // position 8 asks for page + 1.
                if (!loading && hasMorePages() && lm.findLastVisibleItemPosition() >= getItemCount() - 2) {
                    loadStreamPage(page + 1, false)
                }
            }
        }
        scrollListener = listener
        recyclerView?.addOnScrollListener(listener)
        recyclerView?.addOnScrollListener(trackingListener)
    }

    /** Notes the row the user looks at, so that its video can start. */
    fun trackPhotoView(position: Int) {
        // The position is not passed on; the adapter works out its state from the RecyclerView,
        // and nothing happens without one.
        adapter?.updateAdState(recyclerView ?: return)
    }

    fun setLoading(show: Boolean) {
        if (show) adapter?.showProgress()
        // Never starts the spinner: false stops it, and true only keeps one already running.
        swipeRefresh?.isRefreshing = show && swipeRefresh?.isRefreshing == true
    }

    fun updateSettings(settings: UserSettings2?) {
        // A null value is ignored and the current settings stay.
        this.settings = settings ?: return
        adapter?.applySettings(settings)
    }

    fun updateActivity(activity: UserActivity, woym: WOYM?) {
        adapter?.updateFromWoym(activity, woym, cache)
    }

    /** Puts a new post of the user at the top of the list. */
    fun insertActivity(activity: UserActivity) {
        // Converted with the presenter's formatter and image sizes, then placed at position 1 when
        // a header is shown, so it sits right under it.
        val item = StreamItem(activity, dateFormatter, false, false, imageSizes)
        adapter?.insertItem(item, if (adapter?.showsHeader() == true) 1 else 0)
        recyclerView?.scrollToPosition(0)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val s = settings ?: return false
        // Without settings the result is not handled; otherwise it is handled when ShareHelper
        // returns non-zero, with WoymCallback passing the outcome back to this presenter.
        return ShareHelper.handleShareResult(activity, s, bus, requestCode, data, targetType, eventId, null, jobManager, WoymCallback(this)) != 0
    }

    fun onBackPressed() = callbacks.onBackPressed(activity)

    /** From now on every change of the adapter's rows is reported to callbacks.onItemsChanged. */
    fun observeAdapterChanges() {
        val a = adapter ?: return
        // Registered at most once; release unregisters it and allows a new one.
        if (changeObserver != null) return
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = callbacks.onItemsChanged(a.getItems2() as? ArrayList<StreamItem>, a.itemCount)
            // Insertions and removals are reported like a full change; range changes and moves
            // keep the observer's empty defaults.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        }
        changeObserver = observer
        a.registerAdapterDataObserver(observer)
    }

    /** Scrolls to the row with this id and flashes it; reply also puts the focus into the comment input. */
    fun highlightItem(id: String?, reply: Boolean) {
        val a = adapter ?: return
        val position = a.getPositionByTag(id)
        if (position < 0) return
        // The flag is read when the row binds again, which is why the row is notified right after.
        a.getItems2()[position].pendingBlink = true
        a.notifyItemChanged(position)
        recyclerView?.scrollToPosition(position)
        if (reply) commentInput?.requestFocus()
    }

    fun onOptionsItemSelected(item: MenuItem) = false

    /** Stops listening; removeViews also detaches the adapter from the list. */
    fun release(removeViews: Boolean) {
        // Checked first, so that release can run more than once.
        if (bus?.isRegistered(this) == true) bus?.unregister(this)
        changeObserver?.let { adapter?.unregisterAdapterDataObserver(it) }
        changeObserver = null
        updateScrollListener(false)
        // This also removes scroll listeners that other code added to the RecyclerView.
        recyclerView?.clearOnScrollListeners()
        // The adapter's video manager is detached in any case; removeViews is passed on as well.
        adapter?.detachVideoManager(removeViews)
        if (removeViews) recyclerView?.adapter = null
    }

    //<editor-fold desc="StreamListener">
    override fun onOptionsClicked(src: View, model: StreamItem) {
        // Only the author gets the dialog, matched by user id or by profile id; a null id on the
        // item never matches.
        if (model.userId != null && model.userId == userId || model.profileId != null && model.profileId == settings?.profileId) {
            ConfirmationDialogFragment.showConfirmDialog(activity, de.aiFitness.R.string.delete, if (model.isComment) de.aiFitness.R.string.delete_comment_confirmation else de.aiFitness.R.string.are_you_sure_delete_entry, DeleteItemConfirm(model, this))
        }
    }

    override fun onAvatarClicked(src: View, model: StreamItem) {
        BaseProfileActivity.openProfileById(activity, model.profileId)
    }

    /** Unless the screen takes the tap, the photo or video of a post opens in the gallery. */
    override fun onMediaClicked(src: View, model: StreamItem): Boolean {
        // The screen sees the tap first, with position -1, since no row position is known here.
        if (callbacks.onItemClick(src, model, -1)) return true
        val post = model.mSource as? UserActivity
        // Returning false leaves the tap unhandled when there is no image or the source is not a
        // UserActivity.
        if (model.image == null || post == null) return false
        ImageResults.GalleryLauncher(activity).imagesFromActivity(post).launch()
        return true
    }

    override fun onAddClicked(src: View, model: StreamItem) {
        callbacks.openWoymCamera(activity)
    }

    override fun onItemClicked(src: View, model: StreamItem, position: Int): Boolean {
        if (callbacks.onItemClick(src, model, position)) return true
        // Rating rows go to their own callback when the screen did not take the tap.
        if (model.type == de.lorletec.core.model.ActivityType.RATE) {
            callbacks.onRatingItemClicked(model)
            return true
        }
        return false
    }

    override fun onBookmarkClicked(model: StreamItem) {
        // StreamJob mode 1 saves the post, mode 2 unsaves it
        enqueueJob(de.lorletec.core.jobs.activity.StreamJob(model.id, if (model.isSaved) 2 else 1, imageSizes, 1, pageSize, eventId))
        // The row flips at once, without waiting for the job.
        adapter?.setSaved(model.id, !model.isSaved)
    }

    override fun onMibenixDetail(item: StreamItem) = onMibenixOpen(item)

    /**
     * Items whose target is not a Mibenix are ignored.
     */
    override fun onMibenixOpen(item: StreamItem) {
        (item.mTarget as? de.lorletec.core.model.Mibenix)?.let { MibenixPageFragment.start(activity, it) }
    }

    override fun onItemOpened(src: View, model: StreamItem, ownComment: Boolean) {
        CommentsActivity.launch(activity, model.id, ContentType.ACTIVITY)
    }

    override fun onLikeClicked(src: View, model: StreamItem) {
        val request = ActivityApi.ActivityRequest(ContentType.ACTIVITY, model.id, content.ItemType.LIKE)
        // The like is optimistic: an existing like is deleted and a missing one posted, then the
        // count and flag flip; for example, liked with 5 likes becomes unliked with 4.
        enqueueJob(if (model.isLiked) DeleteActivityJob(request, eventId) else de.lorletec.core.jobs.activity.ActivityJob(request, eventId))
        model.likes += if (model.isLiked) -1 else 1
        model.isLiked = !model.isLiked
        adapter?.replaceItem(model)
    }

    override fun onShareClicked(src: View, model: StreamItem) {
        // The screen may take over sharing; it gets the comment, or an empty string when there is
        // none.
        if (!callbacks.onItemShared(model, model.comment ?: "")) {
            ShareHelper.shareContent(activity, null, true, model.userName, model.comment, null, model.image?.url, null,
                model.id, null, ContentType.ACTIVITY, eventId, null)
        }
    }

    override fun onDismissed(model: StreamItem) {
        // Only the local row goes; no job is sent.
        adapter?.removeItemById(model.id)
    }

    override fun onTextExpanded(position: Int) {
        adapter?.notifyItemChanged(position)
    }
    //</editor-fold>

    /** A screen that shows a stream gives the presenter its container and loading views. */
    interface StreamHost {
        fun getContainerView(): ViewGroup?
        fun getLoadingView(): View?
    }

    /** What a screen decides about its stream; only createAdapter must be given. */
    open class StreamCallbacks {
        /**
         * The default adapter ignores parent and profile.
         */
        open fun createAdapter(activity: Activity, prefs: PreferenceStore, parent: StreamPresenter, listener: StreamAdapter.StreamListener, profile: UserProfile): StreamAdapter =
            StreamAdapter(activity, prefs, listener)

        /** Default: the stream of eventId (a studio, profile or project), page by page. */
        open fun createJob(refresh: Boolean, eventId: String, type: ContentType?, filter: String?, box: Box?, page: Int?, limit: Int?): AuthenticatedJob<*>? =
            StreamLoadJob.createParams(eventId).setRefresh(refresh).setFilter(filter).setUploadListener(box).setPage(page).setLimit(limit).build()

        /**
         * Without a box, the origin is null and the level 0.
         */
        open fun toStreamItems(items: List<UserActivity>?, formatter: DateFormatter?, box: Box?, cache: ResourceCache?): List<StreamItem> =
            StreamItem.fromList(items, formatter, false, box?.origin, box?.level ?: 0, cache)

        open fun prepareItem(item: StreamItem) {}
        open fun onItemsLoaded() {}
        open fun onItemsChanged(lastData: ArrayList<StreamItem>?, itemCount: Int) {}
        open fun onLoadStarted() {}
        open fun onRefreshStarted() {}
        open fun onLoadFinished() {}
        open fun onScrollUp() {}
        open fun onScrollDown() {}
        open fun onScrollStarted() {}
        /**
         * Returning false cancels a pull-to-refresh and stops its spinner.
         */
        open fun onRefreshRequested(): Boolean = true
        open fun onItemShared(item: StreamItem, text: String): Boolean = false
        open fun onItemClick(v: View, item: StreamItem, position: Int): Boolean = false
        open fun onBackPressed(activity: ComponentActivity): Boolean = false
        open fun onRatingsHeaderClicked(activity: ComponentActivity): Boolean = false
        open fun onRatingItemClicked(item: StreamItem) {}
        open fun openWoymCamera(activity: ComponentActivity): Boolean = false
    }

    /**
     * Defaults: pages of 10, paging, swipe refresh, nested scrolling and comments on; no automatic
     * first load.
     */
    class Builder(internal val activity: ComponentActivity) {
        internal var callbacks: StreamCallbacks? = null
        internal var fragmentManager: FragmentManager? = null
        internal var settings: UserSettings2? = null
        internal var userProfile: UserProfile? = null
        internal var userId: String? = null
        internal var recyclerView: RecyclerView? = null
        internal var swipeRefresh: SwipeRefreshLayout? = null
        internal var swipeRefreshEnabled = true
        internal var rootView: ViewGroup? = null
        internal var container: View? = null
        /**
         * Also the threshold for more pages: a result with fewer items ends paging.
         */
        internal var pageSize = 10
        internal var autoLoad = false
        internal var showHeader: Boolean? = null
        internal var showFooter = false
        internal var pagingEnabled = true
        internal var nestedScrolling = true
        internal var targetId: String? = null
        internal var targetType: ContentType? = null
        internal var actionType: FeedActionType? = null
        internal var filter: String? = null
        internal var title: String? = null
        internal var mode = 0
        internal var box: Box? = null
        internal var videoPlayer: RecyclerExoPlayer? = null
        internal var autoplay = false
        internal var commentsEnabled = true
        internal var addNewView: View? = null
        internal var commentView: View? = null
        internal var loadedPages = 0
        internal var hasMore = true
        internal var challengeType: ChallengeType? = null
        internal var fullWidth = false

        fun callbacks(c: StreamCallbacks) = apply { callbacks = c }
        fun fragmentManager(fm: FragmentManager?) = apply { fragmentManager = fm }
        fun settings(s: UserSettings2?) = apply { settings = s }
        fun userProfile(p: UserProfile?) = apply { userProfile = p }
        fun userId(id: String?) = apply { userId = id }
        fun recyclerView(rv: RecyclerView) = apply { recyclerView = rv }
        fun swipeRefresh(srl: SwipeRefreshLayout?) = apply { swipeRefresh = srl }
        fun swipeRefreshEnabled(enabled: Boolean) = apply { swipeRefreshEnabled = enabled }
        fun rootView(v: ViewGroup?) = apply { rootView = v }
        fun container(v: View?) = apply { container = v }
        fun pageSize(n: Int) = apply { pageSize = n }
        fun autoLoad(load: Boolean) = apply { autoLoad = load }
        fun showHeader(show: Boolean) = apply { showHeader = show }
        fun showFooter(show: Boolean) = apply { showFooter = show }
        fun pagingEnabled(enabled: Boolean) = apply { pagingEnabled = enabled }
        fun nestedScrolling(enabled: Boolean) = apply { nestedScrolling = enabled }
        fun target(id: String?, type: ContentType?) = apply { targetId = id; targetType = type }
        fun actionType(type: FeedActionType?) = apply { actionType = type }
        fun filter(f: String?) = apply { filter = f }
        fun title(t: String?) = apply { title = t }
        fun mode(m: Int) = apply { mode = m }
        fun box(b: Box?) = apply { box = b }
        fun videoPlayer(player: RecyclerExoPlayer?, autoplay: Boolean) = apply { videoPlayer = player; this.autoplay = autoplay }
        fun commentsEnabled(enabled: Boolean) = apply { commentsEnabled = enabled }
        fun commentView(v: View?) = apply { commentView = v }
        fun addNewView(v: View?) = apply { addNewView = v }
        /** A list handed over from another screen: the pages it already holds. */
        fun withTotalCount(pages: Int) = apply { loadedPages = pages }
        /** Whether the handed-over list has more pages to load. */
        fun withJobComplete(more: Boolean) = apply { hasMore = more }
        fun withMode(type: ChallengeType?) = apply { challengeType = type }
        fun withFullWidth(full: Boolean) = apply { fullWidth = full }
        /** No comment input: the container is hidden and nothing is bound. */
        fun hideCommentInput() = apply { commentsEnabled = false; container?.visibility = View.GONE }

        /**
         * The presenter is fully wired on return: injected, registered on the bus, and loading if
         * autoLoad was set.
         */
        fun build() = StreamPresenter(this)
    }

    companion object {
        @JvmStatic
        fun onShareTarget(owner: StreamPresenter, entity: UserActivity, model: WOYM?, targetId: String?) {
            owner.insertActivity(entity)
        }

        @JvmStatic
        fun onTargetEdit(woym: WOYM?, owner: StreamPresenter, entity: UserActivity, target: WOYM?, title: String?) {
            // The item is updated from the WOYM passed first; target and title are not used.
            owner.updateActivity(entity, woym)
        }

        @JvmStatic
        fun onTargetPhoto(woym: WOYM?, owner: StreamPresenter, entity: UserActivity, target: WOYM?, title: String?) {
            owner.insertActivity(entity)
        }

        @JvmStatic
        fun deleteItem(item: StreamItem, owner: StreamPresenter) {
            // The delete job answers under eventId, which onEvent ignores, and the rows are
            // removed right away.
            owner.enqueueJob(DeleteActivityJob(ActivityApi.ActivityRequest(item.id), owner.eventId))
            owner.adapter?.removeItemTree(item.id, item.isComment, item.commentLevel)
        }
    }

    private class ScrollListener(private val presenter: StreamPresenter) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // take the edge item in the scroll direction, react only when it changes
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                when {
                    // Positive dy or dx takes the last visible item, anything else the first, so a zero delta
                    // along the layout's axis is handled like scrolling back.
                    layoutManager.orientation == RecyclerView.VERTICAL -> if (dy > 0) layoutManager.findLastVisibleItemPosition() else layoutManager.findFirstVisibleItemPosition()
                    else -> if (dx > 0) layoutManager.findLastVisibleItemPosition() else layoutManager.findFirstVisibleItemPosition()
                }.also { mostVisibleItem ->
                    if (presenter.lastVisiblePosition != mostVisibleItem) {
                        // Stored before the call, so the same position is not reported again on
                        // the next scroll frames.
                        presenter.lastVisiblePosition = mostVisibleItem
                        presenter.trackPhotoView(mostVisibleItem)
                    }
                }
            }
        }
    }


}
