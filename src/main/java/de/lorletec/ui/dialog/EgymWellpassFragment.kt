/*
 * Lets the user enter, change or clear the wellpass_tan value of their profile in a dialog and
 * saves it through a profile update job. The field is prefilled from settings.user, and both the
 * save button and the keyboard's submit action lead to submitCode, which builds a remove or
 * replace patch and queues the job on busManager. The result comes back as a StringRequest event
 * on the main thread. That event either re-enables the button for another try, or confirms the
 * save, notifies the shared view model and closes the dialog. busManager and settings must be
 * assigned before the view is inflated.
 */
package de.lorletec.ui.dialog

import app.action.PatchOperation
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.callback.UserSettings2
import de.aiFitness.R
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import de.lorletec.databinding.DialogEgymWellpassBinding
import de.lorletec.ui.base.BaseBindingDialogFragment
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import app.health.ProfileField
import app.keyboard.KeyboardUtils
import org.greenrobot.eventbus.ThreadMode
import app.query.StringRequest
import app.util.showShortToast
import app.util2.AppUtils
import app.util2.ButtonStyler
import org.greenrobot.eventbus.Subscribe

class EgymWellpassFragment : BaseBindingDialogFragment<DialogEgymWellpassBinding>() {

    /**
     * Must be set before inflateBinding and onViewCreated run, since both use these lateinit
     * fields and an unset one throws on access.
     */
    lateinit var busManager: BusManager
    lateinit var settings: UserSettings2
    /**
     * Scoped to the hosting activity, so the command sent after a save reaches the same view model
     * the profile edit screen uses.
     */
    private val viewModel: ProfileEditViewModel by activityViewModels()

    override fun getTitle() = "EGYM Wellpass"

    override fun getTheme() = R.style.MaterialThemeDialog

    override fun inflateBinding(inflater: LayoutInflater, root: ViewGroup?) {
        binding = DialogEgymWellpassBinding.inflate(inflater, root, false)

        binding.save.setOnClickListener { submitCode() }
        binding.egymWellpass.setText(settings.user.wellpassTan)
        binding.egymWellpass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            // Only clears an error; an emptied field keeps whatever error state the layout had.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    binding.egymWellpassLayout.error = null
                }
            }
        })

        // The keyboard's submit action goes through the same save path as the button.
        KeyboardUtils.bindSubmitListener(binding.egymWellpass) { submitCode() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        busManager.attach(this, this)
    }

    private fun submitCode() {
        val save = binding.save
        ButtonStyler.setLoading(save, ButtonStyler.loadingColor(save.context, save.textColors.defaultColor))
        // Stays disabled until the StringRequest event arrives, so repeated taps cannot queue more
        // jobs.
        save.isEnabled = false
        hideKeyboard()

        // An empty field removes the key rather than storing an empty string; "AB12" becomes a
        // replace of wellpass_tan with "AB12".
        val patches = if (binding.egymWellpass.text.isNullOrEmpty()) {
            listOf(PatchOperation.remove("wellpass_tan"))
        } else {
            listOf(PatchOperation.replace("wellpass_tan", binding.egymWellpass.text.toString()))
        }

        busManager.addJob(
            ProfileUpdateJob.createIfChanged(patches, settings.userId, busManager.getOrCreateTag())
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadScoringEvent(event: StringRequest) {
        // When isEventCompleted returns true, the button is restored and the dialog stays open so the
        // code can be sent again. Otherwise the save counts as done.
        if (busManager.isEventCompleted(event)) {
            val save = binding.save
            if (save.icon is Animatable) {
                (save.icon as Animatable).stop()
            }
            save.icon = null
            save.isEnabled = true
            return
        }

        // Success path: the button stays disabled because the dialog is dismissed right after the
        // view model is told the field changed.
        val save = binding.save
        if (save.icon is Animatable) {
            (save.icon as Animatable).stop()
        }
        save.icon = null
        save.isEnabled = false
        showShortToast(this@EgymWellpassFragment, R.string.your_changes_saved)
        viewModel.sendSecondaryCommand(ProfileField.egym_wellpass)
        dismiss()
    }

    private fun hideKeyboard() {
        // Falls back to the text field when hiding the keyboard via the button reports false.
        if (!AppUtils.hideSoftInput(activity, binding.save)) {
            AppUtils.hideSoftInput(activity, binding.egymWellpass)
        }
    }

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity) = EgymWellpassFragment().show(activity.supportFragmentManager, "EgymWellpassFragment")
    }
}
