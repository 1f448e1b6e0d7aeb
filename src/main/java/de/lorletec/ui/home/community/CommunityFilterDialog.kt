/*
 * Bottom-sheet dialog that narrows the community profile search by gender, profession and city,
 * previews matching profiles in a paged list and hands the chosen filter to the activity-scoped
 * CommunityViewModel. The fragment keeps one FilterModel as shared state. The city field writes to
 * it straight away through the autocomplete callback and the clear icon, while the two spinners
 * are read into it only when apply is tapped. onViewCreated builds the spinners, city input and
 * result list before the first loadPage call. Reset replaces the filter and reloads; see-all
 * passes the filter on and closes the sheet.
 */
package de.lorletec.ui.home.community

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import de.aiFitness.R
import de.lorletec.common.places.PlacesAutocomplete
import de.lorletec.core.jobs.profile.ProfileSearchJob
import de.lorletec.core.jobs.profile.ProfileSearchJob2
import de.lorletec.core.model.user.Profile
import de.lorletec.databinding.CommunityBottomDialogBinding
import de.lorletec.ui.profile.ProfileActivity
import de.lorletec.ui.search.FilterModel
import de.lorletec.ui.search.SearchResultModel
import de.lorletec.ui.search.adapters.SearchAdapter
import de.lorletec.view.SpinnerHelper
import app.feed.ListLoadAdapter
import javax.inject.Inject
import app.intents.LocaleHelper
import app.model3.Gender
import profile.option.ProfileType
import app.callback.UserSettings2
import app.util2.ViewTints
import app.ui.InjectedBottomSheetFragment
import app.util.setGone
import app.util.setVisibleOrGone
import widgets.DrawableEditText

class CommunityFilterDialog : InjectedBottomSheetFragment<CommunityBottomDialogBinding>() {
    companion object CommunityFilterLauncher {
        /**
         * Each call creates a new dialog with a fresh FilterModel and shows it under a fixed tag;
         * no arguments are passed.
         */
        fun show(fragmentManager: FragmentManager) {
            CommunityFilterDialog().show(fragmentManager, "CommunityBottomDialog")
        }
    }

    @Inject
    lateinit var settings: UserSettings2

    /**
     * Scoped to the hosting activity, so the filter given to it in confirmFilter is still there
     * after this sheet closes.
     */
    private val viewModel: CommunityViewModel by activityViewModels()
    private lateinit var mGenderSpinner: SpinnerHelper<String>
    private lateinit var mProfessionSpinner: SpinnerHelper<String>
    private var placesHelper: PlacesAutocomplete? = null
    /**
     * Replaced as a whole by clearFilter; the listeners read this property on each call, so after
     * a reset they write to the new instance.
     */
    private var filter = FilterModel()

    /**
     * Null until setupResults runs, and loadPage does nothing while it is null.
     */
    private var resultsList: ListLoadAdapter<SearchResultModel, SearchAdapter.ViewHolder>? = null

    override fun getScreenName(): String = "Community Dialog"

