/*
 * Fetches, uploads files for, adds and removes members of the current user's membership through
 * ProfileApi, and mirrors each result into the profiles list cached on settings.user, saving
 * settings after every change. Each public method passes a block and the caller's callback to a
 * base-class runner and returns the job itself, so calls can be chained. execute repeats the plain
 * fetch without touching the cache, and mapError turns two server error codes into specific
 * localized messages. The casts need settings.user to be a UserProfile.
 */
package de.lorletec.core.jobs.profile

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.callback.UserSettings2
import de.aiFitness.R
import de.lorletec.api.ApiException
import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.db.model.UserProfile
import kotlinx.coroutines.CoroutineScope
import app.model4.ProfileFilesRequest
import app.model4.ProfileList
import app.model4.UserProfile2
import org.joda.time.DateTime
import app.payload.Attachment
import app.util2.UriBase64Encoder
import javax.inject.Inject

class MembershipMembersJob(lifecycleOwner: LifecycleOwner): LifecycleJob<List<UserProfile2>?>(lifecycleOwner) {

    companion object {
        private const val DEBUG11 = false
    }

    @Inject
    lateinit var settings: UserSettings2
    @Inject
    lateinit var api: ProfileApi

    /**
     * Fetches the members for settings.user's membership id. It replaces and saves the cached
     * profiles only when the new ProfileList is not equal to the cached one, so an unchanged list
     * causes no save.
     */
    fun loadMembers(callback: Function1<List<UserProfile2>?, Unit>): MembershipMembersJob {

        runAndDeliver({
            val result = api.getMembershipMembers(settings.user.getMembershipId())

            val members = result.data
            // The load time in milliseconds is written on every successful fetch, before the
            // comparison, so it changes even when the list does not. If the request throws, this
            // line is never reached.
            prefs.edit().putLong("MEMBERSHIP_MULTIMEMBER_LOADED", DateTime.now().millis).apply()
            val multimembers = ProfileList(members)

            if ((settings.user as UserProfile).profiles != multimembers) {
                if (DEBUG11) {
                    Log.d("DBG.MultimemberJob", "getList: new multi_members")
                }
                (settings.user as UserProfile).profiles = multimembers
                settings.saveUser()
            }

            members
        }, callback)
        return this
    }

    /**
     * Encodes the content at uri as Base64 and sends it as the only attachment, with null as the
     * request's first two fields. A null encoding throws ApiException before any request is made.
     */
    fun uploadMembershipFile(
        membershipId: String,
        profileId: String,
        mimeType: String,
        fileName: String,
        uri: Uri,
        callback: Function1<List<UserProfile2>?, Unit>
    ): MembershipMembersJob {
        runAndDeliver({
            val encoded = UriBase64Encoder.encodeToBase64(getContext(), uri)
            if (encoded == null) {
                throw ApiException(getLocalizedString(R.string.error_reading_file))
            }
            val attachment = Attachment(mimeType, fileName, encoded)
            val data = api.addMembershipFile(
                membershipId,
                profileId,
                ProfileFilesRequest(null, null, listOf(attachment))
            ).data
            // Null response data clears the whole cached profiles list, not just this profile, and
            // delivers an empty list. Otherwise the returned profile is added and delivered as a
            // one-element list.
            if (data == null) {
                (settings.user as UserProfile).profiles.clear()
                settings.saveUser()
                return@runAndDeliver emptyList()
            }
            (settings.user as UserProfile).profiles.addProfile(data)
            settings.saveUser()
            listOf(data)
        }, callback)
        return this
    }

    /**
     * An attachment is sent only when fileName is non-empty. With an empty fileName, uri and
     * mimeType are ignored and the attachments are null. Null response data is handled the same
     * way as in uploadMembershipFile.
     */
    fun addMember(
        membershipId: String,
        member: UserProfile2,
        mimeType: String,
        fileName: String,
        uri: Uri,
        callback: Function1<List<UserProfile2>?, Unit>
    ): MembershipMembersJob {

        runAndDeliver({
            val data = if (fileName.isNotEmpty()) {
                val encoded = UriBase64Encoder.encodeToBase64(getContext(), uri)
                encoded ?: throw ApiException(getLocalizedString(R.string.error_reading_file))

                val attachment = Attachment(mimeType, fileName, encoded)
                api.addMembershipMember(
                    membershipId,
                    ProfileFilesRequest(
                        member.email,
                        member.profile,
                        listOf(attachment)
                    )
                ).data
            } else {
                api.addMembershipMember(
                    membershipId,
                    ProfileFilesRequest(member.email, member.profile, null)
                ).data
            }

            if (data == null) {
                (settings.user as UserProfile).profiles.clear()
                settings.saveUser()
                return@runAndDeliver emptyList()
            }

            (settings.user as UserProfile).profiles.addProfile(data)

            settings.saveUser()
            listOf(data)
        }, callback)
        return this
    }

    /**
     * The cached profile is removed only after deleteMembershipMember returns without throwing.
     * The callback takes no result.
     */
    fun deleteMember(
        membershipId: String,
        profileId: String,
        callback: Function0<Unit>
    ): MembershipMembersJob {

        runThenCallback({
            api.deleteMembershipMember(membershipId, profileId)
            (settings.user as UserProfile).profiles.removeProfile(profileId)
            settings.saveUser()
        }, callback)

        return this
    }

    /**
     * Makes the same request as loadMembers, but without the timestamp or the cache update.
     */
    @Throws(Exception::class)
    override suspend fun execute(scope: CoroutineScope): List<UserProfile2>? {
        return api.getMembershipMembers(settings.user.getMembershipId()).data
    }

    /**
     * Any error code not listed here falls back to the base class's message mapping.
     */
    override fun mapError(t: ApiException): String? {
        return when (t.error.code) {
            5073 -> getLocalizedString(R.string.error_multimember_already_has_membership)
            1404 -> getLocalizedString(R.string.error_multimember_not_found)
            else -> super.mapError(t)
        }
    }
}
