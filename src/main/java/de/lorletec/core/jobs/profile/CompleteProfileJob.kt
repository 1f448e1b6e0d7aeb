/*
 * Completes a user's profile from one StepStyle form: it uploads an avatar, patches profile
 * fields, records height and weight measurements and syncs billing and shipping addresses with the
 * shop's customer record. In the normal path, execute starts the avatar, profile and measurement
 * steps together with async on the given scope. The shipping step runs alongside them when a
 * CUSTOMER_ID is already stored in prefs, and otherwise runs after they finish. The steps read the
 * profile id, cached user and settings from the shared settings object and write changes back into
 * it; execute then clears its cache or persists it, based on the flags the steps return. All four
 * lateinit services must be assigned before execute runs.
 */
package de.lorletec.core.jobs.profile

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.callback.UserSettings2
import app.discount.Address2
import app.discount.CustomerRequest
import app.dialogs.StepStyle
import app.model3.Measurement
import app.action.PatchOperation
import app.patch.ApiPatchUtils
import app.util2.Equality
import app.util2.TimeFormat
import app.vision.ImageUploader
import de.lorletec.BaseApp
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.interfaces.ShopApi
import de.lorletec.core.api.service.ProfileService
import de.lorletec.core.model.user.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.ArrayList
import java.util.Date

