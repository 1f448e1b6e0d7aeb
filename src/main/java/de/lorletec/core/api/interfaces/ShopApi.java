/*
 * Declares Retrofit calls for shop and membership data: customers, products, categories, cart,
 * course bookings, facilities and open-payment counts. Several lookups ask for limit=1 and
 * select=_id and return a list of BaseIdModel, so they fetch at most one id instead of full
 * records. Project scope comes through the project, sub_project and sub_sub_project queries, which
 * Retrofit leaves out when null.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import app.discount.CustomerRequest;
import app.discount.Customer;
import app.discount.ShopProduct;

import app.api.error.ApiResponse;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShopApi {

    /**
     * Takes a raw RequestBody, so the caller builds the content and sets its media type; nothing
     * here shapes the patch.
     */
    @PATCH("api/shop/customers/{id}")
    ApiResponse<Customer> updateCustomer(@Path("id") String id, @Body RequestBody body);

    @GET("api/shop/order/warning?onlyPayable=true&limit=1&select=_id")
    ApiResponse<Integer> hasShopOpenPayments();

    @GET("api/memberfacility?limit=1&select=_id")
    ApiResponse<List<BaseIdModel>> getFacility(@Query("project") String project);

    /**
     * The hide filter, aggregate=children and depth=1 are fixed in the URL; only the three project
     * levels vary.
     */
    @GET("api/shop/categories?hide=-%24true&aggregate=children&depth=1&limit=1&select=_id")
    ApiResponse<List<BaseIdModel>> getShopCategory(
            @Query("project") String project,
            @Query("sub_project") String sub_project,
            @Query("sub_sub_project") String sub_sub_project);

    @GET("api/shop/cart?limit=1&select=_id")
    ApiResponse<List<BaseIdModel>> getShopCart(@Query("project") String project);

    @GET("api/booking?booking_type=course&limit=1&select=_id")
    ApiResponse<List<BaseIdModel>> getBooking(@Query("project") String project);

    /**
     * project is sent explicitly as a query while the fixed header is also set, and the customer
     * data goes in the JSON body.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/shop/customers")
    ApiResponse<Customer> addCustomer(@Body CustomerRequest customerRequest, @Query("project") String project);

    @GET("api/shop/customers")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Customer>> getCustomer(@Query("select") String select,
                                            @Query("project") String project,
                                            @Query("sub_project") String subProject,
                                            @Query("sub_sub_project") String subSubProject);

    /**
     * All product filters are optional. The fixed query limits results to parent products at
     * blevel=b2c and adds a hide filter.
     */
    @GET("api/shop/products?is_parent=%24true&hide=-true&blevel=b2c")
    ApiResponse<List<ShopProduct>> getShopProducts(
            @Query("featured_product") Boolean featuredProduct,
            @Query("inventory_type") String inventoryType,
            @Query("quantity") String quantity,
            @Query("categories") String categories,
            @Query("project") String project,
            @Query("sub_project") String subProject,
            @Query("sub_sub_project") String subSubProject,
            @Query("include") String include,
            @Query("select") String select,
            @Query("page") Integer page,
            @Query("limit") Integer limit);

    /**
     * Returns a bare Integer rather than a list, with project passed explicitly alongside the
     * fixed header.
     */
    @GET("api/shop/order/membership-payable")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Integer> getOpenFeesCount(@Query("project") String project);

}
