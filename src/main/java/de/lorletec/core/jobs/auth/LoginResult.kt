/*
 * Holds the outcome of a login and turns it into user-facing text.
 */
package de.lorletec.core.jobs.auth

import android.content.Context

import de.aiFitness.R

open class LoginResult (val success: Boolean, private val errorMessage: String? = null) {

    /**
     * Success gives a fixed string; failure gives errorMessage unless it is null or empty, then a
     * generic error string.
     */
    fun getMessage(context: Context) : String{
        return if (success) {
            context.getString(R.string.authenticated_successfully)
        } else {
            if (errorMessage.isNullOrEmpty()) {
                context.getString(R.string.authentication_error)
            } else {
                errorMessage
            }
        }
    }

}
