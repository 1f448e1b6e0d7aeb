/*
 * Edits the body-composition section of a user profile as a list of rows, with each edit written
 * straight into the profile's appearanceData. onContextReady builds the rows. The two bind methods
 * copy the stored values into the numeric and dropdown rows. onTextChanged parses typed text back
 * into those same fields. onItemClicked handles the two rows that are not typed: visceral fat
 * opens a popup whose choice is stored as a level from 0 to 5, and muscle distribution is handed
 * to the view model as a command.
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
import app.popup.PopupMenuHelper
import app.profile2.BodyCompositionBinder
import search.DayTab
import app.util2.AppUtils
import de.aiFitness.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.EditProfileAdapter
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel

/**
 * Every read and write goes through the inherited nullable profile with safe calls, so when
 * profile or its appearanceData is null, edits are silently dropped and bound rows get a null
 * value.
 */
class BodyCompositionEditor(
    lifecycleOwner: LifecycleOwner,
    private val activityCommands: ProfileEditViewModel,
    themeStyle: ThemeStyle?,
    preferenceStore: PreferenceStore?,
    profile: UserProfile?
) : EditProfileAdapter(lifecycleOwner, themeStyle, preferenceStore, profile) {

    override fun onItemClicked(
        item: ProfileItem<Any>,
        position: Int,
        v: View,
        holder: EditProfileAdapter.BaseViewHolder
    ) {
        // The cast throws ClassCastException if the adapter's context is not an Activity, for
        // example an application context.
        val activity = context as Activity
        // The keyboard is hidden before any field-specific handling, so an open numeric editor
        // does not stay up over the popup or the next screen.
        AppUtils.hideKeyboard(activity)

        when (item.type) {
            ProfileField.health_muscle_distribution -> activityCommands.sendCommand(
                ProfileField.health_muscle_distribution
            )

            ProfileField.health_fat_visceral -> {
                // The popup lists the five levels from best to worst and ends with a "-" entry
                // that clears the value.
                val menu = ArrayList<DayTab>(6)
                menu.add(DayTab(context, R.string.very_good))
                menu.add(DayTab(context, R.string.good))
                menu.add(DayTab(context, R.string.over_standard))
                menu.add(DayTab(context, R.string.high))
                menu.add(DayTab(context, R.string.very_high))
                // The "-" entry uses id -1, which matches none of the label ids, so choosing it
                // falls to the else branch and stores 0f.
                menu.add(DayTab("-", -1))

                PopupMenuHelper.show(context, v, menu) { menuItem ->
                    when (menuItem.itemId) {
                        // Each label is stored as its position in the list, from very_good = 1f to
                        // very_high = 5f; onBindDropdown turns the stored number back into a
                        // label.
                        R.string.very_good -> {
                            profile?.appearanceData?.fat_visceral = 1f
                        }

                        R.string.good -> {
                            profile?.appearanceData?.fat_visceral = 2f
                        }

                        R.string.over_standard -> {
                            profile?.appearanceData?.fat_visceral = 3f
                        }

                        R.string.high -> {
                            profile?.appearanceData?.fat_visceral = 4f
                        }

                        R.string.very_high -> {
                            profile?.appearanceData?.fat_visceral = 5f
                        }

                        else -> {
                            profile?.appearanceData?.fat_visceral = 0f
                        }
                    }
                    // The row is refreshed so onBindDropdown runs again and shows the label for
                    // the newly stored level.
                    notifyItemChanged(position)
                    false
                }
            }

            else -> {}
        }
    }

    /**
     * Every numeric field follows the same rule: empty text or text that toFloat rejects is stored
     * as 0f, so "72.5" stores 72.5f and "abc" or "" stores 0f. When the safe-call receiver is
     * null, the assignment is skipped.
     */
    override fun onTextChanged(holder: RecyclerAdapterHelper.BaseViewHolder, item: ProfileItem<Any>, value: String) {
        when (item.type) {
            ProfileField.health_water ->
                profile?.appearanceData?.water = if (value.isEmpty()) 0f else try {
                    value.toFloat()
                } catch (e: Exception) {
                    0f
                }

            ProfileField.health_muscle_mass ->
                profile?.appearanceData?.muscle_mass = if (value.isEmpty()) 0f else try {
                    value.toFloat()
                } catch (e: Exception) {
                    0f
                }

            ProfileField.health_fat_mass ->
                profile?.appearanceData?.fat_mass = if (value.isEmpty()) 0f else try {
                    value.toFloat()
                } catch (e: Exception) {
                    0f
                }

            ProfileField.health_fat_reserve ->
                profile?.appearanceData?.fat_reserve = if (value.isEmpty()) 0f else try {
                    value.toFloat()
                } catch (e: Exception) {
                    0f
                }

            ProfileField.health_fat_visceral_kg ->
                profile?.appearanceData?.fat_visceral_rate = if (value.isEmpty()) 0f else try {
                    value.toFloat()
                } catch (e: Exception) {
                    0f
                }

            ProfileField.training_bmi ->
                profile?.appearanceData?.body_mass_index = if (value.isEmpty()) 0f else try {
                    value.toFloat()
                } catch (e: Exception) {
                    0f
                }
            else -> {}
        }
    }

    /**
     * Replaces items with a new list whose first entry is the highlighted body-composition header;
     * the addField calls come after it.
     */
    override fun onContextReady(context: Context) {
        items = ArrayList()
        items.add(
            ProfileItem
                .Builder(ProfileField.training_body_composition)
                .highlight()
                .build()
        )

        addField(ProfileField.health_water)
        addField(ProfileField.health_muscle_mass)
        addField(ProfileField.health_fat_mass)
        addField(ProfileField.health_fat_visceral_kg)
        addField(ProfileField.health_fat_visceral)
        addField(ProfileField.health_fat_reserve)
        addField(ProfileField.health_muscle_distribution)
        addField(ProfileField.training_bmi)
    }

    override fun onBindDropdown(holder: EditProfileAdapter.DropdownViewHolder, item: ProfileItem<Any>, position: Int) {
        when (item.type) {
            // A missing value counts as 0, and the float level is truncated to an Int before the
            // label lookup, so a stored 3f asks for label 3.
            ProfileField.health_fat_visceral ->
                holder.setDropdownValue(
                    BodyCompositionBinder.visceralFatLabel(
                        (profile?.appearanceData?.fat_visceral ?: 0f).toInt(),
                        context
                    ),
                    item
                )
            else -> {}
        }
    }

    /**
     * Only the six typed numeric fields are bound here; visceral fat and muscle distribution are
     * not editable rows and fall to the else branch.
     */
    override fun onBindEditable(holder: EditProfileAdapter.EditableViewHolder, item: ProfileItem<Any>, position: Int) {
        when (item.type) {
            ProfileField.health_water ->
                holder.setNumberValue(profile?.appearanceData?.water, item)

            ProfileField.health_muscle_mass ->
                holder.setNumberValue(profile?.appearanceData?.muscle_mass, item)

            ProfileField.health_fat_mass ->
                holder.setNumberValue(profile?.appearanceData?.fat_mass, item)

            ProfileField.health_fat_reserve ->
                holder.setNumberValue(profile?.appearanceData?.fat_reserve, item)

            ProfileField.health_fat_visceral_kg ->
                holder.setNumberValue(profile?.appearanceData?.fat_visceral_rate, item)

            ProfileField.training_bmi ->
                holder.setNumberValue(profile?.appearanceData?.body_mass_index, item)
            else -> {}
        }
    }
}