class CompleteProfileJob(private val data: StepStyle,
                         lifecycleOwner: LifecycleOwner) : LifecycleJob2<Unit>(lifecycleOwner) {

    /**
     * When set, execute only tries a forced avatar upload and skips every other step.
     */
    private var forced = false
    /**
     * Returns the job itself so the call can be chained where the job is built.
     */
    fun markForced() = this.apply { forced = true }

    lateinit var profileService: ProfileService
    lateinit var shopApi: ShopApi
    lateinit var settings: UserSettings2
    lateinit var apiUtils: ApiPatchUtils

    /**
     * Adds a replace operation for key only when value is not empty. Empty means null, zero-length
     * text, a Date at epoch 0, a Number checked against 0, an empty collection, or Boolean false.
     */
    private fun addIfNotEmpty(result: ArrayList<PatchOperation>, value: Any?, key: String) {
        val empty = when {
            value == null -> true
            value is CharSequence -> value.isEmpty()
            value is Date -> value.time == 0L
            value is Number -> value == 0
            value is Collection<*> -> value.isEmpty()
            // Every other non-Boolean type counts as non-empty, so only a Boolean reaches else.
            // For example, false adds nothing and true adds a replace.
            value !is Boolean -> false
            else -> !value
        }
        if (!empty) {
            result.add(PatchOperation.replace(key, value))
        }
    }

    /**
     * Posts a new measurement only when the form value differs from the stored one. Only a height
     * change sets the returned flag; a weight change is sent and applied to the bodycheck but does
     * not set it.
     */
    private fun updateBodyMeasurement(): Boolean {
        if (DEBUG) Log.d(TAG, "updateBodyMeasurement: start")
        var updated = false
        // height
        val profileId = settings.profileId
        val profile = settings.user
        // This local shadows the settings field, so the profile id and user must be read before
        // this line, as they are.
        val settings = settings.settings
        if (settings.getMuscleMass() != data.alpha) {
            val m = Measurement("height", Date(), data.alpha)
            profileService.createBodyMeasurement(profileId, m)

            // update height
            settings.setMuscleMass(data.alpha)
            updated = true
        }
        // weight
        val bm = profile.getBodycheck()
        // With no bodycheck on the profile, weight is skipped entirely.
        if (bm != null && bm.weight() != data.elevation) {
            val m = Measurement("weight", Date(), data.elevation)
            profileService.createBodyMeasurement(profileId, m)

            // update weight
            bm.setWeightAndUpdate(data.elevation)
        }
        if (DEBUG) Log.d(TAG, "updateBodyMeasurement: end updateUserData=$updated ${Thread.currentThread()}")
        return updated
    }

    /**
     * Builds patch operations from the form and sends them through profileService.updateProfile.
     * It then copies each form value into the cached user and sets pendingUpdateUser on the
     * returned Profile for every value that differs. execute reads that flag and
     * pendingUpdateUserData.
     */
    private fun updateProfile2() : Profile {
        if (DEBUG) Log.d(TAG, "updateProfile: start")
        val ops = ArrayList<PatchOperation>()
        if (!data.title.isNullOrEmpty()) {
            addIfNotEmpty(ops, data.title, "first_name")
        }
        if (!data.subtitle.isNullOrEmpty()) {
            addIfNotEmpty(ops, data.subtitle, "last_name")
        }
        // Because false counts as empty, marketing consent is only patched when it is true; a
        // false value still reaches the cached user below.
        addIfNotEmpty(ops, data.selected, "subscribe/marketing")
        addIfNotEmpty(ops, data.footer, "address/city")
        addIfNotEmpty(ops, data.detail, "address/email")
        addIfNotEmpty(ops, data.primaryText, "address/address")
        addIfNotEmpty(ops, data.secondaryText, "address/zip")
        addIfNotEmpty(ops, data.caption, "address/country")
        val calendar = data.date
        // Birthdate is sent as an ISO date only for a set, non-epoch calendar. Otherwise date
        // stays null, which clears a stored birth date at the comparison below.
        val date = if (calendar != null && calendar.timeInMillis != 0L) {
            val d = calendar.time
            ops.add(PatchOperation.replace("birthdate", TimeFormat.formatIsoDate(d)))
            d
        } else null
        val gender = data.placeholder
        if (gender != null) {
            ops.add(PatchOperation.replace("settings/gender", gender.settingsValue))
        }
        // update profile settings
        val tag = settings.profileId
        // The target profile id comes from data.hint, while the tag uses the id held in settings.
        val job = ProfileUpdateJob2
                .create("")
                .withProfileId(data.hint)
                .markSkipSettings()
                .setOverwriteSettings(true)
                .setTag(tag) as ProfileUpdateJob2.ProfileUpdateJobParams
        val u = profileService.updateProfile(job, settings, ops)
        // update user profile
        if (!Equality.sameBoolean(settings.user.isMarketingConsent, data.selected)) {
            settings.user.isMarketingConsent = data.selected
            u.pendingUpdateUser = true
        }
        if (!Equality.equalStrings(settings.user.getFirstName(), data.title)) {
            settings.user.setFirstName(data.title)
            u.pendingUpdateUser = true
        }
        if (!Equality.equalStrings(settings.user.getLastName(), data.subtitle)) {
            settings.user.setLastName(data.subtitle)
            u.pendingUpdateUser = true
        }
        if (!Equality.equalStrings(settings.user.getCity(), data.footer)) {
            settings.user.setCity(data.footer)
            u.pendingUpdateUser = true
        }
        if (!Equality.equalStrings(settings.user.getAddress(), data.primaryText)) {
            settings.user.setAddress(data.primaryText)
            u.pendingUpdateUser = true
        }
        if (!Equality.equalStrings(settings.user.getCountry(), data.caption)) {
            settings.user.setCountry(data.caption)
            u.pendingUpdateUser = true
        }
        if (!Equality.equalStrings(settings.user.getZipCode(), data.secondaryText)) {
            settings.user.setZipCode(data.secondaryText)
            u.pendingUpdateUser = true
        }
        if (!Equality.objectsEqual(settings.user.getBirthDate(), date)) {
            settings.user.setBirthDate(date)
            u.pendingUpdateUser = true
        }
        if (!Equality.objectsEqual(settings.user.getGenderObject(), data.placeholder)) {
            settings.user.setGender(data.placeholder)
            u.pendingUpdateUser = true
        }
        if (DEBUG) Log.d(TAG, "updateProfile: end updateUser=$u.pendingUpdateUser updateUserData=$u.pendingUpdateUserData")
        return u!!
    }

    /**
     * Runs only when data.dismissable is set. It needs a billing address with both first and last
     * name, so a shipping address alone changes nothing.
     */
    private fun updateShippingAddress() {
        if (!data.dismissable) return

        if (DEBUG) Log.d(TAG, "updateShippingAddress: start")
        val billingAddr: Address2? = data.model.firstBillingAddress()
        val shippingAddr: Address2? = data.model.firstShippingAddress()

        // only update account if billing or shipping is set and first and last name not empty
        if (billingAddr != null || shippingAddr != null) {
            val firstName = billingAddr?.first_name
            val lastName = billingAddr?.last_name
            if (billingAddr != null && !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {

                var id = data.model._id
                val ops = ArrayList<PatchOperation>(2)
                val editor = prefs.edit()
                // Without a customer id, a new customer is created and both addresses are added at
                // the front. With an id, the first entry of each address list is replaced.
                if (id.isNullOrEmpty()) {
                    val cToken = settings.settings.customerToken
                    // Guests get no customer record; any stored CUSTOMER_ID is removed.
                    if (settings.isGuest) {
                        // user is a guest - clear the customer id and return
                        editor.remove("CUSTOMER_ID").apply()
                        return
                    }
                    val info = CustomerRequest(settings.profileId, billingAddr.first_name,
                            billingAddr.last_name, billingAddr.email)
                    val customer = shopApi.addCustomer(info, cToken).data
                    if (customer == null) {
                        // error - make sure CUSTOMER_ID is null on error
                        editor.remove("CUSTOMER_ID").apply()
                        return
                    }
                    id = customer._id
                    // The stored id is what execute later checks to decide whether shipping can
                    // run concurrently.
                    editor.putString("CUSTOMER_ID", customer._id).apply()
                    ops.add(PatchOperation.addFirst("billing_address", billingAddr))
                    if (shippingAddr != null) {
                        ops.add(PatchOperation.addFirst("shipping_address", shippingAddr))
                    }
                } else {
                    ops.add(PatchOperation.replace("billing_address/0", billingAddr))
                    if (shippingAddr != null) {
                        ops.add(PatchOperation.replace("shipping_address/0", shippingAddr))
                    }
                }
                // id is never null or empty here: either the model already had one or it was just
                // taken from the created customer.
                shopApi.updateCustomer(id, apiUtils.requestFromObject(ops))
            }
        }
    }

    /**
     * Returns true only when an upload happened and applying the avatar asks for the user to be
     * persisted. Each early return means nothing was uploaded.
     */
    private fun uploadAvatar(forceUpdate: Boolean): Boolean {
        if (!forceUpdate) {
            return false
        }
        if (data.bitmap == null) {
            return false
        }
        val url = settings.user.getAvatarUrl()
        // Skips when the user's current avatar URL already matches the image URL.
        if (!url.isNullOrEmpty() && url == data.image.url) {
            return false
        }

        if (DEBUG) Log.d(TAG, "getApiResult: uploadAvatar start")
        // upload
        val res = ImageUploader(getContext()).upload(data.image)
        if (res.hasError()) {
            // An upload error is thrown and propagates out of execute when its task is awaited.
            throw res.error
        }

        // create new avatar
        val avatar = profileService.updateAvatar(res.cloudinaryId, res.width,
                res.height, settings.profileId, res.cloudinaryId, null, null)

        if (data.image.deleteFileAfterUpload) {
            // remove temp avatar file
            // after it was uploaded
            data.image.delete(getContext())
        }

        // apply avatar
        val u = settings.user.setAvatar(avatar, forceUpdate)
        // Writing the new URL back means a later call with the same image stops at the URL check
        // above.
        data.image.url = settings.user.getAvatarUrl()

        if (DEBUG) Log.d(TAG, "getApiResult: uploadAvatar update profile end. needUpdate: $u ${Thread.currentThread()}")
        return u
    }

    /**
     * Execution order matters: the results are read only after every task is awaited, and prefs
     * are cleared only after the shipping step may have written CUSTOMER_ID.
     */
    override suspend fun execute(scope: CoroutineScope) {
        if (forced) {
            if (uploadAvatar(true)) {
                settings.persist()
            }
            return
        }

        val uploadAvatarTask = scope.async { uploadAvatar(false) }
        val updateProfileTask = scope.async { updateProfile2() }
        val updateMeasurementTask = scope.async { updateBodyMeasurement() }
        // With no stored customer id, the shipping step waits until the other tasks finish.
        val shippingAddressId = prefs.getString("CUSTOMER_ID", null)
        val hasShippingAddress = !shippingAddressId.isNullOrEmpty()
        val shippingAddressTask = if (hasShippingAddress) scope.async { updateShippingAddress() } else null

        // wait for completion
        val uploadAvatarRes = uploadAvatarTask.await()
        val updateProfileRes = updateProfileTask.await()
        val updateMeasurementRes = updateMeasurementTask.await()
        shippingAddressTask?.await()
        if (!hasShippingAddress) {
            // Starting and immediately awaiting makes this a sequential call within the scope.
            scope.async { updateShippingAddress() }.await()
        }

        // clear now unnecessary data
        if (!data.hint.isNullOrEmpty() && !BaseApp.isBetaBuild()) {
            prefs.clear3()
        }

        // A height change or a profile data flag invalidates the settings cache.
        if (updateProfileRes.pendingUpdateUserData || updateMeasurementRes) {
            settings.clearCache()
        }
        // Changes to the cached user, from form fields or a new avatar, are written out once here.
        if (updateProfileRes.pendingUpdateUser || uploadAvatarRes) {
            settings.persist()
        }
    }

    companion object {
        /**
         * Every debug log call in the job is gated on this flag.
         */
        private val DEBUG = false
        private const val TAG = "DBG.CompleteProfileJob"
    }

}
