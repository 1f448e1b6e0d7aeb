package de.lorletec.api.modelnoproguard.media;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import org.parceler.Parcel;

import java.util.List;

import layout.Dimensions;

/**
 * The media of a server object: its thumb, header, image, logo, video and audio, and its lists of headers,
 * images and videos. Any of them may be null.
 */
@Parcel
public class MediaContainerSimple {

    @SerializedName("thumb")
    public MediaSimple thumb;

    @SerializedName("header")
    public MediaSimple header;

    @SerializedName("headers")
    public List<MediaSimple> headers;

    @SerializedName("image")
    public MediaSimple image;

    @SerializedName("images")
    public List<MediaSimple> images;

    @SerializedName("logo")
    public MediaSimple logo;

    @SerializedName("video")
    public MediaSimple video;

    @SerializedName("videos")
    public List<MediaSimple> videos;

    @SerializedName("audio")
    public MediaSimple audio;

    /** The header, else the first of the headers, else the thumb; null when there is none of them. */
    public MediaSimple getHeaderOrThumbMedia() {
        if (header != null) return header;
        if (headers != null && !headers.isEmpty() && headers.get(0) != null) return headers.get(0);
        return thumb;
    }

    /** The thumb, else the header media. */
    public MediaSimple getThumbOrHeaderMedia() {
        return thumb != null ? thumb : getHeaderOrThumbMedia();
    }

    /** The URL of the thumb (or header) image sized for dim; null when there is no such media. */
    public String getThumb(Dimensions dim) {
        MediaSimple media = getThumbOrHeaderMedia();
        return media == null ? null : media.getThumb(dim);
    }

    public String getThumb(int minWidth) {
        return getThumb(new Dimensions(minWidth));
    }

    /** The URL of the header (or thumb) media; null when there is no such media. */
    public String getHeader() {
        MediaSimple media = getHeaderOrThumbMedia();
        return media == null ? null : media.getUrl();
    }
}
