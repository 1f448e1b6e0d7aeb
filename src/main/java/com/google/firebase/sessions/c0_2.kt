/*
 * Declares a() returning a String and b taking one, and the companion's a() gets an instance
 * through l_2.
 */
package com.google.firebase.sessions

import com.google.firebase.c_2
import com.google.firebase.l_2

internal interface c0_2 {
    companion object a_2 {
        fun a(): c0_2 {
            return l_2.a(c_2.a).j(n_2::class.java).e()
        }
    }

    fun a(): String

    fun b(value: String)
}
