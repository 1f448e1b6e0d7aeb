/*
 * Gson model holding the songs read from a JSON "music" array.
 */
package app.music;

import de.lorletec.api.modelnoproguard.music.Song;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class MusicList {
    @SerializedName("music")
    public ArrayList<Song> music;
}
