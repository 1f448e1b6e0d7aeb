/*
 * Shows a bottom sheet where the user enters an email, a password and an optional login code, and
 * passes them to AuthViewModel to sign in. onViewReady colors the inputs, underlines and
 * forgot-password link from the user's custom style when one is set, and otherwise uses the app's
 * primary color. The login button and the submit actions of the password and code fields all run
 * attemptLogin. That method checks the fields, locks the inputs and shows a loading icon. The
 * result comes back through the view-model observer set up in onViewCreated, which clears the
 * loading state and then either notifies the host and dismisses, or shows the error and unlocks
 * the inputs.
 */
package de.lorletec.ui.auth.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.ui.BaseBottomSheetFragment
import app.callback.UserSettings2
import app.keyboard.KeyboardUtils
import app.di.Injector
import app.util.showLongToast
import app.util.showShortToast
import app.util2.AppUtils
import app.util2.ButtonStyler
import de.aiFitness.R
import de.lorletec.core.jobs.auth.LoginResult
import de.lorletec.databinding.LoginPopupDialogBinding
import de.lorletec.ui.auth.RegisterActivity
import de.lorletec.ui.auth.AuthViewModel
import de.lorletec.ui.BrandStyler
import javax.inject.Inject

class LoginDialogFragment : BaseBottomSheetFragment<LoginPopupDialogBinding>() {
    companion object {
        /**
         * The fragment is tagged with its simple class name.
         */
        fun show(fragmentManager: FragmentManager) {
            val fragment = LoginDialogFragment()
            fragment.show(fragmentManager, fragment::class.java.simpleName)
        }
    }

    @Inject
    lateinit var settings: UserSettings2

    private val viewModel: AuthViewModel by viewModels()

    override fun getScreenName(): String {
        return "Login Dialog"
    }

    override fun onViewReady() {
        if (settings.style.isCustomStyle) {
            // A ratio of 0.25 makes the hint three quarters primary color and one quarter black.
            binding.loginCode.setHintTextColor(ColorUtils.blendARGB(settings.style.primaryColor, Color.BLACK, 0.25f))

            // The generic styler is used only when BrandStyler reports that it did not style the
            // button.
            if (!BrandStyler.stylePrimaryButton(requireActivity(), binding.login)) {
                settings.styler.styleButton(binding.login)
            }

            settings.styler.styleInput(binding.loginCode)

            val primaryColor = settings.style.primaryColor
            val textColors = settings.style.textColors
            settings.style.applyTints(
                primaryColor,
                textColors,
                binding.emailBottomLine,
                binding.passwordBottomLine,
                binding.loginCodeBottomLine
            )

            AuthTextUtils.applyForgotPasswordLink(
                this,
                context,
                binding.forgetPassword,
                true,
                primaryColor
            )
        } else {
            AuthTextUtils.setForgotPasswordTextWithColor(
                this,
                context,
                binding.forgetPassword,
                true,
                R.color.primary
            )
        }
    }

    /**
     * Injection runs before super.onAttach, so settings is set before any later lifecycle step
     * reads it.
     */
    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to this fragment, so results reach handleLoginResult only while the
        // fragment is alive.
        viewModel.observeResults(this) { handleLoginResult(it) }

        binding.login.setOnClickListener { onLoginClicked(it) }
        KeyboardUtils.bindSubmitListener(binding.password) { onPasswordEditorAction() }
        KeyboardUtils.bindSubmitListener(binding.loginCode) { onLoginCodeEditorAction() }
    }

    /**
     * All four inputs are locked together so nothing can be edited or submitted again while a
     * request is running.
     */
    private fun setLoginButtonsEnabled(enabled: Boolean) {
        binding.email.isEnabled = enabled
        binding.password.isEnabled = enabled
        binding.login.isEnabled = enabled
        binding.loginCode.isEnabled = enabled
    }

    private fun handleLoginResult(result: LoginResult) {

        // The animation is stopped before the icon is removed so it does not keep running after it
        // is detached.
        if (binding.login.icon is Animatable) {
            (binding.login.icon as Animatable).stop()
        }
        binding.login.icon = null
        binding.login.isEnabled = true

        // On success the inputs stay locked, because the dialog is about to be dismissed.
        if (result.success) {
            notifyRegisterActivity()
            dismissDialog()
        } else {
            val userMessage = result.getMessage(requireContext())
            showLongToast(context, userMessage)
            setLoginButtonsEnabled(true)
        }
    }

    private fun onLoginClicked(view: View) {
        attemptLogin()
    }

    private fun onPasswordEditorAction() {
        attemptLogin()
    }

    private fun onLoginCodeEditorAction() {
        attemptLogin()
    }

    private fun attemptLogin() {
        val email = binding.email.text.toString()
        val password = binding.password.text.toString()

        // Only the email and password are required, and the login code may be left blank.
        if (email.isEmpty() || password.isEmpty()) {
            // display a message if a field is empty
            showShortToast(activity, R.string.please_enter_email_and_pass)
            return
        }

        AppUtils.hideKeyboard(activity)

        setLoginButtonsEnabled(false)
        binding.login.apply {
            // The spinner color comes from the button's own default text color.
            ButtonStyler.setLoading(this, ButtonStyler.loadingColor(context, textColors.defaultColor))
            isEnabled = false
        }

        val totpToken = if (binding.loginCode.text.toString().isEmpty())
            null
        else
            binding.loginCode.text.toString()

        // The hosting activity, not the fragment, is passed as the lifecycle owner, and a blank
        // code field is sent as an empty string.
        viewModel.login(activity as LifecycleOwner, email, password, totpToken ?: "", false)
    }

    private fun notifyRegisterActivity() {
        val activity = activity
        // Only a RegisterActivity host is told about the sign-in, and other hosts just see the
        // dialog close.
        if (activity is RegisterActivity) {
            activity.onAuthenticated(false, false)
        }
    }
}
