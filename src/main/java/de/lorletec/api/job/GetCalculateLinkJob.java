/*
 * Fetches a price quote with a link URL for a project, as a BaseJob whose result is delivered
 * through a GetCalculateLinkRequest event. When the quote is missing, has an empty URL, or compute
 * fails, productId is stored through prefs.setUserId. A usable quote instead calls removeString
 * with productId. When acknowledging is requested and the quote carries purchase tokens, the job
 * posts the quote itself, turns off publishing and hands the tokens to a BillingController. The
 * event class limits error toasts to two error codes.
 */
package de.lorletec.api.job;

import android.content.Context;
import android.util.Log;

import de.lorletec.api.ApiException;
import de.lorletec.api.job.base.BaseJob;

import app.api.SubscriptionApi;
import app.api.error.ApiError;
import app.callback.Preferences;
import app.message.ResultGuard;
import app.pricing.PriceQuote;
import purchase.PurchaseStrings;
import app.util2.EmptyChecks;

import billing.BillingController;

import java.util.List;

public class GetCalculateLinkJob extends BaseJob<PriceQuote> {

    SubscriptionApi api;
    Preferences prefs;

    private final String productId;
    private final boolean acknowledgePurchases;
    private final String appProjectId;
    private final boolean updateUiStateOnly;

    public GetCalculateLinkJob(String productId, String appProjectId, String eventId,
            boolean acknowledgePurchases, boolean updateUiStateOnly) {
        super(eventId);
        this.acknowledgePurchases = acknowledgePurchases;
        this.productId = productId;
        this.appProjectId = appProjectId;
        this.updateUiStateOnly = updateUiStateOnly;
    }

    @Override
    protected ResultGuard<PriceQuote> createEvent() {
        // The request flags are copied onto the event so its receivers can tell a UI-state-only
        // refresh from a full request.
        GetCalculateLinkRequest req = new GetCalculateLinkRequest(eventId);
        req.acknowledgePurchases = this.acknowledgePurchases;
        req.updateUiStateOnly = this.updateUiStateOnly;
        return req;
    }

    @Override
    protected void onError(Throwable ex) {
        // Errors leave the same setUserId(productId) record as the empty-quote path in compute.
        prefs.setUserId(productId);
        // Refreshes that only update UI state fail without logging.
        if (!updateUiStateOnly) {
            Log.e("DBG.GetCalculateLinkJob", "Error while getting Calculate link");
        }
    }

    @Override
    protected PriceQuote compute() {
        PriceQuote pq = api.getLinkPrice(appProjectId).data;

        if (pq == null || EmptyChecks.isEmptyString(pq.url)) {
            prefs.setUserId(productId);
            return null;
        }
        // Reached only with a non-empty URL, so the stored productId entry is cleared only for a
        // usable quote.
        prefs.removeString(productId);

        if (acknowledgePurchases && pq.hasPurchaseTokens()) {
            // post the result here and acknowledge the purchase tokens instead of publishing it again
            postResult(pq);
            // Returning null after postResult keeps the already posted quote; the flag stops it
            // from being published a second time.
            publishResult = false;
            BillingController billing = new BillingController(getApplicationContext());
            billing.startAcknowledging(pq.ack_purchase_tokens);
            return null;
        }

        return pq;
    }

    public static class GetCalculateLinkRequest extends ResultGuard<PriceQuote> {
        public boolean acknowledgePurchases;
        public boolean updateUiStateOnly;

        public GetCalculateLinkRequest(String eventId) {
            super(eventId);
        }

        @Override
        public boolean showErrorToast(Context ctx) {
            // Without a throwable there is nothing to report, so no toast.
            if (throwable == null) {
                return false;
            }
            // For 5063, a non-empty error list from an ApiException becomes the purchase error
            // text plus the field names joined with ", ", e.g. fields a and b give "<text> a, b".
            // The base class then decides about showing it.
            if (errorResId == 5063) {
                if (throwable instanceof ApiException) {
                    List apiErrors = ((ApiException) throwable).error.errors;
                    if (!EmptyChecks.isEmptyCollection(apiErrors)) {
                        errorMessage = ctx.getString(PurchaseStrings.PURCHASE_ERROR) + " " +
                                ApiError.joinFieldNames(apiErrors, ", ");
                    }
                }
                return super.showErrorToast(ctx);
            } else if (errorResId == 5062) {
                return super.showErrorToast(ctx);
            }
            // Any other code clears value2 and suppresses the toast.
            value2 = null;
            return false;
        }
    }


}
