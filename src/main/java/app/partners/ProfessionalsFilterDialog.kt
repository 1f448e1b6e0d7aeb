/*
 * Shows a dialog form for filtering professionals by gender, profession and city, and passes the
 * edited filter back through a callback. show() stores the callback and wraps the starting model
 * into the arguments. onCreate() works on a copy of that model, and onViewCreated() fills the city
 * field and the two spinners from it. Apply turns the spinner titles back into values, takes over
 * the typed city unless one was picked or cleared, reports the filter and dismisses. Reset swaps
 * in a new model and returns every control to its first entry.
 */
package app.partners

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.callback.ValueCallback2
import app.country.ThemeManager
import app.intents.LocaleHelper
import app.model3.Gender
import app.selectable.SelectableOption
import app.util.ParcelableExtras
import app.util.withArguments
import app.util2.AppUtils
import app.util2.Equality
import app.util2.ViewTints
import de.aiFitness.R
import de.lorletec.api.model.TitleValue
import de.lorletec.common.places.PlacesAutocomplete
import de.lorletec.databinding.ProfessionalsFilterDialogBinding
import de.lorletec.ui.base.BaseBindingDialogFragment
import de.lorletec.ui.search.FilterModel
import de.lorletec.view.SpinnerHelper
import androidx.appcompat.content.res.AppCompatResources
import org.parceler.Parcels
import profile.option.ProfileType
import widgets.DrawableEditText

/**
 * Dialog fragment to display a form to filter professionals by
 * gender, profession and city.
 */
class ProfessionalsFilterDialog : BaseBindingDialogFragment<ProfessionalsFilterDialogBinding>() {

    /**
     * Autocomplete helper bound to the city field; created in setupCityField() and reset and
     * dropped in onDestroy().
     */
    private var placesSearch: PlacesAutocomplete? = null
    /**
     * Working copy edited by the form; it is non-null after onCreate(), which falls back to an
     * empty FilterModel.
     */
    private var filter: FilterModel? = null
    // Set once a city was picked from the suggestions or cleared; the typed text is then not taken over
    private var citySelected = false

    /**
     * Set by show() on the instance itself, not through the arguments; applyFilter() skips the
     * report while it is null.
     */
    private var callback: ValueCallback2<FilterModel>? = null
    private lateinit var mGenderSpinner: SpinnerHelper<String>
    private lateinit var mProfessionSpinner: SpinnerHelper<String>

    /**
     * Read by showAds(), which runs from onViewCreated(), so it must be assigned before the view
     * is created.
     */
    lateinit var configuration: ThemeManager

    override fun getScreenName(): String = "Professionals filter"

    /**
     * Wires the three buttons on the fresh binding, so later calls such as applyFilter() can rely
     * on the binding being inflated.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = ProfessionalsFilterDialogBinding.inflate(inflater, container, false)
        binding.reset.setOnClickListener { resetFilter() }
        binding.apply.setOnClickListener { applyFilter() }
        binding.close.setOnClickListener { closeDialog() }
    }

    /**
     * Tints the apply button with the theme's primary and button text colours, and only does so
     * when a theme is active.
     */
    fun showAds() {
        if (configuration.isThemed()) {
            ViewTints.setTextAndBackground(configuration.getPrimaryColor(), configuration.buttonTextColor, binding.apply)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The argument holds the wrapped model from show(), and copyFilter() reads it back as a
        // separate object, so the form edits that object rather than the caller's instance.
        filter = copyFilter(ParcelableExtras.getParcelableArgument<Parcelable>(arguments, "EXTRA_FILTER")) ?: FilterModel()
        setStyle(STYLE_NO_TITLE, R.style.DefaultAlertDialogTheme)
    }

    /**
     * Writes the parcelable into a Parcel, rewinds to position 0 and reads it back as a new object
     * before unwrapping it. The finally block recycles the parcel even if reading throws, and a
     * null source gives null.
     */
    private fun copyFilter(source: Parcelable?): FilterModel? {
        if (source == null) return null
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(source, 0)
            parcel.setDataPosition(0)
            return Parcels.unwrap<FilterModel>(parcel.readParcelable<Parcelable>(javaClass.classLoader))
        } finally {
            parcel.recycle()
        }
    }

