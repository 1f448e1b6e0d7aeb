/*
 * Bottom sheet for entering two heart-rate sensor identifiers, the polar and elnoro fields, in one
 * of two modes chosen by the "searchMode" argument. In search mode the user can open
 * SearchHrActivity to fill a field from a picked device, then save both fields to the profile
 * through EditProfileJob. Otherwise each field has its own connect button, enabled only while the
 * field has text, which publishes that text to the activity-scoped SingleEventViewModel and closes
 * the sheet. setArguments must run before inflateBinding, because the mode flag decides which
 * buttons are wired and which are hidden.
 */
package de.lorletec.ui.profile.edit

import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.callback.UserSettings2
import app.livedata.SingleEventViewModel
import app.ui.InjectedBottomSheetFragment
import app.util.disableView
import app.util.enableView
import app.util.setGone
import app.util2.AppUtils
import app.util2.ButtonStyler
import com.google.android.material.button.MaterialButton
import de.aiFitness.R
import de.lorletec.beacons.ui.SearchHrActivity
import de.lorletec.core.jobs.profile.EditProfileJob
import de.lorletec.databinding.HrSensorSearchFragmentBinding
import javax.inject.Inject
import widgets.DrawableEditText

class HrSensorSearchFragment : InjectedBottomSheetFragment<HrSensorSearchFragmentBinding>() {

    @Inject
    lateinit var settings: UserSettings2

    /**
     * Scoped to the host activity, so the value published on submit reaches observers outside this
     * sheet.
     */
    private val viewModel: SingleEventViewModel<String> by activityViewModels()
    private var searchMode: Boolean = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = HrSensorSearchFragmentBinding.inflate(inflater, container, false)

