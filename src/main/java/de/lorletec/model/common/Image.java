/*
 * Holds one image or video item with its possible sources: a remote URL, content-delivery name and
 * id, a local File or path, or a content Uri, plus owner data and social counters. The
 * constructors and static factories each fill a different subset of fields. The MediaSimple
 * constructor derives previewUrl and url through CdnUrlBuilder. getUrl, getThumbUrl and
 * getVideoThumb return the first non-empty source in a fixed priority. All fields are public and
 * mutable, and the @Parcel annotation lets Image$$Parcelable copy them across a Parcel.
 * updateSocialCounters changes the counters in place.
 */
package de.lorletec.model.common;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util2.CdnUrlBuilder;
import app.media3.UploadBucket;
import content.ContentType;
import content.ItemType;
import layout.Dimensions;

import org.parceler.Parcel;

import static app.util2.EmptyChecks.isEmptyString;

/**
 * Image or video
 */
@Parcel
public class Image {

    private static final String TAG = "DBG.Image";
    private static final boolean DEBUG = false;

    /**
     * Image$$Parcelable reads and writes these fields directly, so a new field survives parceling
     * only if it gets a matching write and read there.
     */
    public String ownerAvatar, ownerName;
    public String thumbUrl;
    public int likeCount;
    public String ownerId;
    public ContentType type;
    /**
     * Image$$Parcelable does not write this field, so it is null after a parcel round trip.
     */
    public Object source;
    public UploadBucket mediaUploadType;
    public Uri uri;
    public int previewCacheW;
    public int previewCacheH;
    public int shareCount;
    public boolean isYoutube;
    public boolean isVideo;
    public String previewUrl;
    public File file;
    public String filePath;
    public String id;
    public String ownerUserId;
    public int width, height;
    public String onClickUrl;
    public boolean disableLike;
    public boolean isRated;
    public boolean isShared;
    public int rateCount;

    public String targetId;
    public String description;
    public String logo;
    public int commentCount;
    public boolean socialDataLoaded;
    public int typeInt;
    public String created;
    public boolean isLiked;
    public String url;
    public String cloudinaryId, cloudinaryName;
    public String watermark;
    public int jpegOrientation;
    public boolean deleteFileAfterUpload;
    public boolean disableSocial;

    public boolean imagePrefetchFailed;

    /**
     * Image$$Parcelable.read builds instances through this constructor before filling in the
     * fields.
     */
    public Image() {
    }

    /**
     * Convenience method to create an image from a file or uri. If file is not null it will be used in preference over uri
     */
    public static Image fromFileUri(@Nullable File file, @Nullable Uri uri) {
        // A non-null file wins even when a uri is also given; when both are null the result is
        // null.
        if (file != null) {
            return new Image(file);
        }
        return uri != null ? new Image(uri) : null;
    }

    /**
     * Convenience method to create an image from a media item; returns null if the media item is null
     */
    public static Image fromMedia(@Nullable MediaSimple mediaSimple, @Nullable Dimensions dm) {
        return mediaSimple != null ? new Image(mediaSimple, dm) : null;
    }

    public static Image fromUrl(String url) {
        // Returns null rather than an Image that has no source.
        if (isEmptyString(url)) {
            return null;
        }

        return new Image(url);
    }

    /**
     * Unlike fromUrl, there is no empty check here, so every entry, including null or empty ones,
     * becomes an Image. The list itself must not be null, since size() is called on it.
     */
    public static ArrayList<Image> fromUrlsList(List<String> urls) {
        ArrayList<Image> images = new ArrayList<>(urls.size());
        for (String url : urls) {
            images.add(new Image(url));
        }
        return images;
    }

    public Image(String url) {
        this(url, null);
    }

    public Image(File file) {
        this.file = file;
    }

    public Image(Uri uri) {
        this.uri = uri;
    }

    public Image(String url, String onClickUrl) {
        this.url = url;
        this.onClickUrl = onClickUrl;
    }

    public Image(MediaSimple mediaSimple, Dimensions dm) {
        // A null dm asks for a preferred size of 0 by 0. The video flag comes from the media item
        // itself.
        this(mediaSimple,
                dm == null ? 0 : dm.width,
                dm == null ? 0 : dm.height,
                mediaSimple.isVideo(), 0);
    }

