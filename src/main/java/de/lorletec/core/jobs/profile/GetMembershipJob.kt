/*
 * Syncs a user's membership data from the network and hands the results to UI callbacks that the
 * caller registers through chained setters before the job runs. In the normal path, execute starts
 * up to four parallel network loads (open fees, profile membership, project membership settings,
 * multi-member list), each only when its own needs-check passes. It waits for their change flags,
 * saves the changed user or project, and runs one membership-related UI callback. Finally it
 * writes a shared timestamp into prefs for each load that was started. If a profile-list callback
 * was registered, execute only loads membership add-ons and skips all of this.
 */
package de.lorletec.core.jobs.profile

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import app.eventindex.BooleanConstants
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.api.interfaces.ProjectApi
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.api.service.PoiService
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.model.user.Profile
import app.membership2.MembershipItem
import java.lang.reflect.Field
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.country.CountrySettings
import app.model4.ProfileList
import org.joda.time.DateTime
import app.callback.UserSettings2
import app.util2.FormatUtils
import app.util2.ReflectUtils

class GetMembershipJob constructor(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Unit>(lifecycleOwner) {

    private var multimemberDeferred: Deferred<Boolean>? = null
    private var openFeesDeferred: Deferred<Unit>? = null
    private var membershipDeferred: Deferred<Boolean>? = null
    private var membershipProjectDeferred: Deferred<Boolean>? = null
    private var cachedOnly: Boolean = false
    private lateinit var loadMembershipUi: () -> Unit
    private var profileListUi: ((List<MembershipItem>?) -> Unit)? = null
    private var loadMultimemberUi: (() -> Unit)? = null
    private lateinit var loadOpenFeesUi: () -> Unit

    lateinit var api: ProfileApi
    lateinit var projectApi: ProjectApi
    lateinit var authService: AuthService
    lateinit var settings: UserSettings2
    lateinit var gson: Gson
    lateinit var language: CountrySettings

    /**
     * A registered profile-list callback switches the job into add-on mode, so none of the other
     * loads start.
     */
    override suspend fun execute(scope: CoroutineScope) {
        if (profileListUi != null) {
            loadAddons()
            return
        }

        if (needsOpenFeesSync()) {
            // This load starts first but is awaited last, so its network call overlaps the others;
            // it runs its own UI callback from inside loadOpenFeesNet.
            openFeesDeferred = scope.async { loadOpenFeesNet() }
        }

        if (needsProfileMembership()) {
            membershipDeferred = scope.async { loadProfileMembershipNet() }
            // Project membership settings are only considered when the profile membership load
            // itself is needed.
            if (needsMembershipSync()) {
                membershipProjectDeferred = scope.async { loadMembershipSettingsNet() }
            }
        }

        if (needsMultimemberSync()) {
            multimemberDeferred = scope.async { loadMultimemberNet() }
        }

        // A load that was never started leaves its deferred null, so its flag is null, and the ==
        // true checks below treat that as no change.
        val hasMembershipChanges = membershipDeferred?.await()
        val hasMembershipProjectChanges = membershipProjectDeferred?.await()
        val hasMultimemberChanges = multimemberDeferred?.await()
        if (DEBUG) Log.d(TAG, "executeNet: hasMembershipChanges=$hasMembershipChanges, hasMembershipProjectChanges=$hasMembershipProjectChanges, hasMultimemberChanges=$hasMultimemberChanges")
        if (hasMembershipProjectChanges == true) {
            if (DEBUG) Log.d(TAG, "loadMembershipSettingsNet: updateProject()")
            settings.saveProjectAsync()
        }
        // Example: membership false, project true and multimember true gives saveProjectAsync,
        // then updateUser (from multimember), then loadMembershipUi only, because the else-if
        // skips the multimember callback.
        if (hasMembershipChanges == true || hasMultimemberChanges == true) {
            if (DEBUG) Log.d(TAG, "loadMembershipSettingsNet: updateUser()")
            settings.updateUser()
        }

        if (hasMembershipChanges == true || hasMembershipProjectChanges == true) {
            if (DEBUG) Log.d(TAG, "hasMembershipChanges: loadMembershipUi.invoke()")
            // loadMembershipUi is lateinit, so it must have been set before any membership or
            // project change is reported.
            runUi(loadMembershipUi)
        } else if (hasMultimemberChanges == true) {
            if (DEBUG) Log.d(TAG, "hasMultimemberChanges: loadMultimemberUi.invoke()")
            loadMultimemberUi?.let {
                runUi(it)
            }
        }

        // If any awaited load throws, await rethrows it, so none of the timestamps below are
        // written.
        openFeesDeferred?.await()

        // Every key written in this run gets the same timestamp. Example: if only open fees ran,
        // only OPENFEES_LOADED is written.
        if (membershipDeferred != null || membershipProjectDeferred != null || multimemberDeferred != null || openFeesDeferred != null) {
            val ts = DateTime.now().millis
            val editor = prefs.edit()
            if (membershipDeferred != null || membershipProjectDeferred != null) {
                editor.putLong("MEMBERSHIP_LOADED", ts)
            }
            if (multimemberDeferred != null) {
                editor.putLong("MEMBERSHIP_MULTIMEMBER_LOADED", ts)
            }
            if (openFeesDeferred != null) {
                editor.putLong("OPENFEES_LOADED", ts)
            }
            if (DEBUG) Log.d(TAG, "editor.apply()")
            editor.apply()
        }
    }

    private fun loadOpenFeesNet() {
        if (DEBUG) Log.d(TAG, "loadOpenFeesNet: start")
        if (!prefs.getBoolean()) return
        // The callback runs only when the fee load reports true.
        if (authService.loadAndSaveOpenFees()) {
            if (DEBUG) Log.d(TAG, "loadOpenFeesNet: loadOpenFeesUi.invoke()")
            runUi(loadOpenFeesUi)
        }
        if (DEBUG) Log.d(TAG, "loadOpenFeesNet: end")
    }

    /**
     * Open fees are skipped whenever the project has enableMagicline set.
     */
    private fun needsOpenFeesSync() = !settings.project().enableMagicline() && (isDelayEnabled() || prefs.getLong("OPENFEES_LOADED", 600000L))

    /**
     * The multi-member load needs a registered multi-member callback and a user who is a
     * multi-owner.
     */
    private fun needsMultimemberSync() = (loadMultimemberUi != null) && settings.user.isMultiOwner() && (isDelayEnabled() || prefs.getLong("MEMBERSHIP_MULTIMEMBER_LOADED", 600000L))

    private fun loadMultimemberNet(): Boolean {
        if (!prefs.getBoolean()) return false
        if (DEBUG) Log.d(TAG, "loadMultimemberNet: start")
        // The member list is wrapped in a ProfileList and compared by equality, so the stored
        // profiles are replaced, and true is returned, only when the list differs. settings.user
        // must be a UserProfile here, or the cast throws.
        val از_API = api.getMembershipMembers(settings.user.getMembershipId()).data
        val new_value = ProfileList(از_API)
        if ((settings.user as UserProfile).profiles != new_value) {
            if (DEBUG) Log.d(TAG, "loadMultimemberNet: new multi_members")
            (settings.user as UserProfile).profiles = new_value
            return true
        }
        if (DEBUG) Log.d(TAG, "loadMultimemberNet: end")
        return false
    }

    /**
     * Unlike needsMembershipSync, this does not check enableMagicline, because
     * loadProfileMembershipNet handles that case itself.
     */
    private fun needsProfileMembership() = (isDelayEnabled() || prefs.getLong("MEMBERSHIP_LOADED", 600000L))

    private fun needsMembershipSync() = !settings.project().enableMagicline() && (isDelayEnabled() || prefs.getLong("MEMBERSHIP_LOADED", 600000L))

    private fun loadProfileMembershipNet(): Boolean {
        if (!prefs.getBoolean()) return false
        if (DEBUG) Log.d(TAG, "loadProfileMembershipNet: start")
        // With enableMagicline set, the membership is loaded through authService with a fresh
        // Profile instead of the profile request below.
        if (settings.project().enableMagicline()) {
            return authService.loadMagiclineMembership(Profile(), settings)
        }

        val fields = "membership,membership_status,professional_memberships,is_approved"
        val here = "membership,membership.membership_plan,membership.periods,professional_memberships.membership_plan,professional_memberships.periods"
        // A null profile skips loadMembershipDetails, and updateMembership still receives that
        // null and decides the result.
        val profile = api.getProfile(settings.userId(), true, fields, here, null, true).data

        profile?.loadMembershipDetails(api)

        return settings.user.updateMembership(profile)
    }

    /**
     * The project settings object is updated in place through reflection, and the result is
     * whether any field was written.
     */
    private fun loadMembershipSettingsNet(): Boolean {
        if (!prefs.getBoolean()) return false
        if (DEBUG) Log.d(TAG, "loadMembershipSettingsNet: start")
        val membershipSettings = PoiService.getMembershipSettings(null, projectApi, settings, null)
        val appConfig = settings.project()
        var changed = false
        // Writes each reported value onto the project and records that something changed
        fun copyValues(skip: String, targetField: Field, value: Any?) {
            targetField.set(appConfig, value)
            changed = true
        }
        ReflectUtils.notifyChangedFields(appConfig, membershipSettings, ::copyValues, 1)
        ReflectUtils.notifyChangedFields(appConfig, membershipSettings, ::copyValues, 5)
        if (DEBUG) Log.d(TAG, "loadMembershipSettingsNet: end")
        return changed
    }

    fun setLoadMembershipUi(function: () -> Unit): GetMembershipJob {
        this.loadMembershipUi = function
        return this
    }

    /**
     * Registering this callback makes execute load only add-ons from then on.
     */
    fun setProfileListUi(function: (List<MembershipItem>?) -> Unit, cachedOnly: Boolean): GetMembershipJob {
        this.profileListUi = function
        this.cachedOnly = cachedOnly
        return this
    }

    fun setLoadMultimemberUi(function: () -> Unit): GetMembershipJob {
        this.loadMultimemberUi = function
        return this
    }

    fun setLoadOpenFeesUi(function: () -> Unit): GetMembershipJob {
        this.loadOpenFeesUi = function
        return this
    }

    private fun loadAddons() {
        // This branch requests membership details when cachedOnly is set or the ADDONS_LOADED
        // check passes. Otherwise the items stored on the user are decoded with gson.
        if (cachedOnly || prefs.getLong("ADDONS_LOADED", 600000L)) {
            val mem_id = settings.user.getMembershipId()
            // With a null or empty membership id, no request is made and the callback receives
            // null.
            val ap_detailed = if (!mem_id.isNullOrEmpty()) {
                val detail = api.loadMembershipDetail(mem_id).data
                prefs.putString2("ADDONS_LOADED")
                detail
            } else null
            // The items are stored twice, as a list and as JSON. When there are no add-on
            // settings, the stored items are left unchanged and the callback receives null.
            val addons = if (ap_detailed?.addon_settings?.isNotEmpty() == true) {
                val format = FormatUtils.dateFormatFor(language.localeCountry)
                val list = ap_detailed.toPriceItems(getContext().resources, BooleanConstants.SWEDISH_EDIT_PROFILE, format)
                settings.user.setMembershipItems(list, gson.toJson(list))
                list
            } else null
            runUi(profileListUi, addons)
        } else {
            @Suppress("UNCHECKED_CAST")
            runUi(profileListUi, settings.user.getMembershipItems(gson) as List<MembershipItem>?)
        }
    }

    companion object {
        /**
         * Every Log.d call in this class is gated on this flag.
         */
        private val DEBUG = false

        private const val TAG = "DBG.GetMembershipCJob"
    }
}
