package de.lorletec.ui.profile.edit

import androidx.lifecycle.LifecycleOwner
import callback.Copyable
import app.callback.ThemeStyle
import app.nav.PreferenceStore

/**
 * Edit list adapter with function to propagate changes made to the list.
 * If there is no need to propagate the changes, use normal [EditProfileAdapter]
 */
open class ChangeTrackingEditor<T : Copyable<T>>(
    lifecycleOwner: LifecycleOwner,
    themeStyle: ThemeStyle?,
    prefs: PreferenceStore?,
    val changes: ProfileChangeListener
) : EditProfileAdapter(lifecycleOwner, themeStyle, prefs, null) {

    lateinit var existingValues: T

    lateinit var newValues: T

    /**
     * These editors always start in edit mode.
     */
    init {
        editMode = true
    }

    protected fun initValues(existingValues: T) {
        this.existingValues = existingValues
        // newValues is a separate copy, so edits can be compared against existingValues. Both must
        // be set here before either is read.
        this.newValues = existingValues.copy()
    }

}
