package de.lorletec.api.modelnoproguard.news;

import json.JsonName;

import org.parceler.Parcel;

@Parcel
public class MobileContent {

    /**
     * Either container may be null. Images are parceled before videos.
     */
    @JsonName("images")
    public NewsMediaContainer images;

    @JsonName("videos")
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
