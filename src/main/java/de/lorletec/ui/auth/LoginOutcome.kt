package de.lorletec.ui.auth

import de.lorletec.core.jobs.auth.LoginResult

/**
 * One outcome posted by [AuthViewModel]: code 1 and 2 end a password reset (sent, failed), code 3
 * ends a login or registration and carries its [result].
 */
class LoginOutcome(val code: Int, val result: LoginResult? = null)
