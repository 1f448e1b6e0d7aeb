/*
 * Retrofit endpoints for subscription and link price quotes and for checking a purchase.
 */
package app.api;

import app.api.error.ApiResponse;
import app.pricing.PriceQuote;
import app.pricing.PriceRequest;
import billing.purchase.PurchaseInfo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SubscriptionApi {

    /**
     * Both price calls set DONT_ADD_PROJECT and pass the project id as an explicit project query.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/calculate/subscription")
    ApiResponse<PriceQuote> getSubscriptionPrice(@Body PriceRequest request, @Query("project") String pjUUID);

    @GET("api/calculate/link")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<PriceQuote> getLinkPrice(@Query("project") String pjId);

    @POST("api/subscription/check")
    ApiResponse<Void> checkSubscription(@Body PurchaseInfo purchase);
}
