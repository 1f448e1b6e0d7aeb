/*
 * Edits the training body-data section of a user profile: age, height, weight and training heart
 * rate. Typed values are parsed into cachedProfile, and the weight row forwards a command to the
 * view model. The class also acts as ProfileValueProvider for the age and heart-rate rows,
 * supplying their display text through asString. Tapping the heart-rate row, or reading it while
 * it is 0, fills in 220 minus the age, but only when a non-zero birth date is set.
 */
package app.profile.bind

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.callback.ThemeStyle
import app.health.ProfileField
import app.health.ProfileItem
import app.nav.PreferenceStore
import app.paging.RecyclerAdapterHelper
import app.util2.AppUtils
import de.aiFitness.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.dialog.SimpleConfirmationDialogFragment
import de.lorletec.ui.profile.edit.EditProfileAdapter
import de.lorletec.ui.profile.edit.ProfileValueProvider
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel

/**
 * Unlike the body-composition editor, this class reads from both cachedProfile and appearanceData
 * of the same nullable profile.
 */
class TrainingEditor(
    lifecycleOwner: LifecycleOwner,
    private val activityCommands: ProfileEditViewModel,
    themeStyle: ThemeStyle?,
    preferenceStore: PreferenceStore?,
    profile: UserProfile?
) : EditProfileAdapter(lifecycleOwner, themeStyle, preferenceStore, profile), ProfileValueProvider {

    override fun onItemClicked(
        item: ProfileItem<Any>,
        position: Int,
        v: View,
        holder: EditProfileAdapter.BaseViewHolder
    ) {
        // The cast throws ClassCastException if the context is not an Activity.
        val activity = context as Activity
        AppUtils.hideKeyboard(activity)

        when (item.type) {
            ProfileField.training_weight -> activityCommands.sendCommand(
                ProfileField.training_weight
            )

            ProfileField.training_heart_rate -> {
                // A birth date that is missing or equal to epoch 0 counts as no age, so the user
                // is asked for it instead of a default being computed.
                if (profile == null || profile!!.birthDate == null || 0L == profile!!.birthDate!!.time) {
                    SimpleConfirmationDialogFragment.showMessage(
                        context,
                        null,
                        getString(R.string.age_is_required)
                    )
                } else {
                    // 220 minus age as default heart rate
                    profile?.cachedProfile?.trainingHeartRate = 220 - profile!!.age
                    // For age 30 the row is refreshed to show 190.
                    notifyItemChanged(position)
                }
            }

            else -> {}
        }
    }

    override fun onTextChanged(holder: RecyclerAdapterHelper.BaseViewHolder, item: ProfileItem<Any>, value: String) {
        when (item.type) {
            // Empty or unparsable text is stored as 0f.
            ProfileField.training_height ->
                profile?.cachedProfile?.muscleMass = if (value.isEmpty()) 0f else try {
                    value.toFloat()
                } catch (e: Exception) {
                    0f
                }

            // The value is parsed with toInt, so decimal text such as "72.5" fails and stores 0;
            // empty text also stores 0.
            ProfileField.training_heart_rate ->
                profile?.cachedProfile?.trainingHeartRate = if (value.isEmpty()) 0 else try {
                    value.toInt()
                } catch (e: Exception) {
                    0
                }
            else -> {}
        }
    }

    override fun onContextReady(context: Context) {
        items = ArrayList()
        items.add(
            ProfileItem
                .Builder(ProfileField.training_body_data)
                .highlight()
                .build()
        )

        // Only the age and heart-rate rows get this class as their listener, and these are the two
        // types that asString answers.
        addFieldWithListener(ProfileField.age, this)
        addField(ProfileField.training_height)
        addField(ProfileField.training_weight)
        addFieldWithListener(ProfileField.training_heart_rate, this)
    }

    override fun onBindDropdown(holder: EditProfileAdapter.DropdownViewHolder, item: ProfileItem<Any>, position: Int) {
        when (item.type) {
            ProfileField.training_weight ->
                holder.setDropdownValue(profile?.appearanceData?.weight.toString(), item)
            else -> {}
        }
    }

    override fun onBindEditable(holder: EditProfileAdapter.EditableViewHolder, item: ProfileItem<Any>, position: Int) {
        when (item.type) {
            ProfileField.training_height ->
                holder.setNumberValue(profile?.cachedProfile?.muscleMass, item)
            else -> {}
        }
    }

    /**
     * Types other than age and heart rate get an empty string; a null profile yields the text
     * "null" for age.
     */
    override fun asString(type: ProfileField): String {
        return when (type) {
            ProfileField.age -> (profile?.age).toString()
            ProfileField.training_heart_rate -> {
                // Reading the heart rate can write to the profile: a stored 0 with a valid birth
                // date is replaced by the default, so age 40 displays and stores 180.
                if (profile?.cachedProfile?.trainingHeartRate == 0 && profile != null && profile!!.birthDate != null && 0L != profile!!.birthDate!!.time) {
                    profile?.cachedProfile?.trainingHeartRate = 220 - profile!!.age
                }
                profile?.cachedProfile?.trainingHeartRate.toString()
            }

            else -> ""
        }
    }
}
