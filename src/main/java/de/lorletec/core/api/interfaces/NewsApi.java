/*
 * Declares a Retrofit interface for news posts and for several neighbouring resources: categories,
 * photo streams, events, offers, exercises, workouts, livestreams and playlists. Shared query
 * fragments are kept as interface constants and concatenated into the annotation paths. Most news
 * reads and writes carry the PUBLISH_MOBILE_CHANNEL filter. Callers supply filters through
 * nullable @Query arguments, which Retrofit omits when null, and some methods take the
 * DONT_ADD_PROJECT or x-lang header per call. PostPhotoBody is the request body that addPhoto
 * serialises with Gson.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.api.modelnoproguard.news.PhotoStream;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.useractivity.UserActivity;

import app.workout2.ExerciseInfo;
import app.workout2.ExerciseList;
import app.workout2.WorkoutSummary;

import app.api.error.ApiResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.vision.UploadResult;

import app.media3.UploadBucket;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Body;

/**
 * News Api.
 */
public interface NewsApi {

    /**
     * Interface fields are implicitly static final, and these are compile-time constants. That is
     * what allows them inside annotation values, so any change must keep them constant
     * expressions. This fragment starts with '?', so it may only follow a path that has no query
     * yet.
     */
    String SECTION_PHOTO_STREAM = "?sections=post-photo-stream&include=parent&";
    String SECTION_PHOTO_STREAM_HOME = "?sections=post-photo-stream&";
    /**
     * This fragment starts with '&', so it must follow text that already opened a query.
     */
    String EXCLUDE_UNNECESSARY = "&exclude=hours_schedule,digital_signage,publishing";
    /**
     * %24 is the URL encoding of '$', so the server receives publishing.channel_mobile=$true. The
     * fragment has no leading separator, so each use supplies its own '?' or '&' before it.
     */
    String PUBLISH_MOBILE_CHANNEL = "publishing.channel_mobile=%24true&is_published=true";

    /**
     * Carries 31 query arguments and 2 header arguments, and every one may be null to omit it.
     * Because the count argument maps to the count query key, passing it still yields a List<News>
     * return type here, unlike the dedicated getCount.
     */
    @GET("api/news?" + PUBLISH_MOBILE_CHANNEL)
    ApiResponse<List<News>> get(@Query("onlyVT") Boolean onlyVT,
                                @Query("excludeVT") Boolean excludeVT,
                                @Query("includeFNVT") Boolean includeFNVT,
                                @Query("onlyCF") Boolean onlyCF,
                                @Query("onlyFNCF") Boolean onlyFNCF,
                                @Query("onlyFNVT") Boolean onlyFNVT,
                                @Query("excludeCF") Boolean excludeCF,
                                @Query("includeFNCF") Boolean includeFNCF,
                                @Query("page") Integer page,
                                @Query("limit") Integer limit,
                                @Query("includeFlags") Boolean includeFlags,
                                @Query("tags") String tags,
                                @Query("select") String fields,
                                @Query("sections") String sections,
                                @Query("category") String category,
                                @Query("category.hide") String categoryHide,
                                @Query("includeDepartment") Integer includeDepartment,
                                @Query("sort") String sort,
                                @Query("event_date") String eventDate,
                                @Query("interval_date_max") String intervalDateMax,
                                @Query("interval_date_min") String intervalDateMin,
                                @Query("poi") String poi,
                                @Query("profile") String profile,
                                @Query("sub_project") String subProject,
                                @Query("sub_sub_project") String subSubProject,
                                @Query("q") String queryString,
                                @Query("searchTerms") String searchTerms,
                                @Query("artists") String artists,
                                @Query("project") String project,
                                @Query("count") Boolean count,
                                @Query("languages") String languages,
                                @Header("x-lang") String lang,
                                @Header("DONT_ADD_PROJECT") String doNotAddProject);

    /**
     * Java distinguishes this overload from the other get methods only by parameter types and
     * count. If every argument is a null literal, a call can match more than one overload and
     * fails to compile.
     */
    @GET("api/news/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<News> get(@Path("id") String id,
                          @Query("includeFlags") Boolean includeFlags,
                          @Query("include") String include,
                          @Query("detach") Boolean detach,
                          @Query("select") String query);

