/*
 * Builds the integrations section of profile editing: switches for Health Connect, Milon, Polar,
 * studio check-in and Fenbevia login, text fields for the workout and body scan ids, and rows for
 * Fenbevia profile, esolution and Wellpass. onReady chooses the rows once from feature flags,
 * settings and stored preference keys, and the bind methods then read live state from prefsDb,
 * fieldsProvider and the profile. Clicks and switch changes become commands on
 * ProfileEditViewModel or itemChildClickListener calls, while text edits go straight into the
 * profile object. Injection in init must come before any binding, because the switch and token
 * code reads prefsDb.
 */
package app.profile.edit

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import de.lorletec.AppFlags
import de.aiFitness.R
import de.gartenex.healthconnect.HealthConnectManager
import de.gartenex.healthconnect.HealthConnectSettings
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.importData.work.ImportDataScheduler
import de.lorletec.ui.profile.edit.EditProfileAdapter
import de.lorletec.ui.profile.edit.HrSensorSearchFragment
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import app.di.Injector
import javax.inject.Inject
import app.db.store.FeatureChecks
import app.profile.ProfileStore
import app.health.ProfileField
import app.health.ProfileField.*
import app.health.ProfileItem
import app.paging.RecyclerAdapterHelper
import app.nav.AuthDataStore
import app.nav.PreferenceStore
import app.util2.TextHelper
import app.callback.UserSettings2
import app.util.setGone
import app.util.setVisible

/**
 * Integrationen
 */
