/*
 * Builds a user's profile activity feed on a StreamPresenter, which drives paging, refresh and
 * comments on the fragment's recycler view. setupAdapter wires in callbacks that create the
 * adapter, choose a stream job by profile mode, mark shared imported workouts in the backend and
 * route results from the WOYM camera. Until setupAdapter has run, the presenter is null and
 * showPage, hidePage, loadUrl and refreshFeed do nothing. addWoymToFeed inserts a freshly posted
 * WOYM into the adapter that the callback created.
 */
package ui.profile.feed

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import app.home.StreamAdapter
import app.media3.FeedActionType
import app.nav.PreferenceStore
import app.stream.StreamItemType2
import app.stream.StreamPresenter
import android.os.Parcelable
import app.util.ParcelableExtras
import org.parceler.Parcels
import app.util2.ResourceCache
import app.util2.TextHelper
import content.ContentType
import de.aiFitness.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.activity.ActivityJob
import de.lorletec.core.jobs.profile.ProfileStreamJob2
import de.lorletec.core.model.ActivityType
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.ui.home.model.StreamItem
import de.lorletec.ui.profile.BaseProfileActivity
import de.lorletec.ui.profile.ProfileActivity
import de.lorletec.ui.woym.WOYMCameraActivity
import de.lorletec.ui.woym.model.WOYM
import androidx.activity.result.ActivityResult
import layout.Box

class ProfileFeedFragment() : BaseFeedFragment() {

    /**
     * Assigned only in setupAdapter; every use is null-safe, so calls made before then are
     * skipped.
     */
    private var feedPresenter: StreamPresenter? = null
    /**
     * Set inside the createAdapter callback when the presenter asks for it, not directly by
     * setupAdapter.
     */
    private var adapter: StreamAdapter? = null

    override val pageLayoutResId: Int
        get() = R.layout.fragment_profile_page_feed

    override val isStaticContent: Boolean
        get() = true

    override fun showPage() {
        super.showPage()
        feedPresenter?.let {
            // The comment input is attached to the current rootView each time the page is shown.
            // The scroll listener is switched on here and off again in hidePage.
            it.setupCommentInput(rootView)
            it.updateScrollListener(true)
        }
    }

    override fun hidePage() {
        super.hidePage()
        feedPresenter?.updateScrollListener(false)
    }

    override fun releaseView() {
        super.releaseView()
        feedPresenter?.release(true)
    }

    fun addWoymToFeed(activity: UserActivity?, woym: WOYM) {
        // Does nothing until the presenter has created the adapter.
        if (adapter != null) {
            val cache = ResourceCache(appContext)
            val item = StreamItem(activity, userProfile, formatter, false, feedPresenter?.imageSizes, cache)

            woym.textSpanned?.let { item.commentSpanned = it }
            val me = mode === ProfileMode.MODE_MY_FEED
            // you is non-null whenever me is true, and you!! is only reached when me is true.
            val you = if (me) getStringRes(R.string.you) else null
            item.fillAsProfileFeed(activity, me, you, if (me) TextHelper.mediumText(
                you!!) else null,
                if (me) userProfile.country else null, false, null, false,
                cache, null)
            // The item goes in at adapter position 1 rather than 0.
            adapter?.insertItem(item, 1)
        }
    }