    /**
     * category.hide=-%24true and both publishing filters are fixed in the URL. Only paging,
     * sections, category and sub_project vary.
     */
    @GET("api/news?includeFlags=true&category.hide=-%24true&publishing.channel_mobile=%24true&is_published=true")
    ApiResponse<List<News>> get(@Query("page") Integer page,
                                @Query("limit") Integer limit,
                                @Query("sections") String sections,
                                @Query("category") String category,
                                @Query("sub_project") String subProject);

    /**
     * Posts a new news body with the mobile-channel and published filters appended as query text.
     */
    @POST("api/news?includeFlags=true&" + PUBLISH_MOBILE_CHANNEL)
    ApiResponse<News> create(@Body News body);

    /**
     * The {type} segment selects the activity sub-collection under the news item. The owner and
     * target relations are always included and detached.
     */
    @GET("api/news/{id}/{type}?includeFlags=true&full=true&include=owner,target&detach=true&" + PUBLISH_MOBILE_CHANNEL)
    ApiResponse<List<UserActivity>> getActivities(@Path("id") String newsId, @Path("type") String type);

    /**
     * Posts a PostPhotoBody to the same {id}/{type} path shape that getActivities reads from.
     */
    @POST("api/news/{id}/{type}?" + PUBLISH_MOBILE_CHANNEL)
    ApiResponse<Void> addPhoto(@Path("id") String newsId, @Path("type") String type, @Body PostPhotoBody photoBody);

    /**
     * Reuses ActivityApi.ActivityPatchBody as its body, so changes to that type alter what this
     * request sends.
     */
    @PATCH("api/news/{id}?" + PUBLISH_MOBILE_CHANNEL)
    ApiResponse<Void> patch(@Path("id") String id, @Body ActivityApi.ActivityPatchBody newsBody);

    @DELETE("api/news/{id}?" + PUBLISH_MOBILE_CHANNEL)
    ApiResponse<Void> delete(@Path("id") String newsId);

    /**
     * Targets api/workout, not api/news, and carries no publish filter. The project is passed as a
     * query argument.
     */
    @DELETE("api/workout/{id}")
    ApiResponse<Void> deleteWorkout(@Path("id") String newsId, @Query("project") String projectId);

    @PUT("api/news/{id}?" + PUBLISH_MOBILE_CHANNEL)
    ApiResponse<Void> update(@Body News body, @Path("id") String id);

    /**
     * Fixed count=1 with the same hide and publish filters as the list queries, so the returned
     * Integer counts what those queries would page through given matching arguments.
     */
    @GET("api/news?is_published=true&publishing.channel_mobile=%24true&category.hide=-%24true&count=1")
    ApiResponse<Integer> getCount(@Query("excludeCF") Boolean b,
                                  @Query("sections") String sections,
                                  @Query("category") String category,
                                  @Query("event_date") String date,
                                  @Query("interval_date_max") String intervalDateMax,
                                  @Query("interval_date_min") String intervalDateMin,
                                  @Query("poi") String poi,
                                  @Query("sub_project") String subProject,
                                  @Query("sub_sub_project") String subSubProject,
                                  @Query("q") String queryString,
                                  @Query("searchTerms") String queryString2,
                                  @Query("artists") String artists,
                                  @Query("project") String project,
                                  @Query("languages") String language,
                                  @Header("DONT_ADD_PROJECT") String doNotAddProject);

    /**
     * Served by the home-news route with sections=post-article fixed. The language can be sent
     * twice: lang1 as the languages query and lang2 as the x-lang header. Either is dropped when
     * null.
     */
    @GET("api/news/home-news?sections=post-article&" + PUBLISH_MOBILE_CHANNEL)
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<News>> getHomeNews(@Query("includeVT") Boolean includeVT,
                                        @Query("includeCF") Boolean includeCF,
                                        @Query("includeFNVT") Boolean includeFNVT,
                                        @Query("includeFNCF") Boolean includeFNCF,
                                        @Query("includeDepartment") Boolean includeDepartment,
                                        @Query("includePoi") String includePoi,
                                        @Query("includeProject") String includeProject,
                                        @Query("filterProject") String filterProject,
                                        @Query("category") String categoryId,
                                        @Query("languages") String lang1,
                                        @Header("x-lang") String lang2,
                                        @Query("sort") String sort,
                                        @Query("select") String select,
                                        @Query("page") Integer page,
                                        @Query("limit") Integer limit);


