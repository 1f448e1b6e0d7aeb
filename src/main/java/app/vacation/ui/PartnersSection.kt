/*
 * Shows or hides a list of possible training partners depending on whether the user is hidden from
 * the community and is seeking a partner, and pages search results into a list adapter.
 * updateState decides the visible state, creates the adapter once and wires its load-more,
 * item-click and filter callbacks. loadPartners builds fresh search parameters from the current
 * filter for each page and queues a job on busManager. onGetProfilesEvent receives
 * ProfileSearchRequest events and, on the UI thread, passes the built results to
 * updateProfilesView. The filter, the last search parameters and the adapter are shared by all of
 * these paths.
 */
package app.vacation.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.callback.UserSettings2
import app.di.Injector
import app.eventindex.AllowedPackages
import app.eventindex.BooleanConstants
import app.feed.ListLoadAdapter
import app.jobcache.JobStore
import app.jobcache.Pager
import app.model3.Gender
import app.payload.SortOption
import app.profile2.TrainTogetherFilterDialog
import app.profile2.TrainTogetherFilterDialog2
import app.health.ProfileField
import app.query.ProfileSearchRequest
import app.util.dimenPixelFragment
import app.util.runOnUiThreadIfAlive
import app.util.setGone
import app.util.setVisible
import de.aiFitness.R
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.profile.ProfileSearchJob2
import de.lorletec.core.jobs.profile.ProfileSearchJob2.ProfileSearchParams
import de.lorletec.core.model.media.Cloudinary
import de.lorletec.ui.profile.TrainTogetherActivity
import de.lorletec.ui.profile.TrainTogetherFilter
import de.lorletec.ui.profile.edit.main.EditProfileActivity
import de.lorletec.ui.search.SearchResultModel
import de.lorletec.ui.search.adapters.SearchAdapter
import layout.Dimensions
import org.greenrobot.eventbus.Subscribe

/**
 * Section that lists possible training partners.
 */
