/*
 * Shows a profile form built from activityData.style and writes the user's input back into that
 * model and then into a Customer. initViews hides the views for fields the model already holds,
 * marks the rest as required, and wires the listeners, the places autocomplete and an observer on
 * activityData.events. onViewReady2 fills the views from the model, and onViewReady applies the
 * tints. The fragment talks to its host only through activityData: it posts StepEvent values and
 * reacts to types 3 and 9 in onActivityCommand and to types 6, 7 and 18 in onButtonCommand.
 * initViews must run before onViewReady2, onActivityCommand and onDestroyView, because those use
 * placesManager.
 */
package app.dialogs

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.view.View
import androidx.fragment.app.FragmentManager
import app.discount.Address2
import app.discount.Customer
import app.intents.LocaleHelper
import app.keyboard.KeyboardUtils
import app.model3.Gender
import app.picker2.SublimeDatePickerFragment
import de.aiFitness.R
import app.selectable.PopupPicker
import app.selectable.SelectableOption
import app.util.ContextDimensions
import app.util.disableView
import app.util.getTrimmedText
import app.util.setAllGone
import app.util.setVisible
import app.util.toCalendar
import app.util2.AppUtils
import app.util2.ButtonStyler
import app.util2.TextHelper
import app.util2.TimeFormat
import app.util2.ViewTints
import de.lannera.databinding.ActivityCompleteProfileMainPopupBinding
import de.lorletec.common.places.PlaceItem
import de.lorletec.common.places.PlacesAutocomplete
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import widgets.DrawableEditText

/**
 * Dialog that asks only for the profile fields still missing from activityData.style. Fields
 * that are already filled are hidden. On continue it validates the form and writes the result into
 * the customer's billing and shipping addresses.
 */
class CompleteProfileFragment : BaseDialogFragment<ActivityCompleteProfileMainPopupBinding>() {
    /**
     * Created in initViews. onViewReady2, type 3 in onActivityCommand and onDestroyView all use
     * it, so any of them running before initViews would throw.
     */
    private lateinit var placesManager: PlacesAutocomplete
    /**
     * The language last handed to placesManager. onActivityCommand compares against it so
     * setLanguage is called only when the language actually changes.
     */
    private var placesLanguage = LocaleHelper.getSupportedLanguage()
    /**
     * Makes sure the onButtonCommand observer is added only once, on the first valid continue.
     * Without it, every click would add another observer, and each event would then be handled
     * once per click.
     */
    private var buttonObserved = false

    private fun showDatePicker() {
        // The allowed range runs from 100 years before today up to 10 years before today, so no
        // date within the last 10 years can be picked.
        val min = Calendar.getInstance().apply {
            add(Calendar.YEAR, -100)
        }
        val max = Calendar.getInstance().apply {
            add(Calendar.YEAR, -10)
        }
        SublimeDatePickerFragment.newBuilder(childFragmentManager)
            .setColor(activityData.style.checkedColor)
            .setSelectedDate(activityData.style.date)
            .setMaxDate(max)
            .setMinDate(min)
            .show { onDateSelected(it) }
    }

    private fun onDateSelected(selectedDate: Calendar) {
        // The date goes through TimeFormat.clearHours before it is both stored and shown. The
        // stored copy is rebuilt from its time via toCalendar, and the label uses the pattern "dd
        // MMM yyyy" in the default locale.
        TimeFormat.clearHours(selectedDate)
        //first save the value
        activityData.style.date = toCalendar(selectedDate.time)
        //then show the user what they have selected
        binding.label4.text =
            SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(selectedDate.time)
    }

    private fun showCountryPicker(anchor: View) {
        // The popup offers every Gender entry. MessageListener is handed this fragment, and the
        // companion's onCountryEvent is the entry point that forwards a choice to
        // onCountrySelected.
        PopupPicker.showPopup(
            this,
            anchor,
            Gender.entries.toList(),
            MessageListener(this)
        )
    }

    private fun onCountrySelected(option: SelectableOption<*>?) {
        //first save the value
        activityData.style.placeholder = option?.value as Gender?
        //then show the user what they have selected
        binding.label10.text = activityData.style.placeholder?.getTitle(requireContext())
    }

    private fun buildTermsText(): CharSequence {
        // Returning early avoids requireActivity throwing when the fragment is not attached.
        if (null == activity) {
            return ""
        }
        return TextHelper.formatLocale(
            getString(R.string.complete_profile_terms),
            TextHelper.activityName(requireActivity())
        )
    }

    private fun onBirthdayClick(v: View) {
        showDatePicker()
    }

    private fun onCountryClick(v: View) {
        showCountryPicker(v)
    }