    /**
     * Fixed select=category limits each returned News to its category field.
     */
    @GET("api/news?is_published=true&publishing.channel_mobile=%24true&select=category")
    ApiResponse<List<News>> getNewsInCategory(@Query("excludeCF") Boolean b,
                                              @Query("sections") String sections,
                                              @Query("category") String categoryId,
                                              @Query("sub_project") String subProject,
                                              @Query("project") String projectToSearch,
                                              @Query("languages") String languages,
                                              @Query("page") Integer page,
                                              @Query("limit") Integer limit,
                                              @Header("DONT_ADD_PROJECT") String doNotAddProject);

    /**
     * Uses the same fixed filters as getNewsInCategory without select. Adding count=1 makes the
     * result a single Integer.
     */
    @GET("api/news?is_published=true&publishing.channel_mobile=%24true&count=1")
    ApiResponse<Integer> getNewsCountInCategory(@Query("excludeCF") Boolean b,
                                                @Query("category") String categoryId,
                                                @Query("sections") String sections,
                                                @Query("languages") String languages,
                                                @Header("DONT_ADD_PROJECT") String doNotAddProject);

    /**
     * Applies no category.hide filter, unlike most list queries here.
     */
    @GET("api/news?is_published=true&publishing.channel_mobile=%24true")
    ApiResponse<List<News>> getNewsSimple(@Query("sections") String sections,
                                          @Query("poi") String poi,
                                          @Query("select") String select,
                                          @Query("include") String include,
                                          @Query("detach") Boolean detach,
                                          @Query("page") Integer page,
                                          @Query("limit") Integer limit);

    /**
     * Mirrors the include and filter arguments of getHomeNews but reads from the categories home
     * route, with category_type=news and sections=post-article fixed.
     */
    @GET("api/categories/home-categories?sections=post-article&category_type=news")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Category>> getHomeNewsCategories(@Query("includeVT") Boolean includeVT,
                                                      @Query("includeCF") Boolean includeCF,
                                                      @Query("includeFNVT") Boolean includeFNVT,
                                                      @Query("includeFNCF") Boolean includeFNCF,
                                                      @Query("includeDepartment") Boolean includeDepartment,
                                                      @Query("includePoi") String includePoi,
                                                      @Query("includeProject") String includeProject,
                                                      @Query("filterProject") String filterProject,
                                                      @Query("languages") String lang1,
                                                      @Header("x-lang") String lang2,
                                                      @Query("sort") String sort,
                                                      @Query("select") String select,
                                                      @Query("page") Integer page,
                                                      @Query("limit") Integer limit);


    /**
     * Only the x-lang header sets the language. There is no languages query argument.
     */
    @GET("api/categories/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Category> get(@Path("id") String id,
                              @Query("select") String select,
                              @Header("x-lang") String lang);

    /**
     * hide=-%24true is fixed. DONT_ADD_PROJECT is a per-call header argument, and null omits it.
     */
    @GET("api/categories?hide=-%24true")
    ApiResponse<List<Category>> get(@Query("category_type") String type,
                                    @Query("sections") String sections,
                                    @Query("parent") String parentId,
                                    @Query("sort") String sort,
                                    @Query("select") String select,
                                    @Header("x-lang") String lang1,
                                    @Query("project") String project,
                                    @Header("DONT_ADD_PROJECT") String dontAddProject,
                                    @Query("sub_project") String subProject,
                                    @Query("sub_sub_project") String subSubProject);


