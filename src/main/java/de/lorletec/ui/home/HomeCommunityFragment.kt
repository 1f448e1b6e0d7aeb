/*
 * Hosts a community stream: a pager of timelines driven by CommunityStreamAdapter inside a
 * NestedScrollView, with a partners section and news block above it and a tag browser that takes
 * the place of three tab buttons. onCreateView builds the view holder, clears tag state, wires the
 * stream, tabs, refresh, ads and either the search button or the news block. onViewCreated then
 * loads news and dispatches a tag job whose EventBus result builds or refreshes the tag adapter.
 * Reloads, settings changes and view model updates all feed back into the stream adapter, and back
 * navigation walks the tag browser up one level at a time.
 */
package de.lorletec.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import org.parceler.Parcels
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import de.aiFitness.R
import de.lorletec.BaseApp
import de.lorletec.core.db.model.CustomTag
import de.lorletec.core.jobs.profile.CustomTagsJob
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.databinding.FragmentHomeCommunityBinding
import de.lorletec.ui.MainActivity
import de.lorletec.ui.base.BaseBindingFragment
import de.lorletec.ui.home.blocks.NewsBlock
import de.lorletec.ui.home.community.CommunityFilterDialog
import de.lorletec.ui.home.community.CommunityStreamAdapter
import de.lorletec.ui.home.community.CommunityTimelineDialog
import de.lorletec.ui.home.community.CommunityViewHolder
import de.lorletec.ui.home.community.CommunityViewModel
import de.lorletec.ui.home.model.StreamItem
import de.lorletec.ui.tags.TagsGroupsAdapter
import de.lorletec.ui.tags.TagsSearchNewActivity
import de.lorletec.ui.woym.WOYMCameraActivity
import de.lorletec.ui.woym.WoymResultListener
import de.lorletec.ui.woym.model.WOYM
import app.banner.Section
import app.callback.Checkable
import app.callback.Navigator
import app.callback.UserSettings2
import app.config2.ActionCallback
import app.country.CountrySettings
import app.ads.AdManager
import app.eventindex.AllowedPackages
import app.jobcache.JobStore
import app.main.MainActivityBase
import app.nav.PreferenceStore
import app.paging.RecyclerAdapterHelper
import app.query.ProfileSearchRequest
import app.vacation.ui.PartnersSection
import app.util.dpToPxIntFragment
import app.util.getParcelableExtra
import app.util.runWhenVisible
import app.util.setAllGone
import app.util.setGone
import app.util.setMargins
import app.util.setVisible
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own callback target: it is passed as `this` into the stream adapter and
 * registered as the observer of the shared view model.
 */
