/*
 * Sits between BillingController and a UI-side PurchaseListener: it registers itself as the
 * billing listener when launching a purchase and forwards each callback unchanged, disconnecting
 * billing first when a restore arrives. Besides the flow calls (connect, launchPurchase,
 * acknowledge, disconnect), it decides whether an error is worth retrying and shows a Toast for
 * it, with showError returning true only for verification failures.
 */
package app.purchase

import android.app.Activity
import android.widget.Toast
import app.callback.Preferences
import billing.BillingController
import billing.BillingErrorCode
import de.aiFitness.R

/**
 * Wraps the billing controller and passes its callbacks along to the UI listener
 */
internal class PurchaseHelper(private val activity: Activity, private val prefs: Preferences, private val productId: String, private val subscriptionId: String?, private val uiListener: PurchaseListener) : PurchaseListener {

    /**
     * Created with the activity when this helper is constructed; every billing call goes through
     * it.
     */
    private val billing = BillingController(activity)

    // billing

    fun connect() {
        // start
        billing.startPurchase(activity)
    }

    fun launchPurchase() {
        // Passing this as listener routes billing results through the overrides below before they
        // reach uiListener.
        billing.startBillingFlow(productId, subscriptionId, listener = this /* we listen */)
    }

    fun acknowledge(purchaseToken: String, orderId: String?) {
        // The product id is handed to prefs.setUserId before the token is acknowledged.
        prefs.setUserId(productId)
        billing.acknowledge(purchaseToken, orderId)
    }

    override fun onCancel() = uiListener.onCancel()

    override fun onPurchased(orderId: String, productId: String, purchaseToken: String) {
        // pass along
        uiListener.onPurchased(orderId, productId, purchaseToken)
    }

    override fun onError(error: BillingErrorCode, responseCode: Int) {
        // pass along
        uiListener.onError(error, responseCode)
    }

    /**
     * Billing is disconnected before the UI hears of the restore.
     */
    override fun onRestored(planId: String?) {
        // disconnect
        billing.disconnect()

        // pass along
        uiListener.onRestored(planId)
    }

    fun disconnect() {
        // "end"
        billing.disconnect()
    }

    // tools for dealing with purchase errors
    fun shouldRetry(error: BillingErrorCode, responseCode: Int): Boolean {
        // PRODUCTS_GENERAL depends on the response code: 6 is retried, 3 is not. Every error not
        // listed returns true.
        return when (error) {
            BillingErrorCode.PRODUCTS_NOT_AVAILABLE -> false
            BillingErrorCode.GOOGLE_PLAY -> false
            // response codes -2, 3, 4 and 5 are not retried
            BillingErrorCode.PRODUCTS_GENERAL -> responseCode != -2 && responseCode != 3 && responseCode != 4 && responseCode != 5
            else -> true
        }
    }

    // ui

    fun showError(error: BillingErrorCode, responseCode: Int): Boolean {
        // Returns true only for VERIFICATION; every other branch, including the default, returns
        // false after its Toast.
        return when (error) {
            BillingErrorCode.GOOGLE_PLAY -> {
                Toast.makeText(activity, getString3(R.string.billing_error_failed_connection, responseCode), Toast.LENGTH_LONG).show()
                false
            }
            BillingErrorCode.PRODUCTS_NOT_AVAILABLE -> {
                Toast.makeText(activity, R.string.billing_error_product_details, Toast.LENGTH_LONG).show()
                false
            }
            BillingErrorCode.VERIFICATION -> {
                Toast.makeText(activity, R.string.billing_error_verification, Toast.LENGTH_LONG).show()
                true
            }
            BillingErrorCode.SUBSCRIPTIONS_NO_PLAN -> {
                Toast.makeText(activity, R.string.billing_error_no_plan, Toast.LENGTH_LONG).show()
                false
            }
            BillingErrorCode.PURCHASE_PENDING -> {
                Toast.makeText(activity, R.string.billing_purchase_in_progress, Toast.LENGTH_LONG).show()
                false
            }
            BillingErrorCode.USER_CANCEL -> {
                // A cancel carrying response code 4 shows the item-unavailable text with that code
                // instead of the cancel text.
                if (responseCode == 4) {
                    Toast.makeText(activity, getString3(R.string.billing_item_unavailable, responseCode), Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(activity, R.string.billing_order_canceled, Toast.LENGTH_LONG).show()
                }
                false
            }
            else -> {
                // set a default message for user
                val msg = getString3(R.string.billing_error_buy, error.index, responseCode)
                // The fallback text is formatted with the error's index and the response code.
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
                false
            }
        }
    }

    fun getString3(id: Int, vararg formatArgs: Any?): String {
        // Spreads the varargs into Activity.getString so the format arguments reach the string
        // resource.
        return activity.getString(id, *formatArgs)
    }
}
