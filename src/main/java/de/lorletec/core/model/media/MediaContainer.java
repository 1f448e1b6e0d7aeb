package de.lorletec.core.model.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The media of a model as the server sends it: its thumb, photo, video, header, logo, audio and the
 * target of an activity, the advertisement and body images of a gym, and its lists of headers,
 * images and videos. Any of them may be null.
 */
public class MediaContainer implements Parcelable {

    @SerializedName("thumb")
    public Media thumb;

    @SerializedName("photo")
    public Media photo;

    @SerializedName("video")
    public Media video;

    @SerializedName("header")
    public Media header;

    @SerializedName("headers")
    public List<Media> headers;

    @SerializedName("image")
    public Media image;

    @SerializedName("images")
    public List<Media> images;

    @SerializedName("videos")
    public List<Media> videos;

    @SerializedName("logo")
    public Media logo;

    @SerializedName("audio")
    public Media audio;

    @SerializedName("target")
    public Media target;

    @SerializedName("advertisement")
    public Media advertisement;

    @SerializedName("body_before")
    public Media body_before;

    @SerializedName("body_after")
    public Media body_after;

    public MediaContainer() {
    }

    public MediaContainer(Media thumb, Media photo, Media video) {
        this.thumb = thumb;
        this.photo = photo;
        this.video = video;
    }

    /** A container of the thumb at the given image URL; null when the URL is null or empty. */
    public static MediaContainer getMedia(String thumbUrl) {
        return getMedia(thumbUrl, null, null);
    }

    /** A container of the thumb, photo and video at the given image URLs; null when all of them are null or empty. */
    public static MediaContainer getMedia(String thumbUrl, String photoUrl, String videoUrl) {
        Media thumb = fromUrl(thumbUrl);
        Media photo = fromUrl(photoUrl);
        Media video = fromUrl(videoUrl);
        if (thumb == null && photo == null && video == null) {
            return null;
        }
        if (video != null) {
            video.isVideo = true;
        }
        return new MediaContainer(thumb, photo, video);
    }

    private static Media fromUrl(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Media media = new Media();
        media.imageUrl = url;
        return media;
    }

    /** True when the container holds no media at all. */
    public boolean isEmpty() {
        return thumb == null && photo == null && video == null && header == null && image == null && logo == null
                && audio == null && target == null && advertisement == null && body_before == null && body_after == null
                && isEmptyList(headers) && isEmptyList(images) && isEmptyList(videos);
    }

    private static boolean isEmptyList(List<Media> list) {
        return list == null || list.isEmpty();
    }

    public Media getThumb() {
        return thumb;
    }

    public void setThumb(Media thumb) {
        this.thumb = thumb;
    }

    public Media getPhoto() {
        return photo;
    }

    public void setPhoto(Media photo) {
        this.photo = photo;
    }

    public Media getVideo() {
        return video;
    }

    public void setVideo(Media video) {
        this.video = video;
    }

    public Media getTarget() {
        return target;
    }

    public List<Media> getImages() {
        return images;
    }

    public List<Media> getVideos() {
        return videos;
    }

    /** The header, else the first of the headers, else the thumb. */
    public Media getHeaderOrThumbMedia() {
        if (header != null) return header;
        if (!isEmptyList(headers) && headers.get(0) != null) return headers.get(0);
        return thumb;
    }

    /** The thumb, else the header media. */
    public Media getThumbOrHeaderMedia() {
        return thumb != null ? thumb : getHeaderOrThumbMedia();
    }

    /** The thumb, else the photo. */
    public Media getThumbOrPhoto() {
        return thumb != null ? thumb : photo;
    }

    /** The thumb, else the photo, the image, the header, the first image, the video, the first video. */
    public Media getThumbOrOtherMedia() {
        if (thumb != null) return thumb;
        if (photo != null) return photo;
        if (image != null) return image;
        Media header = getHeaderOrThumbMedia();
        if (header != null) return header;
        if (!isEmptyList(images) && images.get(0) != null) return images.get(0);
        if (video != null) return video;
        if (!isEmptyList(videos)) return videos.get(0);
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(thumb, flags);
        dest.writeParcelable(photo, flags);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(header, flags);
        dest.writeTypedList(headers);
        dest.writeParcelable(image, flags);
        dest.writeTypedList(images);
        dest.writeTypedList(videos);
        dest.writeParcelable(logo, flags);
        dest.writeParcelable(audio, flags);
        dest.writeParcelable(target, flags);
        dest.writeParcelable(advertisement, flags);
        dest.writeParcelable(body_before, flags);
        dest.writeParcelable(body_after, flags);
    }

    protected MediaContainer(Parcel in) {
        ClassLoader loader = Media.class.getClassLoader();
        thumb = in.readParcelable(loader);
        photo = in.readParcelable(loader);
        video = in.readParcelable(loader);
        header = in.readParcelable(loader);
        headers = in.createTypedArrayList(Media.CREATOR);
        image = in.readParcelable(loader);
        images = in.createTypedArrayList(Media.CREATOR);
        videos = in.createTypedArrayList(Media.CREATOR);
        logo = in.readParcelable(loader);
        audio = in.readParcelable(loader);
        target = in.readParcelable(loader);
        advertisement = in.readParcelable(loader);
        body_before = in.readParcelable(loader);
        body_after = in.readParcelable(loader);
    }

    public static final Creator<MediaContainer> CREATOR = new Creator<MediaContainer>() {
        @Override
        public MediaContainer createFromParcel(Parcel in) {
            return new MediaContainer(in);
        }

        @Override
        public MediaContainer[] newArray(int size) {
            return new MediaContainer[size];
        }
    };
}
