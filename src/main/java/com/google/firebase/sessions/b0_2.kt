/*
 * Builds two fixed names from the Base64-encoded current process name: a returns the data name and
 * b the settings name.
 */
package com.google.firebase.sessions

import android.util.Base64

internal object b0_2 {
    private val b = Base64.encodeToString(a0_2.e().encodeToByteArray(), 10)
    private val c: String = "firebase_session_${b}_data"
    private val d: String = "firebase_session_${b}_settings"

    fun a(): String {
        return c
    }

    fun b(): String {
        return d
    }
}