    /**
     * Photo stream posts from the news collection.
     */
    @GET("api/news" + SECTION_PHOTO_STREAM + EXCLUDE_UNNECESSARY + "&sort=-created")
    ApiResponse<List<PhotoStream>> getPhotosStream(@Query("q") String project,
                                                   @Query("searchTerms") String searchTerms,
                                                   @Query("page") int page,
                                                   @Query("limit") int limit);

    /**
     * Photo stream posts from the news collection, with their parent.
     */
    @GET("api/news" + SECTION_PHOTO_STREAM_HOME +  "&sort=-created&images_limit=6&include=parent&select=title,parent.id,desc_html,updated,media.images.id,media.images.cloudinary_id,media.thumb.cloudinary_id,media.thumb.imageUrl")
    ApiResponse<List<PhotoStream>> getHomepageGalleries(@Query("page") Integer page,
                                                        @Query("limit") Integer limit);



    /**
     * Returns only event_address.city for post-event items, where the fixed -%24null filter on
     * that field is part of the URL. limit=0 is fixed text in the path.
     */
    @GET("api/news?" + NewsApi.PUBLISH_MOBILE_CHANNEL + "&sections=post-event&event_address.city=-%24null&category.hide=-%24true&select=event_address.city&limit=0")
    ApiResponse<List<News>> getNewsCitiesList(@Query("project") String projectId,
                                              @Query("sub_project") String subProjectId);

    /**
     * Hidden exercises are filtered out by the fixed is_hidden query. workout and category narrow
     * the list when they are non-null.
     */
    @GET("api/exercises?is_hidden=-%24true")
    ApiResponse<List<ExerciseInfo>> getExercises(@Query("category") String categoryId,
                                                 @Query("category.is_free_selection") Boolean showFreeSelection,
                                                 @Query("q") String searchTerms,
                                                 @Query("workout") String workoutId,
                                                 @Query("select") String select,
                                                 @Query("include") String include,
                                                 @Query("detach") Boolean detach,
                                                 @Query("page") Integer page,
                                                 @Query("limit") Integer limit,
                                                 @Query("project") String projectId);

    /**
     * Fetches one exercise by path id. select, include and detach shape the returned ExerciseInfo.
     */
    @GET("api/exercises/{id}")
    ApiResponse<ExerciseInfo> getExercise(@Path("id") String exerciseId,
                                          @Query("select") String select,
                                          @Query("includeFlags") Boolean includeFlags,
                                          @Query("include") String include,
                                          @Query("detach") Boolean detach);

    /**
     * Posts an ExerciseList to api/workout/user-onetime and receives a WorkoutSummary. The project
     * is passed as a query argument.
     */
    @POST("api/workout/user-onetime")
    ApiResponse<WorkoutSummary> createManualWorkout(@Body ExerciseList exerciseList, @Query("project") String projectId);


    /**
     * Request body for addPhoto. SerializedName fixes the wire names "media" and "body_str". Both fields
     * are final and set only in a constructor.
     */
    class PostPhotoBody {

        /**
         * The container holding the uploaded media description that is sent under the media key.
         */
        @SerializedName("media")
        final private MediaUploadContainer media;

        /**
         * The text that accompanies the photo. It is serialised even when it holds an empty
         * string.
         */
        @SerializedName("body_str")
        final private String bodyStr;

        /**
         * Stores both values as given. desc becomes the body_str field.
         */
        public PostPhotoBody(MediaUploadContainer media, String desc) {
            this.media = media;
            this.bodyStr = desc;
        }

        /**
         * Builds the container from the upload result, params and bucket, always passing false as
         * its third argument. The text comes from params.description, so a null params ends in a
         * NullPointerException at the latest when that field is read.
         */
        public PostPhotoBody(UploadResult result, UploadServiceParams params, UploadBucket bucket) {
            this.media = new MediaUploadContainer(result, params, false, bucket);
            this.bodyStr = params.description;
        }
    }


    /**
     * Always selects only refId, project and sub_project, whatever the caller needs.
     */
    @GET("api/livestream/{livestreamId}?select=refId,project,sub_project")
    ApiResponse<Livestream> getLivestreamById(@Path("livestreamId") String livestreamId);


