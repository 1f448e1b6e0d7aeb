/*
 * Collects an RFID value in a dialog and sends it as an EGYM login through a background job,
 * together with an optional body-check event id and QR signature. show puts those two values into
 * the fragment arguments, and onCreate reads them back into fields. submitEgymLogin checks the
 * field, shows a loading button, registers on the EventBus and queues an EgymLoginBodycheckJob.
 * The job's callback reaches onEgymJobEvent on the main thread. The bus registration starts at the
 * first submit and lasts until onDismiss removes it, so callbacks are handled only while the
 * dialog is showing.
 */
package de.lorletec.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.country.ThemeManager
import app.keyboard.KeyboardUtils
import app.util.showShortToast
import app.util2.AppUtils
import app.util2.ButtonStyler
import de.aiFitness.R
import de.lorletec.core.jobs.profile.EgymLoginBodycheckJob
import de.lorletec.databinding.DialogEgymLoginBinding
import de.lorletec.ui.base.BaseBindingDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.birbit.android.jobqueue.JobManager
import java.util.UUID
import javax.inject.Inject

class EgymLoginDialogFragment : BaseBindingDialogFragment<DialogEgymLoginBinding>() {
    companion object {
        /**
         * Either value may be null, in which case the argument is stored as null and read back as
         * null.
         */
        fun show(activity: FragmentActivity, bodyCheckQr: FloatArray?, eventId: String?) {
            val dialogFragment = EgymLoginDialogFragment()
            val args = Bundle()
            args.putString("EXTRA_EVENT_ID", eventId)
            args.putFloatArray("EXTRA_BODYCHECK_QR", bodyCheckQr)
            dialogFragment.arguments = args
            dialogFragment.show(activity.supportFragmentManager, "EgymLoginFragment")
        }
    }

    @Inject
    lateinit var jobManager: JobManager

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var configuration: ThemeManager

    /**
     * Created on the first submit and reused on each retry, so every job from this dialog carries
     * the same id that checkFragment is given.
     */
    private var requestId: String? = null

    private var eventId: String? = null
    private var bodyCheckQr: FloatArray? = null

    override fun getScreenName(): String = "EGYM Login"

    override fun getTheme(): Int = R.style.MaterialThemeDialog

    /**
     * Listeners are attached here, right after inflation, so they exist before the view is shown.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DialogEgymLoginBinding.inflate(inflater, container, false)

        binding.login.setOnClickListener { onLoginClick(it) }
        binding.rfid.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onRfidTextChanged(s)
            }
        })
        KeyboardUtils.bindSubmitListener(binding.rfid) { onRfidEditorAction() }
    }

    /**
     * Restores eventId and bodyCheckQr from the arguments, and both stay null when there are no
     * arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            eventId = arguments.getString("EXTRA_EVENT_ID")
            bodyCheckQr = arguments.getFloatArray("EXTRA_BODYCHECK_QR")
        }
    }

    /**
     * The check is needed because the fragment registers only once the user submits.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (bus.isRegistered(this)) {
            bus.unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEgymJobEvent(event: EgymLoginBodycheckJob.EgymLoginCallback) {
        // When checkFragment returns true, the button goes back to idle and enabled and the dialog
        // stays open for another try.
        if (event.checkFragment(this, requestId)) {
            binding.login.apply {
                if (icon is Animatable) {
                    (icon as Animatable).stop()
                }
                icon = null
                isEnabled = true
            }
            return
        }

        // The button is left disabled here because the dialog is dismissed right after the success
        // toast.
        binding.login.apply {
            if (icon is Animatable) {
                (icon as Animatable).stop()
            }
            icon = null
            isEnabled = false
        }

        showShortToast(this, R.string.authenticated_successfully)

        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing false to setText fills in the default without running the dropdown filter, and
        // this default is applied each time the view is created.
        binding.rfidType.setText("MIFARE", false)
    }

    private fun onRfidTextChanged(s: CharSequence?) {
        clearRfidError(s)
    }

    private fun onLoginClick(view: View) {
        submitEgymLogin()
    }

    private fun onRfidEditorAction() {
        submitEgymLogin()
    }

    private fun hideKeyboard() {
        val button = binding.login

        // The keyboard is first hidden through the button's window, and the RFID field is tried
        // only if that reports failure.
        if (!AppUtils.hideSoftInput(activity, button)) {
            AppUtils.hideSoftInput(activity, binding.rfid)
        }
    }

    /**
     * A null or empty RFID text shows the mandatory-field error and queues no job.
     */
    private fun submitEgymLogin() {
        // check error in rfid edit
        if (binding.rfid.text?.isEmpty() != false) {
            binding.rfidLayout.error = getString(R.string.this_field_is_mandatory)
            return
        }

        val button = binding.login
        button.apply {
            ButtonStyler.setLoading(this, ButtonStyler.loadingColor(context, textColors.defaultColor))
            isEnabled = false
        }

        hideKeyboard()

        // Registration happens before the job is queued so its callback cannot arrive while
        // nothing is listening.
        if (!bus.isRegistered(this)) {
            bus.register(this)
        }

        if (requestId == null) {
            requestId = UUID.randomUUID().toString()
        }
        // The RFID text is sent as the email, the rfidType text as the password, the event id as
        // the body-check name, and the QR array as the signature.
        jobManager.addJobInBackground(
            EgymLoginBodycheckJob.newParams(requestId!!)
                .setEmail(binding.rfid.text.toString())
                .setPassword(binding.rfidType.text.toString())
                .setBodycheckName(eventId)
                .setSignature(bodyCheckQr)
                .build()
        )
    }

    private fun clearRfidError(s: CharSequence?) {
        // The error is cleared only once text is present, and erasing the field does not bring it
        // back until the next submit.
        if (s?.isNotEmpty() == true) {
            binding.rfidLayout.error = null
        }
    }
}
