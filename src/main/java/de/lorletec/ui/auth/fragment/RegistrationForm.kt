/*
 * Drives the registration dialog's form: it attaches listeners to views the dialog supplies, marks
 * required hints, and keeps the chosen birthdate and gender in fields rather than reading them
 * back from the views. Tapping create, or the keyboard submit action in the password or hint
 * field, runs submitRegistration. That method validates in order, locks the form, shows a loading
 * icon and hands a SocialLoginRequest to onRegisterStart. The caller reports back through
 * onRegisterResult, which either closes the dialog or shows the error and unlocks the form. The
 * terms checkbox gates the create button, and a password-format tooltip appears whenever the
 * password field gains focus.
 */
package de.lorletec.ui.auth.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.button.MaterialButton

import de.aiFitness.R
import de.lorletec.core.jobs.auth.LoginResult
import de.lorletec.core.jobs.auth.RegisterResult
import de.lorletec.ui.BrandStyler
import de.lorletec.view.TooltipPopup

import user.model.SocialLoginRequest

import java.util.Calendar
import java.util.Date

import app.callback.UserSettings2

import app.util.getTrimmedText
import app.util.showLongToast
import app.util.showShortToast

import app.util2.AppUtils
import app.util2.EmailIntents.openChooser
import app.util2.TimeFormat.clearHours
import app.util2.ButtonStyler

import app.feed.EventDateUtils.formatDate
import app.feed.ValidationUtils.validateAccount

import app.keyboard.KeyboardUtils

import app.picker2.SublimeDatePickerFragment

import app.model3.Gender

import app.selectable.PopupPicker
import app.selectable.SelectableOption

import app.autosize.TextChangeWatcher

/**
 * Performs no registration itself; onRegisterStart does, and its outcome must come back through
 * onRegisterResult to restore the button and form.
 */
