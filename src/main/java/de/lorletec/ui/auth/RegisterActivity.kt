package de.lorletec.ui.auth

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import java.util.UUID
import app.profile2.PickMode
import app.util.showLongToast
import content.AuthStep
import de.aiFitness.R
import de.lorletec.core.jobs.auth.LoginJob2
import de.lorletec.databinding.ActivityRegisterBinding
import de.lorletec.ui.auth.fragment.RegisterLucyFragment
import de.lorletec.ui.auth.fragment.RegisterSelectFragment2
import de.lorletec.ui.profile.SelectPoiActivity
import events.AuthEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Sign-in and registration screen: shows the login / register choice, and registers with studio
 * contract data once a studio is picked.
 */
class RegisterActivity : BaseAuthActivity<ActivityRegisterBinding>() {

    companion object {
        private const val REQUEST_PICK_POI = 214

        /**
         * Opens as the only activity of a new task, since it is started from the application and
         * after logout.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivityRegisterBinding.inflate(layoutInflater)

    override fun getScreenName(): String = "Register"

    private val viewModel: AuthViewModel by viewModels()

    override fun onPostSetup() {
        // The sign-in fragments share this activity's view model: a successful sign-in opens the main screen,
        // a failed one says why.
        viewModel.observeResults(this) { result ->
            if (result.success) onAuthenticated(false, false) else showLongToast(this, result.getMessage(this))
        }
        if (supportFragmentManager.findFragmentById(R.id.root_view) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.root_view, RegisterSelectFragment2.newInstance(false, UUID.randomUUID().toString()))
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * A registration or account link whose account is confirmed has signed the member in: it is
     * completed like a sign-in, and the main screen opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationEvent(event: AuthEvent) {
        val response = event.value2
        if (event.step != AuthStep.Login && event.isSuccess() && response != null && response.isUserConfirmed) {
            LoginJob2(this).withLoginResponse(response).runWithCallback { if (it.success) onAuthenticated(true, true) }
        }
    }

    fun openPoiPicker() {
        SelectPoiActivity.startWithPoi(this, null, prefs, REQUEST_PICK_POI, false, PickMode.pick)
    }

    /**
     * The picked studio's id and title become the arguments of the contract registration form.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_POI && resultCode == RESULT_OK && data != null) {
            val fragment = RegisterLucyFragment()
            fragment.arguments = data.extras
            supportFragmentManager.beginTransaction()
                .replace(R.id.root_view, fragment)
                .addToBackStack(null)
                .commit()
        }
    }
}
