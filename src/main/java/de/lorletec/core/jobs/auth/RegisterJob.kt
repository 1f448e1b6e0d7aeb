/*
 * Registers a user through AuthService with a social-login request set beforehand, and wraps the
 * returned login response in a successful RegisterResult.
 */
package de.lorletec.core.jobs.auth

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.api.service.AuthService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import user.model.SocialLoginRequest

class RegisterJob(lifecycleOwner: LifecycleOwner) : LifecycleJob<RegisterResult>(lifecycleOwner) {
    @field:Inject
    lateinit var authService: AuthService

    private var registrationData: SocialLoginRequest? = null

    /**
     * Returns this so it can be chained before execution; if it is never called, register receives
     * null.
     */
    fun setRegistrationData(registrationData: SocialLoginRequest): RegisterJob {
        this.registrationData = registrationData
        return this
    }

    override suspend fun execute(scope: CoroutineScope): RegisterResult {
        // Errors from register propagate out of execute, so any result built here always reports
        // success.
        val loginResponse = authService.register(registrationData)
        return RegisterResult(true, null, loginResponse)
    }
}
