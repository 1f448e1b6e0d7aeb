package app.api;

import de.lorletec.api.modelnoproguard.music.Playlist;

import java.util.List;

import app.api.error.ApiResponse;
import app.music.MusicList;

public interface PlaylistApi {

    /**
     * The caller sets page and limit. The fixed select keeps only the fields a playlist list
     * needs.
     */
    @ww.f_2("api/musicplaylist?select=title,desc,music_cnt,media.thumb.cloudinary_id")
    ApiResponse<List<Playlist>> getPlaylists(@ww.t_2(value = "page") int pageNr,
                                          @ww.t_2(value = "limit") int limit);

    /**
     * Tracks come sorted by order_number, which is also selected so callers can read it.
     */
    @ww.f_2("api/musicplaylist/{playlistId}?includeMusic=true&select=order_number,music.title,music.duration,music.artist,music.desc,music.media.audio.cloudinary_id,music.media.thumb&sort=order_number")
    ApiResponse<MusicList> getPlaylistDetail(@ww.s_2(value = "playlistId") String uuid);
}
