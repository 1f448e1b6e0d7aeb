/*
 * Shows a bottom sheet for editing a train-together filter (city, studio, gender and sport) and
 * returns the result through a callback. newInstance stores the callback and wraps the filter into
 * the arguments, and readArguments builds a new TrainTogetherFilter from them. onViewCreated then
 * fills each field from that filter. City suggestions come from PlacesAutocomplete, and studio
 * suggestions come from PoiTitleAdapter, whose list arrives through the ProfilePoiListRequest bus
 * event. Pressing apply copies the widget values into the filter, passes it to the callback and
 * dismisses; the cityPicked flag decides whether the typed city text or the chosen place is kept.
 */
package app.profile2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager

import app.callback.UserSettings2
import app.callback.ValueCallback2
import app.gyms.PoiTitleAdapter
import app.intents.LocaleHelper
import org.parceler.Parcels
import app.model3.Gender
import app.request.ProfilePoiListRequest
import app.selectable.SelectableOption
import app.ui.InjectedBottomSheetFragment
import app.util.getParcelableArgument
import app.util.getTrimmedText
import app.util.withArguments
import app.util2.AppUtils
import app.util2.Equality
import app.util2.ViewTints

import de.aiFitness.R
import de.lorletec.common.places.PlacesAutocomplete
import de.lorletec.databinding.TrainTogetherFilterDialogBottomBinding
import de.lorletec.ui.profile.ProfilePoi
import de.lorletec.ui.profile.TrainTogetherFilter
import de.lorletec.view.SpinnerHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import widgets.DrawableEditText

/**
 * Filter for workout partners to apply
 */
class TrainTogetherFilterDialog : InjectedBottomSheetFragment<TrainTogetherFilterDialogBottomBinding>() {

    /**
     * Must be assigned before onViewReady runs, because that method reads settings.styler to tint
     * the apply button.
     */
    lateinit var settings: UserSettings2

    private var cityPlaces: PlacesAutocomplete? = null
    private var studioAdapter: PoiTitleAdapter? = null
    /**
     * The default covers the case where newInstance gets a null filter and attaches no arguments.
     */
    private var filter: TrainTogetherFilter? = TrainTogetherFilter()
    /**
     * Set only by newInstance and never saved in the arguments, so a recreated dialog has a null
     * callback and apply only dismisses it.
     */
    private var callback: ValueCallback2<TrainTogetherFilter>? = null
    private var genderSpinner: SpinnerHelper<String>? = null
    /**
     * True after a place was chosen or the clear icon was tapped; while true, applyFilter keeps
     * filter.city and cityFull instead of reading the text field.
     */
    private var cityPicked = false

