/*
 * A LoginResult that carries an optional LoginResponse; a user counts as confirmed only when that
 * response is present and says so.
 */
package de.lorletec.core.jobs.auth

import de.lorletec.core.model.LoginResponse

class RegisterResult(
    success: Boolean,
    errorMessage: String? = null,
    private val loginResponse: LoginResponse? = null
) : LoginResult(success, errorMessage) {

    fun isUserConfirmed(): Boolean {
        return loginResponse != null && loginResponse.isUserConfirmed
    }
}
