/*
 * Runs the login, registration and password-reset jobs and funnels their outcomes into one
 * LiveData stream of LoginOutcome values, each tagged with an integer code. Login and registration
 * post code 3 with a LoginResult, whether the job finished normally or through its fallback error
 * listener. Password reset posts 1 on success and 2 after its error toast. Screens subscribe with
 * observeCommands, which sees every outcome, or with observeResults, which keeps only code 3 and
 * unwraps the result.
 */
package de.lorletec.ui.auth

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.util.contextFromOwner
import app.util.showShortToast

import de.lorletec.core.jobs.auth.LoginJob2
import de.lorletec.core.jobs.auth.LoginResult
import de.lorletec.core.jobs.auth.RegisterJob

import app.auth.PasswordResetJob

import user.model.SocialLoginRequest

class AuthViewModel : ViewModel() {
    /**
     * Written only with postValue, so jobs may report from any thread; LiveData delivers on the
     * main thread and can merge posts that arrive before delivery.
     */
    private val results = MutableLiveData<LoginOutcome>()

    private fun postError(message: String) {
        results.postValue(
            LoginOutcome(
                3,
                LoginResult(false, message),
            )
        )
    }

    private fun postResult(result: LoginResult) {
        results.postValue(
            LoginOutcome(
                3,
                result,
            )
        )
    }

    fun login(
        lifecycleOwner: LifecycleOwner,
        username: String,
        password: String,
        email: String?,
        biometryLogin: Boolean,
    ) {
        LoginJob2(lifecycleOwner)
            .withUsername(username)
            .withPassword(password)
            .withEmail(email)
            .withBiometry(biometryLogin)
            .withFallbackErrorListener { _, message -> postError(message) }
            .runWithCallback { result -> postResult(result) }
    }

    fun observeCommands(lifecycleOwner: LifecycleOwner, commandObserver: Observer<LoginOutcome>) {
        results.observe(lifecycleOwner, commandObserver)
    }

    fun observeResults(lifecycleOwner: LifecycleOwner, observer: (LoginResult) -> Unit) {
        results.observe(
            lifecycleOwner,
            Observer { outcome ->
                // Code 3 marks a finished login or registration request.
                if (outcome.code == 3) {
                    // An outcome with code 3 but no result, such as postState(3) produces, reaches
                    // the observer as a failed LoginResult.
                    observer(outcome.result ?: LoginResult(false))
                }
            }
        )
    }

    fun postState(command: Int) {
        // The outcome carries no LoginResult; observeResults ignores it unless the command is 3.
        results.postValue(LoginOutcome(command))
    }

    fun requestPasswordReset(lifecycleOwner: LifecycleOwner, email: String) {
        PasswordResetJob(lifecycleOwner, email)
            .withErrorListener { _, message ->
                showShortToast(lifecycleOwner.contextFromOwner(), message)
                // Code 2 marks a failed reset and is posted after the toast, so observeResults
                // never sees it.
                results.postValue(LoginOutcome(2))
            }
            .runWithCallback {
                results.postValue(LoginOutcome(1))
            }
    }

    fun register(lifecycleOwner: LifecycleOwner, data: SocialLoginRequest) {
        // Posts the same code-3 outcomes as login, so a registration result reaches observeResults
        // exactly like a login result.
        RegisterJob(lifecycleOwner)
            .setRegistrationData(data)
            .withFallbackErrorListener { _, message ->
                results.postValue(
                    LoginOutcome(
                        3,
                        LoginResult(false, message),
                    )
                )
            }
            .runWithCallback { result ->
                results.postValue(
                    LoginOutcome(
                        3,
                        result,
                    )
                )
            }
    }

    companion object
}
