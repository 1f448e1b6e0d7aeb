/*
 * Verifies a purchased subscription with the server, as a BaseJob returning a price quote. compute
 * builds a PriceRequest from the package name, order id, product id and purchase token, and sends
 * it with the project id. The quote's data is returned unchecked. createEvent attaches the
 * purchase token to the result event. The event's showErrorToast allows a toast only for codes
 * 5063 and 5062, and only when there is a message.
 */
package de.lorletec.api.job;

import android.content.Context;
import android.util.Log;

import de.lorletec.api.ApiException;
import de.lorletec.api.job.base.BaseJob;

import app.api.SubscriptionApi;
import app.api.error.ApiError;
import app.message.ResultGuard;
import app.patch.StringRes;
import app.pricing.PriceQuote;
import app.pricing.PriceRequest;
import app.util2.EmptyChecks;

import java.util.List;

public class VerifyCalculateSubscriptionJob extends BaseJob<PriceQuote> {

    SubscriptionApi api;

    private final String orderId;
    private final String productId;
    private final String purchaseToken;
    private final String appProjectId;
    private final String packageName;

    public VerifyCalculateSubscriptionJob(String orderId, String productId, String purchaseToken, String projectId,
            String packageName, String eventId) {
        super(eventId);
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.appProjectId = projectId;
        this.packageName = packageName;
    }

    @Override
    protected ResultGuard<PriceQuote> createEvent() {
        VerifyCalculateSubscriptionRequest req = new VerifyCalculateSubscriptionRequest(eventId);
        // The token travels with the event, so receivers know which purchase the result belongs
        // to.
        req.purchaseToken = this.purchaseToken;
        return req;
    }

    @Override
    protected void onError(Throwable ex) {
        Log.e("DBG.CalculateVerifyJob", "Error while verifying Calculate subscription");
    }

    @Override
    protected PriceQuote compute() {
        PriceRequest pr = new PriceRequest(packageName, orderId, productId, purchaseToken);
        // A response with null data yields a null quote; no check is made here.
        return api.getSubscriptionPrice(pr, appProjectId).data;
    }

    public static class VerifyCalculateSubscriptionRequest extends ResultGuard<PriceQuote> {
        public String purchaseToken;

        public VerifyCalculateSubscriptionRequest(String eventId) {
            super(eventId);
        }

        @Override
        public boolean showErrorToast(Context ctx) {
            // Unlike the link request, there is no null check on throwable and no call to super;
            // the result is whether errorMessage is non-empty. Example: 5063 with errors x and y
            // gives "<invalid fields text> x, y" and true.
            if (errorResId == 5063) {
                if (throwable instanceof ApiException) {
                    List apiErrors = ((ApiException) throwable).error.errors;
                    if (!EmptyChecks.isEmptyCollection(apiErrors)) {
                        errorMessage = ctx.getString(StringRes.INVALID_FIELDS) + " " +
                                ApiError.joinFieldNames(apiErrors, ", ");
                    }
                }
                return !EmptyChecks.isEmptyString(errorMessage);
            } else if (errorResId == 5062) {
                return !EmptyChecks.isEmptyString(errorMessage);
            }
            // Other codes get no toast and leave value2 unchanged.
            return false;
        }
    }


}
