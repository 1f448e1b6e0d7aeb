/*
 * Declares Retrofit calls for project-level configuration: the project record, membership
 * settings, default services, routine types, a section count and a category title in a chosen
 * language. Each method is one HTTP request that returns an ApiResponse. Project scope is passed
 * through optional project, sub_project and sub_sub_project queries, which are dropped when null.
 */
package de.lorletec.core.api.interfaces;

import app.config.Project;
import app.config.ContentItem;

import de.lorletec.api.modelnoproguard.base.BaseIdTitleModel;
import de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem;

import app.api.error.ApiResponse;

import java.util.List;

import app.model4.ProfileSettings;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProjectApi {

    /**
     * The id fills the whole segment after api/, so it names the resource itself rather than a
     * record in a fixed collection.
     */
    @GET("api/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Project> getProjectData(@Path("id") String id,
                                        @Query("select") String select);

    @GET("api/membershipsettings?limit=1")
    ApiResponse<List<ProfileSettings>> getMembershipSettings(
            @Query("select") String select,
            @Query("project") String project,
            @Query("sub_project") String subProject,
            @Query("sub_sub_project") String subSubProject);

    /**
     * limit=1000 asks for the default services in one page, sorted by title.
     */
    @GET("api/services?is_default=%24true&sort=title&limit=1000")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<ContentItem>> getProjectDefaultServices(@Query("project") String project);

    @GET("api/profiles/{profileId}/routine-types")
    ApiResponse<List<BaseIdTitleModel>> getRoutineTypes(
            @Path("profileId") String userId,
            @Query("project") String project);

    @GET("api/sections?count=1")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Integer> getSection(
            @Query("refId") String refId,
            @Query("project") String project,
            @Query("sub_sub_project") String subSubProject);

    /**
     * The language goes in the x-lang header on each call, and a null value leaves the header out.
     */
    @GET("api/categories/{id}?select=title")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<BaseTitleDescIdItem> loadCategoryTitle(@Path("id") String id,
                                                       @Header("x-lang") String xLang);
}
