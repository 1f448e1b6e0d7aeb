/*
 * Retrofit endpoints for music playlists: a paged list and one playlist's tracks.
 */
package app.api;

import de.lorletec.api.modelnoproguard.music.Playlist;

import java.util.List;

import app.api.error.ApiResponse;
import app.music.MusicList;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PlaylistApi {

    /**
     * Page and limit come from the caller; select limits each playlist to title, desc, music_cnt
     * and thumbnail id.
     */
    @GET("api/musicplaylist?select=title,desc,music_cnt,media.thumb.cloudinary_id")
    ApiResponse<List<Playlist>> getPlaylists(@Query(value = "page") int pageNr,
                                          @Query(value = "limit") int limit);

    /**
     * Includes the tracks with their media ids and sorts them by order_number.
     */
    @GET("api/musicplaylist/{playlistId}?includeMusic=true&select=order_number,music.title,music.duration,music.artist,music.desc,music.media.audio.cloudinary_id,music.media.thumb&sort=order_number")
    ApiResponse<MusicList> getPlaylistDetail(@Path(value = "playlistId") String uuid);
}
