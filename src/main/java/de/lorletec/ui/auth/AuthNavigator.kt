package de.lorletec.ui.auth

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.birbit.android.jobqueue.Job
import de.lorletec.core.jobs.auth.LoginJob
import de.lorletec.core.jobs.auth.RegisterJob2
import de.lorletec.ui.auth.fragment.LoginDialogFragment
import de.lorletec.ui.auth.fragment.PasswordRecoveryDialog
import de.lorletec.ui.base.BaseActivity
import user.model.SocialLoginRequest

/**
 * Steps of the sign-in screens. Login and registration run as jobs of the hosting activity's job
 * queue; their AuthEvent carries the given event id back to the fragment that asked.
 */
object AuthNavigator {

    private fun enqueue(fragment: Fragment, job: Job) {
        (fragment.requireActivity() as BaseActivity<*>).jobManagerLazy.get().addJobInBackground(job)
    }

    @JvmStatic
    fun registerFromFragment(fragment: Fragment, username: String, password: String, source: String?, eventId: String?) {
        enqueue(fragment, LoginJob.create(eventId).withUsername(username).withPassword(password).withSource(source).createJob())
    }

    @JvmStatic
    fun enqueueSocialLogin(fragment: Fragment, request: SocialLoginRequest, eventId: String?) {
        enqueue(fragment, RegisterJob2(request, eventId))
    }

    @JvmStatic
    fun showRecoveryFragment(fragment: Fragment) {
        PasswordRecoveryDialog.show(fragment.childFragmentManager, "PasswordRecoveryDialog")
    }

    /**
     * The login dialog reports to the hosting RegisterActivity, not to the event id.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun showLoginFragment(fragment: Fragment, requestCode: Int, eventId: String?) {
        LoginDialogFragment.show(fragment.childFragmentManager)
    }

    /**
     * The result reaches the activity's AuthViewModel, which the recovery dialog observes.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun requestPasswordReset(fragment: Fragment, email: String, showErrors: Boolean) {
        ViewModelProvider(fragment.requireActivity())[AuthViewModel::class.java].requestPasswordReset(fragment, email)
    }
}
