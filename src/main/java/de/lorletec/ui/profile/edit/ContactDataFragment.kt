/*
 * Builds the save requests for the contact-data page of profile editing and refreshes the page's
 * form from the server when it opens. When the config enables Magicline, the address fields and
 * email are compared with the original profile, and the differences go into one ProfileUpdateJob
 * as "address" and "email" replace operations. Otherwise the personal-changes job is built, and a
 * passport number change is attached to it. On view creation GetContactDataJob runs, and its
 * callback copies the signed-in user's contact fields into the adapter's profile and redraws the
 * form.
 */
package de.lorletec.ui.profile.edit

import android.os.Bundle
import android.view.View
import app.action.PatchOperation
import app.cache2.CacheManager
import app.health.ProfileField
import app.model3.ContactInfo
import app.profile.edit.ProfileFormAdapter
import app.util2.Equality
import de.aiFitness.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.profile.GetContactDataJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import androidx.fragment.app.activityViewModels

class ContactDataFragment : ProfileEditBaseFragment() {

    private val mainViewModel: ProfileEditViewModel by activityViewModels()
    /**
     * Must be assigned before initAdapter, which initialises it and hands it to the form adapter;
     * syncMagicline also reads it.
     */
    lateinit var mCache: CacheManager

    override fun getScreenTitle(): String = "Contact Data"

    /**
     * Appends at most one job in either branch, and none when nothing differs from the original
     * profile.
     */
    override fun addSaveJobs(patchJobs: MutableList<AuthenticatedJob<*>>) {
        val enableMagicline = settings.getConfig().enableMagicline()
        if (enableMagicline) {
            val changes = ArrayList<PatchOperation>()
            // street, followed by " - " and the house number when one is set
            val address = profile.street +
                (if (profile.houseNumber.isNullOrEmpty()) "" else " - " + profile.houseNumber)
            // Any single differing field resends the whole ContactInfo block: if only the phone
            // changed, one "address" replace still carries all seven values.
            if (!Equality.equalStrings(originalProfile.country, profile.country)
                || !Equality.equalStrings(originalProfile.city, profile.city)
                || !Equality.equalStrings(originalProfile.address, address)
                || !Equality.equalStrings(originalProfile.zipCode, profile.zipCode)
                || !Equality.equalStrings(originalProfile.phone, profile.phone)
                || !Equality.equalStrings(originalProfile.mobile, profile.mobile)
                || !Equality.equalStrings(originalProfile.contactEmail, profile.email)
            ) {
                val info = ContactInfo()
                info.city = profile.city
                info.country = profile.country
                info.address = address
                info.phone = profile.phone
                info.mobile = profile.mobile
                info.zip = profile.zipCode
                info.email = profile.email
                changes.add(PatchOperation.replace("address", info))
            }
            // The account email is compared with originalProfile.email, separately from the
            // contactEmail check above, so one edit can produce both operations in the same job.
            if (!Equality.equalStrings(originalProfile.email, profile.email)) {
                changes.add(PatchOperation.replace("email", profile.email))
            }
            if (changes.isNotEmpty()) {
                patchJobs.add(
                    ProfileUpdateJob(
                        originalProfile.profileId,
                        changes,
                        requestId
                    )
                )
            }
        } else {
            var job = ProfileUpdateJob.createPersonalChanges(originalProfile, profile, requestId)
            var passportChanges: List<PatchOperation>? = null
            // A cleared passport number is sent as an empty string, so removing it still yields a
            // patch.
            if (!Equality.equalStrings(originalProfile.passportNumber, profile.passportNumber)) {
                passportChanges = if (profile.passportNumber.isNullOrEmpty()) listOf(
                    PatchOperation.replace("passport_number", "")
                ) else listOf(
                    PatchOperation.replace("passport_number", profile.passportNumber!!)
                )
            }
            if (passportChanges != null) {
                // When there are no personal changes, a job with null changes is created only to
                // carry the passport operation in changesPrivate.
                if (job == null) {
                    job = ProfileUpdateJob(originalProfile.profileId, null, requestId)
                }
                job.changesPrivate = passportChanges
            }
            job?.also { patchJobs.add(it) }
        }
    }

    override fun initAdapter() {
        // The cache is initialised first because the adapter built next receives it.
        mCache.init(requireContext(), R.string.places_api_key)
        dataSource = ProfileFormAdapter(this, settings, userSession, mCache, profile)
    }

    override fun notifyActivityDone() {
        super.notifyActivityDone()
        // After the base handling, the member_id command is sent to the activity-shared view
        // model.
        mainViewModel.sendCommand(ProfileField.member_id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //refresh contact data
        setLoading(true)
        // The loading state set above stays on until copyProfileFields runs.
        GetContactDataJob(this).runWithCallback(this::copyProfileFields)
    }

    private fun copyProfileFields(result: Boolean) {
        setLoading(false)
        // On a failed load the form keeps the values it already had.
        if (!result) return
        //copy values from current user and update
        val u = settings.user as UserProfile
        val a = dataSource
        val p = a.profile
        // The fields the save compares are copied; the street goes through streetHouse, which the
        // street and house rows are split from. With a null profile the assignments are skipped,
        // but the adapter is still notified.
        p?.streetHouse = u.address
        p?.city = u.city
        p?.mobile = u.mobile
        p?.country = u.country
        p?.zipCode = u.zipCode
        p?.phone = u.phone
        p?.email = u.email
        a.notifyDataSetChanged()
    }

    fun syncMagicline() {
        // Countries are refreshed only when the Magicline config is enabled; otherwise the call
        // does nothing.
        if (settings.getConfig().enableMagicline()) {
            mCache.refreshCountries()
        }
    }
}
