/*
 * Drives a two-step sign-in and sign-up form on one shared layout: in the first state the username
 * field takes an email address for login, and a tap on create account moves to the second state,
 * which reveals the email field and back button. A second tap submits a registration job.
 * currentState, inherited from RegisterSelectBase, decides what updateUi shows and what back press
 * and continueRegistration do. Registration results arrive as AuthEvent on the bus this object
 * attaches to. An unconfirmed new account leads to an activation dialog, which returns the form to
 * the login state with the email already filled in.
 */
package de.lorletec.ui.auth.fragment

import android.view.View
import android.widget.CheckBox
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.progressindicator.IndeterminateDrawable
import de.aiFitness.R
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.auth.RegisterJob2
import de.lorletec.databinding.FragmentRegisterSelectBinding
import de.lorletec.ui.auth.AuthViewModel
import app.model3.UserProfile2
import user.model.SocialLoginRequest
import content.AuthStep
import events.AuthEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.getTrimmedText
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.showShortToast
import app.util2.AppUtils
import app.util2.ButtonStyler
import app.util2.EmailIntents
import app.keyboard.KeyboardUtils
import app.feed.ValidationUtils

class EmailRegisterSelect(
    binding: FragmentRegisterSelectBinding,
    val activity: FragmentActivity,
    private val loginSupervisor: AuthViewModel,
    private val busManager: BusManager,
    private val fragment: Fragment
) : RegisterSelectBase(binding) {

    init {
        // Add asterisk to hints
        binding.username.hint = "${binding.username.hint} *"
        binding.email.hint = "${binding.email.hint} *"
        binding.password.hint = "${binding.password.hint} *"

        // Handle back press
        activity.onBackPressedDispatcher.addCallback(
            activity,
            object : OnBackPressedCallback(true) {
                // Calling onBackPressed while this callback is still enabled would call it again,
                // so in the login state it disables itself first and lets the next handler or the
                // activity take the press. In the registration state the press only returns to
                // login through resetForm.
                override fun handleOnBackPressed() {
                    if (currentState == initialState) {
                        isEnabled = false
                        activity.onBackPressedDispatcher.onBackPressed()
                    } else {
                        resetForm()
                    }
                }
            }
        )
    }

    /**
     * Both buttons copy the registration email into the username field before calling resetForm.
     * resetForm keeps that field's text, so the login state opens with the new address filled in.
     * The negative button also opens an email app chooser.
     */
    private fun showActivationDialog() {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.success)
            .setMessage(R.string.account_pending_activation)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                binding.username.setText(binding.email.getTrimmedText())
                resetForm()
            }
            .setNegativeButton(R.string.open_email) { dialog, _ ->
                dialog.dismiss()
                binding.username.setText(binding.email.getTrimmedText())
                resetForm()
                EmailIntents.openChooser(fragment.activity)
            }
            .show()
    }

    /**
     * Reads the trimmed username and password and returns without feedback if either is empty,
     * which leaves the controls enabled. Otherwise the controls stay disabled until validation
     * fails or onAuthenticationEvent handles the reply.
     */
    private fun submitRegistration(activity: FragmentActivity) {
        val username = binding.username.getTrimmedText()
        val password = binding.password.getTrimmedText()
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            return
        }
        AppUtils.hideKeyboard(activity)
        setButtonsEnabled(false)

        if (ValidationUtils.validateAccount(activity, username, binding.email, binding.password)) {
            // Registers this object with the bus so that its @Subscribe handler can receive events
            // for the queued job.
            busManager.attach(activity, this)
            val request = SocialLoginRequest(
                username,
                password,
                binding.email.text.toString()
            )
            request.profile = UserProfile2(true)
            busManager.addJob(
                RegisterJob2(
                    request,
                    busManager.getOrCreateTag()
                )
            )
        } else {
            setButtonsEnabled(true)
        }
    }

    /**
     * Login reads the username field, which the first state labels as the email address. The
     * values are used untrimmed, and an empty one shows a toast without disabling anything.
     */
    fun attemptLogin() {
        val email = binding.username.text.toString()
        val password = binding.password.text.toString()

        if (email.isEmpty() || password.isEmpty()) {
            showShortToast(activity, R.string.please_enter_email_and_pass)
            return
        }

        AppUtils.hideKeyboard(activity)
        setButtonsEnabled(false)

        // setProgress ignores its view argument and always shows binding.progress;
        // hidePasswordProgress is the call that hides it again.
        setProgress(binding.login, true)

        loginSupervisor.login(activity, email, password, null, false)
    }

    /**
     * From the login state the first tap only switches to the second state, and a tap in the
     * second state submits.
     */
    fun continueRegistration() {
        if (currentState == secondState) {
            submitRegistration(activity)
        } else {
            currentState = secondState
            updateUi()
        }
    }

    /**
     * Locks or unlocks every input and button together while a login or registration is in flight.
     */
    override fun setButtonsEnabled(enabled: Boolean) {
        binding.username.isEnabled = enabled
        binding.email.isEnabled = enabled
        binding.password.isEnabled = enabled
        binding.createAccount.isEnabled = enabled
        binding.termsOfService.isEnabled = enabled
        binding.login.isEnabled = enabled
        binding.loginWithBiometry.isEnabled = enabled
        binding.backButton.isEnabled = enabled
    }

    override fun hidePasswordProgress() {
        setProgress(binding.password, false)
    }

    override fun setupViews(rootView: View, callbacks: RegisterSelectCallbacks) {
        // The !! makes a layout without this checkbox throw here. Toggling the checkbox enables or
        // disables both submit buttons through setLoginEnabled.
        val tos = binding.root.findViewById<CheckBox>(R.id.terms_of_service_cb)!!
        tos.setOnCheckedChangeListener { _, isChecked ->
            setLoginEnabled(isChecked)
        }

        val welcomePadding = binding.root.findViewById<View>(R.id.welcome_padding)

        KeyboardUtils.setupKeyboardInsets(activity, rootView, binding.login, welcomePadding)

        // Set click listeners
        binding.login.setOnClickListener {
            attemptLogin()
        }

        binding.createAccount.setOnClickListener {
            continueRegistration()
        }

        binding.backButton.setOnClickListener {
            resetForm()
        }
    }

    /**
     * Each show builds a new circular indeterminate drawable tinted from the register button text
     * colour, and setVisible(true, true) restarts its animation. Hiding stops any Animatable
     * drawable before the view goes gone.
     */
    override fun setProgress(view: View, show: Boolean) {
        if (show) {
            binding.progress.setVisible()

            // Tint the progress indicator with the register button text color
            val registerColor = ContextCompat.getColor(binding.progress.context, R.color.register_button_text_color)
            val registerColorSpec = ButtonStyler.loadingColor(binding.progress.context, registerColor)

            val drawable = IndeterminateDrawable.createCircularDrawable(
                binding.progress.context,
                registerColorSpec
            )

            drawable.setVisible(true, true)
            binding.progress.setImageDrawable(drawable)
            binding.progress.isEnabled = false
        } else {
            val drawable = binding.progress.drawable
            if (drawable is android.graphics.drawable.Animatable) {
                drawable.stop()
            }
            binding.progress.isEnabled = true
            binding.progress.setGone()
        }
    }

    /**
     * With currentState 1, the login button and forgot-password link are hidden, the email field,
     * back button and username hint appear, and the username hint becomes the required-username
     * text. On every call, both submit buttons follow the terms checkbox.
     */
    override fun updateUi() {
        val initial = currentState == initialState

        if (!initial) {
            KeyboardUtils.bindSubmitListener(binding.password) {
                // Submitting from the password field does nothing here
            }
        }

        binding.login.setVisibleOrGone(initial)
        binding.forgetPassword.setVisibleOrGone(initial)

        binding.email.setVisibleOrGone(!initial)
        binding.backButton.setVisibleOrGone(!initial)

        if (initial) {
            binding.username.hint = "${activity.getString(R.string.email_address)} *"
        } else {
            binding.username.setHint(R.string.username_first_capital_required)
        }
        binding.usernameHint.setVisibleOrGone(!initial)

        binding.login.isEnabled = binding.termsOfServiceCheckBox.isChecked
        binding.createAccount.isEnabled = binding.termsOfServiceCheckBox.isChecked
    }

    /**
     * Runs on the main thread. The event counts as handled only if the callback gets Boolean true.
     * Otherwise, a Register event whose value2 is null or not confirmed opens the activation
     * dialog. Buttons are re-enabled in both branches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationEvent(event: AuthEvent) {
        busManager.postEventWithCallback(event) { handled ->
            if (!java.lang.Boolean.TRUE.equals(handled)) {
                if (event.step == AuthStep.Register && event.value2?.isUserConfirmed != true) {
                    showActivationDialog()
                }
                setButtonsEnabled(true)
            } else {
                setButtonsEnabled(true)
            }
        }
    }

    /**
     * Clears only the email field, not username or password, before returning to the login state.
     * updateUi then hides the email field and restores the email hint on username.
     */
    fun resetForm() {
        AppUtils.hideKeyboard(activity)
        binding.email.setText("")
        currentState = initialState
        updateUi()
    }

    fun setLoginEnabled(enabled: Boolean) {
        binding.login.isEnabled = enabled
        binding.createAccount.isEnabled = enabled
    }
}