class RegistrationForm(
    private val dialog: DialogFragment,
    private val tosCheckBox: CheckBox,
    private val tosText: TextView,
    private val passwordField: EditText,
    private val createButton: MaterialButton,
    private val birthdateView: TextView,
    private val genderView: TextView,
    private val passwordHint: EditText?,
    private val firstNameField: EditText,
    private val lastNameField: EditText,
    private val usernameField: EditText,
    private val emailField: EditText,
    private val childFragmentManager: FragmentManager,
    private val hostActivity: ComponentActivity,
    private val settings: UserSettings2,
    private val onRegisterStart: (SocialLoginRequest) -> Unit
) {
    /**
     * Set only by the date picker; submitRegistration rejects null or a zero time.
     */
    private var selectedBirthdate: Date? = null
    /**
     * Set from the gender popup or through onGenderChanged; a null option clears it again.
     */
    private var selectedGender: Gender? = null
    /**
     * Built on the first focus of the password field and dropped on submission or in dismissHints,
     * so the next focus builds a new one.
     */
    private var passwordHintDialog: TooltipPopup? = null
    /**
     * Once the tooltip has been shown, later focus gains show it after a delay instead of at once.
     */
    private var passwordHintShown = false

    init {
        tosCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onTosChecked(buttonView, isChecked)
        }
        tosText.setOnClickListener { view ->
            onTosClicked(view)
        }
        passwordField.setOnFocusChangeListener { view, hasFocus ->
            onPasswordFocusChanged(view, hasFocus)
        }
        birthdateView.setOnClickListener { view ->
            onBirthdateClicked(view)
        }
        genderView.setOnClickListener { view ->
            onGenderClicked(view)
        }
        createButton.setOnClickListener { view ->
            onCreateClicked(view)
        }
        // The keyboard submit action of the password field, and of the hint field when there is
        // one, runs the same submission as the create button.
        KeyboardUtils.bindSubmitListener(passwordField) {
            onPasswordEdited()
        }
        passwordHint?.let { hintInput ->
            KeyboardUtils.bindSubmitListener(hintInput) {
                onInviteCodeEdited()
            }
        }
        markRequiredFields()
        watchRequiredFields()
    }

    /**
     * Locks or unlocks every input, the create button and the checkbox together, around submission
     * and after a failed result.
     */
    private fun setFormEnabled(enabled: Boolean) {
        firstNameField.isEnabled = enabled
        lastNameField.isEnabled = enabled
        usernameField.isEnabled = enabled
        emailField.isEnabled = enabled
        passwordField.isEnabled = enabled
        passwordHint?.isEnabled = enabled
        genderView.isEnabled = enabled
        birthdateView.isEnabled = enabled
        createButton.isEnabled = enabled
        tosCheckBox.isEnabled = enabled
    }

    /**
     * Only the create button follows the checkbox; the other fields keep their state.
     */
    private fun updateCreateButton(enabled: Boolean) {
        createButton.isEnabled = enabled
    }

    /**
     * Checks run in order: terms acceptance, names, then username, password and email, then
     * birthdate and gender. Each failure shows the same mandatory-fields toast and leaves the form
     * editable.
     */
    private fun submitRegistration() {
        if (!tosCheckBox.isChecked) {
            showShortToast(hostActivity, R.string.mandatory_fields_info)
            return
        }
        val firstName = firstNameField.getTrimmedText()
        val lastName = lastNameField.getTrimmedText()
        if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty()) {
            showShortToast(hostActivity, R.string.mandatory_fields_info)
            return
        }

        val username = usernameField.getTrimmedText()
        val password = passwordField.getTrimmedText()
        val email = emailField.getTrimmedText()
        if (username.isNullOrEmpty() || password.isNullOrEmpty() || email.isNullOrEmpty()) {
            showShortToast(hostActivity, R.string.mandatory_fields_info)
            return
        }

        val birthdate = selectedBirthdate
        // A zero time counts as unset. For example, a picked birthdate with no gender still shows
        // the toast.
        if (birthdate == null || birthdate.time == 0L || selectedGender == null) {
            showShortToast(hostActivity, R.string.mandatory_fields_info)
            return
        }

        // validateAccount receives the email and password views rather than their text; on failure
        // the form is re-enabled and nothing is sent.
        if (!validateAccount(hostActivity, username, emailField, passwordField)) {
            setFormEnabled(true)
            return
        }

        // From here the form stays locked until onRegisterResult re-enables it, so each call to
        // onRegisterStart needs a matching result.
        setFormEnabled(false)
        AppUtils.hideKeyboard(hostActivity)
        passwordHintDialog?.dismiss()
        passwordHintDialog = null
        // The loading icon's color is derived from the button's default text color;
        // onRegisterResult stops and removes the icon.
        ButtonStyler.setLoading(
            createButton,
            ButtonStyler.loadingColor(createButton.context, createButton.textColors.defaultColor)
        )
        createButton.isEnabled = false

        // Fields go in positional order; the birthdate is the picked day as applyBirthdate stored
        // it, and gender is sent as its settingsValue.
        val reqData = SocialLoginRequest(
            firstName,
            lastName,
            username,
            password,
            email,
            passwordHint.getTrimmedText(),
            birthdate,
            selectedGender?.settingsValue,
        )
        onRegisterStart(reqData)
    }

    private fun watchRequiredFields() {
        // Only the two name fields get a TextChangeWatcher.
        addTextWatcher(firstNameField)
        addTextWatcher(lastNameField)
    }

    private fun addTextWatcher(textView: EditText) {
        TextChangeWatcher(textView).also { watcher ->
            textView.addTextChangedListener(watcher)
        }
    }

    /**
     * Skips hints that are null or already contain an asterisk, so repeated calls never double the
     * marker; for example, the hint Email becomes Email *.
     */
    private fun appendRequiredMarker(hintHolder: TextView) {
        if (hintHolder.hint == null || hintHolder.hint.contains("*")) {
            return
        }
        hintHolder.hint = StringBuilder()
            .append(hintHolder.hint)
            .append(" *")
            .toString()
    }

    private fun markRequiredFields() {
        appendRequiredMarker(firstNameField)
        appendRequiredMarker(lastNameField)
        appendRequiredMarker(usernameField)
        appendRequiredMarker(passwordField)
        appendRequiredMarker(emailField)
        appendRequiredMarker(genderView)
        appendRequiredMarker(birthdateView)
    }

    private fun toggleTosCheckBox(tosLabel: TextView) {
        // A selection of -1 at both ends is treated as a plain tap; any other selection state
        // leaves the checkbox as it is.
        val isTapEvent = tosLabel.selectionStart == -1 && tosLabel.selectionEnd == -1
        if (isTapEvent) {
            // Setting isChecked also fires onTosChecked through the listener, so the create button
            // receives the same value twice.
            tosCheckBox.isChecked = !tosCheckBox.isChecked
            updateCreateButton(tosCheckBox.isChecked)
        }
    }

    fun onRegisterResult(regResult: LoginResult) {
        // The icon is stopped if it animates and then removed, and the button is re-enabled
        // whatever the outcome.
        if (createButton.icon is Animatable) {
            (createButton.icon as Animatable).stop()
        }
        createButton.icon = null
        createButton.isEnabled = true
        if (regResult.success) {
            // Success is read as a RegisterResult, which carries the confirmation state.
            regResult as RegisterResult
            // An unconfirmed account gets a dialog about the pending activation. Each of its
            // buttons calls dismiss on the dialog fragment again.
            if (!regResult.isUserConfirmed()) {
                AlertDialog.Builder(hostActivity)
                    .setTitle(R.string.success)
                    .setMessage(R.string.account_pending_activation)
                    .setNegativeButton(R.string.ok) { dialog, _ ->
                        // "OK" clicked
                        onDialogDismiss(dialog)
                    }
                    .setPositiveButton(R.string.open_email) { dialog, _ ->
                        onOpenEmailClicked(dialog)
                    }
                    .show()
            }
            // Runs right after the alert is shown, so the alert outlives the form's dialog; a
            // confirmed account closes the dialog without any alert.
            dialog.dismiss()
        } else {
            // Failure keeps the dialog open, shows the message resolved against the activity and
            // unlocks the form for another try.
            showLongToast(hostActivity, regResult.getMessage(hostActivity))
            setFormEnabled(true)
        }
    }

    /**
     * Also drops the tooltip reference, so the next focus gain builds a new tooltip.
     */
    fun dismissHints() {
        AppUtils.hideKeyboard(hostActivity)
        passwordHintDialog?.dismiss()
        passwordHintDialog = null
    }

    /**
     * Under custom branding, BrandStyler styles the create button; only when it returns false does
     * the configured styler style the button and the checkbox. The hint field is styled in either
     * case, and the terms text is set whether or not branding applies.
     */
    fun bindTermsText() {
        if (settings.configuration().isCustomBranding()) {
            if (!BrandStyler.stylePrimaryButton(hostActivity, createButton)) {
                settings.styler.applyStyle(createButton, tosCheckBox)
            }
            settings.styler.applyToText(passwordHint)
        }
        AuthTextUtils.setTermsOfServiceText(hostActivity, settings.configuration(), tosText)
    }

    private fun onTosChecked(buttonView: CompoundButton, isChecked: Boolean) {
        updateCreateButton(isChecked)
    }

    private fun onTosClicked(view: View) {
        toggleTosCheckBox(view as TextView)
    }

    private fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        showPasswordHint(view, hasFocus)
    }

    private fun onBirthdateClicked(view: View) {
        showBirthdatePicker()
    }

    private fun onGenderClicked(view: View) {
        showGenderPicker(view)
    }

    private fun onCreateClicked(view: View) {
        submitRegistration()
    }

    private fun onPasswordEdited() {
        submitRegistration()
    }

    private fun onInviteCodeEdited() {
        submitRegistration()
    }

    private fun showBirthdatePicker() {
        // The picker offers birthdates from 100 years to 10 years before today.
        val minDate = Calendar.getInstance().apply {
            add(Calendar.YEAR, -100)
        }
        val maxDate = Calendar.getInstance().apply {
            add(Calendar.YEAR, -10)
        }
        // The current choice, possibly null, is passed as the preselected date.
        SublimeDatePickerFragment.newBuilder(childFragmentManager)
            .setColor(settings.styler.accentColor)
            .setSelectedDate(selectedBirthdate)
            .setMaxDate(maxDate)
            .setMinDate(minDate)
            .show { selectedDate ->
                applyBirthdate(selectedDate)
            }
    }

    private fun applyBirthdate(selectedDate: Calendar) {
        // The same Calendar feeds both the stored date and the displayed text, so the two always
        // match.
        clearHours(selectedDate)
        selectedBirthdate = selectedDate.time
        birthdateView.text = formatDate(selectedDate.time)
    }

    private fun showGenderPicker(view: View) {
        // The edit and delete actions both apply the chosen option, and a null option clears both
        // the gender and its label.
        PopupPicker.showPopup(
            hostActivity,
            view,
            Gender.entries.toList(),
            object : PopupPicker.PopupActionCallback<Gender> {
                override fun onEdit(entry: SelectableOption<Gender>?) = applyGender(entry)
                override fun onDelete(entry: SelectableOption<Gender>?) = applyGender(entry)
            }
        )
    }

    private fun applyGender(option: SelectableOption<Gender>?) {
        selectedGender = option?.value
        genderView.text = option?.getTitle(hostActivity)
    }

    private fun showPasswordHint(view: View, isVisible: Boolean) {
        // Only focus gains act; losing focus leaves an open tooltip in place.
        if (!isVisible) {
            return
        }

        val hintPopup = passwordHintDialog
        if (hintPopup == null) {
            passwordHintDialog = TooltipPopup(
                R.string.invalid_password_format,
                view,
                R.color.primary,
                R.color.white
            )
        } else {
            // An existing tooltip is dismissed and shown again rather than rebuilt.
            hintPopup.dismiss()
        }

        if (passwordHintShown) {
            // The first display passes a delay of 0, and later ones pass 5000.
            passwordHintDialog?.displayWithDelay(5000)
        } else {
            passwordHintShown = true
            passwordHintDialog?.displayWithDelay(0)
        }
    }

    /**
     * The alert's own interface is ignored; the call dismisses the registration dialog fragment,
     * which onRegisterResult has already dismissed once.
     */
    private fun onDialogDismiss(dialog: DialogInterface) {
        this.dialog.dismiss()
    }

    /**
     * The email chooser opens before dismiss is called on the dialog fragment.
     */
    private fun onOpenEmailClicked(dialog: DialogInterface) {
        openChooser(hostActivity)
        this.dialog.dismiss()
    }

    /**
     * JvmStatic gives Java callers a static entry to the private applyGender, with the same null
     * handling.
     */
    companion object {
        /** The gender picker's choice, as AuthFragmentCallbackAdapter hands it on. */
        @JvmStatic
        fun onGenderChanged(form: RegistrationForm, option: SelectableOption<Gender>?) = form.applyGender(option)
    }
}
