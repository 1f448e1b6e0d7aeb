/*
 * Declares a Retrofit interface in which each method becomes one HTTP request on api/event or its
 * attends sub-resource: create, read, update, delete, paged listing, a count and attendee activity
 * lists. Fixed query text in each annotation is always sent. Arguments bound with @Query are left
 * out of the URL when they are null. Most listing methods send the DONT_ADD_PROJECT header with
 * value 1, while the single-item get takes that header value from its caller.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel;
import de.lorletec.core.model.Mibenix;
import de.lorletec.core.model.useractivity.UserActivity;

import app.api.error.ApiResponse;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Body;

/**
 * Mibenix endpoints, all under api/event.
 */
public interface MibenixApi {
    @DELETE("api/event/{id}")
    ApiResponse<Void> delete(@Path("id") String id);

    /**
     * The second argument becomes the DONT_ADD_PROJECT header value, and Retrofit leaves the
     * header out entirely when that argument is null.
     */
    @GET("api/event/{id}?includeFlags=true&full=true")
    ApiResponse<Mibenix> get(@Path("id") String id, @Header("DONT_ADD_PROJECT") String project_id);

    @POST("api/event")
    ApiResponse<Mibenix> create(@Body Mibenix photo);

    /**
     * The body comes before the path id here, but Retrofit binds by annotation, so this order only
     * matters to callers.
     */
    @PUT("api/event/{id}")
    ApiResponse<Void> update(@Body Mibenix eventSaved, @Path("id") String objectId);

    /**
     * Null filters are dropped. For example, page 2, limit 20 and every other argument null yields
     * api/event?select=...&page=2&limit=20. Java tells this overload apart from the single-item
     * get by parameter count.
     */
    @GET("api/event?select=sub_project,title,start,end,desc,prize,media.headers,media.thumb,is_video_allowed,is_image_allowed")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Mibenix>> get(@Query("page") Integer page,
                                  @Query("limit") Integer limit,
                                  @Query("searchTerms") String searchTerm,
                                  @Query("search") String searchWord,
                                  @Query("isOpen") Boolean isOpen,
                                  @Query("sort") String sort,
                                  @Query("project") String projectId,
                                  @Query("sub_project") String subProjectId,
                                  @Query("sub_sub_project") String subSubProjectId,
                                  @Query("languages") String languages);

    /**
     * limit=1 is fixed in the URL and no argument can override it, so at most one item's id and
     * media fields come back.
     */
    @GET("api/event?select=_id,media.header,media.headers,media.thumb&limit=1")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<BaseTitleMediaModel>> getMibenix(@Query("project") String projectId,
                                                           @Query("sub_project") String subProjectId,
                                                           @Query("sub_sub_project") String subSubProjectId,
                                                           @Query("languages") String languages,
                                                           @Query("isOpen") Boolean isOpen);

    /**
     * Returns a single Integer count and takes the same filters as getMibenix.
     */
    @GET("api/event?count=1")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Integer> getCount(@Query("isOpen") Boolean isOpen,
                                  @Query("project") String projectId,
                                  @Query("sub_project") String subProjectId,
                                  @Query("sub_sub_project") String subSubProjectId,
                                  @Query("languages") String languages);

    /**
     * The two overloads of this name take sort and select in different positions, so positional
     * arguments must follow the overload actually being called.
     */
    @GET("api/event/{id}/attends?includeFlags=true&include=owner&detach=true")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<UserActivity>> getPhotomissionsPhotos(@Path("id") String id,
                                                           @Query("sort") String maxVotes,
                                                           @Query("targetGroup") Boolean targetGroup,
                                                           @Query("select") String fields,
                                                           @Query("page") Integer page,
                                                           @Query("limit") Integer limit);

    /**
     * Unlike the other overload, this one has no fixed query text and no DONT_ADD_PROJECT header,
     * so every filter comes from the arguments.
     */
    @GET("api/event/{id}/attends")
    ApiResponse<List<UserActivity>> getPhotomissionsPhotos(@Path("id") String id,
                                                           @Query("select") String select,
                                                           @Query("sort") String sort,
                                                           @Query("page") Integer page,
                                                           @Query("limit") Integer limit);

}
