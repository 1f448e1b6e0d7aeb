/*
 * Delivers ProfileField commands to observers through two separate event streams, one for each
 * send method.
 */
package de.lorletec.ui.profile.edit.main

import androidx.lifecycle.ViewModel
import app.livedata.ObservableEvent
import app.health.ProfileField

class ProfileEditViewModel : ViewModel() {

    val primaryEvents = ObservableEvent<CommandEvent>()
    val secondaryEvents = ObservableEvent<CommandEvent>()

    fun sendCommand(command: ProfileField, flag: Boolean = false, label: String? = null) {
        primaryEvents.setValue( CommandEvent(command, flag, label))
    }

    /**
     * Secondary commands never carry a label, so their CommandEvent label stays null.
     */
    fun sendSecondaryCommand(command: ProfileField, flag: Boolean = false) {
        secondaryEvents.setValue(CommandEvent(command, flag))
    }
}
