/*
 * Drives a subscription purchase, or a batch of acknowledgements, through the Play Billing client
 * and reports each outcome to one PurchaseListener. startBillingFlow or startAcknowledging must
 * run first: each builds a fresh client and calls connect, whose bounded retry loop waits for
 * setup. After setup succeeds, stored tokens are acknowledged one at a time; otherwise owned
 * subscriptions are queried and either handled or followed by a product-details check.
 * startPurchase opens the purchase screen, and its result comes back through the client's
 * purchases listener into handlePurchases. Every asynchronous callback reads the shared
 * disconnected flag, so nothing is reported after disconnect.
 */
package billing

import android.app.Activity
import android.content.Context
import android.util.Log
import app.purchase.PurchaseListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * One instance holds per-session state that the start methods set and the asynchronous client
 * callbacks below read later.
 */
internal class BillingController(private val context: Context) {
    @Suppress("PrivatePropertyName", "ConstPropertyName")
    companion object {
        /**
         * While false, every Log.d guarded by it is skipped; only the exception message in
         * connectWithRetry is logged unconditionally.
         */
        private const val DEBUG = false
        private const val TAG = "DBG.CalculateBilling"
        /**
         * connect resets retryCount to 1 and each attempt pre-increments it, so this limit allows
         * two startConnection calls: counts 2 and 3 pass, and 4 exceeds 3 and reports a CONNECTION
         * error.
         */
        private const val MAX_RETRIES = 3
    }

    /**
     * lateinit: startPurchase, acknowledge and disconnect throw if called before a start method
     * has built the client, and each start call replaces it with a new one.
     */
    private lateinit var client: BillingClient
    /**
     * Only startBillingFlow sets this, so in an acknowledge-only session results go nowhere unless
     * an earlier startBillingFlow on the same instance set it.
     */
    private var listener: PurchaseListener? = null
    private var productId: String? = null
    private var offerId: String? = null
    private var retryCount = 0
    /**
     * Holds the caller's list itself, not a copy, and tryNextAcknowledge removes entries from it;
     * a non-null value makes a successful setup acknowledge tokens instead of querying purchases.
     */
    private var pendingTokens: List<String>? = null
    /**
     * Only disconnect sets this and nothing here clears it; every callback checks it first and
     * returns, and connectWithRetry refuses to connect once it is true.
     */
    private var disconnected = false

    private var pendingDisconnect = false

