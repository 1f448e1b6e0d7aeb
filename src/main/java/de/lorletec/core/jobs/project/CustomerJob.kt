/*
 * Resolves the payment customer for the current profile's project id, which is used as the store
 * id. It returns null when the shop is disabled. Otherwise it takes the first customer the shop
 * API returns, or creates one from the user's email and display name. The customer's _id is then
 * saved under CUSTOMER_ID in prefs, or that key is removed when there is no customer, so prefs
 * follow the latest result.
 */
package de.lorletec.core.jobs.project

import androidx.lifecycle.LifecycleOwner
import app.callback.UserSettings2
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.interfaces.ShopApi
import app.discount.Customer
import app.discount.CustomerRequest
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

/**
 * for payment
 */
class CustomerJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Customer?>(lifecycleOwner) {

    @Inject
    lateinit var shopApi: ShopApi

    @Inject
    lateinit var settings: UserSettings2

    @Throws(Exception::class)
    override suspend fun execute(scope: CoroutineScope): Customer? {
        val customer = if (settings.isShopDisabled()) {
            null
        } else {
            val storeId = settings.currentProfile().bestProjectId

            // The first argument is a comma-separated list of payment card, shipping address and
            // billing address field names. The last two arguments are passed as null.
            val list = shopApi.getCustomer(
                "payment_details.payment_cards,shipping_address,billing_address",
                storeId,
                null,
                null
            ).data
            // if no customers found, add one
            if (list != null && list.isNotEmpty()) {
                // When several customers come back, only the first one is used.
                list[0]
            } else shopApi.addCustomer(
                CustomerRequest(
                    settings.getEmail(),
                    settings.user.getDisplayName()
                ),
                storeId
            ).data
        }

        // customer is null both when the shop is disabled and when addCustomer returns no data.
        // Either case removes the stored id.
        prefs.edit().apply {
            if (customer != null) {
                putString("CUSTOMER_ID", customer._id).apply()
            } else {
                remove("CUSTOMER_ID").apply()
            }
        }

        return customer
    }
}