    override fun getScreenName(): String = "Training partner filter"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val b = TrainTogetherFilterDialogBottomBinding.inflate(inflater, container, false)
        b.reset.setOnClickListener { resetFilter() }
        b.apply.setOnClickListener { applyFilter() }
        binding = b
    }

    override fun onViewReady() {
        ViewTints.setBackgroundTintList2(settings.styler.tintList, binding.apply)
    }

    override fun readArguments(args: Bundle) {
        val rawFilter = Parcels.unwrap<TrainTogetherFilter>(args.getParcelableArgument<Parcelable>(EXTRA_FILTER))
        filter = TrainTogetherFilter(rawFilter)
    }

    override fun onDestroy() {
        // Releases the autocomplete and takes the studio adapter off the event bus so it no longer
        // receives POI lists.
        cityPlaces?.apply { reset(); cityPlaces = null }
        studioAdapter?.apply { unregisterFromBus(); studioAdapter = null }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPoiTitlesListEvent(event: ProfilePoiListRequest) {
        // A null value2 is ignored, and after onDestroy the null adapter makes this a no-op.
        event.value2?.let {
            studioAdapter?.setPois(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onViewReady()

        val clearIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close)
        setupCityField(clearIcon)
        setupStudioField(clearIcon)
        setupGenderSpinner()
        setupSportField(clearIcon)
    }

    private fun applyFilter() {
        // The !! relies on setupGenderSpinner having run in onViewCreated.
        val genderString = genderSpinner!!.selectedItem
        val theFilter = this.filter
        // Matching is by displayed title, so the "any" row matches no Gender and sets gender to
        // null.
        theFilter?.gender = Gender.entries.firstOrNull { it.getTitle(context) == genderString }
        theFilter?.studioName = binding?.studio.getTrimmedText()
        theFilter?.sport = binding?.sport.getTrimmedText()
        // use previously picked city if not overwritten
        if (!cityPicked) {
            // Typed text such as "Berlin" goes into both city and cityFull.
            theFilter?.city = binding?.city.getTrimmedText()
            theFilter?.cityFull = theFilter?.city
        }

        // The callback receives the same instance that this dialog keeps editing.
        callback?.onSuccess(theFilter)
        AppUtils.hideSoftInput(activity, binding?.city)
        dismiss()
    }

    private fun resetFilter() {
        filter = TrainTogetherFilter()
        // selectMatchingItem returns early on a null gender, so the next line forces row 0
        // ("any").
        selectMatchingItem(filter?.gender, genderSpinner!!)
        genderSpinner!!.setSelectedPosition(0)
        binding?.city?.setText("")
        binding?.studio?.setText("")
        binding?.sport?.setText("")
    }

    // selects the spinner row whose text equals the option's title
    private fun <T> selectMatchingItem(option: SelectableOption<T>?, spinner: SpinnerHelper<String>) {
        if (option == null) {
            return
        }
        val items = spinner.items
        val count = items.size
        // Linear scan where the first matching row wins; with no match, the current selection
        // stays unchanged.
        for (i in 0 until count) {
            if (option.getTitle(context) == items[i]) {
                spinner.spinner.setSelection(i)
                return
            }
        }
    }

    private fun setupCityField(icon: Drawable?) {
        // adds a clear icon to the city field
        DrawableEditText.DrawableEditTextBuilder(binding.city)
            .setClearIconDrawable(icon)
            .setListener(object : DrawableEditText.DrawableEditTextListener {

                override fun onIconClicked() {
                    // Empty values with cityPicked set make applyFilter keep the cleared city; the
                    // watcher below keeps the flag while the text stays "" because it equals
                    // cityFull.
                    filter?.city = ""
                    filter?.cityFull = ""
                    cityPicked = true
                }
            })
            .build()
        if (filter?.city != null) {
            binding?.city?.setText(filter?.city)
        }

        binding?.city?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (!cityPicked) {
                    return
                }
                // Any edit that makes the text differ from the chosen cityFull drops the flag, so
                // applyFilter reads the typed text again.
                if (!Equality.equalStrings(filter?.cityFull, s.toString())) {
                    cityPicked = false
                }
            }
        })

        // Attached to the city field, with the current filter city as its starting value.
        cityPlaces = PlacesAutocomplete(
            requireContext(),
            R.string.places_api_key,
            LocaleHelper.getSupportedLanguage(),
            binding?.city!!,
            filter?.city,
            object : PlacesAutocomplete.PlacesCallback {

                // The short primaryText becomes city and the longer fullText becomes cityFull.
                override fun onLocationChosen(primaryText: String, fullText: String, secondaryText: String) {
                    filter?.cityFull = fullText
                    filter?.city = primaryText
                    cityPicked = true
                }
            })
    }

    private fun setupGenderSpinner() {
        val values = ArrayList<String>()
        // Row 0 is the "any" entry, which resetFilter selects by position.
        values.add(getString(R.string.any))
        values.add(Gender.male.getTitle(context))
        values.add(Gender.female.getTitle(context))
        genderSpinner = SpinnerHelper(binding?.gender, values)
        selectMatchingItem(filter?.gender, genderSpinner!!)
    }

    private fun setupStudioField(icon: Drawable?) {
        DrawableEditText.DrawableEditTextBuilder(binding.studio)
            .setClearIconDrawable(icon)
            .setListener(object : DrawableEditText.DrawableEditTextListener {

                override fun onIconClicked() {
                    // Tapping the clear icon drops both the studio id and the name.
                    filter?.studioId = null
                    filter?.studioName = ""
                }
            }).build()

        // autocomplete
        studioAdapter = PoiTitleAdapter(context, android.R.layout.simple_list_item_1, android.R.id.text1)
        // set values
        if (!filter?.studioId.isNullOrEmpty()) {
            binding?.studio?.setText(filter?.studioName)
        }


        binding?.studio?.setAdapter(studioAdapter)
        // The tapped row is mapped to its POI through the adapter, and a null POI clears the
        // studio; applyFilter later overwrites studioName with the field text but keeps this
        // studioId.
        binding?.studio?.setOnItemClickListener { _, _, position, _ -> onStudioSelected(studioAdapter!!.getPoiAt(position)) }
    }

    private fun onStudioSelected(poi: ProfilePoi?) {
        filter?.apply {
            if (poi == null) {
                studioId = null
                studioName = null
            } else {
                studioId = poi.id
                studioName = poi.title
            }
        }
        AppUtils.hideSoftInput(activity, binding?.studio)
    }

    private fun setupSportField(icon: Drawable?) {
        DrawableEditText.DrawableEditTextBuilder(binding.sport)
            .setClearIconDrawable(icon)
            .setListener(object : DrawableEditText.DrawableEditTextListener {
                // Both the enter key and cancel apply the filter right away.
                override fun onEnterPressed() {
                    applyFilter()
                }

                override fun onCancel() {
                    applyFilter()
                }

                // Here the icon only hides the keyboard.
                override fun onIconClicked() {
                    AppUtils.hideSoftInput(activity, binding.sport)
                }
            }).build()

        // set values
        val sport = filter?.sport
        // Only a non-empty sport is written into the field.
        if (!sport.isNullOrEmpty()) {
            binding?.sport?.setText(filter?.sport)
        }
    }

    companion object {

        /**
         * The callback is set on the instance directly; the filter goes into arguments only when
         * it is non-null.
         */
        fun newInstance(fragmentManager: FragmentManager, filter: TrainTogetherFilter?,
                        callback: ValueCallback2<TrainTogetherFilter>) {
            val dlg = TrainTogetherFilterDialog().apply {
                this.callback = callback
                if (filter != null) {
                    withArguments(EXTRA_FILTER to Parcels.wrap(filter))
                }
            }
            dlg.show(fragmentManager, "TrainTogetherFilterDialogB")
        }
    }

}

/**
 * Key shared by newInstance when writing the arguments and readArguments when reading them.
 */
private const val EXTRA_FILTER = "EXTRA_FILTER"
