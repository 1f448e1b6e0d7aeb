/*
 * Builds its feed through a StreamPresenter instead of the base HomeStreamAdapter. setupAdapter
 * wires the presenter to the list that bindViews found in the page's own layout. The presenter's
 * createJob callback picks a load job from the page's mode, and loadUrl asks the presenter for a
 * page.
 */
package ui.profile.feed

import app.stream.StreamPresenter
import content.ContentType
import de.aiFitness.R
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.activity.StreamJob
import de.lorletec.core.jobs.profile.ProfileStreamJob2
import layout.Box

/**
 * The member's saved posts (MODE_SAVED), meals (MODE_NUTRITION) and workouts (MODE_WORKOUT): a
 * stream page whose load job follows the page's mode.
 */
class WorkoutTab : BaseFeedFragment() {

    private var feedPresenter: StreamPresenter? = null

    override val pageLayoutResId: Int
        get() = R.layout.fragment_profile_page_feed

    override fun setupAdapter() {
        // Without a FragmentActivity host no presenter is built, and later loadUrl calls do
        // nothing.
        val context = activity ?: return
        feedPresenter = StreamPresenter.Builder(context)
            .settings(settings)
            .fragmentManager(context.supportFragmentManager)
            .recyclerView(recyclerView!!)
            .pageSize(12)
            .callbacks(object : StreamPresenter.StreamCallbacks() {
                override fun createJob(refresh: Boolean, eventId: String, type: ContentType?, filter: String?,
                    box: Box?, page: Int?, limit: Int?): AuthenticatedJob<*>? {
                    return when (mode) {
                        // Only the saved stream falls back to page 1 and limit 12 when none is
                        // given. The meal and workout jobs take page and limit as they come, null
                        // included, and any other mode gets no job.
                        ProfileMode.MODE_SAVED -> StreamJob(profileUserId, 3, box, page ?: 1, limit ?: 12, eventId)
                        ProfileMode.MODE_NUTRITION -> ProfileStreamJob2.createMealStream(profileUserId, box, page, limit, eventId)
                        ProfileMode.MODE_WORKOUT -> ProfileStreamJob2.createWorkoutStream(profileUserId, box, page, limit, eventId)
                        else -> null
                    }
                }
            })
            .build()
    }

    override fun loadUrl(mode: Int) {
        // The base page passes 0 here, both on first attach and on refresh.
        feedPresenter?.loadStreamPage(mode, false)
    }
}
