/*
 * Declares the Retrofit endpoints for categories: lookup by refId, by POI or by id, filtered list
 * queries, paged children, a POI category list, and adding, removing and listing favorites. Three
 * methods share the name get and differ only in their parameter lists, so the arguments passed
 * pick the endpoint. Parameters use nullable wrapper types, and Retrofit omits any @Query whose
 * value is null, which lets one method serve many filter combinations.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.core.model.Category;
import de.lorletec.core.model.base.BaseTitleMediaModel;

import app.api.error.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CategoryApi {
    /**
     * The refId travels as q, while select and searchTerms are fixed to refId in the path.
     */
    @GET("api/categories?select=refId&category_type=poi&searchTerms=refId")
    ApiResponse<ArrayList<Category>> getByRefId(@Query("q") String refId);

    /**
     * The POI id and category_type come from the caller; the hide value is fixed in the path.
     */
    @GET("api/categories?hide=-%24true")
    ApiResponse<List<Category>> getPoiCategories(@Query("poi") String poiID, @Query("category_type") String type);

    @GET("api/categories/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Category> get(@Path("id") String categoryId, @Query("select") String select, @Header("x-lang") String xLang);

    /**
     * Several Java names differ from the query keys they fill: is_ct goes to is_cf, onlyFNSingle
     * to includeFNCF and onlyFNVt to includeFNVT. dontAddPrjID sets the DONT_ADD_PROJECT header
     * per call, unlike the fixed header on the other two get overloads.
     */
    @GET("api/categories")
    ApiResponse<List<Category>> get(@Query("is_vt") Boolean is_vt,
                                    @Query("is_cf") Boolean is_ct,
                                    @Query("includeFNCF") Boolean onlyFNSingle,
                                    @Query("includeFNVT") Boolean onlyFNVt,
                                    @Query("include_children") Boolean include_children,
                                    @Query("hide") String hide,
                                    @Query("category_type") String category_type,
                                    @Query("sections") String sections,
                                    @Query("parent") String parent,
                                    @Query("sort") String sort,
                                    @Query("select") String select,
                                    @Query("q") String query,
                                    @Query("searchTerms") String searchTerms,
                                    @Header("x-lang") String xLang,
                                    @Query("project") String projectID,
                                    @Header("DONT_ADD_PROJECT") String dontAddPrjID,
                                    @Query("sub_project") String subProjectID,
                                    @Query("sub_sub_project") String subSubProjectID);

    /**
     * Get children of this category.
     * @param parentId parent id
     */
    @GET("api/categories")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Category>> get(@Query("page") Integer page, @Query("limit") Integer limit, @Query("parent") String parentId, @Query("category_type") String categoryType, @Query("pls_cnt.wod") String plsCntWod, @Query("sections") String sections, @Query("includeDepartment") Boolean includeDepartment, @Query("includeFlags") Boolean includeFlags, @Query("project") String projectId, @Query("sub_project") String subProjectId, @Query("sub_sub_project") String subSubProjectId, @Query("select") String select, @Query("hide") String hide, @Query("languages") String languages, @Header("x-lang") String xLang);

    /**
     * Results are sorted by descending order_number through the fixed sort key, and page and limit
     * page through them.
     */
    @GET("api/categories?hide=-%24true&sort=-order_number")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Category>> getPoiCategoryList(@Query("project") String projectId,
                                                   @Query("category_type") String categoryType,
                                                   @Query("select") String select,
                                                   @Query("page") Integer page,
                                                   @Query("limit") Integer limit);

    /**
     * Add to favorited
     */
    @POST("api/category/{categoryId}/favorite")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> addFavorite(@Path("categoryId") String categoryId);

    /**
     * Uses the same path as addFavorite, so only the HTTP method tells removing from adding.
     */
    @DELETE("api/category/{categoryId}/favorite")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> deleteFavorite(@Path("categoryId") String categoryId);

    /**
     * The hide query is filled from a Boolean named includeChildren, and includeFacitlity is sent
     * under that spelling. Any null argument drops its key.
     */
    @GET("api/category/favorited")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<BaseTitleMediaModel>> getFavoriteList(@Query("category_type") String category_type, @Query("select") String select, @Query("project") String projectId, @Query("sub_project") String sub_project, @Query("includeFacitlity") String includeFacitlity, @Query("hide") Boolean includeChildren, @Query("page") Integer page, @Query("limit") Integer limit);

}
