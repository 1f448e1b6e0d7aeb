package app.auth

import androidx.lifecycle.LifecycleOwner

import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.api.service.AuthService

import kotlinx.coroutines.CoroutineScope

import javax.inject.Inject

/**
 * Started to reset user password. The request is sent and nothing is returned.
 */
class PasswordResetJob(
    lifecycleOwner: LifecycleOwner,
    private val email: String,
) : LifecycleJob<Unit>(lifecycleOwner) {

    /**
     * Must be injected before execute runs; reading an unset lateinit property throws.
     */
    @Inject
    lateinit var api: AuthService

    override suspend fun execute(scope: CoroutineScope) {
        api.resetPassword(email)
    }

}