    override fun setupAdapter() {
        val context = activity ?: return
        // A compact feed with no profile user falls back to the signed-in user from settings. The
        // cast throws if settings.user is not a UserProfile.
        if (useCompactFeed) {
            if (profileUserId.isNullOrEmpty()) {
                profileUserId = settings.userId
                userProfile = settings.user as UserProfile
            }
        }
        recyclerView?.isNestedScrollingEnabled = false
        // Pages are requested 12 items at a time.
        feedPresenter = StreamPresenter.Builder(context)
            .settings(settings)
            .fragmentManager(context.supportFragmentManager)
            .recyclerView(recyclerView!!)
            .swipeRefreshEnabled(true)
            .pageSize(12)
            .callbacks(object : StreamPresenter.StreamCallbacks() {
                // Only a ProfileActivity host shows the refresh state; the activity log hosts the
                // feed in the account hub.
                override fun onLoadStarted() {
                    (activity as? ProfileActivity)?.setRefreshingNone(true)
                }

                override fun onRefreshStarted() {
                    (activity as? ProfileActivity)?.setRefreshingNone(true)
                }

                override fun onLoadFinished() {
                    (activity as? ProfileActivity)?.setRefreshingNone(false)
                }

                override fun createAdapter(activity: Activity, prefs: PreferenceStore,
                    parent: StreamPresenter, commentsList: app.stream.StreamAdapter.StreamListener,
                    mUserProfile: UserProfile): app.stream.StreamAdapter {
                    // ext is true only for the compact feed in own-feed mode. Only then does the
                    // adapter use timeline type 1 and animate load-more.
                    val ext = useCompactFeed && mode === ProfileMode.MODE_MY_FEED
                    adapter = StreamAdapter(activity, prefs, commentsList,
                        this@ProfileFeedFragment.userProfile, false, true, mode === ProfileMode.MODE_MY_FEED)
                    val list = ArrayList<StreamItem>()
                    if (ext) {
                        adapter?.setTimelineType(1)
                        adapter?.loadMoreAnimate = true
                    }
                    // The adapter starts with just a footer item, before any stream data arrives.
                    list.add(StreamItem(StreamItemType2.TYPE_FOOTER))
                    adapter?.setItemsInternal(list, false)
                    return adapter!!
                }

                override fun createJob(someDate: Boolean, eventId: String, contentType: ContentType?,
                    requestId: String?, box: Box?, offset: Int?, pageSize: Int?): AuthenticatedJob<*>? {
                    // Own-feed mode always loads the personal stream. Feed mode loads the
                    // relations stream when compact and the personal stream otherwise. Any other
                    // mode returns null, so no job is created.
                    return when (mode) {
                        ProfileMode.MODE_MY_FEED -> ProfileStreamJob2.createPersonalStream(profileUserId,
                            false, box, offset, pageSize, eventId)

                        ProfileMode.MODE_FEED -> if (useCompactFeed) ProfileStreamJob2.createRelationsStream(
                            profileUserId, box, offset, pageSize, eventId) else ProfileStreamJob2.createPersonalStream(
                            profileUserId, false, box, offset, pageSize, eventId)

                        else -> null
                    }
                }

                override fun onItemShared(item: StreamItem, newEventId: String): Boolean {
                    // check if user shares an activity to time line - mark it in the backend
                    if (item.type === ActivityType.SHARE
                        && item.mTarget is UserActivity
                    ) {
                        val ua = item.mTarget as UserActivity
                        if (ua.activityType === ActivityType.WORKOUT && ua.is_imported) {
                            jobManager.addJobInBackground(ActivityJob.submitActivity(ua.id, "is_shared_to_timeline", false, requestId))
                        }
                    }
                    return false
                }

                override fun openWoymCamera(activity: ComponentActivity): Boolean {
                    // handle results on the holding activity
                    WOYMCameraActivity.start(activity, 0, 1) {
                        // The camera result is handled in this callback, through the activity that
                        // launched the camera.
                        handleWoymResult(activity, it)
                    }
                    return true
                }

                private fun handleWoymResult(activity: ComponentActivity, result: ActivityResult) {
                    // The WOYM is posted only if the result is OK, has data, contains an
                    // unwrappable "EXTRA_WOYM" extra, and the host is a BaseProfileActivity.
                    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                        val extra: WOYM? = Parcels.unwrap(ParcelableExtras.getParcelableExtra<Parcelable>(result.data, "EXTRA_WOYM"))
                        if (extra != null && activity is BaseProfileActivity) {
                            (activity as BaseProfileActivity).onPost(extra)
                        }
                    }
                }
            })
            .withTotalCount(pageInfo).pagingEnabled(!paused)
            .mode(1)
            .actionType(FeedActionType.PROFILE_STATUS_COMMENT)
            .build()
    }

    override fun loadUrl(offset: Int) {
        // The offset is passed straight through to the presenter.
        feedPresenter?.loadStreamPage(offset, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is forwarded first, then the presenter is given the current settings.
        feedPresenter?.onActivityResult(requestCode, resultCode, data)
        feedPresenter?.updateSettings(settings)
    }

    fun refreshFeed() {
        feedPresenter?.updateSettings(settings)
    }
}
