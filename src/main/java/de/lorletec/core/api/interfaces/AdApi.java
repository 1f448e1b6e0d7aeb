/*
 * Declares the Retrofit endpoints for promotional content. It fetches active one-time offers with
 * a fixed field selection and a limit of 100, bounded by caller-supplied start and end dates, and
 * it fetches banners. Both are scoped by a project query.
 */
package de.lorletec.core.api.interfaces;

import app.api.error.ApiResponse;
import app.banner.Banner;
import app.config.PromoBanner;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdApi {
    /**
     * Get active one-time offers
     */
    @GET("api/oto?is_active=true&select=id,title,url,uri,start_date,end_date,media.mobileThumb.cloudinary_id,media.mobileThumb.width,media.mobileThumb.height,interval_days,display_locations,poi_list&limit=100")
    ApiResponse<List<PromoBanner>> getOneTimeOffers(@Query("start_date") String startDate, @Query("end_date") String endDate,@Query("project") String projectQuery);

    /**
     * Get banners
     */
    @GET("api/banners")
    ApiResponse<List<Banner>> getAdList(@Query("project") String projectQuery);

}
