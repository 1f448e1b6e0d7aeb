/*
 * Shows a dialog that takes an e-mail address and asks the activity-scoped AuthViewModel to send a
 * password reset to it. Both the button click and the keyboard's submit action lead to
 * requestPasswordReset, which puts the button into a loading state before sending the request.
 * Outcomes come back through observeCommands into handleCommand. It undoes the loading state and,
 * on success, shows a toast and closes the dialog.
 */
package de.lorletec.ui.auth.fragment

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.callback.UserSettings2
import de.aiFitness.R
import de.lorletec.databinding.FragmentMagiclineRegisterBinding
import de.lorletec.ui.auth.AuthViewModel
import de.lorletec.ui.auth.LoginOutcome
import de.lorletec.ui.base.BaseBindingDialogFragment
import app.util.showShortToast
import javax.inject.Inject
import app.keyboard.KeyboardUtils
import app.util2.ButtonStyler
import app.util2.ViewTints

class RegisterMagiclineFragment : BaseBindingDialogFragment<FragmentMagiclineRegisterBinding>() {

    companion object {
        fun show(fragmentManager: FragmentManager) {
            RegisterMagiclineFragment().show(fragmentManager, "RegisterMagiclineFragment")
        }
    }

    @Inject
    lateinit var settings: UserSettings2

    /**
     * Shared with the host activity, so its state outlives this dialog and is visible to any
     * dialog shown later.
     */
    private val viewModel by activityViewModels<AuthViewModel>()

    private fun onCloseClicked(v: View?) {
        dismissAllowingStateLoss()
    }

    private fun onResetClicked(v: View?) {
        requestPasswordReset()
    }

    private fun onEmailActionClicked() = requestPasswordReset()

    private fun handleCommand(command: LoginOutcome) {
        // 1: the reset e-mail was sent, 2: the request ended without it; both stop the button's progress icon
        when (command.code) {
            1 -> {
                showShortToast(R.string.we_send_email_for_password_retrieval)
                binding?.create?.apply {
                    (icon as? Animatable)?.stop()
                    icon = null
                    isEnabled = true
                }

                // On success the dialog closes; dismissAllowingStateLoss does not throw if state
                // was already saved. The activity's view model keeps the last outcome: cleared, so
                // that the next dialog does not close on it.
                viewModel.postState(0)
                dismissAllowingStateLoss()
            }
            2 -> {
                binding?.create?.apply {
                    (icon as? Animatable)?.stop()
                    icon = null
                    isEnabled = true
                }

            }
        }
    }

    private fun requestPasswordReset() {
        val email = binding?.email?.text.toString()
        // An empty address stops here with a toast before the button is disabled, so there is no
        // loading state to undo.
        if (email.isEmpty()) {
            showShortToast(R.string.please_enter_email_address)
            return
        }
            binding?.create?.apply {
                // The spinner color is derived from the button's current text color.
                val c = ButtonStyler.loadingColor(context, textColors.defaultColor)
                ButtonStyler.setLoading(this, c)
                // Disabled while loading so that repeated taps do not send several requests;
                // handleCommand enables it again.
                isEnabled = false
            }

        viewModel.requestPasswordReset(this, email)
    }

    override fun getTitle(): String? = "First sign-up"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentMagiclineRegisterBinding.inflate(inflater, container, false).apply {
            close.setOnClickListener(::onCloseClicked)
            create.setOnClickListener(::onResetClicked)
            // The keyboard's submit action on the e-mail field triggers the same reset request as
            // the button.
            KeyboardUtils.bindSubmitListener(email, ::onEmailActionClicked)
        }
    }

    override fun bindViewData() {
        if (settings.style.hasColors()) {
            // The button is styled and the e-mail field tinted only when the style defines colors.
            settings.style.applyTo(binding?.create)
            val primaryColor = settings.style.primaryColor()
            ViewTints.setBackgroundColorTint(primaryColor, binding?.email)
        }
    }

    override fun getThemeResId(): Int = R.style.TransparentDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every outcome posted to the shared view model is handed to handleCommand; codes other
        // than 1 and 2 change nothing.
        viewModel.observeCommands(this, ::handleCommand)
    }


}
