/*
 * Shows a gym's rating breakdown above a paged list of that gym's rating posts, as one page of a
 * tab pager. setView builds a RatingAdapter for the breakdown, then a StreamPresenter for the
 * list, then loads page 1. The presenter calls back into the class to create the CommentAdapter
 * and the ratings job. Item changes start a delayed redraw on a main-thread Handler. setRating and
 * bindActivity push later data into the adapters that setView created.
 */
package de.lorletec.ui.gyms.tabs

import app.callback.UserSettings2
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import content.ContentType
import content.ItemType
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.activity.RatingDetailed
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.ui.home.model.StreamItem
import de.lorletec.view.viewpager2.ItemHolder
import app.media3.FeedActionType
import layout.Box
import app.paging.RecyclerAdapterHelper
import app.nav.PreferenceStore
import app.rating.CommentAdapter
import app.rating.RatingAdapter
import app.payload.SortOption
import app.stream.StreamAdapter
import app.stream.StreamPresenter
import java.util.ArrayList

/**
 * The title resource goes to ItemHolder; the other arguments are kept for building the presenter
 * and for the photo link's callback.
 */
class GymReviewsTab(private val activity: FragmentActivity,
                    private val tabsCallbacks: GymTabsAdapter.Callback,
                    private val settings: UserSettings2,
                    private val poiId: String,
                    private val commentRoot: View,
                    private val emojiRoot: ViewGroup
) : ItemHolder(R.string.reviews_gym) {
    /**
     * Null until initComments runs, so every presenter call before setView is a safe-call no-op.
     */
    private var streamFragment: StreamPresenter? = null

    private var ratingAdapter: RatingAdapter? = null
    private var commentsList: RecyclerView? = null
    /**
     * Set only inside createAdapter, so it stays null until the presenter asks for an adapter.
     */
    private var streamAdapter: CommentAdapter? = null

    /**
     * Passed to RatingAdapter in initRatings; it is still null there unless setRating ran before
     * setView.
     */
    private var rating: RatingDetailed? = null

    /**
     * The handler and refreshTask are created before the presenter is built, because createAdapter
     * passes both into CommentAdapter and onItemsChanged force-unwraps refreshTask.
     */
    private var handler: Handler? = null
    private var refreshTask: Runnable? = null

    /**
     * initComments has to run before showFirstTab, because it creates streamFragment; with the
     * order swapped, page 1 would never load.
     */
    override fun setView(itemView: View) {
        super.setView(itemView)

        initRatings(itemView)
        initComments(itemView)

        itemView.findViewById<View>(R.id.photos_see_more)!!.setOnClickListener { onPhotosSeeMore(it) }

        showFirstTab()
    }

    /**
     * The constant 3 is this holder's view type for its adapter.
     */
    override fun getViewType() = 3

    /**
     * Hands false to release when the holder is recycled; the presenter survives, so showFirstTab
     * can load again on the next setView.
     */
    override fun onRecycle() {
        streamFragment?.release(false)
    }

    override fun bindSettings(settings: UserSettings2) {
        streamFragment?.updateSettings(settings)
    }

    /**
     * The view argument is unused; any tap on the photos link just reports onDone to the tab
     * callbacks.
     */
    private fun onPhotosSeeMore(view: View) {
        tabsCallbacks.onDone()
    }

    /**
     * Loads page 1 with the presenter's page size of 5.
     */
    private fun showFirstTab() {
        streamFragment?.loadStreamPage(1, false)
    }

    /**
     * initializes the rating adapter
     */
    private fun initRatings(view: View) {
        val ratingsView = view.findViewById<RecyclerView>(R.id.rating_detail)
        // Binds whatever rating is already stored, which may be null; setRating later swaps the
        // data in.
        ratingAdapter = RatingAdapter(
            view.context,
            rating,
            R.layout.activity_gym_details_rating_item
        )

        // Attaches the adapter to the RecyclerView with both helper flags off.
        RecyclerAdapterHelper(ratingsView, ratingAdapter!!, false, false)
    }

    /**
     * initializes the ratings comment list
     */
    private fun initComments(view: View) {
        commentsList = view.findViewById<RecyclerView>(R.id.comments_list)
        refreshTask = Runnable { refreshCommentsView() }
        handler = Handler(Looper.getMainLooper())
        // The comment stream targets this POI and shows five items per page, with swipe refresh,
        // the footer and comments turned off.
        streamFragment = StreamPresenter.Builder(activity)
            .fragmentManager(activity.supportFragmentManager)
            .settings(settings)
            .recyclerView(commentsList!!)
            .rootView(emojiRoot)
            .container(commentRoot)
            .pageSize(5)
            .swipeRefreshEnabled(false)
            .showFooter(false)
            .target(poiId, ContentType.POI)
            .actionType(FeedActionType.ACTIVITY_COMMENT)
            .commentsEnabled(false)
            .callbacks(object : StreamPresenter.StreamCallbacks() {
                override fun createAdapter(
                    activity: Activity,
                    prefs: PreferenceStore,
                    parent: StreamPresenter,
                    streamClick: StreamAdapter.StreamListener,
                    mUserProfile: UserProfile
                ): StreamAdapter {
                    // The adapter gets the shared refreshTask and handler, so it can schedule the
                    // same debounced redraw.
                    val commentAdapter = CommentAdapter(
                        activity, prefs,
                        poiId,
                        streamClick,
                        refreshTask,
                        handler
                    )
                    // Keeps the adapter so bindActivity can push a new entry into it.
                    streamAdapter = commentAdapter
                    return commentAdapter
                }

                // Builds the request for each page: ratings items for the event, newest created
                // first, a fixed field list with owner data, and the page and limit the presenter
                // passes in.
                override fun createJob(
                    asList: Boolean,
                    eventId: String,
                    type: ContentType?,
                    cacheKey: String?,
                    searchRange: Box?,
                    page: Int?,
                    limit: Int?
                ): AuthenticatedJob<*>? {
                    return de.lorletec.core.jobs.activity.ActivityJobs.forEvent(eventId)
                        .contentType(type)
                        .itemType(ItemType.RATINGS)
                        .sortBy(SortOption.CREATED_DESC.sort)
                        .selectKey(cacheKey)
                        .fields("target,has_video,body_num,media.photo.cloudinary_id,media.video.cloudinary_id,owner.media.thumb.cloudinary_id,owner.media.thumb.imageUrl,owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count")
                        .compact()
                        .with("owner", true)
                        .page(page)
                        .limit(limit)
                        .build()
                }

                override fun onItemsChanged(
                    lastData: ArrayList<StreamItem>?,
                    itemCount: Int
                ) {
                    // Removing the pending task before posting it again makes bursts collapse;
                    // changes at 0, 100 and 200 ms give a single redraw at 450 ms.
                    handler?.removeCallbacks(refreshTask!!)
                    handler?.postDelayed(refreshTask!!, 250)
                }
            }).build()
    }

    private fun refreshCommentsView() {
        // The delayed task can fire after the activity starts finishing, so it returns early then.
        if (activity.isFinishing) {
            return
        }

        // postInvalidate only asks the list to redraw; it does not rebind or reload any data.
        commentsList?.postInvalidate()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        streamFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns false when the presenter does not exist yet, so the caller handles the key itself.
     */
    fun handleBackPress() = streamFragment?.onBackPressed() ?: false
    fun onMenuItemSelected(menuItem: MenuItem) = streamFragment?.onOptionsItemSelected(menuItem) ?: false

    fun setRating(rating: RatingDetailed?) {
        this.rating = rating
        // The true flag goes to the adapter together with the new rating.
        ratingAdapter?.setRatingDetailed(rating, true)
    }

    fun bindActivity(activity: UserActivity?) {
        // A no-op until createAdapter has run; the current user and the presenter's date formatter
        // travel with the activity.
        streamAdapter?.submitComment(settings.user, activity, streamFragment?.dateFormatter)
    }
}
