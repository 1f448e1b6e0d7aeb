/*
 * Shows a dialog where the user enters an email address and requests a password reset through
 * AuthNavigator, with progress shown on the reset button. It shares AuthViewModel with the host
 * activity and reacts to its commands: code 1 closes the dialog and code 2 restores the button for
 * another try.
 */
package de.lorletec.ui.auth.fragment

import android.app.Dialog
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import de.aiFitness.R
import de.lorletec.BaseApp
import de.lorletec.databinding.FragmentDialogRecoveryBinding
import de.lorletec.ui.auth.AuthNavigator
import de.lorletec.ui.auth.AuthViewModel
import de.lorletec.ui.base.BaseBindingDialogFragment
import app.country.ThemeManager
import app.keyboard.KeyboardUtils
import app.util.setVisible
import app.util.showShortToast
import kotlin.jvm.JvmStatic

class PasswordRecoveryDialog : BaseBindingDialogFragment<FragmentDialogRecoveryBinding>() {

    /**
     * Must be assigned before onViewCreated, which reads it in applyColors; otherwise access
     * throws.
     */
    lateinit var configuration: ThemeManager

    /**
     * Scoped to the activity, so commands posted there reach whichever dialog instance is
     * observing.
     */
    private val viewModel: AuthViewModel by activityViewModels()

    public override fun getTitle(): String {
        return "Forgot password"
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) {
        binding = FragmentDialogRecoveryBinding.inflate(inflater, parent, false)

        binding.resetButton.setOnClickListener { sendRecoveryEmail() }

        if (BaseApp.isBetaBuild()) {
            binding.emailBottomLine.setVisible()
        }
    }

    override fun applyColors() {
        if (configuration.hasCustomStyle()) {
            configuration.applyStyle(binding.resetButton)
        }
    }

    /**
     * An empty field only shows a toast. Otherwise the button shows progress and stays disabled
     * until command 2 re-enables it or command 1 closes the dialog.
     */
    private fun sendRecoveryEmail() {
        val email = binding.emailInput.text.toString()

        if (email.isEmpty()) {
            showShortToast(this, R.string.please_enter_email_address)
            return
        }

        val button = binding.resetButton
        configuration.showButtonProgress(button)
        button.isEnabled = false

        AuthNavigator.requestPasswordReset(this, email, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Codes other than 1 and 2 are ignored.
        viewModel.observeCommands(this) { command ->
            when (command.code) {
                1 -> {
                    // The activity's view model keeps the last outcome: cleared, so that the next dialog does not close on it.
                    viewModel.postState(0)
                    dismiss()
                }

                2 -> {
                    // Reset button state
                    val button = binding.resetButton
                    // Stops the progress animation before removing the icon, so the button returns
                    // to its idle look.
                    val drawable = button.icon
                    if (drawable is Animatable) {
                        drawable.stop()
                    }
                    button.icon = null
                    button.isEnabled = true
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to full width with content height. getDialog() can be null, hence
        // the safe calls.
        val dialog = getDialog()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyColors()

        // A keyboard submit on the email field takes the same path as the reset button.
        KeyboardUtils.bindSubmitListener(binding.emailInput) { sendRecoveryEmail() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is set, and DialogFragment sets the
        // content only after onCreateDialog returns.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    companion object {
        fun show(fragmentManager: FragmentManager, tag: String) {
            PasswordRecoveryDialog().show(fragmentManager, tag)
        }
    }
}