class IntegrationsAdapter(
    private val fragment: Fragment,
    private val settings: UserSettings2,
    profile: UserProfile?,
    prefs: PreferenceStore,
    private val activityCommands: ProfileEditViewModel,
    authDataStore: AuthDataStore,
) : EditProfileAdapter(fragment.context, profile, settings.getStyle(), prefs, authDataStore) {

    /**
     * Health Connect is offered only on Android P or later; otherwise onBindSwitch shows its
     * switch disabled.
     */
    private val healthConnectEnabled = FeatureChecks.isAndroidPieOrLater()

    /**
     * Set by Injector.inject in init. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefsDb: ProfileStore
        @Inject set

    init {
        Injector.inject(this, fragment)
        onReady()
    }

    private fun buildTokenText(): CharSequence {
        val token = prefsDb.getKey()
        if (token.isNullOrEmpty()) {
            return "Token: <none>"
        }

        val unusedTokens = prefsDb.getPendingIds().toMutableList()
        if (unusedTokens.isNullOrEmpty()) {
            return "Token: <none>"
        }
        unusedTokens.remove(token)
        val boldToken = TextHelper.boldText(token)
        return if (unusedTokens.isEmpty()) {
            TextHelper.formatLocale("Token: %s", boldToken)
        } else {
            val available = unusedTokens.joinToString(", ") { it }
            TextHelper.formatLocale("Token: %s (%s: %s)", boldToken, getString(R.string.available), available)
        }
    }

    private fun runFitDataImport() {
        // Clear the Health Connect import settings and cancel the scheduled imports
        val hcPreferences = HealthConnectSettings(fieldsProvider.getSharedPreferences())
        hcPreferences.clearPreferences()
        ImportDataScheduler.cancelAll(context)
    }

    /**
     * The Health Connect click sends its command only while item.editable is true, and
     * setItemCheckedValue keeps that flag equal to the switch state.
     */
    override fun onItemClicked(item: ProfileItem<Any>, position: Int, v: View, holder: EditProfileAdapter.BaseViewHolder) {
        when (item.type) {
            training_hr_sensor_id_new -> HrSensorSearchFragment.show(fragment.childFragmentManager, true)
            app_settings_health_connect_enable -> if (item.editable) {
                activityCommands.sendCommand(app_settings_health_connect_enable)
            }
            egym_wellpass, fenbevia_profile, esolution -> activityCommands.sendCommand(item.type)
            else -> {}
        }
    }

    override fun setItemCheckedValue(item: ProfileItem<Any>?, position: Int, checked: Boolean) {
        // editable holds the last switch state, which onItemClicked reads.
        item?.editable = checked

        when (item?.type) {
            app_settings_health_connect_enable -> {
                if (checked) {
                    // The key is stored before the command is sent, and onBindSwitch shows the
                    // switch from that key, so the notifyItemChanged below draws it as on.
                    fieldsProvider.setBoolean("app_settings_health_connect_enable", true)
                    activityCommands.sendCommand(app_settings_health_connect_enable)
                } else {
                    runFitDataImport()
                }
                notifyItemChanged(position)
            }
            // The position argument carries the new state here: 1 for checked, -1 for unchecked,
            // with no view or holder.
            milon_integration, polar_integration -> itemChildClickListener?.onItemChildClick(item, if (checked) 1 else -1, null, null)
            studio_checkin -> activityCommands.sendCommand(studio_checkin, checked)
            fenbevia_login -> {
                activityCommands.sendCommand(fenbevia_login, checked)
                // Turning the Fenbevia login off also removes the Fenbevia profile row.
                if (!checked) {
                    removeFieldAndNotify(fenbevia_profile)
                }
            }
            else -> {}
        }
    }

    /**
     * Each change is written into the in-memory profile at once, and nothing is saved from here.
     */
    override fun onTextChanged(holder: RecyclerAdapterHelper.BaseViewHolder?, item: ProfileItem<Any>?, s: String?) {
        when (item?.type) {
            // Keep the edited values in the profile's tracking info
            training_workout_id -> profile?.accessData?.access_code = s
            training_body_scan_id -> profile?.cachedProfile?.bodyScanIqId = s
            else -> {}
        }
    }

    /**
     * Rows appear in the order they are added. Polar is always shown. The Fenbevia profile row
     * needs the app flag, the feature, the stored FENBEVIA_ENABLED key and a logged-in state, all
     * at the time of this call.
     */
    override fun onReady() {
        items = ArrayList()
        val hasStudio = profile?.cachedProfile?.beaconsEnabled == true
        val fenbeviaAvailable = AppFlags.FENBEVIA_SUPPORTED && settings.getFeatures().enableFenbevia()
        val milon = settings.getFeatures().enableMilon()
        val fenbevia = fenbeviaAvailable && fieldsProvider.contains("FENBEVIA_ENABLED") && actions.isFenbeviaLoggedIn()
        val esolution = settings.isDirty()
        val wellpass = settings.getFeatures().enableEgymWellpass()

        addField(app_settings_health_connect_enable)
        addFieldIf(milon_integration, milon)
        addFieldIf(polar_integration, true)
        addFieldIf(studio_checkin, hasStudio)
        addField(training_hr_sensor_id_new)
        addTextField(training_workout_id, getFormattedString(R.string.must_be_6_chars, "6"))
        addFieldIf(fenbevia_login, fenbeviaAvailable)
        addFieldIf(fenbevia_profile, fenbevia)
        addFieldIf(ProfileField.esolution, esolution)
        addFieldIf(egym_wellpass, wellpass)
        addTextField(training_body_scan_id, getString(R.string.body_scan_id_hint))

        // When Health Connect is on, history availability is checked asynchronously. A false
        // result clears the import settings and cancels scheduled imports, and no row is refreshed
        // from the callback.
        if (healthConnectEnabled && fieldsProvider.hasKey("app_settings_health_connect_enable")) {
            val hcHelper = HealthConnectManager(context)
            hcHelper.checkHistoryAvailability { garteNexDone ->
                if (!garteNexDone) {
                    // revert the enabled import
                    runFitDataImport()
                }
            }
        }
    }

    override fun onBindEditable(holder: EditProfileAdapter.EditableViewHolder?, item: ProfileItem<Any>?, position: Int) {
        when (item?.type) {
            // Both text fields share one branch, and the item type picks which profile value to
            // show.
            training_workout_id, training_body_scan_id -> {
                val text: String?
                if (item?.type == training_workout_id) {
                    text = profile?.accessData?.access_code
                } else {
                    text = profile?.cachedProfile?.bodyScanIqId
                }
                holder?.setTextWithValue(text, item)
            }
            else -> {}
        }
    }

    override fun onBindValue(holder: EditProfileAdapter.ValueViewHolder?, item: ProfileItem<Any>?, position: Int) {
        if (item?.type === egym_wellpass) {
            holder?.setValueTextWithValue(profile?.wellpass_tan, item)
        }
    }

    override fun onBindSwitch(holder: EditProfileAdapter.SwitchViewHolder, item: ProfileItem<Any>, position: Int) {
        // description
        holder.descriptionView.setGone()
        when (item.type) {
            milon_integration -> {
                // The Milon switch is on when prefsDb.isEmpty() returns true, and only then is the
                // token line shown.
                val active = prefsDb.isEmpty()
                onSwitchChanged(holder, item, active)
                if (active) {
                    holder.descriptionView.setVisible()
                    holder.descriptionView?.text = buildTokenText()
                }
            }
            polar_integration -> {
                if (DEBUG) {
                    Log.d("DBG.IntegrationsAdapter", "onBindSwitch: polar_integration " + prefsDb.isReady())
                }
                onSwitchChanged(holder, item, prefsDb.isReady())
            }
            studio_checkin -> holder.setSwitchValue(fieldsProvider.isBluetoothEnabled(), item)
            fenbevia_login -> holder.setSwitchValue(fieldsProvider.contains("FENBEVIA_ENABLED") && actions?.isFenbeviaLoggedIn() == true, item)
            app_settings_health_connect_enable -> {
                // The switch reflects whether the Health Connect key exists in fieldsProvider.
                if (healthConnectEnabled) {
                    holder.setSwitchValue(fieldsProvider.hasKey("app_settings_health_connect_enable"), item)
                    onSwitchChanged(holder, item, fieldsProvider.hasKey(item.type.name))
                    holder.descriptionView.setGone()
                } else {
                    // On older Android versions the row cannot be toggled or clicked, stays off
                    // and tints its description with the error color.
                    holder.setSwitchEnabled(false)
                    holder.rootView.isClickable = false
                    holder.setSwitchValue(false, item)
                    holder.descriptionView?.setTextColor(getErrorTintColors())
                }
            }
            else -> {}
        }

    }

    override fun onBindAction(item: ProfileItem<*>, position: Int, holder: EditProfileAdapter.ActionViewHolder) {
        when (item.type) {
            training_hr_sensor_id_new -> holder.actionView.setText(R.string.edit)
            else -> {}
        }

    }

    companion object {
        /**
         * While false, the Polar log line in onBindSwitch is never written.
         */
        private const val DEBUG: Boolean = false
    }


}