    public Image(@NonNull MediaSimple mediaSimple, int preferredWidth) {
        // One value serves as both preferred width and height; for example, 300 requests 300 by
        // 300.
        this(mediaSimple, preferredWidth, preferredWidth, mediaSimple.isVideo(), 0);
    }

    public Image(@NonNull MediaSimple mediaSimple, boolean thumb, int videoFrame) {
        // thumb is passed as the isVideo argument, so true gives a video-frame previewUrl and,
        // when a cloudinaryId is set, an mp4 url. The preferred size is 0 by 0.
        this(mediaSimple, 0, 0, thumb, videoFrame);
    }

    public Image(@NonNull MediaSimple mediaSimple, int preferredWidth, int preferredHeight, boolean isVideo, int videoFrame) {
        this.cloudinaryId = mediaSimple.cloudinary_id;
        this.cloudinaryName = mediaSimple.cloudinary_name;
        // The (int) cast drops any fractional part of the media item's size.
        this.width = (int) mediaSimple.width;
        this.height = (int) mediaSimple.height;

        this.isVideo = isVideo;

        // thumb is set
        if (mediaSimple.thumb != null) {
            previewUrl = mediaSimple.thumb;
        } else if (isVideo) {
            previewUrl = CdnUrlBuilder.buildVideoFrameUrl(mediaSimple.cloudinary_name, mediaSimple.cloudinary_id, (int) mediaSimple.width, (int) mediaSimple.height, preferredWidth, preferredHeight, videoFrame);
        } else {
            previewUrl = CdnUrlBuilder.buildImageUrlWithFormat(mediaSimple.cloudinary_name, mediaSimple.cloudinary_id,
                    (int) mediaSimple.width, (int) mediaSimple.height,
                    preferredWidth, preferredHeight, null);
        }

        // Without a cloudinaryId, url falls back to previewUrl, which may be the item's thumb. For
        // a non-video with no thumb, the else branch makes the same builder call as previewUrl, so
        // the two are equal.
        if (isEmptyString(this.cloudinaryId)) {
            this.url = previewUrl;
        } else if (isVideo) {
            this.url = CdnUrlBuilder.buildMp4Url(cloudinaryName, cloudinaryId);
        } else {
            this.url = CdnUrlBuilder.buildImageUrlWithFormat(mediaSimple.cloudinary_name, mediaSimple.cloudinary_id, (int) mediaSimple.width, (int) mediaSimple.height, preferredWidth, preferredHeight, null);
        }
    }

    /**
     * Copies identity, owner, social and description fields only. Media sources, sizes and URLs
     * stay as they are, so one Image can take over another's stats while keeping its own media.
     */
    public void copyStatsFrom(Image otherImage) {
        type = otherImage.type;
        id = otherImage.id;
        targetId = otherImage.targetId;
        ownerAvatar = otherImage.ownerAvatar;
        ownerName = otherImage.ownerName;
        ownerId = otherImage.ownerId;
        socialDataLoaded = otherImage.socialDataLoaded;
        isLiked = otherImage.isLiked;
        isRated = otherImage.isRated;
        isShared = otherImage.isShared;
        likeCount = otherImage.likeCount;
        rateCount = otherImage.rateCount;
        shareCount = otherImage.shareCount;
        commentCount = otherImage.commentCount;
        description = otherImage.description;
    }

    public void delete(Context ctx) {
        // Removes only the first source that qualifies: an existing file, else filePath, else the
        // uri through the ContentResolver. A non-null file that no longer exists falls through to
        // the next branch. Exceptions are logged, not thrown, and the result of File.delete is not
        // checked.
        try {
            if (file != null && file.exists()) {
                file.delete();
            } else if (!isEmptyString(filePath)) {
                File pathFile = new File(filePath);
                if (pathFile.exists()) {
                    pathFile.delete();
                }
            } else if (uri != null) {
                ctx.getContentResolver().delete(uri, null, null);
            }
        } catch (Exception e) {
            Log.e(TAG, "delete", e);
        }
    }