    private fun onContinueClick(v: View) {
        // On failure, validateForm has already flagged every missing field, so this only stops the
        // submit.
        if (!validateForm(false)) {
            //take a look at the empty fields
            return
        }

        //we should consider form "clean" at this point
        setModified(false)

        // The keyboard is hidden and the button disabled before the event is posted, so it cannot
        // be tapped again while the host handles StepEvent(17).
        KeyboardUtils.hideKeyboard(binding.submitButton)
        binding.submitButton.disableView()
        activityData.postEvent(StepEvent(17))
        //wait for result
        if (!buttonObserved) {
            buttonObserved = true
            // The button is re-enabled or the dialog closed only through this observer, by types 7
            // and 18.
            activityData.events.observe(this) { onButtonCommand(it) }
        }
    }

    private fun onActionClick(v: View) {
        activityData.postEvent(StepEvent(2))
    }

    private fun onAddressClick(v: View) {
        activityData.postEvent(StepEvent(12, v))
    }

    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Only gaining focus posts the event, so losing focus does not post StepEvent(12) a
            // second time.
            activityData.postEvent(StepEvent(12, v))
        }
    }

    private fun onActivityCommand(it: StepEvent) {
        // Only types 3 and 9 are handled here. Every other type is ignored and left to the
        // onButtonCommand observer.
        when (it.type) {
            3 -> {
                // A non-empty badge is shown on label14 and clears label15. An empty or null badge
                // just blanks label14.
                if (activityData.style.badge.isNullOrEmpty().not()) {
                    binding.label14.text = activityData.style.badge
                    clearError(binding.label15)
                } else {
                    binding.label14.text = ""
                }

                // A null tooltip falls back to the supported language. This means a tooltip
                // removed later switches the places language back to that default.
                val placesLang = activityData.style.tooltip ?: LocaleHelper.getSupportedLanguage()
                if (placesLanguage != placesLang) {
                    placesLanguage = placesLang
                    placesManager.setLanguage(placesLanguage)
                }
            }

            9 -> {
                // label7.tag holds the country code set by showPlace or onViewReady2. An empty tag
                // (from clearing) or a null tag leaves label8 as it is.
                if (binding.label7.tag is String &&
                    (binding.label7.tag as String).isNotEmpty()
                ) {
                    clearError(binding.label8)
                }
            }
        }
    }

    private fun onButtonCommand(it: StepEvent) {
        when (it.type) {
            // Type 6 shows progress and disables the button. Types 7 and 18 restore it, and 18
            // also closes the dialog.
            6 -> {
                binding.submitButton.let {
                    // The loading color is derived from the button's current default text color.
                    ButtonStyler.setLoading(
                        it,
                        ButtonStyler.loadingColor(
                            it.context,
                            it.textColors.defaultColor
                        )
                    )
                    it.isEnabled = false
                }
            }

            7 -> {
                binding.submitButton.apply {
                    (icon as? Animatable)?.stop()
                    icon = null
                    isEnabled = true
                }
            }

            18 -> {
                binding.submitButton.apply {
                    (icon as? Animatable)?.stop()
                    icon = null
                    isEnabled = true
                    // The button has no dismiss of its own here, so inside apply this resolves to
                    // the fragment's dismiss and closes the dialog after the button is restored.
                    dismiss()
                }
            }
        }
    }

    override fun initViews() {
        //attaches places autocomplete
        placesManager = PlacesAutocomplete(
            requireContext(), activityData.style.labelTextRes, placesLanguage, binding.usernameField, "",
            object : PlacesAutocomplete.PlacesCallback {
                override fun onPlaceSelected(place: PlaceItem?) {
                    showPlace(place)
                }

                override fun onLocationChosen(text: String, primaryText: String, secondaryText: String) {
                }
            })
        // The chosen suggestion's details are fetched, so onPlaceSelected receives the place.
        placesManager.fetchLatLng()
        //attach the clear icon to the address field
        DrawableEditText.DrawableEditTextBuilder(binding.usernameField)
            .setClearIconRes(R.drawable.ic_clear)
            .tintIcons(R.color.hint_text)
            .setListener(object : DrawableEditText.DrawableEditTextListener {
                override fun onIconClicked() {
                    // Clearing the address hides the keyboard and calls showPlace(null), which
                    // empties the street, postal code and city fields, label7, and the matching
                    // model fields.
                    AppUtils.hideSoftInput(activity, binding.usernameField)
                    showPlace(null)
                }
            })
            .build()

        clearErrorOnInput(binding.editText4, binding.label2)
        clearErrorOnInput(binding.editText5, binding.label16)

        //hide views we don't need
        if (activityData.style.title.isNullOrEmpty().not()) {
            // Hiding editText2 here leaves title set, so the title check in validateForm passes
            // without user input.
            setAllGone(binding.editText2, binding.divider5)
        } else {
            markRequiredIf(binding.editText2, true)
            attachInputListener(binding.editText2)
            binding.label9.setVisible()

            clearErrorOnInput(binding.editText2, binding.label9)
        }

        if (activityData.style.subtitle.isNullOrEmpty().not()) {
            setAllGone(binding.editText3, binding.divider7)
        } else {
            markRequiredIf(binding.editText3, true)
            attachInputListener(binding.editText3)
            binding.label12.setVisible()

            val errorView = binding.label12
            clearErrorOnInput(binding.editText3, errorView)
        }

        // A timestamp of exactly 0 counts as unset, the same as null.
        if (activityData.style.date == null || activityData.style.date?.timeInMillis == 0L) {
            markRequiredIf(binding.label4, true)
            val errorView = binding.label5
            clearErrorOnInput(binding.label4, errorView)
            errorView.setVisible()
            binding.label4.setOnClickListener { onBirthdayClick(it) }
        } else {
            // The birthday row is hidden when a date is already present.
            setAllGone(binding.label4, binding.divider7)
        }

        // With placeholder null, label10 opens the picker. Otherwise the row is hidden, and
        // validateForm's placeholder check passes.
        if (activityData.style.placeholder == null) {
            markRequiredIf(binding.label10, true)
            clearErrorOnInput(binding.label10, binding.label11)
            binding.label10.setOnClickListener { onCountryClick(it) }
            binding.label11.setVisible()
        } else {
            setAllGone(binding.label10, binding.divider6)
        }

        // These rows are required only when the matching style flag is set. validateForm checks
        // the same flags: focusable for footer, clickable for primaryText, expanded for
        // secondaryText, pressed for caption and loading for hint.
        markRequiredIf(binding.editText1, activityData.style.focusable)
        markRequiredIf(binding.editText4, activityData.style.clickable)
        attachInputListener(binding.editText4)

        markRequiredIf(binding.editText5, activityData.style.expanded)
        markRequiredIf(binding.label7, activityData.style.pressed)

        markRequiredIf(binding.label14, activityData.style.loading)

        binding.label14.setOnClickListener { onActionClick(it) }

        binding.submitButton.setOnClickListener { onContinueClick(it) }

        // Both gaining focus and a click on label7 post StepEvent(12, v), so the host gets the
        // view either way.
        binding.label7.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }
        binding.label7.setOnClickListener { onAddressClick(it) }
        //set the badge hint
        if (activityData.style.contentDescription.isNullOrEmpty()
                .not()
        ) {
            binding.label14.hint = activityData.style.contentDescription
        }

        // This observer lives for the whole fragment, separate from the one added on continue.
        // Both receive every event, and each acts only on its own types.
        activityData.events.observe(this@CompleteProfileFragment) {
            onActivityCommand(it)
        }

        binding.label13.text = buildTermsText()
    }

    /**
     * Every check runs even after one fails, so all missing fields are flagged in a single pass.
     * The model is updated before validation, so the typed text is kept even when the result is
     * false.
     */
    fun validateForm(focusFirst: Boolean): Boolean {
        val b = activityData.style
        //1st update the data model then validate
        b.secondaryText = binding.editText5.getTrimmedText()
        b.footer = binding.editText1.getTrimmedText()
        b.primaryText = binding.editText4.getTrimmedText()
        b.title = binding.editText2.getTrimmedText()
        b.subtitle = binding.editText3.getTrimmedText()
        b.selected = binding.acceptCheckBox.isChecked
        //extract country from tag
        (binding.label7.tag as String?)?.let { b.caption = it.trim() }

        // The title check sets the starting value. Every later check can only turn it to false.
        var valid: Boolean
        if (b.title.isNullOrEmpty().not()) {
            valid = true
        } else {
            valid = false
            setDefaultText(binding.label9)
        }

        if (b.subtitle.isNullOrEmpty()) {
            valid = false
            setDefaultText(binding.label12)
        }

        if (b.placeholder == null) {
            valid = false
            setDefaultText(binding.label11)
        }

        if (b.loading && b.hint.isNullOrEmpty()) {
            valid = false
            setDefaultText(binding.label15)
        }
        if (b.focusable && b.footer.isNullOrEmpty()) {
            valid = false
            setDefaultText(binding.label6)
        }
        if (b.expanded && b.secondaryText.isNullOrEmpty()) {
            valid = false
            setDefaultText(binding.label16)
        }
        if (b.clickable && b.primaryText.isNullOrEmpty()) {
            valid = false
            setDefaultText(binding.label2)
        }
        if (b.pressed && b.caption.isNullOrEmpty()) {
            valid = false
            setDefaultText(binding.label8)
        }

        if (!valid) {
            return valid
        }
        //update the customer
        val customer = b.model ?: Customer().apply { b.model = this }

        var from: Address2? = customer.firstBillingAddress()
        var to: Address2? = customer.firstShippingAddress()

        // A missing billing or shipping address is replaced by a one-element list holding a new
        // Address2.
        if (from == null) {
            from = Address2()
            customer.billing_address = listOf(from)
        }
        if (to == null) {
            to = Address2()
            customer.shipping_address = listOf(to)
        }

        //save the data
        from.first_name = b.title
        from.last_name = b.subtitle
        from.address = b.primaryText
        from.city = b.footer
        from.zip = b.secondaryText
        from.country = b.caption
        // This class never writes b.detail, so email carries whatever the model already held.
        from.email = b.detail

        // Shipping is filled from billing through copyFrom, so both end up with the same values.
        to.copyFrom(from)
        return valid
    }

    private fun onCountryChanged(b: StepStyle, name: String) {
        // An empty resolved name falls back to the raw caption. For example, name "" with caption
        // "fr" shows "fr" on label7.
        if (name.isEmpty()) {
            setTextIfNotNull(binding.label7, b.caption)
        } else {
            setTextIfNotNull(binding.label7, name)
        }
    }

    /**
     * Shows the place that the user chose on the form.
     *
     * @param place the selected place; null clears the address fields
     */
    private fun showPlace(place: PlaceItem?) {
        val b = activityData.style

        // A null place clears the views and the model fields together, so the next validateForm
        // sees them empty.
        if (place == null) {
            binding.editText4.setText("")
            binding.editText5.setText("")
            binding.editText1.setText("")
            binding.label7.text = ""
            binding.label7.tag = ""
            b.primaryText = ""
            b.secondaryText = ""
            b.footer = ""
            b.caption = ""
            return
        }

        binding.editText4.setText(place.streetAddress)
        binding.editText5.setText(place.postalCode)
        binding.editText1.setText(place.city)
        // The code is lowercased, so "FR" becomes "fr" in both label7.tag and caption. label7
        // shows the country name, while the tag keeps the code that validateForm reads.
        val countryCode = place.countryCode.lowercase()
        binding.label7.text = place.country
        binding.label7.tag = countryCode

        b.primaryText = place.streetAddress
        b.secondaryText = place.postalCode
        b.footer = place.city

        b.caption = countryCode
        // The code and name pair is stored in b.extra, beside the onViewReady2 lookup of a name
        // from caption.
        b.extra.saveCountry(countryCode, place.country)
    }

    override fun getRequestCode(): Int {
        return 23
    }

    /**
     * The views are refilled from the model, and the country name is resolved through
     * placesManager. This needs initViews to have created placesManager first.
     */
    override fun onViewReady2() {
        val b = activityData.style
        setTextIfNotNull(binding.editText4, b.primaryText)
        setTextIfNotNull(binding.editText5, b.secondaryText)
        setTextIfNotNull(binding.editText1, b.footer)
        setTextIfNotNull(binding.editText2, b.title)
        setTextIfNotNull(binding.editText3, b.subtitle)
        setTextIfNotNull(binding.label10, b.placeholder?.getTitle(requireContext()))
        binding.acceptCheckBox.isChecked = b.selected

        b.extra.getCountryName(b.caption, placesManager.getPlacesClient()) { name ->
            onCountryChanged(b, name)
        }
        // The tag is set to caption, so validateForm reads the same code back even if the user
        // changes nothing.
        binding.label7.tag = b.caption
        setTextIfNotNull(binding.label14, b.badge)
    }

    override fun onViewReady() {
        ViewTints.setTintStates(
            0,
            primaryColorStateList,
            activityData.style.labelTint,
            binding.submitButton
        )
        ViewTints.setBackgroundTintList2(primaryColorStateList, binding.divider1)
        val tints = primaryColorStateList
        // The same primary tint, used as a 1.5 dp stroke, is applied to all four address inputs.
        ViewTints.setStrokeList(
            tints,
            ContextDimensions.dpToPxFloatFragment(this, 1.5f),
            binding.editText4,
            binding.editText5,
            binding.editText1,
            binding.label7,
        )

        // The first matching state wins. Checked gets checkedColor, and the empty state array
        // matches everything else, which is black.
        ViewTints.setCheckBoxTint(
            binding.acceptCheckBox,
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked), intArrayOf()
                ),
                intArrayOf(
                    activityData.style.checkedColor,
                    Color.BLACK
                )
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting placesManager after the view is gone relies on initViews having run.
        placesManager.reset()
    }

    companion object {
        /** The country picker's choice (MessageListener.onEdit). */
        @JvmStatic
        fun onCountryEvent(owner: CompleteProfileFragment, option: SelectableOption<*>?) {
            owner.onCountrySelected(option)
        }

        @JvmStatic
        fun show(fm: FragmentManager) {
            // The class's simple name is used as the fragment tag.
            CompleteProfileFragment()
                .show(fm, CompleteProfileFragment::class.java.simpleName)
        }
    }
}
