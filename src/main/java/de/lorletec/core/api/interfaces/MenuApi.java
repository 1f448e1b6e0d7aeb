/*
 * Declares Retrofit endpoints to count a point of interest's menus and to page through them.
 */
package de.lorletec.core.api.interfaces;

import app.api.error.ApiResponse;

import de.lorletec.core.model.gyms.DalreRel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MenuApi{
    @GET("api/menu?count=true")
    ApiResponse<Integer> getMenusCount(@Query("poi") String poiId);

    /**
     * page and limit are primitive ints, so both are always sent and cannot be left out.
     */
    @GET("api/menu")
    ApiResponse<List<DalreRel>> getMenus(@Query("poi") String poiId, @Query("category") String category, @Query("page") int page, @Query("limit") int limit);

}
