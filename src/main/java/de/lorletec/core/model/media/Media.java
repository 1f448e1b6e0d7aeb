/*
 * Describes one stored image or video, built from upload results, simple media objects, images,
 * upload requests or banners. It is read from JSON through Gson and passed between components as a
 * Parcelable. Its main job is turning the cloudinary id and name, the media type and a size into
 * display URLs through CdnUrlBuilder and ImageUrls. A direct imageUrl always wins over the CDN
 * fields. Images get resized JPG URLs, and videos get video URLs, sized from imageSize, the avatar
 * maximum or fixed defaults. Equality and hashing depend on cloudinaryId alone.
 */
package de.lorletec.core.model.media;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.core.model.References;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.model.common.Image;

import com.google.gson.annotations.SerializedName;

import app.vision.UploadResult;

import app.util2.CdnUrlBuilder;
import app.util2.EmptyChecks;

import app.media3.MediaType;

import app.banner.Banner;

import layout.Dimensions;

import app.feed.ImageUrls;

public class Media extends BaseModel implements Parcelable {
    /**
     * Avatar URLs ask the CDN for 200 by 200 pixels.
     */
    public static final int AVATAR_IMAGE_MAX_WIDTH = 200;
    public static final int AVATAR_IMAGE_MAX_HEIGHT = 200;

    public static final String CROP_FILL = "fill";
    public static final String CROP_FIT = "fit";
    public static final String CROP_LIMIT = "limit";

    @SerializedName("id")
    private String mediaId;
    @SerializedName("cloudinary_id")
    public String cloudinaryId;
    @SerializedName("cloudinary_name")
    public String cloudinaryName;
    @SerializedName("media_type")
    public String mediaType;

    /**
     * Direct image address. When non-empty it takes precedence over the CDN fields in getImageUrl.
     */
    public String imageUrl;

    /**
     * Pixel size kept as floats. getWidth and getHeight truncate, so 640.9 reads as 640.
     */
    public float width;
    public float height;
    public float duration;
    public transient boolean isVideo;

    @SerializedName("desc")
    private String description;

    /**
     * Set from an upload result's url or a banner's url. It is parceled but not used when building
     * URLs here.
     */
    private String defaultUrl;

    private String title;

    @SerializedName("owner")
    private String ownerId;

    private References references;

    /**
     * Optional target size for CDN URLs. It is not parceled, so a copy rebuilt from a Parcel falls
     * back to the default sizes.
     */
    private Dimensions imageSize;

    private static final String DEFAULT_MEDIA_TYPE = MediaType.DEFAULT_TYPE.mediaType;


    //<editor-fold desc="Constructor">
    public Media(){
    }

    public Media(UploadResult ur) {
        this(null, null, ur);
    }

    /**
     * Constructor
     * @param title title of media element
     * @param description description of media element
     */
    public Media(String title, String description, UploadResult ur) {
        // Delegates first so the ids and type come from the upload result, then copies the title,
        // description, url and size.
        this(ur.getCloudinaryId(), ur.getCloudinaryName(), ur.getMediaType());
        this.title = title;
        this.description = description;
        this.defaultUrl = ur.url;
        this.width = ur.width;
        this.height = ur.height;
    }

    public Media(String cloudinaryId, String cloudinaryName, String mediaType) {
        this.cloudinaryId = cloudinaryId;
        this.cloudinaryName = cloudinaryName;
        this.mediaType = mediaType;
    }

    public Media(String cloudinaryId, String cloudinaryName) {
        this.cloudinaryId = cloudinaryId;
        this.cloudinaryName = cloudinaryName;
    }

    public Media(String cloudinaryId) {
        this.cloudinaryId = cloudinaryId;
    }

    /**
     * Copies the DTO's url into imageUrl, so getImageUrl then returns that address directly.
     */
    public Media(MediaSimple media) {
        this.cloudinaryName = media.cloudinary_name;
        this.cloudinaryId = media.cloudinary_id;
        this.width = media.width;
        this.height = media.height;
        this.mediaType = media.media_type;
        this.imageUrl = media.url;
    }

    /**
     * mediaType stays null here, so getMediaType reports the default type and isVideo is false.
     */
    public Media(Image i) {
        this.cloudinaryId = i.cloudinaryId;
        this.description = i.description;

        this.width = i.width;
        this.height = i.height;
    }

