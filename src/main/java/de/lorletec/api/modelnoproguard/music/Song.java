/*
 * Song model read from JSON via Gson and parceled via Parceler. Its display helpers give a
 * clock-style duration, an artist-and-title label, thumbnail URLs built from the media thumb and
 * an MP3 URL built from the media audio id. Fields marked transient hold playback and list state
 * that neither Gson nor the Parcel wrapper carries.
 */
package de.lorletec.api.modelnoproguard.music;

import de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

import com.google.gson.annotations.SerializedName;

import layout.Dimensions;

import org.parceler.Parcel;

import app.util2.CdnUrlBuilder;
import app.util2.EmptyChecks;
import app.util2.TimeFormat;

@Parcel
public class Song extends BaseTitleDescIdItem {

    @SerializedName("duration")
    public float duration;

    /**
     * null if not available
     */
    @SerializedName("artist")
    public String artist;

    @SerializedName("media")
    public MediaContainerSimple media;

    public transient boolean isPlaying;

    /**
     * Both getThumb overloads share this public cache and compute it only on their first call.
     * Setting it back to null is the way to get a URL for a different size.
     */
    public transient String thumbUrl;

    public transient int index;

    public String getDuration() {
        return TimeFormat.formatHmsClock(duration);
    }

    /**
     * Falls back to whichever part is present. Artist "A" with title "B" gives "A - B". An empty
     * artist gives the title alone, even if the title is also empty or null. An empty title with
     * an artist gives the artist.
     */
    public CharSequence getRepresentation() {
        if(EmptyChecks.isEmptyString(artist)) {
            return title;
        }

        if(EmptyChecks.isEmptyString(title)) {
            return artist;
        }

        return artist + " - " + title;
    }

    public String getThumb(Dimensions dimensions) {
        if (thumbUrl == null) {
            thumbUrl = (media != null
                    && media.thumb != null
                    && !EmptyChecks.isEmptyString(media.thumb.cloudinary_id)) ?
                    CdnUrlBuilder.buildImageUrlForSize(media.thumb.cloudinary_name, media.thumb.cloudinary_id, (int) media.thumb.width, (int) media.thumb.height, dimensions)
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

    /**
     * Returns null when there is no thumb id, unlike Playlist.getThumbId, which returns an empty
     * string.
     */
    public String getThumbId() {
        return (media != null
                && media.thumb != null
                && !EmptyChecks.isEmptyString(media.thumb.cloudinary_id)) ? media.thumb.cloudinary_id : null;
    }

    /**
     * Null when no audio id is present, so callers must check before playing.
     */
    public String getUrl() {
        return (media != null
                && media.audio != null
                && !EmptyChecks.isEmptyString(media.audio.cloudinary_id)) ? CdnUrlBuilder.buildMp3Url(null, media.audio.cloudinary_id) : null;
    }

    @Override
    public String toString() {
        return title;
    }
}
