/*
 * Receives billing outcomes: cancel, purchase, error with response code, and restore with an
 * optional plan id.
 */
package app.purchase

import billing.BillingErrorCode

internal interface PurchaseListener {

    fun onCancel()

    fun onPurchased(orderId: String, productId: String, purchaseToken: String)

    fun onError(error: BillingErrorCode, responseCode: Int)

    fun onRestored(planId: String?)
}
