/*
 * Holds interval timing counts that Playlist.getDurationSec combines into seconds.
 */
package de.lorletec.core.model.playlists;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PlaylistTimer {

    /**
     * Gson maps the JSON key break to this field.
     */
    @SerializedName("break")
    public int breakBetweenRounds;
    public int intro;
    public int intervals;
    public int rest;
    public int sets;
    public int work;
    public int rounds;

    public boolean isEmpty() {
        // sets, intro and breakBetweenRounds are ignored, so a timer with only those nonzero still
        // counts as empty.
        return intervals == 0 && rest == 0 && rounds == 0 && work == 0;
    }
}
