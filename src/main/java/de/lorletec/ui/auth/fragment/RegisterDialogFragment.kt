/*
 * Shows a registration form in a bottom sheet and connects it to the authentication view model.
 * While inflating, the fragment builds a RegistrationForm around the bound views. Submitting the
 * form calls AuthViewModel.register, and each result observed from the view model goes back to the
 * same form. Later lifecycle steps reach the form through a nullable reference, so they do nothing
 * if the form was never built. Once the view is ready, underline views may be tinted from the user
 * configuration.
 */
package de.lorletec.ui.auth.fragment

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.callback.UserSettings2
import app.eventindex.BooleanConstants
import app.ui.InjectedBottomSheetFragment
import de.lorletec.databinding.RegisterPopupDialogBinding
import de.lorletec.ui.auth.AuthViewModel
import javax.inject.Inject

class RegisterDialogFragment : InjectedBottomSheetFragment<RegisterPopupDialogBinding>() {
    companion object {
        /**
         * The dialog is tagged with the class's simple name, so every instance shown through this
         * helper uses the same tag.
         */
        fun show(fragmentManager: FragmentManager) {
            RegisterDialogFragment().show(fragmentManager, RegisterDialogFragment::class.java.simpleName)
        }
    }

    @Inject
    lateinit var settings: UserSettings2

    private val viewModel: AuthViewModel by viewModels()
    private var presenter: RegistrationForm? = null

    override fun getScreenName(): String {
        return "Register Dialog"
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        super.inflateBinding(inflater, container)

        // The trailing lambda receives whatever the form submits as `it` and forwards it to
        // register together with this fragment.
        presenter = RegistrationForm(
            this,
            binding.tosCb,
            binding.tos,
            binding.password,
            binding.create,

            binding.birthdate,
            binding.gender,

            binding.loginCode,

            binding.firstName,
            binding.lastName,
            binding.username,

            binding.email,
            childFragmentManager,
            requireActivity(),
            settings
        ) { viewModel.register(this, it) }

        // Results are routed back into the form rather than handled here, so the form owns the
        // success and error display.
        viewModel.observeResults(this) { result ->
            presenter?.onRegisterResult(result)
        }
    }

    override fun onViewReady() {
        presenter?.bindTermsText()

        // Tinting runs if either the compile-time flag or runtime branding is on, so branding
        // alone is enough to apply it.
        if (BooleanConstants.FEATURE_FORM_TINT || settings.configuration().isBrandingEnabled()) {
            val primaryColor = settings.configuration().primaryColor()
            val tint = settings.configuration().tintList()
            settings.configuration().applyToViews(primaryColor,
                tint,
                binding.firstNameBottomLine,
                binding.lastNameBottomLine,
                binding.usernameBottomLine,
                binding.birthdateBottomLine,
                binding.genderBottomLine,
                binding.emailBottomLine,
                binding.passwordBottomLine,
                binding.loginCodeBottomLine)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal so that hints opened by the form are closed along with the
        // sheet.
        presenter?.dismissHints()
    }
}
