/*
 * Pairs a menu item id with a Fragment class and a label resource.
 */
package de.lorletec.ui.profile.edit.main

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

class ProfileEditTab(@IdRes private val menuId: Int, val fragment: Class<out Fragment>, val label: Int)