    public Media(MediaRequest mr) {
        this.description = mr.description;
        this.cloudinaryId = mr.cloudinaryId;
        this.cloudinaryName = mr.cloudinaryName;
        // intValue drops any fraction before the value is stored as a float, so 1080.6 becomes
        // 1080.0.
        this.width = mr.width.intValue();
        this.height = mr.height.intValue();
        this.mediaType = mr.mediaType;
    }

    /**
     * Only URLs are taken. With no cloudinaryId, the four-flag getImageUrl returns the resolved
     * imageUrl.
     */
    public Media(Banner b) {
        this.imageUrl = b.imageUrl;
        this.defaultUrl = b.url;
    }
    //</editor-fold>


    //<editor-fold desc="Methods">
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Loads a url for a avatar image.
     */
    public String getAvatarImageUrl() {
        // Avatar mode fixes the size at 200 by 200 for non-videos only. A video still goes through
        // the video branch with its own sizes.
        return getImageUrl(true, false, false, false);
    }

    /**
     * See {@link #getImageUrl(boolean, boolean, boolean, boolean)}
     */
    public String getImageUrl(boolean isForLargeInfoTopImage, boolean noJpg) {
        return getImageUrl(false, false, isForLargeInfoTopImage, noJpg);
    }

    /**
     * Loads a url for a image.
     * @param isForAvatar is the media used as avatar
     * @param isForDefaultSizeImage build the url with the video url builder
     * @param isForLargeInfoTopImage use the large size when no image size is set
     * @param noJpg return url without the .jpg extension
     */
    public String getImageUrl(boolean isForAvatar, boolean isForDefaultSizeImage, boolean isForLargeInfoTopImage, boolean noJpg) {
        // Uses the stored address whenever there is one, and also when there is no cloudinaryId to
        // build from, in which case imageUrl itself may be empty.
        if (!EmptyChecks.isEmptyString(imageUrl) || EmptyChecks.isEmptyString(cloudinaryId)) {
            return ImageUrls.resolveUrl(imageUrl, noJpg);
        }

        // Images get a resized JPG URL unless the default-size flag is set. Videos and
        // default-size requests go to the video builder below.
        if (!isForDefaultSizeImage && !isVideo()) {
            int desiredWidth;
            int desiredHeight;
            if (isForAvatar) {
                desiredWidth = Media.AVATAR_IMAGE_MAX_WIDTH;
                desiredHeight = Media.AVATAR_IMAGE_MAX_HEIGHT;
            } else {
                if (imageSize != null) {
                    desiredWidth = imageSize.width;
                    desiredHeight = imageSize.height;
                }
                else {
                    // With no imageSize, a true isForLargeInfoTopImage gives 1080 by 1920 and a
                    // false one gives 960 by 540.
                    desiredWidth = isForLargeInfoTopImage ? 1080 : 960;
                    desiredHeight = isForLargeInfoTopImage ? 1920 : 540;
                }
            }
            // Passes the raw cloudinaryName field, so the CLOUDINARY_CLOUD_NAME fallback from
            // getCloudinaryName does not apply here.
            return CdnUrlBuilder.buildResizedJpgUrl(cloudinaryName, cloudinaryId, desiredWidth, desiredHeight);
        }

        int desiredWidth;
        int desiredHeight;

        // Same size rules as the image branch, but avatar mode has no effect here.
        if (imageSize != null) {
            desiredWidth = imageSize.width;
            desiredHeight = imageSize.height;
        } else if (isForLargeInfoTopImage) {
            desiredWidth = 1080;
            desiredHeight = 1920;
        } else {
            desiredWidth = 960;
            desiredHeight = 540;
        }

        // The .jpg extension is passed unless noJpg is set, in which case null goes to the
        // builder.
        return CdnUrlBuilder.buildVideoUrl(cloudinaryName, cloudinaryId, desiredWidth, desiredHeight, noJpg ? null : ".jpg");
    }

    /**
     * see {@link #getImageUrl(boolean, boolean)}
     */
    public String getImageUrl() {
        return getImageUrl(false, false);
    }

    /**
     * Url for the image scaled to the given width and height
     */
    public String getImageUrl(int width, int height) {
        // Both paths pass this object to ImageUrls, which builds the scaled URL from its fields.
        if (isVideo()) return ImageUrls.videoThumbnailUrl(this, width, height);
        else return ImageUrls.scaledImageUrl(this, width, height);
    }

