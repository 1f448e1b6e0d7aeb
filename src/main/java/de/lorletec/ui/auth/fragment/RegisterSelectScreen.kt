/*
 * Drives a login selection screen over a bound layout. The optional buttons and fields are set up
 * and wired to callbacks in setupViews. Login reads the credentials, disables the inputs, shows a
 * spinner on the pressed button and hands the request to AuthViewModel.login. setProgress and
 * hidePasswordProgress share two fields, the button that is loading and its original icon. The
 * optional Lucy, phone and login-code views stay null until setupViews has found them, so calls to
 * updateUi or setButtonsEnabled made before that skip those views.
 */
package de.lorletec.ui.auth.fragment

import android.content.res.Resources
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.callback.UserSettings2
import app.eventindex.BooleanConstants
import app.nav.PreferenceStore
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.showShortToast
import app.util2.AppUtils
import app.util2.ButtonStyler
import app.keyboard.KeyboardUtils
import com.google.android.material.button.MaterialButton
import de.aiFitness.R
import de.lorletec.databinding.FragmentRegisterSelectBinding
import de.lorletec.ui.auth.AuthViewModel
import de.lorletec.ui.intro.IntroActivity

open class RegisterSelectScreen (
    binding: FragmentRegisterSelectBinding,
    val activity: FragmentActivity,
    private val loginSupervisor: AuthViewModel,
    val resources: Resources,
    val settings: UserSettings2,
    val preferences: PreferenceStore,
    private val eventId: String,
    val childFragmentManager: FragmentManager
) : RegisterSelectBase(binding) {

    /**
     * Set only when setProgress receives a MaterialButton with inProgress true, and never cleared
     * afterwards.
     */
    private var loginButton: MaterialButton? = null
    /**
     * Holds the icon the button had before the spinner replaced it, so that ending progress can
     * put it back.
     */
    private var savedIcon: Drawable? = null

    /**
     * Remains null unless both feature checks in setupViews pass, so enabling and disabling skip
     * the button when it is absent.
     */
    private var lucyButton: Button? = null
    private var phoneButton: View? = null
    private var loginCodeField: EditText? = null

    override fun onReset() {
        updateUi()
    }

    override fun setupViews(
        rootView: View,
        callbacks: RegisterSelectCallbacks
    ) {
        // Forwards to the protected overload, which takes the same arguments in reverse order.
        setupViews(callbacks, rootView)
    }

    override fun updateUi() {
        // The login code field is re-shown or hidden from the current preference each time the UI
        // is refreshed, including on reset.
        loginCodeField?.let { it.setVisibleOrGone(preferences.isEnableBarmer) }
        // The phone option is visible when either SMS activation variant is enabled.
        phoneButton.setVisibleOrGone(settings.loginOptions.enableSMSActivation() || settings.loginOptions.enableSMSActivationMbs())
    }

    open fun openIntroAndFinish() {
        IntroActivity.start(activity)
        activity.finish()
    }

    protected fun getLocalizedString(resId: Int): String {
        return activity.getString(resId)
    }

    /**
     * Binds the bottom title views; skipped when the second one is missing.
     */
    private fun bindTitleViews() {
        val bottom1 = binding.root.findViewById<View>(R.id.title_bottom1)
        val bottom2 = binding.root.findViewById<View>(R.id.title_bottom2) ?: return
        AuthTextUtils.setSupportedByText(resources, bottom1, bottom2)
    }

    protected fun setupViews(
        callbacks: RegisterSelectCallbacks,
        rootView: View
    ) {
        bindTitleViews()

        applyBranding()

        // For example, with the Lucy flag on and FEATURE_SLACK on, the button appears only if the
        // configuration enables Lucy. With FEATURE_SLACK off, it always appears.
        if (BooleanConstants.FEATURE_LUCY_BUTTON) {
            if (!BooleanConstants.FEATURE_SLACK || settings.configuration().features().isLucyEnabled()) {
                lucyButton = binding.root.findViewById(R.id.lucy)
                lucyButton?.setVisible()
                lucyButton?.setOnClickListener {
                    // This button calls the screen's onLogin callback and does not use the local
                    // credential login.
                    callbacks.onLogin()
                }
            }
        }

        phoneButton = binding.root.findViewById(R.id.login_phone)
        phoneButton?.setOnClickListener {
            callbacks.onRegister()
        }

        loginCodeField = binding.root.findViewById(R.id.login_code)
        // The field is looked up even if it will be hidden, so login() can still read its text.
        loginCodeField?.let { it.setVisibleOrGone(preferences.isEnableBarmer) }


        KeyboardUtils.setupKeyboardInsets(activity, rootView, binding.login, null)
        // Submitting from the password field takes the same path as tapping the login button.
        KeyboardUtils.bindSubmitListener(binding.password) {
            login()
        }

        binding.login.setOnClickListener {
            login()
        }

        if (!BooleanConstants.FEATURE_PROVIDER_REGISTER) {
            setGone(binding.createAccount)
        } else {
            binding.createAccount.setOnClickListener {
                openRegistration()
            }
        }

        if (BooleanConstants.FEATURE_BLOCK_BACK) {
            setGone(binding.backButton)
        } else {
            binding.backButton.setOnClickListener {
                openIntroAndFinish()
            }
        }
    }

    /**
     * Applies the configured branding to the create account button and the logo.
     */
    protected open fun applyBranding() {
        val styler = settings.configuration()
        if (styler.isBrandingEnabled()) {
            styler.applyToButtons(binding.createAccount)
            binding.logo.setImageBitmap(styler.logo)
        }
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        lucyButton?.isEnabled = enabled
        loginCodeField?.isEnabled = enabled
        phoneButton?.isEnabled = enabled
        binding.username.isEnabled = enabled
        binding.password.isEnabled = enabled
        binding.login.isEnabled = enabled
        binding.loginWithBiometry.isEnabled = enabled
        binding.createAccount.isEnabled = enabled
        binding.backButton.isEnabled = enabled
    }

    override fun hidePasswordProgress() {
        (loginButton?.icon as? Animatable)?.stop()
        loginButton?.icon = null
    }

    override fun setProgress(
        view: View,
        inProgress: Boolean
    ) {
        // Views that are not MaterialButtons are ignored in both directions.
        if (view is MaterialButton) {
            if (inProgress) {
                loginButton = view
                savedIcon = view.icon
                // The spinner color is derived from the register button text color resource.
                ButtonStyler.setLoading(view, ButtonStyler.loadingColor(view.context,
                    ContextCompat.getColor(view.context, R.color.register_button_text_color)))
            } else {
                // Restores the icon saved when progress started. The loading button reference is
                // kept.
                loginButton?.icon = savedIcon
            }
        }
    }

    open fun openRegistration() {
        RegisterFragment.show(eventId, childFragmentManager)
    }

    open fun login() {
        val email = binding.username.text.toString()
        val password = binding.password.text.toString()

        // Both fields are required. For example, "a@b" with an empty password shows the toast and
        // returns while the inputs stay enabled.
        if (email.isEmpty() || password.isEmpty()) {
            // show error message
            showShortToast(activity, R.string.please_enter_email_and_pass)
            return
        }
        AppUtils.hideKeyboard(activity)
        // The inputs are disabled and the spinner is shown before the request goes out, which
        // blocks a second tap. Nothing here re-enables them.
        setButtonsEnabled(false)
        setProgress(binding.login, true)

        // Null only when the field was not found. A field that is present but hidden still
        // contributes its text.
        val code = loginCodeField?.let { it.text.toString() }

        loginSupervisor.login(activity, email, password, code, false)
    }
}