    /**
     * Queries the configured product again and opens the purchase screen for the first result. An
     * empty list reports PRODUCTS_NOT_AVAILABLE with the generic ERROR code, and a failed query
     * reports PRODUCTS_GENERAL with the real code. The purchase outcome arrives later through the
     * listener set in startBillingFlow.
     */
    fun startPurchase(activity: Activity) {
        client.queryProductDetailsAsync(buildProductDetailParams()) { billingResult, productList ->
            when {
                disconnected -> return@queryProductDetailsAsync
                else -> {
                    if (DEBUG) Log.d(TAG, "purchaseStart: $billingResult")
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            when {
                                productList.isNotEmpty() -> {
                                    if (DEBUG) Log.d(TAG, "purchaseStart size: ${productList.size}")
                                    launchBillingFlow2(activity, productList.first())
                                }

                                else -> {
                                    if (DEBUG) Log.d(TAG, "purchaseStart: isEmpty()")
                                    listener?.onError(BillingErrorCode.PRODUCTS_NOT_AVAILABLE, BillingClient.BillingResponseCode.ERROR)
                                }
                            }
                        }
                        else -> listener?.onError(BillingErrorCode.PRODUCTS_GENERAL, billingResult.responseCode)
                    }
                }
            }
        }
    }

    /**
     * Reports each purchase and ends with onCancel only if none was delivered or pending. A
     * PURCHASED entry without an orderId reports an error but leaves pending false. Example:
     * [PENDING, PURCHASED unacknowledged] gives a PURCHASE_PENDING error, then onPurchased, and no
     * onCancel.
     */
    private fun handlePurchases(list: List<Purchase>) {
        if (DEBUG) Log.d(TAG, "handlePurchases: $list")
        var pending = false
        list.forEach { purchase ->
            if (DEBUG) Log.d(TAG, "handlePurchases orderId: ${purchase.orderId} state: ${purchase.purchaseState} ack:${purchase.isAcknowledged}")
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    when {
                        purchase.isAcknowledged -> {
                            if (DEBUG) Log.d(TAG, "handlePurchases: isAcknowledged")
                            listener?.onRestored(purchase.orderId)
                            // Because forEach is inline, this return leaves handlePurchases
                            // itself, skipping any later purchases and the final onCancel.
                            return
                        }
                        purchase.orderId == null -> {
                            listener?.onError(BillingErrorCode.PURCHASE_ORDER_INCORRECT, BillingClient.BillingResponseCode.ERROR)
                        }
                        else -> {
                            // The purchase is passed on unacknowledged with only its first
                            // product; this class acknowledges only tokens given to acknowledge or
                            // startAcknowledging.
                            listener?.onPurchased(
                                purchase.orderId!!,
                                purchase.products.first(),
                                purchase.purchaseToken,
                            )
                            pending = true
                        }
                    }
                }
                Purchase.PurchaseState.PENDING -> {
                    listener?.onError(BillingErrorCode.PURCHASE_PENDING, BillingClient.BillingResponseCode.ERROR)
                    pending = true
                }
                else -> {}
            }
        }
        when {
            !pending -> listener?.onCancel()
        }
    }

    /**
     * Acknowledges one token and reports onRestored(restoredPurchase), which is null when
     * tryNextAcknowledge calls it, or an ACKNOWLEDGE error. Either way it then advances the queue
     * or ends the connection, so one failed token does not stop the rest of the batch.
     */
    fun acknowledge(purchaseToken: String, restoredPurchase: String? = null, disconnectAfter: Boolean = false) {
        client.acknowledgePurchase(buildAcknowledgeParams(purchaseToken)) { result ->
            when {
                disconnected -> return@acknowledgePurchase
                else -> {
                    if (DEBUG) Log.d(TAG, "acknowledgeDelivery result: : $result pendingDisconnect: $disconnectAfter")
                    when (result.responseCode) {
                        BillingClient.BillingResponseCode.OK -> listener?.onRestored(restoredPurchase)
                        else -> listener?.onError(BillingErrorCode.ACKNOWLEDGE, result.responseCode)
                    }
                    when {
                        // tryNextAcknowledge sets disconnectAfter only for the last token, so the
                        // connection ends after the final acknowledgement's callback.
                        disconnectAfter -> disconnect()
                        else -> tryNextAcknowledge()
                    }
                }
            }
        }
    }

    /**
     * When an offer was requested but the product has no subscription plans, this reports
     * SUBSCRIPTIONS_NO_PLAN without launching. An OK launch result only means the screen opened;
     * the purchase itself comes through the client's purchases listener.
     */
    private fun launchBillingFlow2(activity: Activity, productDetails: ProductDetails) {
        if (DEBUG) Log.d(TAG, "launchBillingFlow: $productDetails")
        val plans = productDetails.subscriptionOfferDetails
        when {
            plans.isNullOrEmpty() && offerId != null -> {
                if (DEBUG) Log.d(TAG, "launchBillingFlow: no offers available $productDetails")
                listener?.onError(BillingErrorCode.SUBSCRIPTIONS_NO_PLAN, BillingClient.BillingResponseCode.ERROR)
            }
            else -> {
                val result = client.launchBillingFlow(activity, buildBillingFlowParams(productDetails, plans))
                if (DEBUG) Log.d(TAG, "launchBillingFlow result: $result")
                when (result.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {}
                    else -> listener?.onError(BillingErrorCode.BILLING_START, result.responseCode)
                }
            }
        }
    }

    /**
     * Runs only after queryPurchases found no owned subscriptions. If the product exists it
     * reports onCancel, the same callback handlePurchases sends when nothing was bought or
     * pending; an empty product list reports PRODUCTS_NOT_AVAILABLE.
     */
    private fun queryProductDetails() {
        client.queryProductDetailsAsync(buildProductDetailParams()) { billingResult, productList ->
            when {
                disconnected -> return@queryProductDetailsAsync
                else -> {
                    if (DEBUG) Log.d(TAG, "ensureSubscriptionsAvailable: $billingResult products: $productList")
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            when {
                                productList.isEmpty() -> {
                                    listener?.onError(BillingErrorCode.PRODUCTS_NOT_AVAILABLE, BillingClient.BillingResponseCode.ERROR)
                                }
                                else -> listener?.onCancel()
                            }
                        }
                        else -> listener?.onError(BillingErrorCode.PURCHASE_GET_LIST, billingResult.responseCode)
                    }
                }
            }
        }
    }

    /**
     * Starts a purchase session by storing the ids and listener, building a client whose purchases
     * listener routes results into handlePurchases, and connecting. startPurchase depends on the
     * client built here.
     */
    @Suppress("UNUSED")
    fun startBillingFlow(productId: String, offerId: String?, listener: PurchaseListener) {
        this.productId = productId
        this.offerId = offerId
        this.listener = listener
        client = BillingClient.newBuilder(context)
            .setListener { billingResult, purchases ->
                if (DEBUG) Log.d(TAG, "billingClient.onPurchasesUpdated: $billingResult")
                when {
                    disconnected -> return@setListener
                    else -> {
                        when (billingResult.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {
                                when {
                                    // An OK result with no purchases is reported as USER_CANCEL
                                    // carrying ITEM_UNAVAILABLE rather than USER_CANCELED as its
                                    // response code.
                                    purchases.isNullOrEmpty() -> this.listener?.onError(BillingErrorCode.USER_CANCEL, BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
                                    else -> handlePurchases(purchases)
                                }
                            }
                            // Handle an error caused by a user canceling the purchase flow.
                            BillingClient.BillingResponseCode.USER_CANCELED -> {
                                this.listener?.onError(BillingErrorCode.USER_CANCEL, BillingClient.BillingResponseCode.USER_CANCELED)
                            }
                            else -> {
                                this.listener?.onError(BillingErrorCode.PURCHASE_GENERAL, billingResult.responseCode)
                            }
                        }
                    }
                }
            }
            .enablePendingPurchases()
            .build()
        // Once disconnect has run on this instance, the disconnected check inside connect stops it
        // from starting a connection.
        connect()
    }

    /**
     * Starts an acknowledge-only session in which purchase updates are ignored and tokens are
     * acknowledged after setup. Tokens are removed only when the list is an ArrayList; for any
     * other list type, or an empty list, nothing is acknowledged and the connection stays open.
     */
    fun startAcknowledging(tokens: List<String>) {
        pendingTokens = tokens
        client = BillingClient.newBuilder(context)
            .setListener { _: BillingResult, _: List<Purchase?>? -> }
            .enablePendingPurchases()
            .build()
        connect()
    }

    /**
     * The flag is set before endConnection, so callbacks the client delivers afterwards see it and
     * return without reporting.
     */
    fun disconnect() {
        disconnected = true
        pendingDisconnect = false
        client.endConnection()
    }



    private fun connect() {
        // Starting at 1 with SERVICE_DISCONNECTED makes the first connectWithRetry call pass
        // shouldRetryConnect and count as attempt 2.
        retryCount = 1
        connectWithRetry(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
    }

    /**
     * Each call is one attempt. A rejected code ends the loop through shouldRetryConnect, which
     * has already reported it, while a failed setup, a lost service or a thrown exception calls
     * back in here. retryCount is not reset after a successful setup, so a later service
     * disconnect uses up what is left of the budget.
     */
    private fun connectWithRetry(responseCode: Int) {
        try {
            when {
                disconnected || !shouldRetryConnect(responseCode) -> return
            }
            if (++retryCount > MAX_RETRIES) {
                listener?.onError(BillingErrorCode.CONNECTION, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                return
            }
            client.startConnection(
                object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        when {
                            disconnected -> return
                            else -> {
                                if (DEBUG) Log.d(TAG, "connect.onBillingSetupFinished: $billingResult")
                                when (billingResult.responseCode) {
                                    BillingClient.BillingResponseCode.OK -> {
                                        // A successful setup is not enough: without subscription
                                        // support this reports GOOGLE_PLAY with ERROR, and no
                                        // query or acknowledgement runs.
                                        when (client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode) {
                                            BillingClient.BillingResponseCode.OK -> {
                                                when {
                                                    client.isReady -> {
                                                        when {
                                                            // pendingTokens is never cleared, so a purchase
                                                            // session on an instance that earlier ran
                                                            // startAcknowledging still takes the acknowledge
                                                            // branch.
                                                            pendingTokens != null -> tryNextAcknowledge()
                                                            else -> queryPurchases()
                                                        }
                                                    }
                                                    else -> listener?.onError(BillingErrorCode.CONNECTION, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                                                }
                                            }
                                            else -> listener?.onError(BillingErrorCode.GOOGLE_PLAY, BillingClient.BillingResponseCode.ERROR)
                                        }
                                    }
                                    else -> connectWithRetry(billingResult.responseCode)
                                }
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        when {
                            disconnected -> return
                            else -> {
                                if (DEBUG) Log.d(TAG, "connect.onBillingServiceDisconnected")
                                connectWithRetry(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                            }
                        }
                    }
                },
            )
        } catch (e: Exception) {
            e.message?.let { Log.e(TAG, it) }
            // Retries after startConnection throws, counted against the same retry limit.
            connectWithRetry(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
        }
    }

    /**
     * Takes the first token and acknowledges it, and acknowledge's callback calls back here, so
     * tokens go strictly in order with one request at a time. Example: [a, b] acknowledges a with
     * disconnectAfter false, then b with true, after which the connection ends.
     */
    private fun tryNextAcknowledge() {
        when {
            pendingTokens.isNullOrEmpty() -> {}
            else -> {
                (pendingTokens as? ArrayList<String>)?.let {
                    // removeAt changes the list that was passed to startAcknowledging.
                    val purchaseToken = it.removeAt(0)
                    if (DEBUG) Log.d(TAG, "tryNextAcknowledge: $purchaseToken")
                    acknowledge(purchaseToken = purchaseToken, disconnectAfter = it.isEmpty())
                }
            }
        }
    }

    /**
     * Owned subscriptions go to handlePurchases, no owned subscriptions lead to
     * queryProductDetails, and a failed query reports PURCHASE_GET_LIST.
     */
    private fun queryPurchases() {
        client.queryPurchasesAsync(buildPurchasesQueryParams()) { billingResult, purchases ->
            when {
                disconnected -> return@queryPurchasesAsync
                else -> {
                    if (DEBUG) Log.d(TAG, "getCurrentPurchases: $billingResult purchases: $purchases")
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            when {
                                purchases.isEmpty() -> queryProductDetails()
                                else -> handlePurchases(purchases)
                            }
                        }
                        else -> listener?.onError(BillingErrorCode.PURCHASE_GET_LIST, billingResult.responseCode)
                    }
                }
            }
        }
    }

    /**
     * For the codes it rejects, this also reports the error itself, so callers must not report
     * those again. Any code not listed, including SERVICE_DISCONNECTED and ERROR, is retried.
     */
    private fun shouldRetryConnect(responseCode: Int): Boolean {
        return when (responseCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                listener?.onError(BillingErrorCode.GOOGLE_PLAY, responseCode)
                false
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                listener?.onError(BillingErrorCode.USER_CANCEL, BillingClient.BillingResponseCode.USER_CANCELED)
                false
            }
            else -> true
        }
    }

    /**
     * Asks for the single configured product as a subscription; both startPurchase and
     * queryProductDetails use this.
     */
    private fun buildProductDetailParams(): QueryProductDetailsParams {
        val pId = productId ?: ""
        if (DEBUG) Log.d(TAG, "productDetailParams. productId: $pId")
        return QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(pId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                ),
            )
            .build()
    }

    private fun buildAcknowledgeParams(purchaseToken: String): AcknowledgePurchaseParams {
        return AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
    }

    /**
     * An offer token is set only when the product has a plan list; without one the flow is built
     * from the product details alone.
     */
    private fun buildBillingFlowParams(productDetails: ProductDetails, plans: MutableList<ProductDetails.SubscriptionOfferDetails>?): BillingFlowParams {
        val oId = offerId ?: ""
        if (DEBUG) Log.d(TAG, "billingFlowParams. offerId: $oId")
        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .apply {
                            if (plans != null) {
                                // Takes the plan whose offerId equals the requested offerId, or the
                                // first plan when none matches.
                                setOfferToken((plans.find { it.offerId == oId } ?: plans.first()).offerToken)
                            }
                        }
                        .build(),
                ),
            )
            .build()
    }

    /**
     * Limits queryPurchases to subscriptions, so one-time purchases never reach handlePurchases.
     */
    private fun buildPurchasesQueryParams(): QueryPurchasesParams {
        return QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    }
}
