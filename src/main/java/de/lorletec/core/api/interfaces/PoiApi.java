/*
 * Declares the Retrofit calls for points of interest: listing, searching, counting, reading,
 * creating, updating and deleting them, plus their photos, activities, favorites and popular
 * times, and a few related lookups for professionals, app settings, check-in counts and projects.
 * Each method stands for one HTTP request whose result comes back wrapped in ApiResponse. The two
 * constants are joined into several annotation URLs, so the query text they hold goes out with
 * every call that uses them. Some calls fix the DONT_ADD_PROJECT header with @Headers, while
 * others take its value as an argument so the caller decides per call.
 */
package de.lorletec.core.api.interfaces;

import app.config.VideoSettings;
import app.config.Project;

import com.google.gson.annotations.SerializedName;

import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.PoiWithCat;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import app.api.error.ApiResponse;

import java.util.List;

import app.booking.PopularTimesInfo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.DELETE;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PoiApi {
    /**
     * This must stay a compile-time constant because annotation values have to be constant
     * expressions. It is raw query syntax with '&' between pairs, so it can be spliced after any
     * other query text.
     */
    String MANAGER_PROFILE_AND_CATEGORY = "include=manager_profile,category,services&detach=true";
    /**
     * It has no leading '?' or '&', so every use supplies its own separator.
     */
    String SEARCH_TERMS_TITLE = "searchTerms=title";

    /**
     * Returns a paged list filtered by search text, location and category, and always asks for
     * flags, title search terms and the included manager profile, category and services. Example:
     * page=2, limit=20 and everything else null gives
     * api/poi?includeFlags=true&searchTerms=title&include=manager_profile,category,services&detach=true&page=2&limit=20.
     */
    @GET("api/poi?includeFlags=true&" + SEARCH_TERMS_TITLE + "&" + MANAGER_PROFILE_AND_CATEGORY)
    ApiResponse<List<Poi>> get(
            @Query("page") Integer page,
            @Query("limit") Integer limit,
            @Query("search") String search,
            @Query("loc") String loc,
            @Query("dist") Integer dist,
            @Query("category") String category,
            @Query("sort") String sort);

    /**
     * Update a POI.
     */
    @PUT("api/poi/{id}")
    ApiResponse<Void> update(@Body Poi poi, @Path("id") String id);

    /**
     * Create a POI.
     */
    @POST("api/poi")
    ApiResponse<Poi> create(@Body Poi poi);

    /**
     * Check in the POI with the given id.
     */
    @POST("api/poi/{id}/member")
    ApiResponse<Void> checkIn(@Path("id") String id);

    /**
     * The type argument becomes the last path segment, so this one method posts to whichever
     * sub-resource it names. The body is the JSON of PostPhotoBody.
     */
    @POST("api/poi/{id}/{type}")
    ApiResponse<Void> addPhoto(@Path("id") String id, @Path("type") String type, @Body PostPhotoBody body);

    /**
     * Full single-POI read with the project header fixed. It overloads get(id, select), which
     * reaches the same path without the fixed include and flags.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @GET("api/poi/{id}?includeFlags=true&full=true&" + MANAGER_PROFILE_AND_CATEGORY)
    ApiResponse<Poi> get(@Path("id") String id);

    /**
     * Reads the same path as the get overloads but deserializes into PoiWithCat. The category part
     * holds whatever the caller's include and select bring back.
     */
    @GET("api/poi/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<PoiWithCat> getByIdCat(@Path("id") String id,
                                       @Query("include") String include,
                                       @Query("detach") Boolean detach,
                                       @Query("includeFlags") Boolean includeFlags,
                                       @Query("select") String select);

    /**
     * With a null select, this sends a bare api/poi/{id} with no header and no fixed query.
     */
    @GET("api/poi/{id}")
    ApiResponse<Poi> get(
            @Path("id") String id,
            @Query("select") String select);

    /**
     * This is the most general by-id read: every query is optional, and project is sent as a query
     * even though the fixed header is also set.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @GET("api/poi/{id}")
    ApiResponse<Poi> getById(
            @Path("id") String id,
            @Query("include") String include,
            @Query("exclude") String exclude,
            @Query("detach") Boolean detach,
            @Query("includeFlags") Boolean includeFlags,
            @Query("select") String select,
            @Query("project") String project);

    /**
     * A paged list with no fixed filters. It is told apart from the seven-argument get by having
     * six parameters.
     */
    @GET("api/poi")
    ApiResponse<List<Poi>> get(
            @Query("select") String select,
            @Query("exclude") String exclude,
            @Query("sort") String sort,
            @Query("project") String project,
            @Query("page") Integer page,
            @Query("limit") Integer limit);

    @GET("api/poi/approved")
    ApiResponse<List<Poi>> getApprovedPois(
            @Query("searchTerms") String searchTerms,
            @Query("search") String search,
            @Query("page") Integer page,
            @Query("limit") Integer limit,
            @Query("select") String select,
            @Query("include") String include,
            @Query("detach") Boolean detach,
            @Query("project") String project,
            @Header("DONT_ADD_PROJECT") String dontAddProject,
            @Query("sort") String sort);

    /**
     * Uses the same path shape as addPhoto but with GET. The fixed query asks for owner and target
     * to be included on the returned activities.
     */
    @GET("api/poi/{id}/{type}?includeFlags=true&full=true&include=owner,target&detach=true")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<UserActivity>> getActivities(
            @Path("id") String id,
            @Path("type") String type);

    @GET("api/poi/{id}/photos")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<UserActivity>> getPhotos(@Path("id") String id,
                                              @Query("includeFlags") Boolean includeFlags,
                                              @Query("include") String include,
                                              @Query("detach") Boolean detach,
                                              @Query("page") Integer page,
                                              @Query("limit") Integer limit,
                                              @Query("select") String select);

    /**
     * The POI id goes in as the poi query, not in the path, and the fixed limit=1 asks for a
     * single entry.
     */
    @GET("api/poi-populartimes?limit=1")
    ApiResponse<List<PopularTimesInfo>> getPoiPopularTimes(
            @Query("poi") String id,
            @Query("select") String select);

    /**
     * Counterpart of getApprovedPois for records that are not yet approved, with the header fixed
     * instead of passed in.
     */
    @GET("api/poi/not-approved")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Poi>> getNotApprovedPois(
            @Query("sort") String sort,
            @Query("select") String select,
            @Query("project") String project,
            @Query("page") Integer page,
            @Query("limit") Integer limit);

    /**
     * page and limit are primitive ints, so they are always sent, and 0 goes out as 0 rather than
     * being omitted.
     */
    @GET("api/poi")
    ApiResponse<List<Poi>> getByCityAndCategory(
            @Query("city") String city,
            @Query("category") String category,
            @Query("page") int page,
            @Query("limit") int limit);

    /**
     * count=1 makes the response a single Integer instead of a list. Here dist is a String, unlike
     * the Integer dist of the searchPois overloads.
     */
    @GET("api/poi?count=1")
    ApiResponse<Integer> getCount(@Query("q") String q,
                                  @Query("searchTerms") String searchTerms,
                                  @Query("activity_tags") String activityTags,
                                  @Query("loc") String loc,
                                  @Query("is_favorited") Boolean isFavorited,
                                  @Query("dist") String dist,
                                  @Query("project") String project);

    /**
     * Only what the caller passes is added to api/poi, and the header value is chosen per call.
     */
    @GET("api/poi")
    ApiResponse<List<Poi>> getRaw(
            @Query("activity_tags") String activityTagIds,
            @Query("select") String select,
            @Query("sort") String sort,
            @Query("page") Integer page,
            @Query("limit") Integer limit,
            @Header("DONT_ADD_PROJECT") String dontAddProject);

    /**
     * Only q varies; select=title is fixed in the URL. It overloads the ten-argument
     * searchPoiTitles.
     */
    @GET("api/poi?select=title")
    ApiResponse<List<Poi>> searchPoiTitles(@Query("q") String q);

    @GET("api/poi/{id}?select=title")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Poi> getPoiTitle(@Path("id") String id);

    @GET("api/poi")
    ApiResponse<List<Poi>> searchPoiTitles(@Query("searchTerms") String searchTerms,
                                           @Query("search") String search,
                                           @Query("page") Integer page,
                                           @Query("limit") Integer limit,
                                           @Query("select") String select,
                                           @Query("include") String include,
                                           @Query("detach") Boolean detach,
                                           @Query("project") String project,
                                           @Header("DONT_ADD_PROJECT") String dontAddProject,
                                           @Query("sort") String sort);

    /**
     * Both searchPois overloads take eight arguments and differ only in where the Integer dist
     * sits: fourth here, fifth in the at-location version. A call with null literals in both of
     * those places is ambiguous and won't compile. The primitive limit and page are always sent.
     */
    @GET("api/poi?" + MANAGER_PROFILE_AND_CATEGORY)
    ApiResponse<List<Poi>> searchPois(@Query("q") String q,
                                      @Query("searchTerms") String searchTerms,
                                      @Query("loc") String location,
                                      @Query("dist") Integer dist,
                                      @Query("services") String services,
                                      @Query("category") String category,
                                      @Query("limit") int limit,
                                      @Query("page") int page);

    /**
     * Searches within an area under at-location, with no category filter and the same fixed
     * includes.
     */
    @GET("api/poi/at-location?" + MANAGER_PROFILE_AND_CATEGORY)
    ApiResponse<List<Poi>> searchPois(@Query("q") String q,
                                      @Query("searchTerms") String searchTerms,
                                      @Query("area") String area,
                                      @Query("loc") String location,
                                      @Query("dist") Integer dist,
                                      @Query("services") String services,
                                      @Query("limit") int limit,
                                      @Query("page") int page);

    /**
     * Search POIs.
     */
    @GET("api/poi")
    ApiResponse<List<Poi>> searchPoi(@Query("q") String q,
                                     @Query("searchTerms") String searchTerms,
                                     @Query("sort") String sort,
                                     @Query("limit") Integer limit,
                                     @Query("page") Integer page,
                                     @Query("include") String include,
                                     @Query("detach") Boolean detach,
                                     @Query("loc") String location,
                                     @Query("act_rte_stat.avg") String actRteStatAvg,
                                     @Query("settings.pro") Boolean pro,
                                     @Query("category") String category,
                                     @Query("city") String city,
                                     @Query("country") String country,
                                     @Query("orCity") String orCity,
                                     @Query("orCountry") String orCountry,
                                     @Query("isFavorited") Boolean isFavorited,
                                     @Query("is_favorited") Boolean is_favorited,
                                     @Query("dist") String dist,
                                     @Query("services") String services,
                                     @Query("project") String project,
                                     @Header("DONT_ADD_PROJECT") String dontAddProject,
                                     @Query("select") String select);

    /**
     * Takes the same filters as searchPoi minus detach and returns PoiWithCat. isFavorited and
     * is_favorited are separate optional queries, each sent only when it is not null.
     */
    @GET("api/poi")
    ApiResponse<List<PoiWithCat>> searchPoiWithCat(@Query("q") String q,
                                                   @Query("searchTerms") String searchTerms,
                                                   @Query("sort") String sort,
                                                   @Query("limit") Integer limit,
                                                   @Query("page") Integer page,
                                                   @Query("include") String include,
                                                   @Query("loc") String location,
                                                   @Query("act_rte_stat.avg") String actRteStatAvg,
                                                   @Query("settings.pro") Boolean pro,
                                                   @Query("category") String category,
                                                   @Query("city") String city,
                                                   @Query("country") String country,
                                                   @Query("orCity") String orCity,
                                                   @Query("orCountry") String orCountry,
                                                   @Query("isFavorited") Boolean isFavorited,
                                                   @Query("is_favorited") Boolean is_favorited,
                                                   @Query("dist") String dist,
                                                   @Query("services") String services,
                                                   @Query("project") String project,
                                                   @Header("DONT_ADD_PROJECT") String dontAddProject,
                                                   @Query("select") String select);

    /**
     * This overload reads by id in the path and still appends the fixed limit=1.
     */
    @GET("api/poi/{id}?limit=1")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<PoiWithCat> searchPoiWithCat(@Path("id") String id,
                                             @Query("include") String include,
                                             @Query("select") String select);

    /**
     * Delete POI.
     */
    @DELETE("api/poi/{id}")
    ApiResponse<Void> delete(@Path("id") String id);

    /**
     * Gets the POI favorites of a given user.
     */
    @GET("api/profile/{id}?include=favorites.pois&detach=true")
    ApiResponse<Profile> getFavoritePois(@Path("id") String profileId,
                                         @Query("select") String select);

    /**
     * The POI ids travel as one String in relations.pois, so several ids must already be joined
     * into it by the caller.
     */
    @GET("api/acts")
    ApiResponse<List<UserActivity>> getActivitiesWithTag(@Query("relations.pois") String ids,
                                                    @Query("activity_type") String activityType,
                                                    @Query("includeFlags") Boolean includeFlags,
                                                    @Query("include") String include,
                                                    @Query("detach") Boolean detach,
                                                    @Query("page") Integer page,
                                                    @Query("limit") Integer limit,
                                                    @Query("select") String select);

    /**
     * Pairs with searchByTagsCount, which takes the same two filters but returns only the total as
     * an Integer.
     */
    @GET("api/activity")
    ApiResponse<List<UserActivity>> searchByTags(
            @Query("relations.activity_tags") String tagIds,
            @Query("activity_type") String activityType,
            @Query("select") String select,
            @Query("include") String include,
            @Query("detach") Boolean detach,
            @Query("includeFlags") Boolean includeFlags,
            @Query("page") int page,
            @Query("limit") int limit);

    @GET("api/activity?count=1")
    ApiResponse<Integer> searchByTagsCount(
            @Query("relations.activity_tags") String tagIds,
            @Query("activity_type") String activityType);

    /**
     * Adding and removing a favorite use the same path and differ only by verb, POST here and
     * DELETE below. Both fix the project header.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/poi/{id}/favorite")
    ApiResponse<Void> putPoiToFavorites(@Path("id") String id);

    @DELETE("api/poi/{id}/favorite")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> removePoiFromFavorites(@Path("id") String id);

    /**
     * The select list is a chain of constant strings so it can stay inside the annotation. Every
     * piece but the last needs its trailing comma, or two field names fuse into one.
     */
    @GET(
            "api/profiles/professional?select=" +
                    "act_rte_stat," +
                    "username," +
                    "first_name," +
                    "last_name," +
                    "media.thumb.cloudinary_name," +
                    "media.thumb.cloudinary_id," +
                    "media.thumb.width," +
                    "media.thumb.height," +
                    "profession_data.loc," +
                    "profession_data.address")
    ApiResponse<List<Profile>> getProfessionals(
            @Query("q") String q,
            @Query("country") String country,
            @Query("page") Integer page,
            @Query("limit") Integer limit);

    @GET("api/global-app-settings?select=is_video_muted")
    ApiResponse<VideoSettings> getAppSettings();

    @GET("api/beaconcheckin?count=1")
    ApiResponse<Integer> getCheckedInMembersCount(@Query("poi") String poi);

    /**
     * Reads a project under api/projects, while ProjectApi.getProjectData reaches api/{id} for the
     * same Project type.
     */
    @GET("api/projects/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Project> getProjectById(@Path("id") String id,
                                        @Query("select") String select);

    /**
     * Request body for addPhoto. Gson writes the private final fields by reflection, and since
     * there are no setters, the constructor values are the only ones sent.
     */
    class PostPhotoBody {
        @SerializedName("media")
        private final MediaUploadContainer media;

        @SerializedName("body_str")
        private final String bodyStr;

        /**
         * Null arguments are stored as they are. Whether Gson then writes null or drops the key
         * depends on its serializeNulls setting.
         */
        public PostPhotoBody(MediaUploadContainer media, String bodyStr) {
            this.media = media;
            this.bodyStr = bodyStr;
        }
    }
}
