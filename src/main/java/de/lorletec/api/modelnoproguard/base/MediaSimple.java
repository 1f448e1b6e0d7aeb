/*
 * Describes one image or video held on a CDN, filled from JSON, and turns its cloud name and id
 * into URLs through CdnUrlBuilder. getThumb and getUrl both store what they compute in thumb and
 * url. Both fields take part in equals and hashCode, so calling either method can change how an
 * instance compares and hashes.
 */
package de.lorletec.api.modelnoproguard.base;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import layout.Dimensions;

import org.parceler.Parcel;

import app.util2.CdnUrlBuilder;

@Parcel
public class MediaSimple {

    @SerializedName("description")
    public String description;

    @SerializedName("duration")
    public float duration;

    @SerializedName("media_type")
    public String media_type;

    @SerializedName("id")
    public String id;

    @SerializedName("src")
    public String src;

    @SerializedName("cloudinary_id")
    public String cloudinary_id;

    @SerializedName("cloudinary_name")
    public String cloudinary_name;

    @SerializedName("width")
    public float width;

    @SerializedName("height")
    public float height;

    @SerializedName("imageUrl")
    public String imageUrl;

    public String assetId;

    public String url;

    /** Additional field - no server data */
    public String thumb;

    public MediaSimple() {
    }

    /**
     * Sets both url and imageUrl, so getUrl returns this value without building one.
     */
    public MediaSimple(String url) {
        this.url = url;
        this.imageUrl = url;
    }

    public String getThumb(Dimensions dim) {
        return getThumb(dim, 0);
    }

    /**
     * Rebuilt on every call, overwriting thumb. A null dim passes 0 for the target width and
     * height. The stored size is truncated, so 1280.9 becomes 1280. position reaches only the
     * video frame URL.
     */
    public String getThumb(Dimensions dim, int position) {
        if (isVideo()) {
            if (dim == null) {
                thumb = CdnUrlBuilder.buildVideoFrameUrl(cloudinary_name, cloudinary_id, (int) width, (int) height, 0, 0, position);
            } else {
                thumb = CdnUrlBuilder.buildVideoFrameUrl(cloudinary_name, cloudinary_id, (int) width, (int) height, dim.width, dim.height, position);
            }
        } else {
            if (dim == null) {
                thumb = CdnUrlBuilder.buildJpgUrl(cloudinary_name, cloudinary_id, (int) width, (int) height, 0, 0);
            } else {
                thumb = CdnUrlBuilder.buildJpgUrl(cloudinary_name, cloudinary_id, (int) width, (int) height, dim.width, dim.height);
            }
        }
        return thumb;
    }

    public boolean isVideo() {
        return "video".equals(media_type);
    }

    /**
     * Computed once. While url is null, a video takes assetId if set and otherwise an MP4 URL, and
     * anything else gets an image URL. Later changes to the cloud fields do not alter a url
     * already set.
     */
    public String getUrl() {
        if (url == null) {

            if (isVideo()) {
                if (assetId != null) {
                    url = assetId;
                } else {
                    url = CdnUrlBuilder.buildMp4Url(cloudinary_name, cloudinary_id);
                }
            } else {
                url = CdnUrlBuilder.buildImageUrl(cloudinary_name, cloudinary_id);
            }

        }
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaSimple that = (MediaSimple) o;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0. description,
        // duration, id, src, imageUrl and assetId do not count for equality.
        if (Float.compare(that.width, width) != 0) return false;
        if (Float.compare(that.height, height) != 0) return false;
        if (!Objects.equals(cloudinary_id, that.cloudinary_id))
            return false;
        if (!Objects.equals(cloudinary_name, that.cloudinary_name))
            return false;
        if (!Objects.equals(media_type, that.media_type)) return false;
        if (!Objects.equals(url, that.url)) return false;
        return Objects.equals(thumb, that.thumb);
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, cloudinary_id, cloudinary_name, media_type, url, thumb);
    }

    @Override
    public String toString() {
        return "id='" + id + "\', cloudinary_id=\'" + cloudinary_id +
                "\', width=" + width + ", height=" + height + ", media_type=\'" + media_type + "\', src=\'" + src + "\'";
    }
}
