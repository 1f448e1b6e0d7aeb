/*
 * Shows a login form and links the account through a background job, closing only after the job
 * reports back. onAttach injects busManager, and onCreate registers the fragment on the bus.
 * onStart puts its own click listeners on the positive and neutral buttons. send disables both
 * buttons and queues a FenbeviaJob. onFenbeviaEvent then either enables the buttons again or runs
 * the callback and dismisses. The callback lives only in this instance's field, set by show().
 */
package app.fenbevia

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.di.Injector
import app.util2.AppUtils
import de.aiFitness.R
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.profile.FenbeviaJob
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Links the member's Fenbevia account: login or registration with e-mail and password through
 * FenbeviaJob, which stores the session token. The callback runs once the account is linked.
 */
class FenbeviaSettingsDialog : DialogFragment() {

    /**
     * Set by Injector.inject in onAttach; onCreate and every later call read it, so it must be
     * filled before onCreate.
     */
    lateinit var busManager: BusManager
    private var callback: (() -> Unit)? = null
    private lateinit var login: EditText
    private lateinit var password: EditText

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so busManager exists by the time onCreate attaches
        // to the bus.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment so the @Subscribe method below receives FenbeviaPage events.
        busManager.attach(this, this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        login = EditText(context).apply {
            setHint(R.string.login)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        password = EditText(context).apply {
            setHint(R.string.password)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // 16 dp of side padding, converted to pixels for setPadding.
            val padding = AppUtils.dpToPixels(resources, 16)
            setPadding(padding, 0, padding, 0)
            addView(login)
            addView(password)
        }
        // All three buttons get null listeners here. Only the positive and neutral buttons are
        // replaced in onStart, so Cancel keeps the builder's default dismiss.
        return AlertDialog.Builder(context)
            .setTitle(R.string.fenbevia_login)
            .setView(form)
            .setPositiveButton(R.string.login, null)
            .setNeutralButton(R.string.register, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // The buttons send the job and keep the dialog open until its answer arrives.
        val dialog = dialog as AlertDialog
        // AlertDialog.getButton returns the buttons only after the dialog is shown, which
        // DialogFragment does in super.onStart, so this must follow that call.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { send(FenbeviaJob.LOGIN) }
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener { send(FenbeviaJob.REGISTER) }
    }

    private fun send(action: Int) {
        // Disabling first keeps a second tap from queuing another job while one is pending.
        setButtonsEnabled(false)
        // The login is trimmed, but the password is sent exactly as typed, spaces included.
        busManager.addJob(FenbeviaJob.newParams(busManager.getOrCreateTag())
            .setAction(action)
            .setLogin(login.text.toString().trim())
            .setPassword(password.text.toString())
            .createJob())
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        // When the dialog is already gone (null), the buttons are left alone.
        val dialog = dialog as AlertDialog? ?: return
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = enabled
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).isEnabled = enabled
    }

    /**
     * MAIN delivery lets the handler touch the buttons and call dismiss directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFenbeviaEvent(event: FenbeviaJob.FenbeviaPage) {
        // A failed login (its message already shown) leaves the form open for another try.
        if (busManager.isEventCompleted(event)) {
            setButtonsEnabled(true)
            return
        }
        // If show() was not used, the callback is null and is skipped.
        callback?.invoke()
        dismiss()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, callback: () -> Unit) {
            FenbeviaSettingsDialog().also { it.callback = callback }
                .show(fragmentManager, "FenbeviaSettingsDialog")
        }
    }
}
