/*
 * Edits the training-partner and body-data part of a user profile inside a list-based profile
 * editor, writing every change straight into the profile's cached data. onContextReady builds the
 * row list in a fixed order and then creates two tag-entry controllers, one for favourite sports
 * and one for partner preferences. The bind methods fill each row type from the cached profile,
 * and the tag rows hand their input field to the matching controller. Turning the seeking-partner
 * switch off removes the dependent rows, and turning it back on builds the controllers if needed
 * and re-adds those rows.
 */
package app.profile.edit

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.chip.Chip
import de.aiFitness.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.model.healthCheck.HealthGoalsNew
import de.lorletec.core.model.user.GenderPreference
import de.lorletec.ui.profile.edit.EditProfileAdapter
import app.callback.ThemeStyle
import app.nav.PreferenceStore
import app.paging.RecyclerAdapterHelper
import app.health.ProfileField
import app.health.ProfileItem
import app.action.AutoSuggestFilter
import autosuggest.AutoSuggestController
import app.util.capitalize
import app.util.setGone
import app.util2.AppUtils
import fitness.profile.ExperienceLevel
import parsing.ListParser
import androidx.appcompat.content.res.AppCompatResources

class PartnerPreferencesAdapter(lifecycleOwner: LifecycleOwner, p: UserProfile, style: ThemeStyle, pref: PreferenceStore) :
	EditProfileAdapter(lifecycleOwner, style, pref, p) {

	private var sportsChips: AutoSuggestController? = null
	private var prefsChips: AutoSuggestController? = null
	private var tagLabel: String? = null

	/**
	 * Runs only once, because later calls return while sportsChips is set. It is skipped only when
	 * seekingPartner is explicitly false, so a missing profile or a null flag still builds both
	 * controllers.
	 */
	private fun buildChipGroups() {
		if (sportsChips != null) return
		if (profile?.cachedProfile?.seekingPartner == false) return
		val paddingX = AppUtils.dpToPixelsFromContext(context, 2)
		val paddingY = paddingX * 100
		val textColor = if (!viewStyler.isThemed()) {
			AppCompatResources.getColorStateList(context, R.color.accent)
		} else {
			ColorStateList.valueOf(viewStyler.getSecondaryColor())
		}

		// An empty parse result becomes null, so the controller gets no suggestion list rather
		// than an empty one.
		val sportChoices = ListParser.parse(profile?.cachedProfile?.favoriteSports)?.takeIf { it.isNotEmpty() }
		sportsChips = AutoSuggestController(
			context, null,
			sportChoices?.map { AutoSuggestFilter(it) },
			R.color.secondary_text, paddingY, paddingX, textColor,
			object : AutoSuggestController.SuggestionListener {
				override fun onChipCreated(chip: Chip) {
					if (viewStyler.isThemed()) {
						chip.setTextColor(viewStyler.getPrimaryTextColor())
						chip.setChipIconTint(viewStyler.getIconTint())
					}
				}
			}
		).apply {
			allowNewTags = true
			submitOnFocusLoss = true
		}

		val prefChoices = ListParser.parse(profile?.cachedProfile?.preferences)?.takeIf { it.isNotEmpty() }
		prefsChips = AutoSuggestController(
			context, null,
			prefChoices?.map { AutoSuggestFilter(it) },
			R.color.secondary_text, paddingY, paddingX, textColor,
			object : AutoSuggestController.SuggestionListener {
				override fun onChipCreated(chip: Chip) {
					if (viewStyler.isThemed()) {
						chip.setTextColor(viewStyler.getPrimaryTextColor())
						chip.setChipIconTint(viewStyler.getIconTint())
					}
				}
			}
		).apply {
			allowNewTags = true
			submitOnFocusLoss = true
		}
	}

	/**
	 * Returns null until buildChipGroups has created the controller; otherwise returns the
	 * secondary value of each selected tag.
	 */
	fun getSportsChipValues(): List<String>? {
		return sportsChips?.selectedTags?.map { it.secondary }
	}

	fun getPrefsChipValues(): List<String>? {
		return prefsChips?.selectedTags?.map { it.secondary }
	}

	/**
	 * Only a focused tag input is committed: sports is checked first, so if it has focus the
	 * preferences input is never committed, and the result is whatever commitText reports, or
	 * false when neither input has focus.
	 */
	fun hasSelectedChips(): Boolean {
		sportsChips?.takeIf { it.isEditTextFocused }?.let { return it.commitText() }
		prefsChips?.takeIf { it.isEditTextFocused }?.let { return it.commitText() }
		return false
	}

	override fun onItemClicked(
		item: ProfileItem<*>,
		position: Int,
		view: View,
		holder: BaseViewHolder
	) {
		// Dropdown choices store the enum name for goal and level but the enum itself for gender,
		// which is why onBindDropdown reads gender back through name; a chooser result with a null
		// value throws at the non-null assertions.
		when (item.type) {
			ProfileField.community_training_goal -> showChooser(
				position, view, HealthGoalsNew.entries.toList()
			) {
				profile?.cachedProfile?.trainingGoal = it.value!!.name
			}
			ProfileField.community_training_level -> showChooser(
				position, view, ExperienceLevel.availableLevels()
			) {
				profile?.cachedProfile?.communityTrainingLevel = it.value!!.name
			}
			ProfileField.training_looking_for_partner_gender_pref -> showChooser(
				position, view, GenderPreference.entries.toList()
			) {
				profile?.cachedProfile?.genderPreference = it.value as GenderPreference?
			}
			else -> {}
		}
	}

	override fun setItemCheckedValue(item: ProfileItem<*>?, position: Int, isChecked: Boolean) {
		when (item?.type) {
			ProfileField.training_looking_for_partner -> {
				// toggle seekingPartner + dependent fields
				profile?.cachedProfile?.seekingPartner = isChecked
				// Checks the value just written, so a false switch removes the three dependent
				// rows.
				if (profile?.cachedProfile?.seekingPartner == false) {
					removeFieldGroup(
						ProfileField.training_looking_for_partner_descr,
						ProfileField.training_looking_for_partner_sports,
						ProfileField.training_looking_for_partner_prefs
					)
				} else {
					buildChipGroups()
					// re-add dependent fields if removed
					if (indexOfField(ProfileField.training_looking_for_partner_sports) < 0) {
						addField(ProfileField.training_looking_for_partner_descr)
						addStringField(ProfileField.training_looking_for_partner_sports, tagLabel, true)
						addStringField(ProfileField.training_looking_for_partner_prefs, tagLabel, true)
						// Reports the last three positions as inserted; for example, with 12 items
						// after adding, positions 9 to 11 are announced.
						notifyItemRangeInserted(items!!.size - 3, 3)
					}
				}
			}
			else -> super.setItemCheckedValue(item, position, isChecked)
		}
	}

	override fun onTextChanged(
		holder: RecyclerAdapterHelper.BaseViewHolder,
		item: ProfileItem<*>,
		text: String
	) {
		// Edits are dropped when there is no cached profile. The numeric fields never hold text:
		// for example, "72.5" stores 72.5 and "abc" stores 0.
		val p = profile?.cachedProfile ?: return
		when (item.type) {
			ProfileField.training_looking_for_partner_descr -> p.shortText = text
			ProfileField.community_height -> p.height = parseFloatOrZero(text)
			ProfileField.community_weight -> p.weight = parseFloatOrZero(text)
			ProfileField.community_fat -> p.bodyFat = parseFloatOrZero(text)
			ProfileField.community_nutrition -> p.nutrition = text
			else -> {}
		}
	}

	/**
	 * tagLabel is set here before any string rows use it, and setItemCheckedValue relies on it
	 * later when re-adding rows. The dependent partner rows are added with the isSeeking flag, and
	 * the row order fixes their positions.
	 */
	override fun onContextReady(context: Context) {
		items = ArrayList()
		tagLabel = context.getString(R.string.tag)

		addFieldOfType(ProfileField.header, R.string.search_for_training_partner_editprofile)
		addField(ProfileField.training_looking_for_partner)
		val isSeeking = profile?.cachedProfile?.seekingPartner == true
		addFieldIf(ProfileField.training_looking_for_partner_gender_pref, isSeeking)
		addFieldIf(ProfileField.training_looking_for_partner_descr, isSeeking)
		addStringField(ProfileField.training_looking_for_partner_sports, tagLabel, isSeeking)
		addStringField(ProfileField.training_looking_for_partner_prefs, tagLabel, isSeeking)
		addField(ProfileField.community_height)
		addField(ProfileField.community_weight)
		addField(ProfileField.community_fat)
		addField(ProfileField.community_nutrition)
		addField(ProfileField.community_training_goal)
		addField(ProfileField.community_training_level)

		buildChipGroups()
	}

	/**
	 * Stored names are mapped back to enum titles. Empty names are skipped, and a name that
	 * matches no constant makes valueOf throw, which is caught, so the dropdown keeps its unset
	 * value.
	 */
	override fun onBindDropdown(holder: DropdownViewHolder, item: ProfileItem<Any?>, position: Int) {
		val p = profile?.cachedProfile
		val dataType = item.type ?: return
		when (dataType) {
			ProfileField.community_training_goal -> {
				p?.trainingGoal?.let {
					if (it.isNotEmpty()) try {
						// try to map to enum to get the readable title
						HealthGoalsNew.valueOf(it)?.let { g ->
							holder.setDropdownValue(g.getTitle(context).capitalize(), item)
						}
					} catch (e: Exception) {}
				}
			}

			ProfileField.community_training_level -> {
				p?.communityTrainingLevel?.let {
					if (it.isNotEmpty()) {
						try {
							ExperienceLevel.valueOf(it)?.let { ex ->
								holder.setDropdownValue(ex.getTitle(context).capitalize(), item)
							}
						} catch (e: Exception) {

						}
					}
				}
			}

			ProfileField.training_looking_for_partner_gender_pref -> {
				p?.genderPreference?.name?.let {
					if (it.isNotEmpty()) {
						try {
							GenderPreference.valueOf(it)?.let { g ->
								holder.setDropdownValue(g.getTitle(context).capitalize(), item)
							}
						} catch (e: Exception) {

						}
					}
				}
			}
			else -> {}
		}
	}

	/**
	 * Rows share holders, so the two flags record which changes this row made and which must be
	 * undone for the others. Only the description row keeps its full-width layout, and only the
	 * tag rows keep their controller wiring.
	 */
	override fun onBindEditable(
		holder: EditableViewHolder,
		item: ProfileItem<*>,
		position: Int
	) {
		val p = profile?.cachedProfile
		var isLayoutReset = false
		var needsFocusReset = true
		when (item.type) {
			ProfileField.training_looking_for_partner_descr -> {
				holder.setTextWithValue(p?.shortText, item)
				// -1: unset, 0: parent
				(holder.inputLayout?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
					topToBottom = R.id.label
					startToStart = 0
					startToEnd = -1
					topToTop = -1
				}
				holder.editText?.gravity = Gravity.START
				holder.inputLayout?.isCounterEnabled = true
				// The description row shows a counter capped at 128 characters.
				holder.inputLayout?.counterMaxLength = 128
				isLayoutReset = true
			}
			ProfileField.training_looking_for_partner_sports -> {
				holder.setTextWithValue(p?.favoriteSports, item)
				holder.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
				// The stored list is cleared from the field right after being set, so the field
				// starts empty and existing values appear only as tags shown by the controller.
				holder.editText?.text?.clear()
				// Connects this row's input and tag group to the sports controller, which reads
				// and turns the typed text into tags.
				sportsChips?.attachInput(holder.editText, holder.tagsGroup, -1, null, 0)
				needsFocusReset = false
			}
			ProfileField.training_looking_for_partner_prefs -> {
				holder.setTextWithValue(p?.preferences, item)
				holder.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
				holder.editText?.text?.clear()
				prefsChips?.attachInput(holder.editText, holder.tagsGroup, -1, null, 0)
				needsFocusReset = false
			}

			ProfileField.community_height -> holder.setNumberValue(p?.height, item)
			ProfileField.community_weight -> holder.setNumberValue(p?.weight, item)
			ProfileField.community_fat -> holder.setNumberValue(p?.bodyFat, item)
			ProfileField.community_nutrition -> holder.setTextWithValue(p?.nutrition, item)
			else -> {}
		}

		// Puts the input back beside the label, right-aligned and without a counter, undoing the
		// changes made for the description row.
		if (!isLayoutReset) {
			// restore layout to default (anchored by label)
			(holder.inputLayout?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
				topToBottom = -1
				startToStart = -1
				startToEnd = R.id.label
				topToTop = 0
				holder.editText?.gravity = Gravity.CENTER_VERTICAL or Gravity.END
				holder.inputLayout?.isCounterEnabled = false
			}
		}

		// Removes listeners and text watchers that either tag controller may have left on a reused
		// input, and hides the tag group, so plain rows do not create tags.
		if (needsFocusReset) {
			holder.editText?.let { edit ->
				edit.imeOptions = EditorInfo.IME_ACTION_NEXT
				edit.onFocusChangeListener = null
				edit.setOnEditorActionListener(null)
				sportsChips?.detachTextWatcher(edit)
				prefsChips?.detachTextWatcher(edit)
				setGone(holder.tagsGroup)
			}
		}
	}

	/**
	 * The switch state comes from seekingPartner, which setItemCheckedValue updates when the
	 * switch is toggled.
	 */
	override fun onBindSwitch(holder: SwitchViewHolder, item: ProfileItem<*>, position: Int) {
		val p = profile?.cachedProfile
		val dataType = item.type ?: return
		when (dataType) {
			ProfileField.training_looking_for_partner -> holder.setSwitchValue(p?.seekingPartner, item)
			else -> {}
		}
	}

	companion object {
		/**
		 * Empty or unparsable text yields 0; for example, "1,5" makes toFloat throw, so 0 is
		 * returned.
		 */
		private fun parseFloatOrZero(text: String): Float {
			if (text.isEmpty()) return 0f
			return try {
				text.toFloat()
			} catch (e: Exception) {
				0f
			}
		}
	}
}