    /**
     * apply only refreshes the preview list inside this sheet; seeAll is the one button that hands
     * the filter to the view model and closes it.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) {
        binding = CommunityBottomDialogBinding.inflate(inflater, parent, false).apply {
            reset.setOnClickListener { clearFilter() }
            apply.setOnClickListener { applyFilter() }
            seeAll.setOnClickListener { confirmFilter() }
        }
    }

    override fun onViewReady() {
        ViewTints.setBackgroundColorTint(settings.styler.buttonColor, binding.apply)
    }

    override fun onDestroy() {
        // Resets the autocomplete helper and drops the reference when the fragment is destroyed.
        placesHelper?.reset()
        placesHelper = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here by hand; it tints the apply button with the user's button colour before the
        // inputs are built.
        onViewReady()
        setupGenderSpinner()
        setupProfessionSpinner()
        setupCityAutocomplete()
        setupResults()

        // Loads page 1 with the starting filter, which works only because setupResults above has
        // already set resultsList.
        loadPage()
    }

    private fun setupResults() {
        val adapter = SearchAdapter(this, 12)
        ListLoadAdapter<SearchResultModel, SearchAdapter.ViewHolder>(binding.list, adapter, false, false)
            .also { resultsList = it }
            .installViewPagerTouchHandler()
        // Tapping a result turns it into a Profile and opens it, passing the current user's own
        // profile id along.
        resultsList?.setOnItemChildClickListener { item, _, _, _ ->
            ProfileActivity.start(requireContext(), Profile.fromSearchResultModel(item), settings.myProfileId())
        }
        // Further pages are requested through loadPage with the page number that the list hands
        // over.
        resultsList?.setupLoadMore(2) { page -> loadPage(page) }
    }

    private fun setupProfessionSpinner() {
        val items = mutableListOf<String>()
        // The first entry is the "any" label; applyFilter sets a profession only when the selected
        // text equals a ProfileType title, so picking it leaves profession null.
        items.add(getString(R.string.any))
        // Titles come from the same getAvailable list that applyFilter scans, because the
        // selection is mapped back by comparing title text.
        for (profession in ProfileType.getAvailable()) {
            items.add(profession.getTitle(requireContext()))
        }

        mProfessionSpinner = SpinnerHelper.SpinnerBuilder<String>(binding.profession)
            .setItems(items)
            .setSelectedItem(getString(R.string.profession))
            .setSelectedPosition(Color.BLACK)
            .build()
    }

    private fun setupCityAutocomplete() {
        val cityInputView = binding.city
        DrawableEditText.DrawableEditTextBuilder(cityInputView)
            .setClearIconRes(R.drawable.ic_close)
            .tintIcons(R.color.color_inactive)
            .setListener(object : DrawableEditText.DrawableEditTextListener {

                override fun onIconClicked() {
                    // Clearing the text with the icon also empties both city fields, so the next
                    // search runs without a city.
                    filter.city = ""
                    filter.cityFull = ""
                }
            })
            .build()

        // Prefills the text field only when the filter already holds a city.
        filter.city?.let { binding?.city?.setText(it) }
        placesHelper = PlacesAutocomplete(
            requireContext(), R.string.places_api_key, LocaleHelper.getSupportedLanguage(), binding?.city!!,
            filter.city,
            object : PlacesAutocomplete.PlacesCallback {

                // The short primary text is what loadPage sends as the query; the full text is
                // kept beside it in cityFull.
                override fun onLocationChosen(primaryText: String, fullText: String, secondaryText: String) {
                    filter.cityFull = fullText
                    filter.city = primaryText
                }
            }
        )
    }

    private fun setupGenderSpinner() {
        val context = requireContext()
        // Index 0 is "any", which matches no Gender title in applyFilter, so choosing it leaves
        // gender null.
        val genders = listOf(
            getString(R.string.any), Gender.male.getTitle(context),
            Gender.female.getTitle(context),
            Gender.diverse.getTitle(context)
        )
        mGenderSpinner = SpinnerHelper.SpinnerBuilder<String>(binding.gender)
            .setItems(genders)
            .setSelectedItem(getString(R.string.label_gender))
            .setSelectedPosition(Color.BLACK)
            .build()
    }

    /**
     * Runs one search request with the current filter fields and gives the result page to the
     * list; the default of 1 starts a fresh search.
     */
    fun loadPage(page: Int = 1) {
        val list = resultsList ?: return
        // updatePage decides whether this page may be loaded; when it returns false no request is
        // made.
        if (!list.updatePage(page)) return

        ProfileSearchJob(this).setFilter(filter.gender)
            .setQuery(filter.city)
            .setSort(filter.profession)
            .withSelectKey("username,first_name,last_name,media.thumb.cloudinary_name,media.thumb.cloudinary_id,media.thumb.width,media.thumb.height")
            .withMaxAttempts(page)
            .withMode(ProfileSearchJob2.defaultPageSize)
            .withOnFinish { binding.listShimmer.setGone() }
            .runWithIndex { items, resultPage ->
                resultsList?.setDataWithPage(
                    items,
                    resultPage,
                    ProfileSearchJob2.defaultPageSize
                )

                // Only a missing or empty first page of results counts as empty
                val resultsEmpty = page == 1 && when (val current: Any? = items) {
                    // items is checked as Any?, so a null result, empty text or an empty
                    // collection all count. For example, an empty page 1 hides the list, but an
                    // empty page 3 leaves the earlier rows visible.
                    null -> true
                    is CharSequence -> current.length == 0
                    is Collection<*> -> current.isEmpty()
                    else -> false
                }
                // Only the list's visibility is set here; the loading shimmer is hidden by the
                // withOnFinish hook.
                binding.list.setVisibleOrGone(!resultsEmpty)
            }
    }

    /**
     * Maps the spinner texts back to enum values by comparing localized titles, then reloads from
     * page 1; the city is already in the filter.
     */
    private fun applyFilter() {
        // Cleared first so that a text matching no title leaves gender unset instead of keeping
        // the previous value.
        filter.gender = null
        val currentGender = mGenderSpinner.getSelectedItem()
        for (gender in Gender.entries) {
            if (gender.getTitle(requireContext()) == currentGender) {
                filter.gender = gender
                break
            }
        }

        // Reset for the same reason as gender, so "any" really removes an earlier profession.
        filter.profession = null
        val currentProfession = mProfessionSpinner.getSelectedItem()
        for (profession in ProfileType.getAvailable()) {
            if (profession.getTitle(requireContext()) == currentProfession) {
                filter.profession = profession
                break
            }
        }
        loadPage()
    }

    private fun confirmFilter() {
        // Sends the filter as it stands; spinner changes not yet applied are missing, because the
        // spinners are read only in applyFilter.
        viewModel.applyFilter(filter)
        dismiss()
    }

    private fun clearFilter() {
        // Drops all fields at once, then puts the inputs back to their defaults and reloads page
        // 1.
        filter = FilterModel()
        mGenderSpinner.selectDefaultPosition()
        mProfessionSpinner.selectDefaultPosition()
        // Emptying the text does not write to the filter; the new FilterModel above has already
        // dropped the city.
        binding?.city?.setText("")
        loadPage()
    }

}
