/*
 * Builds the editable list of training-profile rows and sends every edit back into the profile
 * being changed. Construction hands the base editor a TrainingProfile read from the preference
 * store and then fills the row list. The experience row is a multi-select handled here by field
 * type, through onBindDropdown for its text and onItemClicked for its dialog. Every other row has
 * its own handler object. The dialog callback and every handler write into newValues and then
 * compare it with existingValues to decide whether Done is visible.
 */
package app.profile.bind

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.callback.ThemeStyle
import app.health.ProfileField
import app.health.ProfileItem
import app.nav.PreferenceStore
import de.lorletec.api.model.TitleValueStr
import de.lorletec.ui.dialog.MultiSelectListDialog
import de.lorletec.ui.profile.edit.ChangeTrackingEditor
import de.lorletec.ui.profile.edit.EditProfileAdapter
import de.lorletec.ui.profile.edit.EditableValue
import de.lorletec.ui.profile.edit.ProfileChangeListener
import fitness.profile.Equipment
import profile.TrainingProfile

/**
 * Adapter for editing the training profile fields.
 */
class TrainingProfileAdapter(
    lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    themeStyle: ThemeStyle,
    preferences: PreferenceStore,
    changes: ProfileChangeListener
) : ChangeTrackingEditor<TrainingProfile>(
    lifecycleOwner,
    themeStyle,
    preferences,
    changes
) {

    /**
     * Runs after the base editor's constructor has received the same lifecycle owner, theme,
     * preferences and listener, so the rows exist as soon as the adapter does.
     */
    init {
        // The loaded profile is handed over before onReady because onReady reads existingValues
        // for each typed row and passes those values into the handlers.
        initValues(TrainingProfile(preferences))
        // The handlers built here capture the field values as they are at this moment, not as they
        // are when an edit arrives.
        onReady()
    }

    /**
     * Rebuilds the whole row list: a highlighted header, one plain field for the experience set,
     * then eleven typed rows registered in the order listed. Rows are matched by field type
     * elsewhere, not by their place in this list.
     */
    override fun onReady() {
        // A fresh list replaces any earlier one, so a second call to onReady does not add the rows
        // twice.
        items = ArrayList()

        // Section header built from the training field and marked with highlight(). It carries no
        // handler and no value.
        items.add(ProfileItem.Builder(ProfileField.training_training).highlight().build())

        // Fitness experience, picked in a multi-select dialog
        addField(ProfileField.training2_experience_strength_endurance)

        // Each typed row pairs its field with an EditableValue holding the stored value and a
        // handler. The adapter is passed twice: once as the generic editor used for the Done
        // check, and once as itself so the handler can write newValues.
        addTypedField(
            ProfileField.training2_endurance_capacity,
            EditableValue(
                existingValues.enduranceCapacity,
                EnduranceHandler(
                    existingValues.enduranceCapacity,
                    this,
                    this
                )
            )
        )
        // Flexibility row. Its handler takes a snapshot of existingValues.flexibility, and the
        // snapshot's runtime type, not the type of the incoming edit, decides how the edit is
        // converted.
        addTypedField(
            ProfileField.training2_flexibility,
            EditableValue(
                existingValues.flexibility,
                FlexibilityHandler(
                    existingValues.flexibility,
                    this,
                    this
                )
            )
        )
        // Medical conditions row, wired the same way. Edits land in newValues.medicalConditions.
        addTypedField(
            ProfileField.training2_medical_conds,
            EditableValue(
                existingValues.medicalConditions,
                MedicalConditionsHandler(
                    existingValues.medicalConditions,
                    this,
                    this
                )
            )
        )
        // Injury history row. Its snapshot and its target are both the injuryHistory field.
        addTypedField(
            ProfileField.training2_injury_history,
            EditableValue(
                existingValues.injuryHistory,
                InjuryHistoryHandler(
                    existingValues.injuryHistory,
                    this,
                    this
                )
            )
        )
        // The joint-problems value is shown under the body-structure field key, and edits are
        // written to newValues.jointProblems.
        addTypedField(
            ProfileField.training2_body_structure_joint_problems,
            EditableValue(
                existingValues.jointProblems,
                JointProblemsHandler(
                    existingValues.jointProblems,
                    this,
                    this
                )
            )
        )

        // Sleep quality row. Its handler compares the whole profile after each edit, not just this
        // field.
        addTypedField(
            ProfileField.training2_sleep_quality,
            EditableValue(
                existingValues.sleepQuality,
                SleepQualityHandler(
                    existingValues.sleepQuality,
                    this,
                    this
                )
            )
        )
        // Sleep duration row. If no duration was stored, the null snapshot makes its handler store
        // edits without parsing.
        addTypedField(
            ProfileField.training2_sleep_duration,
            EditableValue(
                existingValues.sleepDuration,
                SleepDurationHandler(
                    existingValues.sleepDuration,
                    this,
                    this
                )
            )
        )
        // Outdoor activities row, backed by the outdoorActivities field.
        addTypedField(
            ProfileField.training2_outdoor_activities,
            EditableValue(
                existingValues.outdoorActivities,
                OutdoorActivitiesHandler(
                    existingValues.outdoorActivities,
                    this,
                    this
                )
            )
        )
        // Preferred training types row, backed by preferredTypes.
        addTypedField(
            ProfileField.training2_preferred_types,
            EditableValue(
                existingValues.preferredTypes,
                PreferredTypesHandler(
                    existingValues.preferredTypes,
                    this,
                    this
                )
            )
        )
        // Competitions and events row, backed by competitionsInterest.
        addTypedField(
            ProfileField.training2_interest_in_competitions_events,
            EditableValue(
                existingValues.competitionsInterest,
                CompetitionsInterestHandler(
                    existingValues.competitionsInterest,
                    this,
                    this
                )
            )
        )
        // Last row in the list. Edits go to newValues.hobbies.
        addTypedField(
            ProfileField.training2_fitness_with_hobbies,
            EditableValue(
                existingValues.hobbies,
                HobbiesHandler(
                    existingValues.hobbies,
                    this,
                    this
                )
            )
        )
    }

    /**
     * Supplies the display text for dropdown rows. Only the experience row is handled, and any
     * other dropdown row gets no value set here.
     */
    override fun onBindDropdown(
        holder: EditProfileAdapter.DropdownViewHolder,
        item: ProfileItem<Any>,
        position: Int,
    ) {
        // The row is matched by its field type, not by position, so it can move within onReady
        // without changes here.
        if (item.type == ProfileField.training2_experience_strength_endurance) {
            // Shows newValues rather than existingValues, so a choice made in the dialog is
            // visible before it is saved. Equipment.joinTitles turns the stored set into one line
            // of text with the given context.
            holder.setDropdownValue(
                Equipment.joinTitles(
                    newValues.experienceStrengthEndurance,
                    context
                ), item
            )
        }
    }

    /**
     * Opens the multi-select dialog when the experience row is tapped. Taps on every other row
     * pass through with no action here.
     */
    override fun onItemClicked(
        item: ProfileItem<*>,
        position: Int,
        view: View?,
        holder: EditProfileAdapter.BaseViewHolder?,
    ) {
        // The same field-type check as in onBindDropdown, so the row that opens the dialog is the
        // same row that shows its result.
        if (item.type == ProfileField.training2_experience_strength_endurance) {
            // Every Equipment entry becomes an option whose value is its enum name. The current
            // newValues set is passed as the preselection, so reopening the dialog shows the last
            // choice rather than the stored one.
            MultiSelectListDialog.show(
                fragmentManager, context,
                ProfileField.training2_experience_strength_endurance.getTitle(context),
                ArrayList<TitleValueStr>(Equipment.entries.map { ExperienceOption(it, this) }),
                newValues.experienceStrengthEndurance,
                object : MultiSelectListDialog.Listener {
                    // Free-text values from the dialog are dropped. Only choices from the listed
                    // options are kept.
                    override fun onCustomValue(value: String) {}
                    // Receives the full chosen set, not a change list, so the previous set is
                    // replaced as a whole.
                    override fun onResult(resultAsList: Set<String>) {
                        // The set holds Equipment names as returned by ExperienceOption.getValue.
                        // For example, ticking two entries stores exactly those two names.
                        newValues.experienceStrengthEndurance = resultAsList
                        // Done stays visible only while the edited profile differs from the loaded
                        // one. Picking the original set again hides it.
                        changes.setDoneVisible(existingValues != newValues)
                        // Refreshes only the tapped row, by the position the click reported, so
                        // its text can be bound again from the new set.
                        notifyItemChanged(position)
                    }
                }
            )
        }
    }

    /**
     * Option for the Fitness Experience multi-select dialog.
     */
    private class ExperienceOption(
        private val equipment: Equipment,
        private val adapter: TrainingProfileAdapter
    ) : TitleValueStr {
        /**
         * The title is resolved through the adapter's context, and the context argument passed to
         * this method is not used.
         */
        override fun getTitle(context: Context) = equipment.getTitle(adapter.context)
        /**
         * The enum name is what the dialog hands back in onResult, so stored selections map to
         * Equipment entries by name.
         */
        override fun getValue() = equipment.name
    }

    /**
     * Edit callback for the endurance-capacity row. It keeps the field's value from the moment
     * onReady ran and uses that value's runtime type to choose how an incoming edit is converted
     * before it is written to newValues.enduranceCapacity.
     */
    private class EnduranceHandler(
        private val value: Any?,
        private val editor: ChangeTrackingEditor<TrainingProfile>,
        private val adapter: TrainingProfileAdapter
    ) : Function1<Any?, Unit> {
        /**
         * Function1 entry point, so the handler can be held and called as a plain (Any?) -> Unit.
         * All of the work is in applyValue.
         */
        override fun invoke(v: Any?) {
            applyValue(v)
        }

        /**
         * Tests three cases in order: both values numeric, then a String pair or a null snapshot,
         * then a String edit against a numeric snapshot. The Done check at the end runs whichever
         * case matched, even when none did.
         */
        fun applyValue(v: Any?) {
            // When both are numbers, v is converted to the snapshot's kind. For example, an Int
            // snapshot and v = 4.9 give v.toInt() = 4, because the fraction is dropped.
            if (value is Number && v is Number) {
                // Inside this when, value still means the snapshot field. The new local value
                // shadows it only after the assignment. Any other Number subtype, such as Short,
                // reaches the else arm and throws IllegalArgumentException.
                val value = when (value) {
                    is Int -> v.toInt()
                    is Long -> v.toLong()
                    is Float -> v.toFloat()
                    is Double -> v.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                adapter.newValues.enduranceCapacity = value as String
            } else if ((value is String && v is String) || (value is Boolean && v is Boolean) || value == null) {
                // Reached when the snapshot and v are both Strings, or when the snapshot is null.
                // The edit is stored as a nullable String with no parsing.
                adapter.newValues.enduranceCapacity = v as String?
            } else if (v is String) {
                // A String edit against a numeric snapshot is parsed to that snapshot's type. A
                // Double snapshot has no arm here, so nothing is written and only the Done check
                // runs.
                when (value) {
                    is Float -> {
                        // Empty text gives 0f without any attempt to parse it.
                        val value = if (v.isEmpty()) 0f else {
                            // Text such as "2,5" makes toFloat throw, and the exception is caught
                            // and replaced by 0f. By contrast, "2.5" parses to 2.5f.
                            try {
                                v.toFloat()
                            } catch (ignored: Exception) {
                                0f
                            }
                        }
                        adapter.newValues.enduranceCapacity = value as String
                    }

                    is Int -> {
                        // Int arm: "" gives 0 and "7" gives 7. Both "7x" and a number beyond Int
                        // range fail to parse and become 0.
                        val value = if (v.isEmpty()) 0 else {
                            try {
                                v.toInt()
                            } catch (ignored: Exception) {
                                0
                            }
                        }
                        adapter.newValues.enduranceCapacity = value as String
                    }

                    is Long -> {
                        // The Long arm uses the same fallback, so empty or unparseable text
                        // becomes 0L.
                        val value = if (v.isEmpty()) 0L else {
                            try {
                                v.toLong()
                            } catch (ignored: Exception) {
                                0L
                            }
                        }
                        adapter.newValues.enduranceCapacity = value as String
                    }
                }
            }

            // Runs after every edit, including edits that wrote nothing, so Done always reflects
            // the current difference between the loaded and the edited profile by
            // TrainingProfile's equals.
            editor.changes.setDoneVisible(editor.existingValues != editor.newValues)
        }
    }

    /**
     * Flexibility handler. It follows the same conversion rules as EnduranceHandler, with
     * existingValues.flexibility as its snapshot and newValues.flexibility as its target.
     */
    private class FlexibilityHandler(
        private val value: Any?,
        private val editor: ChangeTrackingEditor<TrainingProfile>,
        private val adapter: TrainingProfileAdapter
    ) : Function1<Any?, Unit> {
        override fun invoke(v: Any?) {
            applyValue(v)
        }

        fun applyValue(v: Any?) {
            // When the snapshot and the edit are both numbers, the edit takes the snapshot's
            // numeric kind. For example, a Long snapshot and v = 3.0 give 3L.
            if (value is Number && v is Number) {
                val value = when (value) {
                    is Int -> v.toInt()
                    is Long -> v.toLong()
                    is Float -> v.toFloat()
                    is Double -> v.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                adapter.newValues.flexibility = value as String
            } else if ((value is String && v is String) || (value is Boolean && v is Boolean) || value == null) {
                // A String edit over a String snapshot, or any edit when no flexibility value was
                // stored, is kept as text.
                adapter.newValues.flexibility = v as String?
            } else if (v is String) {
                // With a String edit and an Int, Long or Float snapshot, the text is parsed, and
                // failures fall back to zero of that type.
                when (value) {
                    is Float -> {
                        val value = if (v.isEmpty()) 0f else {
                            try {
                                v.toFloat()
                            } catch (ignored: Exception) {
                                0f
                            }
                        }
                        adapter.newValues.flexibility = value as String
                    }

                    is Int -> {
                        val value = if (v.isEmpty()) 0 else {
                            try {
                                v.toInt()
                            } catch (ignored: Exception) {
                                0
                            }
                        }
                        adapter.newValues.flexibility = value as String
                    }

                    is Long -> {
                        val value = if (v.isEmpty()) 0L else {
                            try {
                                v.toLong()
                            } catch (ignored: Exception) {
                                0L
                            }
                        }
                        adapter.newValues.flexibility = value as String
                    }
                }
            }

            // The whole profile is compared, so an edit here can hide Done only if every other
            // field also matches the loaded profile.
            editor.changes.setDoneVisible(editor.existingValues != editor.newValues)
        }
    }

    /**
     * Medical conditions handler. Its snapshot is the medicalConditions value captured in onReady,
     * and later changes to existingValues do not change which branch runs.
     */
    private class MedicalConditionsHandler(
        private val value: Any?,
        private val editor: ChangeTrackingEditor<TrainingProfile>,
        private val adapter: TrainingProfileAdapter
    ) : Function1<Any?, Unit> {
        override fun invoke(v: Any?) {
            applyValue(v)
        }

        fun applyValue(v: Any?) {
            // Numeric pair: for example, a Float snapshot and an Int edit of 2 become 2.0f.
            if (value is Number && v is Number) {
                val value = when (value) {
                    is Int -> v.toInt()
                    is Long -> v.toLong()
                    is Float -> v.toFloat()
                    is Double -> v.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                adapter.newValues.medicalConditions = value as String
            } else if ((value is String && v is String) || (value is Boolean && v is Boolean) || value == null) {
                // String pair or null snapshot: the edit is written without parsing.
                adapter.newValues.medicalConditions = v as String?
            } else if (v is String) {
                when (value) {
                    is Float -> {
                        // Empty or unparseable text gives 0f for a Float snapshot.
                        val value = if (v.isEmpty()) 0f else {
                            try {
                                v.toFloat()
                            } catch (ignored: Exception) {
                                0f
                            }
                        }
                        adapter.newValues.medicalConditions = value as String
                    }

                    is Int -> {
                        val value = if (v.isEmpty()) 0 else {
                            try {
                                v.toInt()
                            } catch (ignored: Exception) {
                                0
                            }
                        }
                        adapter.newValues.medicalConditions = value as String
                    }

                    is Long -> {
                        val value = if (v.isEmpty()) 0L else {
                            try {
                                v.toLong()
                            } catch (ignored: Exception) {
                                0L
                            }
                        }
                        adapter.newValues.medicalConditions = value as String
                    }
                }
            }

            // Recomputes Done from the full profiles after the medical-conditions edit.
            editor.changes.setDoneVisible(editor.existingValues != editor.newValues)
        }
    }

    /**
     * Injury history handler. Its type dispatch is identical to the other handlers, and only the
     * target field differs.
     */
    private class InjuryHistoryHandler(
        private val value: Any?,
        private val editor: ChangeTrackingEditor<TrainingProfile>,
        private val adapter: TrainingProfileAdapter
    ) : Function1<Any?, Unit> {
        override fun invoke(v: Any?) {
            applyValue(v)
        }

        fun applyValue(v: Any?) {
            // Both numeric: the edit is narrowed or widened to the snapshot's kind, so a Double
            // edit of 9.99 over an Int snapshot becomes 9.
            if (value is Number && v is Number) {
                val value = when (value) {
                    is Int -> v.toInt()
                    is Long -> v.toLong()
                    is Float -> v.toFloat()
                    is Double -> v.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                adapter.newValues.injuryHistory = value as String
            } else if ((value is String && v is String) || (value is Boolean && v is Boolean) || value == null) {
                adapter.newValues.injuryHistory = v as String?
            } else if (v is String) {
                // Text over a numeric snapshot is parsed. "" and "abc" both become zero of the
                // snapshot's type.
                when (value) {
                    is Float -> {
                        val value = if (v.isEmpty()) 0f else {
                            try {
                                v.toFloat()
                            } catch (ignored: Exception) {
                                0f
                            }
                        }
                        adapter.newValues.injuryHistory = value as String
                    }

                    is Int -> {
                        val value = if (v.isEmpty()) 0 else {
                            try {
                                v.toInt()
                            } catch (ignored: Exception) {
                                0
                            }
                        }
                        adapter.newValues.injuryHistory = value as String
                    }

                    is Long -> {
                        val value = if (v.isEmpty()) 0L else {
                            try {
                                v.toLong()
                            } catch (ignored: Exception) {
                                0L
                            }
                        }
                        adapter.newValues.injuryHistory = value as String
                    }
                }
            }

            // The Done check follows the injury-history write, or follows nothing if no branch
            // matched.
            editor.changes.setDoneVisible(editor.existingValues != editor.newValues)
        }
    }

    /**
     * Joint problems handler, fed by existingValues.jointProblems and writing
     * newValues.jointProblems.
     */
    private class JointProblemsHandler(
        private val value: Any?,
        private val editor: ChangeTrackingEditor<TrainingProfile>,
        private val adapter: TrainingProfileAdapter
    ) : Function1<Any?, Unit> {
        override fun invoke(v: Any?) {
            applyValue(v)
        }

        fun applyValue(v: Any?) {
            // Conversion follows the snapshot, not the edit. A Long snapshot with v = 5 yields 5L.
            if (value is Number && v is Number) {
                val value = when (value) {
                    is Int -> v.toInt()
                    is Long -> v.toLong()
                    is Float -> v.toFloat()
                    is Double -> v.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                adapter.newValues.jointProblems = value as String
            } else if ((value is String && v is String) || (value is Boolean && v is Boolean) || value == null) {
                adapter.newValues.jointProblems = v as String?
            } else if (v is String) {
                // Parsing arms exist for Float, Int and Long snapshots only.
                when (value) {
                    is Float -> {
                        val value = if (v.isEmpty()) 0f else {
                            try {
                                v.toFloat()
                            } catch (ignored: Exception) {
                                0f
                            }
                        }
                        adapter.newValues.jointProblems = value as String
                    }

                    is Int -> {
                        // For an Int snapshot, " 12" is not trimmed, so toInt fails and the catch
                        // gives 0.
                        val value = if (v.isEmpty()) 0 else {
                            try {
                                v.toInt()
                            } catch (ignored: Exception) {
                                0
                            }
                        }
                        adapter.newValues.jointProblems = value as String
                    }

                    is Long -> {
                        val value = if (v.isEmpty()) 0L else {
                            try {
                                v.toLong()
                            } catch (ignored: Exception) {
                                0L
                            }
                        }
                        adapter.newValues.jointProblems = value as String
                    }
                }
            }

            // Done visibility is recomputed from the full profile comparison.
            editor.changes.setDoneVisible(editor.existingValues != editor.newValues)
        }
    }

    /**
     * Sleep quality handler. Its snapshot type, set once in onReady, governs every later edit of
     * this row.
     */
    private class SleepQualityHandler(
        private val value: Any?,
        private val editor: ChangeTrackingEditor<TrainingProfile>,
        private val adapter: TrainingProfileAdapter
    ) : Function1<Any?, Unit> {
        override fun invoke(v: Any?) {
            applyValue(v)
        }

        fun applyValue(v: Any?) {
            // Numeric pair: a Double snapshot and an Int edit of 4 become 4.0.
            if (value is Number && v is Number) {
                val value = when (value) {
                    is Int -> v.toInt()
                    is Long -> v.toLong()
                    is Float -> v.toFloat()
                    is Double -> v.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                adapter.newValues.sleepQuality = value as String
            } else if ((value is String && v is String) || (value is Boolean && v is Boolean) || value == null) {
                // The text or null-snapshot case stores the edit unchanged.
                adapter.newValues.sleepQuality = v as String?
            } else if (v is String) {
                // Text against a numeric snapshot goes through the parsing arms below.
                when (value) {
                    is Float -> {
                        val value = if (v.isEmpty()) 0f else {
                            try {
                                v.toFloat()
                            } catch (ignored: Exception) {
                                0f
                            }
                        }
                        adapter.newValues.sleepQuality = value as String
                    }

                    is Int -> {
                        val value = if (v.isEmpty()) 0 else {
                            try {
                                v.toInt()
                            } catch (ignored: Exception) {
                                0
                            }
                        }
                        adapter.newValues.sleepQuality = value as String
                    }

                    is Long -> {
                        val value = if (v.isEmpty()) 0L else {
                            try {
                                v.toLong()
                            } catch (ignored: Exception) {
                                0L
                            }
                        }
                        adapter.newValues.sleepQuality = value as String
                    }
                }
            }

            // Shows or hides Done depending on whether any field, not only sleep quality, still
            // differs.
            editor.changes.setDoneVisible(editor.existingValues != editor.newValues)
        }
    }

    /**
     * Sleep duration handler. It writes newValues.sleepDuration under the same branch rules as the
     * others.
     */
    private class SleepDurationHandler(
        private val value: Any?,
        private val editor: ChangeTrackingEditor<TrainingProfile>,
        private val adapter: TrainingProfileAdapter
    ) : Function1<Any?, Unit> {
        override fun invoke(v: Any?) {
            applyValue(v)
        }

        fun applyValue(v: Any?) {
            // Both numeric: a Float snapshot and a Double edit of 7.5 become 7.5f.
            if (value is Number && v is Number) {
                val value = when (value) {
                    is Int -> v.toInt()
                    is Long -> v.toLong()
                    is Float -> v.toFloat()
                    is Double -> v.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                adapter.newValues.sleepDuration = value as String
            } else if ((value is String && v is String) || (value is Boolean && v is Boolean) || value == null) {
                // String pair or null snapshot: no parsing happens.
                adapter.newValues.sleepDuration = v as String?
            } else if (v is String) {
                when (value) {
                    is Float -> {
                        val value = if (v.isEmpty()) 0f else {
                            try {
                                v.toFloat()
                            } catch (ignored: Exception) {
                                0f
                            }
                        }
                        adapter.newValues.sleepDuration = value as String
                    }

                    is Int -> {
                        // Int arm for text: "8" becomes 8, and "8.5" fails toInt and becomes 0.
                        val value = if (v.isEmpty()) 0 else {
                            try {
                                v.toInt()
                            } catch (ignored: Exception) {
                                0
                            }
                        }
                        adapter.newValues.sleepDuration = value as String
                    }

                    is Long -> {
                        val value = if (v.isEmpty()) 0L else {
                            try {
                                v.toLong()
                            } catch (ignored: Exception) {
                                0L
                            }
                        }
                        adapter.newValues.sleepDuration = value as String
                    }
                }
            }

            // Done follows the comparison of the loaded and edited profiles.
            editor.changes.setDoneVisible(editor.existingValues != editor.newValues)
        }
    }

    /**
     * Outdoor activities handler, targeting newValues.outdoorActivities.
     */
    private class OutdoorActivitiesHandler(
        private val value: Any?,
        private val editor: ChangeTrackingEditor<TrainingProfile>,
        private val adapter: TrainingProfileAdapter
    ) : Function1<Any?, Unit> {
        override fun invoke(v: Any?) {
            applyValue(v)
        }

        fun applyValue(v: Any?) {
            // Numbers on both sides: the edit takes the snapshot's numeric kind before it is
            // stored.
            if (value is Number && v is Number) {
                val value = when (value) {
                    is Int -> v.toInt()
                    is Long -> v.toLong()
                    is Float -> v.toFloat()
                    is Double -> v.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                adapter.newValues.outdoorActivities = value as String
            } else if ((value is String && v is String) || (value is Boolean && v is Boolean) || value == null) {
                adapter.newValues.outdoorActivities = v as String?
            } else if (v is String) {
                // Text edits over an Int, Long or Float snapshot are parsed, and empty text
                // short-circuits to zero.
                when (value) {
                    is Float -> {
                        val value = if (v.isEmpty()) 0f else {
                            try {
                                v.toFloat()
                            } catch (ignored: Exception) {
                                0f
                            }
                        }
                        adapter.newValues.outdoorActivities = value as String
                    }

                    is Int -> {
                        val value = if (v.isEmpty()) 0 else {
                            try {
                                v.toInt()
                            } catch (ignored: Exception) {
                                0
                            }
                        }
                        adapter.newValues.outdoorActivities = value as String
                    }

                    is Long -> {
                        val value = if (v.isEmpty()) 0L else {
                            try {
                                v.toLong()
                            } catch (ignored: Exception) {
                                0L
                            }
                        }
                        adapter.newValues.outdoorActivities = value as String
                    }
                }
            }

            // Done is updated after each outdoor-activities edit.
            editor.changes.setDoneVisible(editor.existingValues != editor.newValues)
        }
    }

    /**
     * Preferred types handler. Its snapshot is existingValues.preferredTypes, captured when
     * onReady built the rows.
     */
    private class PreferredTypesHandler(
        private val value: Any?,
        private val editor: ChangeTrackingEditor<TrainingProfile>,
        private val adapter: TrainingProfileAdapter
    ) : Function1<Any?, Unit> {
        override fun invoke(v: Any?) {
            applyValue(v)
        }

        fun applyValue(v: Any?) {
            // Numeric pair: an Int snapshot and a Long edit of 10 give 10.
            if (value is Number && v is Number) {
                val value = when (value) {
                    is Int -> v.toInt()
                    is Long -> v.toLong()
                    is Float -> v.toFloat()
                    is Double -> v.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                adapter.newValues.preferredTypes = value as String
            } else if ((value is String && v is String) || (value is Boolean && v is Boolean) || value == null) {
                // A String pair, or a preferredTypes value that was never stored, keeps the edit
                // as text.
                adapter.newValues.preferredTypes = v as String?
            } else if (v is String) {
                when (value) {
                    is Float -> {
                        val value = if (v.isEmpty()) 0f else {
                            try {
                                v.toFloat()
                            } catch (ignored: Exception) {
                                0f
                            }
                        }
                        adapter.newValues.preferredTypes = value as String
                    }

                    is Int -> {
                        val value = if (v.isEmpty()) 0 else {
                            try {
                                v.toInt()
                            } catch (ignored: Exception) {
                                0
                            }
                        }
                        adapter.newValues.preferredTypes = value as String
                    }

                    is Long -> {
                        // Long arm for text: "" and unparseable input both give 0L.
                        val value = if (v.isEmpty()) 0L else {
                            try {
                                v.toLong()
                            } catch (ignored: Exception) {
                                0L
                            }
                        }
                        adapter.newValues.preferredTypes = value as String
                    }
                }
            }

            // Done visibility follows the full profile comparison.
            editor.changes.setDoneVisible(editor.existingValues != editor.newValues)
        }
    }

    /**
     * Competitions interest handler, writing newValues.competitionsInterest.
     */
    private class CompetitionsInterestHandler(
        private val value: Any?,
        private val editor: ChangeTrackingEditor<TrainingProfile>,
        private val adapter: TrainingProfileAdapter
    ) : Function1<Any?, Unit> {
        override fun invoke(v: Any?) {
            applyValue(v)
        }

        fun applyValue(v: Any?) {
            // Both numeric: the edit is converted to the snapshot's kind, so 1.9 over an Int
            // snapshot becomes 1.
            if (value is Number && v is Number) {
                val value = when (value) {
                    is Int -> v.toInt()
                    is Long -> v.toLong()
                    is Float -> v.toFloat()
                    is Double -> v.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                adapter.newValues.competitionsInterest = value as String
            } else if ((value is String && v is String) || (value is Boolean && v is Boolean) || value == null) {
                adapter.newValues.competitionsInterest = v as String?
            } else if (v is String) {
                // Text over a numeric snapshot is parsed per type. Any other snapshot type writes
                // nothing.
                when (value) {
                    is Float -> {
                        val value = if (v.isEmpty()) 0f else {
                            try {
                                v.toFloat()
                            } catch (ignored: Exception) {
                                0f
                            }
                        }
                        adapter.newValues.competitionsInterest = value as String
                    }

                    is Int -> {
                        val value = if (v.isEmpty()) 0 else {
                            try {
                                v.toInt()
                            } catch (ignored: Exception) {
                                0
                            }
                        }
                        adapter.newValues.competitionsInterest = value as String
                    }

                    is Long -> {
                        val value = if (v.isEmpty()) 0L else {
                            try {
                                v.toLong()
                            } catch (ignored: Exception) {
                                0L
                            }
                        }
                        adapter.newValues.competitionsInterest = value as String
                    }
                }
            }

            // Recomputes Done once the competitions edit has been handled.
            editor.changes.setDoneVisible(editor.existingValues != editor.newValues)
        }
    }

    /**
     * Hobbies handler for the last row, using the same dispatch on the snapshot's runtime type.
     */
    private class HobbiesHandler(
        private val value: Any?,
        private val editor: ChangeTrackingEditor<TrainingProfile>,
        private val adapter: TrainingProfileAdapter
    ) : Function1<Any?, Unit> {
        override fun invoke(v: Any?) {
            applyValue(v)
        }

        fun applyValue(v: Any?) {
            // Numeric pair: the edit is cast to the snapshot's kind, for example an Int edit of 3
            // over a Double snapshot becomes 3.0.
            if (value is Number && v is Number) {
                val value = when (value) {
                    is Int -> v.toInt()
                    is Long -> v.toLong()
                    is Float -> v.toFloat()
                    is Double -> v.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                adapter.newValues.hobbies = value as String
            } else if ((value is String && v is String) || (value is Boolean && v is Boolean) || value == null) {
                // A String pair, or a null hobbies snapshot, stores the edit as text.
                adapter.newValues.hobbies = v as String?
            } else if (v is String) {
                when (value) {
                    is Float -> {
                        val value = if (v.isEmpty()) 0f else {
                            try {
                                v.toFloat()
                            } catch (ignored: Exception) {
                                0f
                            }
                        }
                        adapter.newValues.hobbies = value as String
                    }

                    is Int -> {
                        // Int arm: empty text gives 0 directly, and text that toInt cannot read
                        // gives 0 through the catch.
                        val value = if (v.isEmpty()) 0 else {
                            try {
                                v.toInt()
                            } catch (ignored: Exception) {
                                0
                            }
                        }
                        adapter.newValues.hobbies = value as String
                    }

                    is Long -> {
                        val value = if (v.isEmpty()) 0L else {
                            try {
                                v.toLong()
                            } catch (ignored: Exception) {
                                0L
                            }
                        }
                        adapter.newValues.hobbies = value as String
                    }
                }
            }

            // Final Done check, shared in form with every other handler, based on the loaded and
            // edited profiles.
            editor.changes.setDoneVisible(editor.existingValues != editor.newValues)
        }
    }
}
