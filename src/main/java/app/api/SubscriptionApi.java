package app.api;

import app.api.error.ApiResponse;
import app.pricing.PriceQuote;
import app.pricing.PriceRequest;
import billing.purchase.PurchaseInfo;

public interface SubscriptionApi {

    /**
     * Both calculate calls are marked DONT_ADD_PROJECT and pass the project UUID themselves.
     */
    @ww.k_2("DONT_ADD_PROJECT: 1")
    @ww.o_2("api/calculate/subscription")
    ApiResponse<PriceQuote> getSubscriptionPrice(@ww.a_2 PriceRequest request, @ww.t_2("project") String pjUUID);

    @ww.f_2("api/calculate/link")
    @ww.k_2("DONT_ADD_PROJECT: 1")
    ApiResponse<PriceQuote> getLinkPrice(@ww.t_2("project") String pjId);

    /**
     * The reply carries no body, only the ApiResponse outcome.
     */
    @ww.o_2("api/subscription/check")
    ApiResponse<Void> checkSubscription(@ww.a_2 PurchaseInfo purchase);
}
