/*
 * Builds a fixed list of privacy rows and maps each switch row to one backing value: four live on
 * the edited profile, and two live on this adapter, seeded from the preference store. switchValue
 * and setItemCheckedValue hold the same mapping, one for reading and one for writing, and getValue
 * tries switchValue before it falls back to the base class. Clicks on the page rows go to
 * sendCommand with the row's own type as the command.
 */
package de.lorletec.ui.profile.adapters

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.callback.ThemeStyle
import app.health.ProfileField
import app.health.ProfileField.*
import app.health.ProfileItem
import app.nav.PreferenceStore
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.EditProfileAdapter
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel

/**
 * The privacy rows of the profile editor. The consent switches write into the edited profile;
 * cookies and Facebook connect are kept here until the fragment saves them. The page rows ask the
 * activity, through the view model, to open their page.
 */
class PrivacySettingsAdapter(
    lifecycleOwner: LifecycleOwner,
    private val activityCommands: ProfileEditViewModel,
    themeStyle: ThemeStyle?,
    profile: UserProfile?,
    prefs: PreferenceStore,
    readOnly: Boolean
) : EditProfileAdapter(lifecycleOwner, themeStyle, prefs, profile) {

    /**
     * Only setItemCheckedValue changes these after construction, and this class never writes them
     * back to the preference store.
     */
    var isCookiesEnabled: Boolean = prefs.isCookiesEnabled
        private set
    var isFacebookConnectEnabled: Boolean = prefs.isFacebookConnectEnabled
        private set

    init {
        // readOnly is assigned before the rows are built, and the property initializers above run
        // first, so both flags already hold their preference values by then.
        this.readOnly = readOnly
        onReady()
    }

    override fun onReady() {
        // A fresh list on each call, so running onReady again rebuilds the rows instead of
        // appending; the order of the addField calls is the row order.
        items = ArrayList()
        addField(privacy_allow_publish)
        addField(privacy_gym_data)
        addField(marketing_consent_privacy)
        addField(ai_consent_privacy)
        addField(privacy_google_analytics)
        addField(privacy_facebook_allow_gdpr)
        addField(privacy_policy)
        addField(privacy_info_about_personal_data)
        addField(privacy_activity_log)
        addField(privacy_export_personal_data)
        addField(ai_privacy_dashboard)
        addField(account_blocked)
        addField(delete_account)
    }

    /**
     * Null means the row is not a switch or the profile is missing. The publish switch shows the
     * inverse of hideFromCommunity, so hidden true shows the switch off.
     */
    private fun switchValue(type: ProfileField?): Boolean? = when (type) {
        privacy_allow_publish -> profile?.hideFromCommunity?.not()
        privacy_gym_data -> profile?.shareDataToGym
        marketing_consent_privacy -> profile?.marketingConsent
        ai_consent_privacy -> profile?.has_ai_profiling
        privacy_google_analytics -> isCookiesEnabled
        privacy_facebook_allow_gdpr -> isFacebookConnectEnabled
        else -> null
    }

    override fun onBindSwitch(holder: EditProfileAdapter.SwitchViewHolder, item: ProfileItem<Any>, position: Int) {
        holder.setSwitchValue(switchValue(item.type), item)
    }

    /**
     * The base class runs first. With a null profile, the four profile switches change nothing
     * here, while the two local flags still update.
     */
    override fun setItemCheckedValue(item: ProfileItem<Any>?, position: Int, checked: Boolean) {
        super.setItemCheckedValue(item, position, checked)
        when (item?.type) {
            privacy_allow_publish -> profile?.hideFromCommunity = !checked
            privacy_gym_data -> profile?.shareDataToGym = checked
            marketing_consent_privacy -> profile?.marketingConsent = checked
            ai_consent_privacy -> profile?.has_ai_profiling = checked
            privacy_google_analytics -> isCookiesEnabled = checked
            privacy_facebook_allow_gdpr -> isFacebookConnectEnabled = checked
            else -> {}
        }
    }

    /**
     * The switches report their current state; the other rows their text.
     */
    override fun getValue(item: ProfileItem<Any>?): Any? = switchValue(item?.type) ?: super.getValue(item)

    /**
     * Switches and any type not listed fall through and do nothing on click.
     */
    override fun onItemClicked(item: ProfileItem<Any>, position: Int, v: View, holder: EditProfileAdapter.BaseViewHolder) {
        when (item.type) {
            privacy_policy, privacy_info_about_personal_data, privacy_activity_log,
            privacy_export_personal_data, ai_privacy_dashboard, account_blocked -> activityCommands.sendCommand(item.type)
            else -> {}
        }
    }
}