    override fun onDestroy() {
        // Resets the autocomplete before the fragment finishes destroying and drops the reference
        // so it is not held afterwards.
        placesSearch?.reset()
        placesSearch = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showAds()
        val color = ContextCompat.getColor(requireContext(), R.color.color_inactive)
        // Resources for the clear icon of the city field, with the inactive colour as its tint.
        setupCityField(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close)!!, color)
        setupGenderSpinner()
        setupProfessionSpinner()
    }

    private fun setupCityField(drawable: Drawable, iconColor: Int) {
        DrawableEditText(binding.city, drawable, iconColor).setIconClickListener { clearCity() }
        binding.city.setText(filter?.city ?: "")

        binding.city.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Drops the "picked" state as soon as the text no longer equals cityFull. For
                // example, after picking a suggestion the user keeps typing, and applyFilter()
                // then takes the typed text instead.
                if (citySelected && !Equality.equalStrings(filter?.cityFull, editable.toString())) {
                    citySelected = false
                }
            }
        })

        placesSearch = PlacesAutocomplete(requireContext(), R.string.places_api_key,
                LocaleHelper.getSupportedLanguage(), binding.city, filter?.city?: "", object
            : PlacesAutocomplete.PlacesCallback {

            // A chosen suggestion stores both the short and the full text and marks the city as
            // picked, so applyFilter() keeps these values.
            override fun onLocationChosen(primaryText: String, fullText: String, secondaryText: String) {
                filter?.cityFull = fullText
                filter?.city = primaryText
                citySelected = true
            }
        })
    }

    private fun setupProfessionSpinner() {
        // Index 0 is the "any" entry, so the profession titles start at index 1. applyFilter()
        // later maps "any" to no profession because it matches no available type.
        val professions = ArrayList<String>()
        professions.add(getString(R.string.any))
        for (profession in ProfileType.getAvailable()) {
            professions += profession.getTitle(requireContext())
        }
        mProfessionSpinner = SpinnerHelper(binding.profession, professions)
        selectProfession(filter?.profession, mProfessionSpinner)
    }

    private fun setupGenderSpinner() {
        // The order is "any", then male, female and diverse. applyFilter() matches by title, not
        // by index, so "any" leaves the gender null.
        val items = listOf(getString(R.string.any), Gender.male.getTitle(requireContext()),
                Gender.female.getTitle(requireContext()), Gender.diverse.getTitle(requireContext()))
        mGenderSpinner = SpinnerHelper(binding.gender, items)
        selectGender(filter?.gender, mGenderSpinner)
    }

    /**
     * Selects the first spinner entry whose text equals the option's localised title. A null
     * option, or a title missing from the list, leaves the current selection unchanged.
     */
    private fun <T> selectGender(option: SelectableOption<T>?, helper: SpinnerHelper<String>) {
        option?.let {
            val options = helper.items
            for (i in options.indices) {
                if (option.getTitle(requireContext()) == options[i]) {
                    helper.spinner.setSelection(i)
                    break
                }
            }
        }
    }

    /**
     * Works like selectGender() but for a TitleValue, and it also matches by the first equal
     * title.
     */
    private fun selectProfession(profession: TitleValue?, helper: SpinnerHelper<String>) {
        profession?.let {
            val professions = helper.items
            for (i in professions.indices) {
                if (profession.getTitle(requireContext()) == professions[i]) {
                    helper.spinner.setSelection(i)
                    break
                }
            }
        }
    }

    /**
     * Empties both city values and marks them as chosen, so applyFilter() does not copy the
     * field's text back over them.
     */
    private fun clearCity() {
        filter?.city = ""
        filter?.cityFull = ""
        citySelected = true
    }

    private fun closeDialog() {
        // Hides the keyboard that the city field may have opened before the dialog goes away.
        AppUtils.hideSoftInput(requireActivity(), binding.city)
        dismiss()
    }

    private fun applyFilter() {
        // Each value is cleared first so that a spinner title with no match, such as "any", leaves
        // it null rather than keeping the old value.
        filter?.gender = null
        val selectedGender = mGenderSpinner.selectedItem
        for (gender in Gender.entries) {
            if (gender.getTitle(requireContext()) == selectedGender) {
                filter?.gender = gender
                break
            }
        }
        filter?.profession = null
        val selectedProfession = mProfessionSpinner.selectedItem
        for (profession in ProfileType.getAvailable()) {
            if (profession.getTitle(requireContext()) == selectedProfession) {
                filter?.profession = profession
                break
            }
        }
        // Free text counts only when no suggestion was picked or cleared; it then fills both city
        // and cityFull with the same string.
        if (!citySelected) {
            filter?.city = binding.city.text.toString()
            filter?.cityFull= filter?.city
        }
        callback?.onSuccess(filter)
        closeDialog()
    }

    private fun resetFilter() {
        // A new empty model replaces the working copy; the explicit selection of position 0
        // afterwards puts both spinners back on "any".
        filter = FilterModel()
        selectGender(filter?.gender, mGenderSpinner)
        selectProfession(filter?.profession, mProfessionSpinner)
        mGenderSpinner.setSelectedPosition(0)
        mProfessionSpinner.setSelectedPosition(0)
        binding.city.setText("")
    }

    companion object {
        /**
         * The arguments are set only for a non-null model; otherwise onCreate() starts from an
         * empty FilterModel.
         */
        fun show(fragmentManager: FragmentManager, model: FilterModel?,
                 callback: ValueCallback2<FilterModel>) {
            val dialog = ProfessionalsFilterDialog()
            dialog.callback = callback
            model?.let {
                dialog.withArguments(
                    "EXTRA_FILTER" to Parcels.wrap(it))
            }
            dialog.show(fragmentManager, "ProfessionalsFilterDialog")
        }
    }
}