    public String getThumbUrl() {
        String url;
        // Order is thumbUrl, previewUrl, then the url field, which may itself be empty. file, uri
        // and filePath are not consulted here.
        if (!isEmptyString(thumbUrl)) {
            url = thumbUrl;
        } else if (!isEmptyString(previewUrl)) {
            url = previewUrl;
        } else {
            url = this.url;
        }
        return url;
    }

    /**
     * @return url or uri as string or file path
     */
    @Nullable
    public String getUrl() {
        if (!isEmptyString(url)) {
            return url;
        }
        if (file != null) {
            return "file://" + file.getAbsolutePath();
        } else if (uri != null) {
            return uri.toString();
        } else if (filePath != null) {
            return "file://" + filePath;
        }
        return null;
    }

    public String getVideoThumb() {
        // Returns previewUrl, falling back to the url field.
        if (!isEmptyString(previewUrl)) {
            return previewUrl;
        }
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Image)) return false;

        Image image = (Image) o;

        // Equality uses size, video flag, url, CDN name and id, id and type. Counters and liked,
        // rated and shared flags are left out, so updateSocialCounters does not change whether two
        // images are equal.
        if (width != image.width) return false;
        if (height != image.height) return false;
        if (isVideo != image.isVideo) return false;
        if (url != null ? !url.equals(image.url) : image.url != null) return false;
        if (cloudinaryName != null ? !cloudinaryName.equals(image.cloudinaryName) : image.cloudinaryName != null)
            return false;
        if (cloudinaryId != null ? !cloudinaryId.equals(image.cloudinaryId) : image.cloudinaryId != null)
            return false;
        if (id != null ? !id.equals(image.id) : image.id != null) return false;
        return type == image.type;

    }

    @Override
    public int hashCode() {
        // Like equals, the hash leaves out social state, so updateSocialCounters keeps the hash of
        // an instance.
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (cloudinaryName != null ? cloudinaryName.hashCode() : 0);
        result = 31 * result + (cloudinaryId != null ? cloudinaryId.hashCode() : 0);
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (file != null ? file.hashCode() : 0);
        result = 31 * result + (filePath != null ? filePath.hashCode() : 0);
        result = 31 * result + (onClickUrl != null ? onClickUrl.hashCode() : 0);
        result = 31 * result + (previewUrl != null ? previewUrl.hashCode() : 0);
        result = 31 * result + previewCacheW;
        result = 31 * result + previewCacheH;
        result = 31 * result + (ownerId != null ? ownerId.hashCode() : 0);
        result = 31 * result + (ownerName != null ? ownerName.hashCode() : 0);
        result = 31 * result + (ownerAvatar != null ? ownerAvatar.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (targetId != null ? targetId.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        result = 31 * result + (watermark != null ? watermark.hashCode() : 0);
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + jpegOrientation;
        result = 31 * result + (deleteFileAfterUpload ? 1 : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (mediaUploadType != null ? mediaUploadType.hashCode() : 0);
        result = 31 * result + (disableLike ? 1 : 0);
        result = 31 * result + (isVideo ? 1 : 0);
        result = 31 * result + (isYoutube ? 1 : 0);
        result = 31 * result + (disableSocial ? 1 : 0);
        return result;
    }

    public boolean isEmpty() {
        // Counts only the url, file, uri and filePath sources; CDN ids and previewUrl alone still
        // leave an image empty.
        return isEmptyString(url) && file == null && uri == null && isEmptyString(filePath);
    }

    public void updateSocialCounters(ItemType itemType, boolean isAdded) {
        // A null itemType makes the switch throw NullPointerException, and constants not listed
        // leave the image unchanged.
        switch (itemType) {
            case RATE:
                this.isRated = isAdded;
                // Counters move by one with no lower bound, and the flag is set whatever it was
                // before. Removing at a count of 0 gives -1, and two adds in a row count twice.
                this.rateCount += isAdded ? 1 : -1;
                break;
            case SHARE:
                this.isShared = isAdded;
                this.shareCount += isAdded ? 1 : -1;
                break;
            case LIKE:
                this.isLiked = isAdded;
                this.likeCount += isAdded ? 1 : -1;
                break;
            case COMMENT:
                // Comments keep a count but no flag of their own.
                this.commentCount += isAdded ? 1 : -1;
                break;
        }
    }
}
