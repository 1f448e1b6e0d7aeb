package de.lorletec.ui.profile.edit.main

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import de.aiFitness.R
import de.lorletec.core.db.model.CustomButton
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.EditProfileMenuAdapter
import app.di.Injector
import app.db.store.FeatureChecks
import app.callback.UserSettings2
import app.nav.AuthDataStore
import app.nav.PreferenceStore
import javax.inject.Inject

class ProfileSettingsAdapter(context: Context, userProfile: UserProfile) : EditProfileMenuAdapter(userProfile) {

    @Inject
    lateinit var settings: UserSettings2

    @Inject
    lateinit var prefs: PreferenceStore

    @Inject
    lateinit var authDataStore: AuthDataStore

    private var items2: List<String>? = null
    lateinit var customButtonSettings: CustomButton

    var selectedIds: MutableSet<Int>? = null
        private set

    private var suffix = ""

    init {
        // Injection must happen before onAttach, which reads settings, prefs and authDataStore;
        // the reverse order would touch uninitialized lateinit fields.
        Injector.inject(this, context)
        onAttach(context)
    }

    private fun addIfEnabled(@StringRes id: Int, enabled: Boolean) {
        if (!enabled) return
        items.add(id)
    }

    override fun onAttach(context: Context?) {

        val isMagicline = settings.getConfig().enableMagicline()

        customButtonSettings = settings.customButtonFeature().resolve(prefs) as CustomButton
        @Suppress("UNCHECKED_CAST")
        items2 = settings.membershipItems() as List<String>?

        // The list is rebuilt on each call, so attaching again does not duplicate entries.
        items = ArrayList()

        addIfEnabled(R.string.settings, true)
        addIfEnabled(R.string.professional_edit_profile, mUserProfile.isProfessional)
        addIfEnabled(R.string.coaching, true)
        addIfEnabled(R.string.community, true)

        addIfEnabled(R.string.membership, isMagicline || settings.isMembershipEnabled())

        // membership items are identified by the hash code of their name
        if (!items2.isNullOrEmpty()) {
            suffix = " " + context?.getText(R.string.membership)
            selectedIds = LinkedHashSet()
            // Null names are skipped. A repeated name is stored once in selectedIds but added to
            // items once per occurrence.
            items2?.forEach { s -> s?.hashCode()?.let { hc -> selectedIds?.add(hc); addIfEnabled(hc, true)} }
        }

        addIfEnabled(R.string.tickets, FeatureChecks.isBookingEnabled(settings, prefs, authDataStore))
        addIfEnabled(R.string.shop_settings, settings.hasShop())

        addIfEnabled(R.string.gym_self_service, customButtonSettings.isEnabled())
        addIfEnabled(R.string.integrations, true)
        addIfEnabled(R.string.privacy_policy_settings, true)
        addIfEnabled(R.string.accessibility, true)

        addIfEnabled(R.string.profile_changes_pending, false)
        addIfEnabled(R.string.sync_profile_errors, false)
        addIfEnabled(R.string.sync_profile_selfservice, isMagicline)
    }

    override fun resolveLabel(holder: EditProfileMenuAdapter.LabelViewHolder, @StringRes integer: Int?): CharSequence {
        if (integer == R.string.gym_self_service) return customButtonSettings.getLabel()

        // A null id is never in the set, so the non-null assertion only runs for membership ids.
        // These ids are labelled by name lookup, not as string resources.
        selectedIds?.apply { if(contains(integer))  return getLabelForId(integer!!) }
        return super.resolveLabel(holder, integer)
    }

    /**
     * Only the info_for_professional entry can be disabled, and only for non-professional users.
     */
    override fun isItemDisabled(@StringRes integer: Int?) =
        !mUserProfile.isProfessional && integer != null && R.string.info_for_professional == integer

    override fun styleButton(view: View) {
        if (settings.customButtonFeature().isThemed()) settings.customButtonFeature().applyStyle(view)
    }

    fun getLabelForId(id: Int): String {
        if (items2 == null) return ""
        // The label is the name plus the suffix, for example "Gold" plus " Membership" gives "Gold
        // Membership". Returns an empty string when no name has this hash code.
        items2?.apply { forEach { name -> if(name.hashCode() == id) return "$name$suffix" } }
        return ""
    }
}
