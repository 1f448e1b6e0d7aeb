/*
 * Shows the registration dialog and connects its form to the sign-up flow. inflateBinding hands
 * the views to a RegistrationForm, whose start callback passes the collected SocialLoginRequest to
 * AuthNavigator along with this dialog's event id. The event id comes from the arguments and
 * survives recreation through the saved state. It is the key that matches later AuthEvents on the
 * EventBus to this dialog, whose results are then handed back to the form. Closing the dialog
 * posts a result to the parent fragment manager.
 */
package de.lorletec.ui.auth.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.callback.UserSettings2
import de.aiFitness.R
import de.lorletec.core.jobs.auth.RegisterResult
import de.lorletec.databinding.FragmentRegisterBinding
import de.lorletec.ui.auth.AuthNavigator
import de.lorletec.ui.base.BaseBindingDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.AuthEvent
import app.util.withArguments
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode
import user.model.SocialLoginRequest
import app.util2.BundleUtils
import app.util2.ViewTints

class RegisterFragment : BaseBindingDialogFragment<FragmentRegisterBinding>() {
    companion object {
        fun show(eventId: String, fragmentManager: FragmentManager) {
            // The id is stored under "event_id", the same key that onCreate, onSaveInstanceState
            // and onViewStateRestored read and write.
            RegisterFragment().apply { withArguments("event_id" to eventId) }.show(fragmentManager, "RegisterFragment")
        }
    }

    @Inject
    lateinit var settings: UserSettings2

    @Inject
    lateinit var bus: EventBus

    /**
     * Stays null until inflateBinding runs, so every call on it uses a safe call.
     */
    private var presenter: RegistrationForm? = null

    private var eventId: String? = null

    private fun onCloseButtonClicked(v: View?) {
        onCloseClicked()
    }

    private fun onDataReceived(data: SocialLoginRequest) {
        // The form calls this when registration starts. The event id travels with the request so
        // that the AuthEvent it produces can be told apart from events meant for other dialogs.
        AuthNavigator.enqueueSocialLogin(this, data, eventId)
    }

    private fun onCloseClicked() {
        dismissAllowingStateLoss()
    }

    override fun getTitle(): String = "Register"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentRegisterBinding.inflate(inflater, container, false).apply {
            close.setOnClickListener(::onCloseButtonClicked)

            presenter = RegistrationForm(
                    dialog = this@RegisterFragment,
                    tosCheckBox = tosCheckBox,
                    tosText = tos,
                    passwordField = password,
                    createButton = create,
                    birthdateView = birthdate,
                    genderView = gender,
                    passwordHint = null,
                    firstNameField = firstName,
                    lastNameField = lastName,
                    usernameField = username,
                    emailField = email,
                    childFragmentManager = childFragmentManager,
                    hostActivity = requireActivity(),
                    settings = settings,
                    onRegisterStart = ::onDataReceived)
        }
    }

    override fun bindViewData() {
        presenter?.bindTermsText()
        // Only the username, email and password fields are tinted, and only when the style defines
        // colors; otherwise the theme's tints stay.
        if (settings.style.hasColors()) {
            val primaryColor = settings.style.primaryColor()
            ViewTints.setBackgroundColorTint(primaryColor, binding.username, binding.email, binding.password)
        }
    }

    override fun getThemeResId(): Int = R.style.RegisterDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)

        (savedInstanceState ?: arguments)?.let {
            eventId = it.getString("event_id")
        }

        // Subscribing here lets events arrive before onStart. registerOnBus skips the call when
        // already subscribed, because EventBus rejects registering the same subscriber twice.
        registerOnBus()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        presenter?.dismissHints()
        // Sent on every dismissal with the value true whatever the outcome, so the parent learns
        // only that the dialog closed.
        parentFragmentManager.setFragmentResult("EXTRA_RESULT", BundleUtils.booleanBundle("EXTRA_RESULT", true))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("event_id", eventId)
    }

    override fun onStart() {
        super.onStart()
        // Subscribes again after onStop unsubscribed, so events posted while the dialog was
        // stopped are missed.
        registerOnBus()
    }

    override fun onStop() {
        super.onStop()
        if (bus.isRegistered(this)) {
            bus.unregister(this)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.containsKey("event_id")) {
            eventId = savedInstanceState.getString("event_id")
        }
    }

    protected fun registerOnBus() {
        if (!bus.isRegistered(this)) {
            bus.register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationEvent(event: AuthEvent) {
        // An event with a null or empty id is dropped even when this dialog's own id is also null.
        // For example, own id "a7" accepts event id "a7" and ignores "b2".
        if (!event.eventId.isNullOrEmpty() && eventId == event.eventId) {
            presenter?.onRegisterResult(RegisterResult(event.isSuccess(), event.getErrorText(requireContext()), event.value2))
        }
    }
}