class PartnersSection(
    private val fragment: Fragment,
    private val partnersWrapper: View,
    private val sharedStorage: JobStore,
    private val settings: UserSettings2
) {
    /**
     * Non-null only while the section is active; updateState sets it to null when the section is
     * hidden or the user is not seeking a partner, and loadPartners then queues nothing.
     */
    private var partnerList: ListLoadAdapter<SearchResultModel, SearchAdapter.ViewHolder>? = null
    private val filterView: TextView = partnersWrapper.findViewById(R.id.partners_filter)!!
    private val partnersList: RecyclerView = partnersWrapper.findViewById(R.id.partners_list)!!
    private val titleView: View = partnersWrapper.findViewById(R.id.title)!!
    private val shimmerView: View = partnersWrapper.findViewById(R.id.partners_list_shimmer)!!
    private val profileSettingsView: View = partnersWrapper.findViewById(R.id.profile_settings)!!

    private var filter: TrainTogetherFilter? = null
    /**
     * One pixel size from the dimension resource is used for both values and passed to result
     * building and to the detail screen.
     */
    private val spacingDecoration = fragment.dimenPixelFragment(R.dimen.community_profile_item).let {
        Dimensions(it, it)
    }
    /**
     * Not assigned anywhere in this class, yet updateState uses it during init, so the injection
     * in init must come first.
     */
    lateinit var busManager: BusManager

    private val isAiFitnessApp = AllowedPackages.isAllowedPackage("aifitness")
    /**
     * Rebuilt on every loadPartners call; item clicks hand the latest instance to the detail
     * screen's Pager.
     */
    private lateinit var trainingPartnerJobParams: ProfileSearchParams

    init {
        Injector.inject(this, fragment)
        // Builds the initial visible state; if it creates the adapter, loading starts through the
        // load-more setup.
        updateState()
    }

    /**
     * In both dialog variants, the chosen filter replaces the current one and loading restarts
     * from page 1.
     */
    private fun openFilterDialog() {
        if (isAiFitnessApp) {
            TrainTogetherFilterDialog.newInstance(fragment.childFragmentManager, filter) { filter ->
                this.filter = filter
                loadPartners(1)
            }
        } else {
            TrainTogetherFilterDialog2.show(fragment.childFragmentManager, filter) { filter ->
                this.filter = filter
                loadPartners(1)
            }
        }
    }

    private fun openEditProfileForTraining() {
        // Snapshot before editing, so a reload happens only if the seeking flag actually changed
        // and updateState just created a new adapter.
        val old = settings.settings.isSeekingPartner()
        EditProfileActivity.launch(fragment, 7, ProfileField.training_looking_for_partner) {
            if (old != settings.settings.isSeekingPartner() && updateState()) {
                shimmerView.setVisible()
                loadPartners(1)
            }
        }
    }

    fun getUserId(): String {
        return busManager.getOrCreateTag()
    }

    /**
     * Returns 1 when a job was queued and 0 otherwise; when the adapter is null or rejects the
     * page, no search is queued.
     */
    fun loadPartners(page: Int): Int {
        var res = 0
        if (partnerList != null && partnerList!!.updatePage(page)) {
            res = 1
            // search for partners
            trainingPartnerJobParams = ProfileSearchJob2.createParams(getUserId())
                .clearFilter()
            // A null or empty filter leaves the cleared parameters as they are.
            filter?.let {
                if (!it.isEmpty()) {
                    trainingPartnerJobParams.setOwner(it.gender)
                        .setLocation2(it.city)
                        .setTags(it.sport)
                        .setAgeRange(it.studioId)
                }
            }
            if (BooleanConstants.flag05) {
                if ("".isNotEmpty()) {
                    trainingPartnerJobParams.setGender("")
                } else {
                    trainingPartnerJobParams.setGender("")
                }
            } else {
                trainingPartnerJobParams.setGender("prj::PROJECT_ID")
            }
            // Requests one page of at most defaultPageSize profiles, sorted by activation date,
            // for the user's country.
            busManager.addJob(
                trainingPartnerJobParams
                    .setProvider(
                        "train2gether,username,birthdate,is_professional,profession,sub_profession," +
                                "sub_sub_profession,profession_data.description,poi.title," +
                                Cloudinary.toSelect("media.thumb")
                    )
                    .setMessageAndNotify("poi", true)
                    .setOrigin(settings.country)
                    .setQueryFrom(SortOption.DATE_ACTIVATED)
                    .setPage(page)
                    .setLimit(ProfileSearchJob2.defaultPageSize)
                    .createJob()
            )
        } else {
            // The page was not accepted, so the adapter stops asking for further pages.
            partnerList?.removeScrollListener()
        }
        return res
    }

    @Subscribe
    fun onGetProfilesEvent(event: ProfileSearchRequest) {
        // Events that busManager reports as completed are skipped; otherwise results are built
        // first and the view update runs only if the activity is still alive.
        if (!busManager.isEventCompleted(event)) {
            val profiles = SearchResultModel.buildListProfile(event.value2, spacingDecoration)
            fragment.activity?.runOnUiThreadIfAlive {
                updateProfilesView(event, profiles)
            }
        }
    }

    /**
     * Returns true only when this call creates the adapter; the hidden state, the not-seeking
     * state and an existing adapter all return false.
     */
    fun updateState(): Boolean {
        if (settings.user.isHiddenFromCommunity()) {
            // Hidden users see nothing: the adapter is dropped and busManager released.
            partnersWrapper.setGone()
            shimmerView.setGone()

            partnerList = null
            busManager.release()

            return false
        }

        partnersWrapper.setVisible()
        // Not seeking: the wrapper stays visible but shows only the profile-settings prompt.
        if (!settings.settings.isSeekingPartner()) {
            profileSettingsView.setVisible()
            profileSettingsView.setOnClickListener {
                openEditProfileForTraining()
            }

            shimmerView.setGone()
            titleView.setGone()
            filterView.setGone()
            partnersList.setGone()
            partnerList = null
            busManager.release()

            return false
        }

        profileSettingsView.setGone()
        titleView.setVisible()
        filterView.setVisible()
        partnersList.setVisible()

        busManager.attach(fragment, this)
        // A saved gender preference replaces the whole filter on each call, discarding any city,
        // sport or age values chosen earlier.
        settings.settings.genderPreferenceName?.let {
            filter = TrainTogetherFilter().apply {
                gender = Gender.fromName(it)
            }
        }

        if (partnerList == null) {
            val adapter = SearchAdapter(fragment, 8)
            partnerList = ListLoadAdapter(partnersList, adapter, false, false)
            partnerList?.installViewPagerTouchHandler()

            // Opens the detail screen with a Pager over the current list; on return, a Pager
            // stored under the user id in sharedStorage restores the paging position, the hasMore
            // flag and the items.
            partnerList?.setOnItemChildClickListener { _, position, _, _ ->
                fragment.run {
                    TrainTogetherActivity.startFromSearch(
                        this,
                        spacingDecoration,
                        sharedStorage,
                        getUserId(),
                        Pager(partnerList, trainingPartnerJobParams, position)
                    ) {
                        val res = sharedStorage.takeValue(getUserId()) as Pager<*>?

                        res?.let {
                            // Both the parameter page and the adapter's page index take the
                            // returned totalCount.
                            trainingPartnerJobParams.page = res.totalCount
                            partnerList?.pageIndex = res.totalCount
                            partnerList?.hasMore = res.hasMore
                            @Suppress("UNCHECKED_CAST")
                            partnerList?.setItems(res.items as List<SearchResultModel>)
                        }
                    }
                }
            }

            // Each load-more request calls loadPartners with the page the adapter asks for.
            partnerList?.setupLoadMore(1) {
                loadPartners(it)
            }

            filterView.setOnClickListener {
                openFilterDialog()
            }
            return true
        }

        return false
    }

    private fun updateProfilesView(response: ProfileSearchRequest, profiles: List<SearchResultModel>?) {
        // Status 1 ends the shimmer placeholder.
        if (response.statusCode == 1) {
            shimmerView.setGone()
        }
        // The whole section is hidden only if status is 1, no profiles came back and no filter is
        // active; a null or empty filter makes the last test true, so an active filter with zero
        // results keeps the section visible.
        if (response.statusCode == 1 && (profiles.isNullOrEmpty() && filter?.isEmpty() != false)) {
            this.partnersWrapper.setGone()
            return
        }

        this.partnersWrapper.setVisible()

        // The adapter gets the status and page size and decides from them how to add the page.
        partnerList?.setDataWithPage(
            profiles,
            response.statusCode,
            ProfileSearchJob2.defaultPageSize
        )
    }
}
