/*
 * Queued job that sends a purchase's order id, product id, token and package name to
 * SubscriptionApi.checkSubscription and reports the outcome as a VerifyResult event. The api field
 * must be set through SubscriptionVerifyJobInjector.setApi before compute runs. BaseJob calls
 * createEvent for both success and failure and fills in the returned event, so every posted
 * VerifyResult carries the purchase token.
 */
package de.lorletec.api.job;

import android.util.Log;

import app.api.SubscriptionApi;

import app.message.ResultGuard;

import billing.purchase.PurchaseInfo;

import de.lorletec.api.job.base.BaseJob;

/**
 * Job sends information about made actions with subscriptions
 */
public class SubscriptionVerifyJob  extends BaseJob<Void> {

    /**
     * Stays null until the injector sets it; compute would then throw NullPointerException, which
     * BaseJob turns into an error event.
     */
    SubscriptionApi api;

    //data
    private final String orderId;
    private final String productId;
    private final String purchaseToken;
    private final String appProjectId;
    private final String packageName;

    public SubscriptionVerifyJob(String orderId, String productId, String purchaseToken,
                                 String appProjectId, String packageName, String eventId) {
        super(eventId);

        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.appProjectId = appProjectId;
        this.packageName = packageName;
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        VerifyResult event = new VerifyResult(eventId);
        event.purchaseToken = purchaseToken;
        return event;
    }

    @Override
    protected void onError(Throwable throwable) {
        Log.e("DBG.SubVerifyJob", "Error while verifying Calculate subscription");
    }

    @Override
    protected Void compute() {
        // The response data is Void, so a successful call always returns null; a failure reaches
        // BaseJob only as a thrown exception.
        return api.checkSubscription(new PurchaseInfo("fn", packageName, orderId, productId, purchaseToken, "google")).data;
    }

    public static class VerifyResult extends ResultGuard<Void> {
        public String purchaseToken;

        public VerifyResult(String eventId) {
            super(eventId);
        }
    }
}
