/*
 * Immutable carrier of a ProfileField command, a boolean flag and an optional label.
 */
package de.lorletec.ui.profile.edit.main

import app.health.ProfileField

class CommandEvent(val command: ProfileField, val flag: Boolean, val label: String? = null) {

}
