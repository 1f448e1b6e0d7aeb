/*
 * Drives a paged, filterable list of professional profiles inside a fragment. Construction
 * subscribes to EventBus and queues page 1. loadPage sends a GetProfessionalProfilesListJob to the
 * JobManager, and the resulting ProfileFilterRequest event comes back to onGetProfilesListEvent,
 * which shows the results once the fragment is visible. The first results lazily build the
 * adapter, the spacing and the load-more hook, and later pages reuse them. The owner must call
 * unregister to end the EventBus subscription.
 */
package app.partners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.feed.ListLoadAdapter
import com.birbit.android.jobqueue.JobManager
import app.query.ProfileFilterRequest
import app.util.runWhenVisible
import app.util.dimenPixelFragment
import app.util.setGone
import app.util.setVisible
import de.aiFitness.R
import de.lorletec.core.jobs.profile.GetProfessionalProfilesListJob
import de.lorletec.core.jobs.profile.ProfileSearchJob2
import de.lorletec.core.model.user.Profile
import de.lorletec.ui.profile.ProfileActivity
import de.lorletec.ui.search.FilterModel
import de.lorletec.ui.search.SearchResultModel
import de.lorletec.ui.search.adapters.SearchAdapter
import layout.Dimensions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PartnersController(
    private val fragment: Fragment,
    private val listShimmer: View,
    private val partnersTitle: View,
    private val partnersList: RecyclerView,
    private val partnersFilter: View,
    private val jobManager: JobManager,
    private val eventId: String,
    private val myProfileId: String,
) {

    /**
     * This stays null until the first results arrive, so items built before then carry no spacing.
     */
    private var spacingDecoration: Dimensions? = null
    private var pagedList: ListLoadAdapter<SearchResultModel, SearchAdapter.ViewHolder>? = null
    private var filter: FilterModel? = null

    init {
        partnersFilter.setOnClickListener(::onFilterClick)
        // Registering before loadPage subscribes the controller before the first job is queued.
        EventBus.getDefault().register(this)
        loadPage(1)
    }

    private fun onFilterClick(v: View?) = openFilter()

    private fun openFilter() {
        ProfessionalsFilterDialog.show(fragment.childFragmentManager, filter) { f ->
            filter = f
            loadPage(1)
        }
    }

    private fun hideShimmer() = setGone(listShimmer)

    @Subscribe
    fun onGetProfilesListEvent(event: ProfileFilterRequest) {
        // When checkFragment returns true, this event yields no results here and only the shimmer
        // is hidden.
        if (event.checkFragment(fragment, eventId)) {
            runWhenVisible(fragment) { hideShimmer() }
            return
        }
        val items = SearchResultModel.buildListProfile(event.value2, spacingDecoration)
        runWhenVisible(fragment) { showResults(items, event) }
    }

    private fun showResults(items: List<SearchResultModel>, event: ProfileFilterRequest) {
        hideShimmer()

        if (pagedList == null) {
            setVisible(partnersTitle)
            setVisible(partnersFilter)
            setVisible(partnersList)

            val d = fragment.dimenPixelFragment(R.dimen.community_profile_item)
            spacingDecoration = Dimensions(d, d)

            val adapter = SearchAdapter(fragment, 11)
            pagedList = ListLoadAdapter(partnersList, adapter, false, false)
            pagedList!!.installViewPagerTouchHandler()
            pagedList?.setOnItemChildClickListener(::openProfile)
            pagedList?.setupLoadMore(1) { page -> loadPage(page) }
        }
        // On the first page the decoration was still null when the items were built, so a
        // non-empty list is rebuilt from event.value2 with the new spacing.
        val pageItems = if (items.isNotEmpty() && spacingDecoration != null) SearchResultModel.buildListProfile(event.value2, spacingDecoration) else items
        pagedList?.setDataWithPage(pageItems, event.statusCode, ProfileSearchJob2.defaultPageSize)
    }

    private fun openProfile(item: SearchResultModel, position: Int, view: View, holder: RecyclerView.ViewHolder) {
        ProfileActivity.start(fragment.context, Profile.fromSearchResultModel(item), myProfileId)
    }

    /**
     * Fetches a profile results page
     *
     * @param page page number, use 1 for refresh
     */
    fun loadPage(page: Int) {
        if (pagedList != null) {
            // When updatePage returns false the request stops, so no job is queued for a page the
            // adapter rejects.
            if (!pagedList!!.updatePage(page)) return
        }

        val params = GetProfessionalProfilesListJob.newParams(eventId)
        // Filter fields are applied only when a filter exists and is not empty; otherwise the
        // request carries just the event, provider, page and limit.
        filter?.takeIf { !it.isEmpty }?.let {
            params.setCategory(it.gender).setQuery3(it.city).setType(it.profession)
        }
        params.setProvider(PROVIDER_PROFILE)

        setVisible(partnersTitle)
        setVisible(partnersFilter)
        setVisible(listShimmer)
        jobManager.addJobInBackground(params.setPage(page).setLimit(ProfileSearchJob2.defaultPageSize).createJob())
    }

    fun unregister() {
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Comma-separated field names passed to setProvider on every request.
         */
        private const val PROVIDER_PROFILE =
            "username,first_name,last_name,media.thumb.cloudinary_name,media.thumb.cloudinary_id,media.thumb.width,media.thumb.height"
    }
}
