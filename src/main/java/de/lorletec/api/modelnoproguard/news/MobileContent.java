/*
 * Holder for two NewsMediaContainer values, images and videos, read from JSON by Gson under those
 * keys and parceled through Parceler; the getters and setters only read and assign the public
 * fields.
 */
package de.lorletec.api.modelnoproguard.news;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class MobileContent {

    @SerializedName("images")
    public NewsMediaContainer images;

    @SerializedName("videos")
    public NewsMediaContainer videos;

    public NewsMediaContainer getImages() {
        return images;
    }

    public void setImages(NewsMediaContainer images) {
        this.images = images;
    }

    public NewsMediaContainer getVideos() {
        return videos;
    }

    public void setVideos(NewsMediaContainer videos) {
        this.videos = videos;
    }
}
