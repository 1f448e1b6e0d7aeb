/*
 * Holds a media entry's hosting fields and builds audio, video and thumbnail URLs from them
 * through ImageUrls.
 */
package de.lorletec.core.model.playlists;

import org.parceler.Parcel;

import app.util2.EmptyChecks;

import app.feed.ImageUrls;

@Parcel
public class PlaylistMedia {

    public float duration;
    public String cloudinary_name;
    public int width;
    public int height;
    public String attention;
    public String id;
    public String source;
    public String training_tips;
    public String title;
    public String cloudinary_id;

    // link to audio file
    public String getAudioUrl() {
        // A non-empty cloudinary_id selects the hosted URL built from cloudinary_name and
        // cloudinary_id; otherwise source is passed to ImageUrls.sourceUrl.
        return EmptyChecks.isEmptyString(cloudinary_id) ? ImageUrls.sourceUrl(source)
                : ImageUrls.audioUrl(cloudinary_name, cloudinary_id);
    }

    public String getVideoUrl() {
        return EmptyChecks.isEmptyString(cloudinary_id) ? ImageUrls.sourceUrl(source)
                : ImageUrls.videoUrl(cloudinary_name, cloudinary_id);
    }

    public String getThumb() {
        // Unlike the two URL getters, a missing id gives null rather than a source URL. width and
        // height size the thumbnail.
        return EmptyChecks.isEmptyString(cloudinary_id) ? null
                : ImageUrls.thumbnailUrl(cloudinary_name, cloudinary_id, width, height);
    }
}
