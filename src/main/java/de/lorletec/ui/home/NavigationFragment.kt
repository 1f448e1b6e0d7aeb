/*
 * Pairs a fragment class and its tag with a press-condition flag that defaults to false.
 */
package de.lorletec.ui.home

import androidx.fragment.app.Fragment

data class NavigationFragment(
    val fragmentClass: Class<out Fragment>,
    val tag: String,
    val conditionOnPress: Boolean = false)