    /**
     * The long select list fixes every field of the returned Playlist, including per-item video
     * fields and audio media. Any field read elsewhere must be added here or it comes back unset.
     */
    @GET("api/playlists/{id}?select=enable_livestream,class_livestream,desc_str,class_timer,class_items.title,class_items.videos.deviceId,class_items.videos.cloudinary_name,class_items.videos.title,class_items.videos.cloudinary_id,class_items.videos.width,class_items.videos.height,class_items.videos.duration,class_items.videos.training_tips,class_items.videos.attention,class_presentation_video.cloudinary_name,class_presentation_video.cloudinary_id,class_presentation_video.duration,media.audio.cloudinary_name,media.audio.cloudinary_id,media.audio.source")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Playlist> getPlaylistById(@Path("id") String livestreamId);

    /**
     * page and limit are primitive ints, so unlike the Integer paging elsewhere they are always
     * sent and cannot be omitted. For example, page 0 with limit 10 still appends page=0&limit=10.
     */
    @GET("api/playlists?playlist_type=class&is_wod=1")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Playlist>> getPlaylists(@Query("project") String projectId,
                                             @Query("sub_project") String subProjectId,
                                             @Query("sub_sub_project") String subSubProjectId,
                                             @Query("q") String queryString,
                                             @Query("categories") String categories,
                                             @Query("select") String select,
                                             @Query("sort") String sort,
                                             @Query("page") int page,
                                             @Query("limit") int limit,
                                             @Header("x-lang") String lang);

    /**
     * Counts with the same fixed playlist_type and is_wod filters as getPlaylists, but only
     * project, sub_project and q vary. Other getPlaylists filters do not narrow this count.
     */
    @GET("api/playlists?playlist_type=class&is_wod=1&count=1")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Integer> getPlaylistsCount(@Query("project") String projectId,
                                           @Query("sub_project") String subProjectId,
                                           @Query("q") String queryString);


    /**
     * The interval_date_start and interval_date_end query keys are bound to the arguments named
     * intervalEnd and intervalStart respectively. Callers must pass values by position against
     * those query keys.
     */
    @GET("api/news?detach=true&category.hide=-%24true&sections=post-event&publishing.channel_mobile=%24true&is_published=true")
    ApiResponse<List<News>> getEvents(@Query("category") String categoryId,
                                      @Query("event_address.city") String city,
                                      @Query("artists") String artistId,
                                      @Query("select") String select,
                                      @Query("interval_date_start") String intervalEnd,
                                      @Query("interval_date_end") String intervalStart,
                                      @Query("interval_date_max") String intervalMax,
                                      @Query("interval_date_min") String intervalMin,
                                      @Query("poi") String poi,
                                      @Query("project") String projectId,
                                      @Query("sub_project") String subProjectId,
                                      @Query("includeFlags") Boolean includeFlags,
                                      @Query("include") String include,
                                      @Query("exclude") String exclude,
                                      @Query("sort") String sort,
                                      @Query("page") Integer page,
                                      @Query("limit") Integer limit);


    // offers
    @GET("api/news?include=poi&detach=true&category.hide=-%24true&sections=offer")
    ApiResponse<List<News>> getOffers(
            @Query("publish_settings.begin") String daylyDate,
            @Query("publish_settings.end") String daylyDate2,
            @Query("select") String select,
            @Query("exclude") String exclude,
            @Query("page") Integer page,
            @Query("limit") Integer limit
    );


    /**
     * Fixed query text sorts by newest created and includes and detaches the poi. The second
     * argument feeds the q key and the third feeds searchTerms, regardless of their parameter
     * names.
     */
    @GET("api/news?includeFlags=true&" + PUBLISH_MOBILE_CHANNEL + "&sort=-created&include=poi&detach=true&category.hide=-%24true" + EXCLUDE_UNNECESSARY)
    ApiResponse<List<News>> search(@Query("page") Integer page,
                                   @Query("limit") Integer limit,
                                   @Query("sections") String sections,
                                   @Query("q") String course_id,
                                   @Query("searchTerms") String poi_id);
}
