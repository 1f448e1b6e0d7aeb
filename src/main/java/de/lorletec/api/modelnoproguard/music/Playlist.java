/*
 * Playlist model filled from JSON through Gson's SerializedName keys and made parcelable through
 * Parceler. Its helpers derive a thumbnail address or id from the nested media thumb, and both
 * getThumb overloads fill and then reuse one cached URL.
 */
package de.lorletec.api.modelnoproguard.music;

import de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import layout.Dimensions;

import org.parceler.Parcel;

import app.util2.CdnUrlBuilder;
import app.util2.EmptyChecks;

@Parcel
public class Playlist extends BaseTitleDescIdItem {

    @SerializedName("music_cnt")
    public int music_cnt;

    @SerializedName("media")
    public MediaContainerSimple media;

    /**
     * Transient, so neither Gson nor the Parcel wrapper carries the songs; they have to be filled
     * in separately after loading or unparceling.
     */
    public transient ArrayList<Song> songs;

    public transient boolean isPlaying;

    /**
     * One cache serves both getThumb overloads. The first call decides the URL, and later calls
     * return it whatever size they pass. When there is no thumb id, the empty string is cached
     * too, so the check is not repeated.
     */
    private transient String thumbUrl;

    public String getThumb(Dimensions dimensions) {
        if (thumbUrl == null) {
            thumbUrl = (media != null
                    && media.thumb != null
                    && !EmptyChecks.isEmptyString(media.thumb.cloudinary_id)) ?
                    CdnUrlBuilder.buildImageUrlForSize(media.thumb.cloudinary_name, media.thumb.cloudinary_id, (int)media.thumb.width, (int)media.thumb.height, dimensions)
                    : "";
        }
        return thumbUrl;
    }

    public String getThumb(int widthPx) {
        if (thumbUrl == null) {
            thumbUrl = (media != null
                    && media.thumb != null
                    && !EmptyChecks.isEmptyString(media.thumb.cloudinary_id)) ?
                    CdnUrlBuilder.buildJpgUrl(media.thumb.cloudinary_name, media.thumb.cloudinary_id, (int)media.thumb.width, (int)media.thumb.height, widthPx, widthPx )
                    : "";
        }

        return thumbUrl;
    }

    public String getThumbId() {
        if (media != null
                && media.thumb != null
                && !EmptyChecks.isEmptyString(media.thumb.cloudinary_id)) {
            return media.thumb.cloudinary_id;
        }

        // An empty string rather than null signals that no thumb id exists.
        return "";
    }
}
