/*
 * Builds the training section of the profile edit screen as six fixed rows. The rows are created
 * during construction through onReady. Each tap sends the row's field type to the view model as a
 * command, the same way the shop section does.
 */
package app.profile.edit

import android.content.Context
import android.view.View
import app.callback.UserSettings2
import app.health.ProfileField
import app.health.ProfileItem
import app.nav.PreferenceStore
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.EditProfileAdapter
import de.lorletec.ui.profile.edit.ProfileValueProvider
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel

class TrainingSectionAdapter(context: Context?,
                             private val activityCommands: ProfileEditViewModel,
                             profile: UserProfile?,
                             private val settings: UserSettings2,
                             prefs: PreferenceStore?) : EditProfileAdapter(context, profile, settings.style, prefs), ProfileValueProvider {

    init {
        // Runs during construction, so the rows exist as soon as the adapter is built.
        onReady()
    }

    /**
     * Starts from an empty list each time, so a repeated call rebuilds the same six rows rather
     * than adding more.
     */
    override fun onReady() {
        items = mutableListOf()
        addField(ProfileField.training_body_data)
        addField(ProfileField.training_body_composition)
        addField(ProfileField.training_workout)
        addField(ProfileField.training_nutrition)
        addField(ProfileField.training_training)
        addField(ProfileField.training_before_after)
    }

    /**
     * Only the row's field type is sent; the remaining click arguments are unused.
     */
    override fun onItemClicked(item: ProfileItem<Any>, position: Int, v: View, holder: EditProfileAdapter.BaseViewHolder) {
        activityCommands.sendCommand(item.type)
    }

}
