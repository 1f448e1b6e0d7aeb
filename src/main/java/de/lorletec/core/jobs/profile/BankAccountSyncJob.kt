/*
 * Ensures the signed-in user's private profile data has a default bank account that allows gym
 * purchases, but only when the customer record for the current project lists at least one payment
 * card. If no private info exists, it is created with that account. Otherwise it is patched,
 * either adding the account at the head of the list or switching its gym-purchase flag on. The
 * result of whichever call ran is then passed to the auth service for storage.
 */
package de.lorletec.core.jobs.profile

import androidx.lifecycle.LifecycleOwner
import app.action.PatchOperation
import app.callback.UserSettings2
import app.discount.Customer
import app.model3.BankAccount
import app.model3.CustomerProfile
import app.patch.ApiPatchUtils
import app.util.firstNonNull
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.interfaces.ShopApi
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.api.service.ProfileService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class BankAccountSyncJob(owner: LifecycleOwner) : LifecycleJob2<Unit>(owner) {

    @Inject
    lateinit var profileService: ProfileService
    @Inject
    lateinit var shopApi: ShopApi
    @Inject
    lateinit var settings: UserSettings2
    @Inject
    lateinit var apiUtils: ApiPatchUtils
    @Inject
    lateinit var authService: AuthService

    /**
     * A getter, not a stored value: each read builds a new account marked default and allowed for
     * gym purchases.
     */
    private val defaultBankAccount: BankAccount
        get() {
            val a = BankAccount()
            a.isDefault = true
            a.allow_in_gym_purchases = true
            return a
        }

    override suspend fun execute(scope: CoroutineScope) {
        val projectId = settings.currentProfile().bestProjectId
        val customerInfo = shopApi.getCustomer("payment_details.payment_cards", projectId, null, null).data
            .firstNonNull() as Customer?
        val cards = customerInfo?.payment_details?.payment_cards
        // A null customer, missing payment details or an empty card list all end the job here, so
        // nothing is created, patched or stored.
        if (cards.isNullOrEmpty()) return

        val privateInfo = profileService.getPrivateInfo(settings.myProfileId(), "_id")
        // Holds the result of the create call or the update call, and that result is what gets
        // stored at the end.
        val profile = if (privateInfo == null) {
            // No private info yet: create it with the default bank account
            val profile = CustomerProfile()
            profile.bankAccounts = listOf(defaultBankAccount)

            profileService.createPrivateInfo(apiUtils.requestFromObject(profile), settings.currentProfile().bestProjectId)
        } else {
            val ba = privateInfo.defaultBankAccount
            val operations = if (ba == null) {
                // No default bank account yet, so add one as the first entry
                listOf(PatchOperation.add("bank_accounts/0", defaultBankAccount))
            } else {
                // The segment after bank_accounts is the account's version value, so version 2
                // gives bank_accounts/2/allow_in_gym_purchases.
                listOf(PatchOperation.replace("bank_accounts/${ba.version}/allow_in_gym_purchases", true))
            }

            profileService.updatePrivateInfo(privateInfo.id, apiUtils.requestFromObject(operations))
        }
        authService.storePrivateData(profile, true, true)
    }
}