        if (searchMode) {
            setGone(binding?.polarConnect)
            setGone(binding?.elnoroConnect)
            binding?.save?.setOnClickListener {
                onSaveClick(it)
            }
            binding?.search?.setOnClickListener {
                onSearchClick(it)
            }

            val context = requireContext()
            DrawableEditText.DrawableEditTextBuilder(binding?.polar)
                .setClearIcon(context, R.drawable.ic_close_circle, R.color.color_inactive).build()
            DrawableEditText.DrawableEditTextBuilder(binding?.elnoro).setClearIcon(
                context,
                R.drawable.ic_close_circle,
                R.color.color_inactive
            ).build()
        } else {
            binding?.polarConnect?.setOnClickListener {
                onSecondSubmitClick(it)
            }
            binding?.elnoroConnect?.setOnClickListener {
                onFirstSubmitClick(it)
            }
            setGone(binding?.save)
            setGone(binding?.search)
            // Listeners are added before the prefill below, so setting the saved value also
            // updates each button's enabled state.
            watchInput(binding?.polarConnect!!, binding?.polar!!)
            watchInput(binding?.elnoroConnect!!, binding?.elnoro!!)
        }
        // Fields start with the profile's stored values, the same values saveChanges compares
        // against to detect edits.
        binding?.polar?.setText(settings.currentProfile().polarDevice)
        binding?.elnoro?.setText(settings.currentProfile().sensorId)
    }

    /**
     * A "polar" EXTRA_TYPE fills the polar field and any other type fills elnoro; a null or empty
     * name leaves both fields untouched.
     */
    private fun onSensorPicked(data: Intent) {
        val deviceName = data.getStringExtra("EXTRA_NAME")
        if (!deviceName.isNullOrEmpty()) {
            if (data.getStringExtra("EXTRA_TYPE") == "polar") {
                binding?.polar?.setText(deviceName)
            } else {
                binding?.elnoro?.setText(deviceName)
            }
        }
    }

    override fun onViewReady() {
        // Only the buttons visible in the current mode get the theme style.
        if (settings.themeStyle().isActive()) {
            if (searchMode) {
                settings.themeStyle().applyStyle(binding?.title, binding?.save, binding?.search)
            } else {
                settings.themeStyle().applyStyle(binding?.title, binding?.polarConnect, binding?.elnoroConnect)
            }
        }
    }

    private fun watchInput(button: MaterialButton, text: AppCompatEditText) {
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateButtonState(button, s)
            }
        })
        // Sets the initial state, since the watcher fires only on later changes.
        updateButtonState(button, text.text)
    }

    /**
     * Returns true when the query is null or empty, meaning the button was disabled and submission
     * must stop; for example "" returns true, while "H7" enables the button and returns false.
     */
    private fun updateButtonState(button: MaterialButton, query: CharSequence?): Boolean {
        if (query.isNullOrEmpty()) {
            disableView(button)
            return true
        }
        enableView(button)
        return false
    }

    private fun submitIfValid(text: Editable?, button: MaterialButton) {
        if (updateButtonState(button, text)) return
        // The raw field text is published and the sheet closed only after the emptiness check
        // passes.
        viewModel.publish(text.toString())
        dismissDialog()
    }

    private fun submitFirstField() {
        submitIfValid(binding?.elnoro?.text, binding?.elnoroConnect!!)
    }

    private fun submitSecondField() {
        submitIfValid(binding?.polar?.text, binding?.polarConnect!!)
    }

    private fun saveChanges() {
        // Each value is null when it equals the stored one, with a stored null counting as empty;
        // for example, stored null with field "" gives null, and field "A1" gives "A1".
        val updatedPolarString = binding?.polar?.text.toString().takeIf { it != (settings.currentProfile().polarDevice ?: "") }
        val updatedHrString = binding?.elnoro?.text.toString().takeIf { it != (settings.currentProfile().sensorId ?: "") }

        // Neither field changed, so the sheet closes without starting the job.
        if (updatedPolarString == null && updatedHrString == null) {
            dismissDialog()
            return
        }

        // Shows a loading icon and blocks repeated taps until restoreSaveButton runs from
        // withOnFinish.
        binding?.save?.let { btn ->
            ButtonStyler.setLoading(btn, ButtonStyler.loadingColor(btn.context, btn.textColors.defaultColor))
            btn.isEnabled = false
        }

        EditProfileJob(this)
            .setDeviceIds(updatedPolarString, updatedHrString)
            .withOnFinish {
                restoreSaveButton()
            }.runWithCallback {
                onSaveFinished(it)
            }
    }

    /**
     * An animated icon is stopped before it is removed, then the button is enabled again.
     */
    private fun restoreSaveButton() {
        binding?.save?.let { btn ->
            if (btn.icon is Animatable) {
                (btn.icon as Animatable).stop()
            }
            btn.icon = null
            btn.isEnabled = true
        }
    }

    /**
     * The sheet closes whatever the job reports.
     */
    private fun onSaveFinished(ok: Boolean) {
        dismissDialog()
    }

    private fun openSearch() {
        AppUtils.hideKeyboard(requireActivity())
        // The picked result comes back as an Intent handed to onSensorPicked; the second callback
        // value is ignored.
        SearchHrActivity.launchForResult(this) { data, _ ->
            onSensorPicked(data)
        }
    }

    private fun onSaveClick(view: View) {
        saveChanges()
    }

    private fun onSearchClick(view: View) {
        openSearch()
    }

    private fun onSecondSubmitClick(view: View) {
        submitSecondField()
    }

    private fun onFirstSubmitClick(view: View) {
        submitFirstField()
    }

    // The mode flag is read here, and the bundle is passed on so it is kept on recreation.
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        searchMode = args?.getBoolean("searchMode") ?: false
    }

    override fun getScreenName() = "HR Sensor Search Dialog"

    companion object {
        /**
         * Passing the mode through arguments makes setArguments set searchMode before the view is
         * inflated; the class's simple name serves as the fragment tag.
         */
        fun show(fragmentManager: FragmentManager, searchMode: Boolean = false) {
            HrSensorSearchFragment().apply {
                arguments = bundleOf("searchMode" to searchMode)
            }.show(
                fragmentManager,
                HrSensorSearchFragment::class.java.simpleName
            )
        }
    }
}