class HomeCommunityFragment : BaseBindingFragment<FragmentHomeCommunityBinding>(), TimelineCallbacks, Navigator,
    WoymResultListener, Checkable, ActionCallback, Observer<CommunityViewModel.CommunityFragmentsData> {
    /**
     * Evaluated once per fragment instance; it picks the tag item layout and is handed to
     * NewsBlock.
     */
    private val isAiFitness = AllowedPackages.isAllowedPackage("aifitness")

    @Inject
    lateinit var settings: UserSettings2
    @Inject
    lateinit var prefs: PreferenceStore
    @Inject
    lateinit var sharedStorage: JobStore
    @Inject
    lateinit var adUtils: AdManager
    @Inject
    lateinit var language: CountrySettings

    /**
     * Assigned only in onCreateView, so any member that touches it before then (hasOpenSubPage,
     * setTagTab, isChecked) throws.
     */
    private lateinit var mBinding: CommunityViewHolder
    private var adapter: CommunityStreamAdapter? = null
    private var adapterReady = false
    /**
     * Read from the user setting in onCreateView before setupStream runs, because the adapter
     * takes it in its constructor.
     */
    private var compact = false
    private var profileHelper: PartnersSection? = null
    private var blocks: NewsBlock? = null
    /**
     * Reset to 0 on each reload and then advanced by the count loadPartners returns; if that
     * returns 3, the offset becomes 3, and a null helper adds 0.
     */
    private var pageOffset = 0

    /**
     * Both stay null until the first tag event for the current view builds them, and onCreateView
     * nulls them again for each new view.
     */
    private var tagsSelector: RecyclerAdapterHelper<CustomTag, TagsGroupsAdapter.ViewHolder>? = null
    private var tagsAdapter: TagsGroupsAdapter? = null

    /**
     * Start Woym activity for result
     */
    private fun openWoymCamera() {
        // Read before launching, so the camera opens for the timeline currently selected; it is
        // null if the stream is not set up.
        val selectedType = adapter?.getSelectedType()
        WOYMCameraActivity.start(this@HomeCommunityFragment, 0, selectedType) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // The result extra holds a Parceler-wrapped WOYM and must be unwrapped before use.
                val woym = Parcels.unwrap<WOYM>(result.data.getParcelableExtra<Parcelable>("EXTRA_WOYM"))
                val act = activity
                // The host activity is read when the result arrives, so a detached fragment or a
                // non-MainActivityBase host drops the result.
                if (woym != null && act is MainActivityBase) {
                    onWoymReady(woym)
                }
            }
        }
    }

    private fun setupStream() {
        adapter = CommunityStreamAdapter(
            layoutInflater, activity as MainActivity?,
            childFragmentManager, settings,
            mBinding.rootCommunity, mBinding.commentView, compact,
            this
        )

        // Keeps three pages on each side of the current timeline alive, so switching between
        // nearby timelines does not rebuild them.
        mBinding.timelinesPager.offscreenPageLimit = 3
        mBinding.timelinesPager.adapter = adapter

        adapterReady = true
        // keep the pager as tall as the scroll view
        mBinding.timelinesPager.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (mBinding.scrollView.height != 0) {
                val p = mBinding.timelinesPager.layoutParams
                // Assigning layoutParams triggers another layout pass; this equality check ends
                // that loop once the heights match.
                if (mBinding.scrollView.height != p.height) {
                    if (DEBUG) {
                        Log.d("DBG.CommunityFtHome", "setupStream: timelinesPager height changed: " + mBinding.scrollView.height)
                    }
                    p.height = mBinding.scrollView.height
                    mBinding.timelinesPager.layoutParams = p
                }
            }
        }

        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            val tabsTop = mBinding.timelinesPager.top
            // While scrolling down, passing 8 px above the pager snaps it to the top. For example,
            // with tabsTop 400, moving from 380 to 395 passes 392, so the view scrolls to 400 and
            // compact turns on.
            if (oldScrollY < scrollY) {
                // down
                if (scrollY > tabsTop - 8) {
                    // scroll to top (with tabs)
                    mBinding.scrollView.stopNestedScroll(1)
                    // stopNestedScroll(1) ends the non-touch (fling) scroll first, so the fling
                    // does not fight the smooth scroll.
                    mBinding.scrollView.smoothScrollTo(0, tabsTop)
                    adapter?.setCompact(true)
                    return@OnScrollChangeListener
                }
            }
            // In every other case compact simply tracks whether the pager top has been reached.
            // With tabsTop 400, scrolling up to 390 turns it off.
            adapter?.setCompact(scrollY >= tabsTop)
        })

        mBinding.communityTitle.setOnClickListener {
            // Falls back to an empty name list and index 0 when no adapter exists.
            CommunityTimelineDialog.show(childFragmentManager, adapter?.getTypeNames() ?: emptyList(), adapter?.getSelectedIndex() ?: 0)
        }
    }

    private fun setupTabButtons() {
        mBinding.sports.setOnClickListener { selectTabAll() }
        mBinding.nutrition.setOnClickListener { selectTabOne() }
        mBinding.workout.setOnClickListener { selectTabTwo() }
    }

    /**
     * Does nothing until a tag event has built tagsAdapter; after that the three buttons are
     * hidden and the tag list opens at the given level (sports 0, nutrition 1, workout 2).
     */
    private fun setTagTab(level: Int) {
        if (tagsAdapter == null) return
        mBinding.nutrition.setGone()
        mBinding.workout.setGone()
        mBinding.sports.setGone()
        mBinding.tagsList.setVisible()
        tagsAdapter?.openLevel(level)
    }

    fun onWoymTargetSelected(cat: WOYM, activity: UserActivity?, woym: WOYM?, target: String) {
        // Profile targets reach the adapter only when the category exists; every other target is
        // always forwarded.
        if (target != "TARGET_PROFILE" || cat.exists) {
            adapter?.onTargetUpdated(activity, woym, target)
        }
    }

    private fun selectTabAll() {
        setTagTab(0)
    }

    private fun selectTabOne() {
        setTagTab(1)
    }

    private fun selectTabTwo() {
        setTagTab(2)
    }

    private fun reloadStream(onlyStream: Boolean) {
        // Order: the offset is cleared, the adapter resumes, page 1 of partners adds its count,
        // then news loads.
        pageOffset = 0
        adapter?.onResume()
        pageOffset += profileHelper?.loadPartners(1) ?: 0
        blocks?.loadMoreNews()
        // Swipe-to-refresh passes true and keeps the current tags. onRefresh passes false
        // and also refetches them.
        if (!onlyStream) {
            requestCustomTags()
        }
    }

    // true while the tag list (the tab's sub page) is open
    fun hasOpenSubPage(): Boolean = tagsAdapter != null && mBinding.tagsList.visibility == View.VISIBLE

    // returns true when the stream was reset and scrolled back to the top
    fun resetToTop(): Boolean {
        // Scrolls to the top only when the adapter reports that it handled the back press.
        if (adapter?.onBackPressed(false) == true) {
            mBinding.scrollView.scrollTo(0, 0)
            return true
        }
        return false
    }

    override fun getScreenName(): String {
        return "Community"
    }

    override fun onInitialLoad() {
        runWhenVisible(this) {
            mBinding.swipeRefresh.setRefreshing(false)
        }
    }

    override fun onTypeSelected(id: Int) {
        (activity as MainActivity?)?.openWoym(id)
    }

    override fun showRefreshing() {
        // Avoids restarting the spinner when a refresh is already showing.
        if (!mBinding.swipeRefresh.isRefreshing) {
            mBinding.swipeRefresh.isRefreshing = true
        }
    }

    fun reloadAdapter() {
        adapter?.onTypesChanged()
    }

    fun onSettingsChanged() {
        // Partners reload only when updateState reports a change, but the adapter always receives
        // the current settings.
        profileHelper?.run {
            if (updateState()) {
                loadPartners(1)
            }
        }
        adapter?.setSession(settings)
    }

    override fun navigateHome() {
        blocks?.loadMoreNews()
    }

    override fun onComplete() {
        adapter?.onDetach()
    }

    fun updateButtons() {
        blocks?.updateButtons()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun getCustomTagsEvent(event: CustomTagsJob.CustomTagsTask) {
        // Events whose hasPermission check fails for this fragment's tag are dropped; the same tag
        // is used to dispatch the job and to clear storage in onDestroy.
        if (!event.hasPermission(tag)) {
            return
        }
        // The first tag event builds the adapter and the selector. Later events only swap the
        // tags, so the selector is never built twice for the same view.
        if (this.tagsAdapter == null) {
            this.tagsAdapter = TagsGroupsAdapter(
                context, settings,
                event.value2,
                if (isAiFitness) R.layout.view_tag_group_item_new else R.layout.view_tag_group_item
            )
            tagsSelector = RecyclerAdapterHelper(mBinding.tagsList, tagsAdapter, false, false)
            // Only items without children open the tag search, passing -1 together with the item's
            // tag and id.
            tagsSelector!!.setOnItemChildClickListener { item, _, view, _ ->
                if (item.childs.isNullOrEmpty()) {
                    TagsSearchNewActivity.launch(view?.context, -1, item.tag, item.id)
                }
            }
        } else tagsAdapter!!.updateTags(event.value2, context)

        // Runs on both paths, so the stream picks up the new tag set.
        reloadAdapter()
    }

    override fun onLoadMoreRequested() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The adapter receives RESULT_OK as a fixed first argument, alongside the real request and
        // result codes.
        adapter?.onActivityResult(Activity.RESULT_OK, requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = CommunityViewHolder.create(settings, inflater, container)
        // a new view gets its own tag adapter and selector on the next tag event
        tagsAdapter = null
        tagsSelector = null

        // Initialised from resources before the stream adapter is created in setupStream.
        StreamItem.init(resources)
        compact = settings.user.isCompactTimeline()

        // set margins
        mBinding.partnersWrapper.setMargins(top = dpToPxIntFragment(8))
        mBinding.communityTitle.setMargins(top = dpToPxIntFragment(2))

        // init helpers
        this.profileHelper = PartnersSection(this, mBinding.partnersWrapper, sharedStorage, settings)

        setupStream()
        setupTabButtons()
        // Swipe-to-refresh reloads the stream but keeps the current tags.
        mBinding.swipeRefresh.setOnRefreshListener { reloadStream(true) }

        // make WOYM visible
        mBinding.woymAdd.setVisible()
        mBinding.woymAdd.setOnClickListener { openWoymCamera() }
        adUtils.bindAds(
            this,
            mBinding.adBanner, Section.Community, null
        )

        // In beta builds the news views are hidden and blocks stays null, so every blocks?. call
        // becomes a no-op. Otherwise requireActivity must be a MainActivity, or the cast throws.
        if (BaseApp.isBetaBuild()) {
            setAllGone(mBinding.newsButtons, mBinding.newsTitleWrapper,
                    mBinding.newsShimmer, mBinding.newsList)

            mBinding.communitySearch.setVisible()
            mBinding.communitySearch.setOnClickListener {
                CommunityFilterDialog.show(childFragmentManager) }
        } else {
            val activity = requireActivity() as MainActivity
            blocks = NewsBlock(
                activity, isAiFitness,
                settings, language,
                mBinding.buttonMagazine, mBinding.buttonTraining, mBinding.buttonNutrition, mBinding.newsTitle, mBinding.newsList, mBinding.newsShimmer, mBinding.newsMore, mBinding.newsTitleWrapper
            )
        }
        // The fragment itself, not its view lifecycle, is passed as owner, while this call runs
        // each time the view is recreated.
        viewModel.observe(this, this)
        return mBinding.getRoot2()
    }

    private fun requestCustomTags() {
        dispatchJob(CustomTagsJob(tag))
    }

    /**
     * Scoped to the activity, so every fragment of that activity shares one instance and its data.
     */
    private val viewModel: CommunityViewModel by activityViewModels()

    override fun onDestroy() {
        // Clears the stored value keyed by this fragment's tag before the adapter is destroyed.
        sharedStorage.removeValue(tag)
        adapter?.onDestroy()
        super.onDestroy()
    }

    @org.greenrobot.eventbus.Subscribe
    fun onGetProfilesEvent(event: ProfileSearchRequest) {
        // Reloads only for events that pass hasPermission with the partners helper's user id,
        // which is null when the helper does not exist.
        if (event.hasPermission(profileHelper?.getUserId())) {
            reloadAdapter()
        }
    }

    override fun onPause() {
        super.onPause()
        adapter?.pauseMedia()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // News and tags are requested only once the view exists, because both results write into
        // views.
        blocks?.loadNews()
        blocks?.updateButtons()
        requestCustomTags()
    }

    override fun navigateToLogin() {
        // Styles the refresh layout only when a custom style is set, then restyles the news
        // buttons.
        if (settings.themeStyle.hasCustomStyle()) {
            settings.themeStyle.styleRefreshLayout(mBinding.swipeRefresh)
        }
        blocks?.applyButtonStyles()
    }

    override fun onChanged(value: CommunityViewModel.CommunityFragmentsData?) {
        // Null values are ignored, and a timeline index takes priority: when it is set the stream
        // jumps to that type and the filter is not used.
        value ?: return
        value.timelineIndex?.let {
            // jump to type
            adapter?.selectType(it, true)
            return
        }
        withMainActivity { it.openHomeCommunityList(value.filter) }
    }

    private fun withMainActivity(block: (MainActivity) -> Unit) {
        val mainActivity = activity
        // Skips the action when the host is not a MainActivity or is finishing.
        if (mainActivity is MainActivity && !mainActivity.isFinishing) {
            block(mainActivity)
        }
    }

    override fun navigateBack() {
        blocks?.loadNews()
    }

    override fun onRefresh() { reloadStream(false) }

    override fun onWoymReady(woym: WOYM) {
        woym.startCreating(activity, settings, jobManager, eventBus) { userActivity, createdWoym, target ->
            onWoymTargetSelected(woym, userActivity, createdWoym, target)
        }
    }

    /**
     * Each call moves the tag browser one level up and returns true. When that level is the root
     * tag, the three buttons return and the list hides. It returns false when there is no adapter
     * or navigateUp yields null.
     */
    override fun isChecked(): Boolean {
        // go to ROOT
        val cur = tagsAdapter?.navigateUp()
        if (cur != null) {
            if (cur == tagsAdapter?.rootTag) {
                // reset
                mBinding.nutrition.setVisible()
                mBinding.workout.setVisible()
                mBinding.sports.setVisible()
                mBinding.tagsList.setGone()
            }
            return true
        }
        return false
    }


    companion object {
        /**
         * Gates the pager-height log in setupStream.
         */
        private const val DEBUG = false
    }
}
