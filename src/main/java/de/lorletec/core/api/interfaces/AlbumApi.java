/*
 * Declares the Retrofit endpoints for photo albums: listing them by owner or for the signed-in
 * profile, fetching one album with its relations, paging its media, creating an album and liking
 * one. Each method maps to one HTTP call whose result is wrapped in ApiResponse.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.useractivity.UserActivity;

import app.api.error.ApiResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AlbumApi {

    @GET("api/albums")
    ApiResponse<List<Album>> getAlbums(@Query("owner") String id);

    /**
     * The include, detach and includeFlags options are fixed in the path, so callers pass only the
     * album id.
     */
    @GET("api/albums/{id}?includeFlags=true&include=relations,owner,target&detach=true")
    ApiResponse<Album> getAlbum(@Path("id") String albumId);

    @GET("api/albums/own")
    ApiResponse<List<Album>> getOwnAlbums();

    /**
     * Pages newest first through the fixed sort; page and limit are Integer, so a null value makes
     * Retrofit leave that key out of the URL.
     */
    @GET("api/albums/{id}/photos?includeFlags=true&sort=-created")
    ApiResponse<List<UserActivity>> getAlbumPhotos(@Path("id") String albumId, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Same paging and sort as getAlbumPhotos, but against the photos-videos path.
     */
    @GET("api/albums/{id}/photos-videos?includeFlags=true&sort=-created")
    ApiResponse<List<UserActivity>> getAlbumPhotosVideos(@Path("id") String albumId, @Query("page") Integer page, @Query("limit") Integer limit);

    @POST("api/albums")
    ApiResponse<Album> createAlbum(@Body Album album);

    @POST("api/albums/{id}/likes")
    ApiResponse<Void> like(@Path("id") String id);
}