    @Deprecated
    public String getNewImageUrl() {
        if (!EmptyChecks.isEmptyString(cloudinaryId) && EmptyChecks.isEmptyString(imageUrl)) {
            // Each side is capped at 960 by 540 and replaced by that cap when zero or negative. A
            // width of 1200 gives 960, and a width of 500.7 gives 500.
            int w = width > 0.0f && width < 960 ? (int) width : 960;
            int h = height > 0.0f && height < 540 ? (int) height : 540;
            if (isVideo()) {
                return CdnUrlBuilder.buildVideoUrl(cloudinaryName, cloudinaryId, w, h, ".jpg");
            }
            return CdnUrlBuilder.buildResizedJpgUrl(cloudinaryName, cloudinaryId, w, h);
        } else {
            // Taken when imageUrl is set or cloudinaryId is empty.
            return ImageUrls.normalizeUrl(imageUrl);
        }
    }

    /**
     * Url for the image in the large info-top size
     */
    public String getOriginalSizeImageUrl() {
        // Gives the 1080 by 1920 info-top URL, or imageSize when one is set, rather than an
        // unscaled image.
        return getImageUrl(true, false);
    }

    /**
     * Returns the id of the media element
     * @return id
     */
    public String getMediaId() {
        return mediaId;
    }

    /**
     * Returns the cloudinary id of the media element
     * @return cloudinary id
     */
    public String getCloudinaryId() {
        return cloudinaryId;
    }

    /**
     * Returns the media type
     * @return media type
     */
    public String getMediaType() {
        // A missing type reads as the default type, while isVideo checks the raw field.
        return mediaType == null ? DEFAULT_MEDIA_TYPE : mediaType;
    }

    /**
     * Returns the string url to the image
     */
    public String getImageUrlRaw() {
        return imageUrl;
    }

    /**
     * Returns the defaultUrl to the image
     * @return defaultUrl
     */
    public String getDefaultUrl() {
        return defaultUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return (int) width;
    }

    public int getHeight() {
        return (int) height;
    }

    public boolean isVideo() {
        // Only the exact video type string counts, and a null type is not video.
        return mediaType != null && mediaType.equals(MediaType.VIDEO.mediaType);
    }

    /**
     * Returns the name of the cloudinary name
     * @return cloudinary name
     */
    public String getCloudinaryName() {
        // Falls back to the configured cloud name when none is stored.
        if (EmptyChecks.isEmptyString(cloudinaryName)) {
            return Cloudinary.CLOUDINARY_CLOUD_NAME;
        }
        return cloudinaryName;
    }

    public References getReferences() {
        return references;
    }

    public void setReferences(References references) {
        this.references = references;
    }

    public References getSafeReferences() {
        // When no references are set, each call returns a new References that is never stored, so
        // changes made to it are not kept.
        return references != null ? references : new References();
    }

    public void setImageSize(Dimensions dimensions) {
        this.imageSize = dimensions;
    }

    //<editor-fold desc="Setter">
    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setCloudinaryId(String cloudinaryId) {
        this.cloudinaryId = cloudinaryId;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }
    //</editor-fold>

    @Override
    public boolean equals(Object o) {
        if (o instanceof Media) {
            Media m = (Media) o;
            // Identity rests on cloudinaryId alone. A null id on either side gives false.
            return cloudinaryId != null && m.cloudinaryId != null && cloudinaryId.equals(m.cloudinaryId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only cloudinaryId, with 0 when it is absent.
        return cloudinaryId != null ? cloudinaryId.hashCode() : 0;
    }
    //</editor-fold>


    //<editor-fold desc="Parcelable">
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match Media(Parcel) exactly. imageSize and the transient isVideo field
        // are not written.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.cloudinaryId);
        dest.writeString(this.defaultUrl);
        dest.writeString(this.cloudinaryName);
        dest.writeString(this.mediaType);
        dest.writeString(this.imageUrl);
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
        dest.writeFloat(this.duration);
        dest.writeParcelable(this.references, flags);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.ownerId);
    }

    protected Media(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.cloudinaryId = in.readString();
        this.defaultUrl = in.readString();
        this.cloudinaryName = in.readString();
        this.mediaType = in.readString();
        this.imageUrl = in.readString();
        this.width = in.readFloat();
        this.height = in.readFloat();
        this.duration = in.readFloat();
        // References needs its own class loader to be rebuilt from the parcel.
        this.references = in.readParcelable(References.class.getClassLoader());
        this.title = in.readString();
        this.description = in.readString();
        this.ownerId = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild Media objects and arrays of them from a Parcel.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
    //</editor-fold>
}
