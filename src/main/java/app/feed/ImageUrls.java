package app.feed;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;

import app.util2.CdnUrlBuilder;
import app.util2.EmptyChecks;
import layout.Dimensions;

/**
 * Builds the CDN urls of media (images, video frames, videos, audio and avatars) for the models
 * and screens. The url rules themselves are CdnUrlBuilder's; this class picks the media of a
 * container and the size, and hands on.
 */
public class ImageUrls {

    /** Size box of a preview when the caller gives none (16:9). */
    private static final int PREVIEW_WIDTH = 960;
    private static final int PREVIEW_HEIGHT = 540;

    //<editor-fold desc="Plain urls">

    /**
     * A url the server gave as it is. noJpg drops a trailing ".jpg".
     */
    public static String resolveUrl(String url, boolean noJpg) {
        String result = normalizeUrl(url);
        if (noJpg && result != null && result.endsWith(".jpg")) {
            return result.substring(0, result.length() - 4);
        }
        return result;
    }

    /**
     * Empty gives null, and a scheme-relative url ("//host/...") gets https.
     */
    public static String normalizeUrl(String url) {
        if (EmptyChecks.isEmptyString(url)) return null;
        return url.startsWith("//") ? "https:" + url : url;
    }

    /** YouTube's own still of a video, by its id. */
    public static String getYoutubeThumbnailUrl(String youtubeId) {
        return "https://img.youtube.com/vi/" + youtubeId + "/hqdefault.jpg";
    }

    /** Plays a YouTube video, by its id, in the app's YouTube screen. */
    public static void openYoutube(String youtubeId, android.content.Context context) {
        de.lorletec.ui.view.YouTubeActivity.start(context, youtubeId);
    }

    /** The source url of a media item that has no cloudinary id. */
    public static String sourceUrl(String source) {
        return normalizeUrl(source);
    }
    //</editor-fold>

    //<editor-fold desc="By cloudinary name and id">

    public static String imageUrl(String cloudinaryName, String cloudinaryId) {
        return CdnUrlBuilder.buildImageUrl(cloudinaryName, cloudinaryId);
    }

    /** Note the order of the arguments: id first. */
    public static String getCloudinaryUrl(String cloudinaryId, String cloudinaryName) {
        return CdnUrlBuilder.buildImageUrl(cloudinaryName, cloudinaryId);
    }

    public static String imagePreviewUrl(String cloudinaryName, String cloudinaryId, Integer width, Integer height, int previewWidth, int previewHeight) {
        return CdnUrlBuilder.buildJpgUrl(cloudinaryName, cloudinaryId, orZero(width), orZero(height), previewWidth, previewHeight);
    }

    public static String buildPreviewUrlForSize(String cloudinaryName, String cloudinaryId, int width, int height, Dimensions size) {
        return CdnUrlBuilder.buildImageUrlForSize(cloudinaryName, cloudinaryId, width, height, size);
    }

    public static String cloudinaryThumbUrl(String cloudinaryName, String cloudinaryId, int width, int height, Dimensions size) {
        return CdnUrlBuilder.buildImageUrlForSize(cloudinaryName, cloudinaryId, width, height, size);
    }

    /** format carries its dot, as ".jpg". */
    public static String cloudinaryUrl(String cloudinaryName, String cloudinaryId, int width, int height, int cropWidth, int cropHeight, String format) {
        return CdnUrlBuilder.buildImageUrlWithFormat(cloudinaryName, cloudinaryId, width, height, cropWidth, cropHeight, format);
    }

    /**
     * An avatar by cloudinary id and name at a square size; profileId names whose avatar it is.
     */
    public static String buildUrl(String cloudinaryId, String cloudinaryName, String profileId, int width, int height, int size) {
        return CdnUrlBuilder.buildJpgUrl(cloudinaryName, cloudinaryId, width, height, avatarSide(size), avatarSide(size));
    }

    public static String audioUrl(String cloudinaryName, String cloudinaryId) {
        return CdnUrlBuilder.buildMp3Url(cloudinaryName, cloudinaryId);
    }

    public static String videoUrl(String cloudinaryName, String cloudinaryId) {
        return CdnUrlBuilder.buildMp4Url(cloudinaryName, cloudinaryId);
    }

    public static String getVideoUrl(String cloudinaryName, String cloudinaryId) {
        return CdnUrlBuilder.buildMp4Url(cloudinaryName, cloudinaryId);
    }

    public static String buildVideoUrlById(String cloudinaryName, String cloudinaryId) {
        return CdnUrlBuilder.buildMp4Url(cloudinaryName, cloudinaryId);
    }

    /** The video in the given format, as a stream's ("" for none). */
    public static String videoUrl(String cloudinaryName, String cloudinaryId, String format) {
        return CdnUrlBuilder.buildVideoUrl(cloudinaryName, cloudinaryId, 0, 0, format);
    }

    /**
     * The mp4 video limited to the wanted size; a side is limited only where the video is larger
     * or its size unknown.
     */
    public static String videoUrl(String cloudinaryName, String cloudinaryId, Integer width, Integer height, int wantedWidth, int wantedHeight) {
        return CdnUrlBuilder.buildVideoUrl(cloudinaryName, cloudinaryId, limit(wantedWidth, orZero(width)),
                limit(wantedHeight, orZero(height)), ".mp4");
    }

    /** A frame of the video, at the second given, as preview. */
    public static String videoPreviewUrl(String cloudinaryName, String cloudinaryId, Integer width, Integer height, int previewWidth, int previewHeight, int seconds) {
        return CdnUrlBuilder.buildVideoFrameUrl(cloudinaryName, cloudinaryId, orZero(width), orZero(height), previewWidth, previewHeight, seconds);
    }

    public static String thumbnailUrl(String cloudinaryName, String cloudinaryId, int videoWidth, int videoHeight, int frameWidth, int frameHeight, int seconds) {
        return CdnUrlBuilder.buildVideoFrameUrl(cloudinaryName, cloudinaryId, videoWidth, videoHeight, frameWidth, frameHeight, seconds);
    }

    /** The first frame of a video of the given size, in the preview box. */
    public static String thumbnailUrl(String cloudinaryName, String cloudinaryId, int width, int height) {
        return CdnUrlBuilder.buildVideoFrameUrlForSize(cloudinaryName, cloudinaryId, width, height, null);
    }

    /** A still of the video, limited to the given box. */
    public static String getVideoThumbUrl(String cloudinaryName, String cloudinaryId, int width, int height) {
        return CdnUrlBuilder.buildVideoUrl(cloudinaryName, cloudinaryId, width, height, ".jpg");
    }

    /**
     * By cloudinary id alone (default cloud). 0 by 0 gives the full media (the mp4 of a video),
     * a size gives a still limited to it.
     */
    public static String buildCloudinaryUrl(String cloudinaryId, boolean isVideo, int width, int height) {
        if (!isVideo) return CdnUrlBuilder.buildJpgUrl(null, cloudinaryId, 0, 0, width, height);
        if (width <= 0 && height <= 0) return CdnUrlBuilder.buildMp4Url(null, cloudinaryId);
        return CdnUrlBuilder.buildVideoUrl(null, cloudinaryId, width, height, ".jpg");
    }
    //</editor-fold>

    //<editor-fold desc="Media">

    /**
     * The still of a media (a video's first frame) limited to width by height, 0 for a side that
     * is not limited. A media without cloudinary id gives its own url.
     */
    private static String still(Media m, int width, int height) {
        if (m == null) return null;
        if (EmptyChecks.isEmptyString(m.cloudinaryId)) return normalizeUrl(m.imageUrl);
        if (m.isVideo()) {
            return CdnUrlBuilder.buildVideoFrameUrl(m.cloudinaryName, m.cloudinaryId, m.getWidth(), m.getHeight(), width, height, 0);
        }
        return CdnUrlBuilder.buildJpgUrl(m.cloudinaryName, m.cloudinaryId, m.getWidth(), m.getHeight(), width, height);
    }

    /** A null size gives the media at its own size. */
    private static String still(Media m, Dimensions size) {
        return size == null ? still(m, 0, 0) : still(m, size.width, size.height);
    }

    public static String scaledImageUrl(Media m, int width, int height) {
        return still(m, width, height);
    }

    public static String videoThumbnailUrl(Media m, int width, int height) {
        return still(m, width, height);
    }

    public static String getImageUrl(Media m, Dimensions size) {
        return still(m, size);
    }

    public static String imageUrl(Media m, Dimensions size) {
        return still(m, size);
    }

    public static String getMediaUrl(Media m, Dimensions size) {
        return still(m, size);
    }

    public static String getMediaUrl(Media m) {
        return still(m, null);
    }

    /** A square box of the given side. */
    public static String mediaUrl(Media m, int size) {
        return still(m, size, size);
    }

    /** The media itself: a video's mp4, else the image. A size gives a preview still. */
    public static String buildMediaUrl(Media m, Dimensions size) {
        if (size == null && m != null && m.isVideo() && !EmptyChecks.isEmptyString(m.cloudinaryId)) {
            return CdnUrlBuilder.buildMp4Url(m.cloudinaryName, m.cloudinaryId);
        }
        return still(m, size);
    }

    /** A still in the preview box. */
    public static String buildMediaPreviewUrl(Media m) {
        return still(m, PREVIEW_WIDTH, PREVIEW_HEIGHT);
    }

    public static String buildVideoPreviewUrl(Media m, Dimensions size) {
        return size == null ? buildMediaPreviewUrl(m) : still(m, size);
    }

    /** The mp4 of a video, limited to width by height (0 for no limit). */
    public static String buildVideoUrl(Media m, int width, int height) {
        if (m == null) return null;
        if (EmptyChecks.isEmptyString(m.cloudinaryId)) return normalizeUrl(m.imageUrl);
        return CdnUrlBuilder.buildVideoUrl(m.cloudinaryName, m.cloudinaryId, limit(width, m.getWidth()), limit(height, m.getHeight()), ".mp4");
    }

    /** A still in the preview box; asVideo takes the video's first frame. */
    public static String getThumbnailUrl(Media m, boolean asVideo) {
        if (m == null) return null;
        if (asVideo && !EmptyChecks.isEmptyString(m.cloudinaryId)) {
            return CdnUrlBuilder.buildVideoFrameUrlForSize(m.cloudinaryName, m.cloudinaryId, m.getWidth(), m.getHeight(), null);
        }
        return buildMediaPreviewUrl(m);
    }
    //</editor-fold>

    //<editor-fold desc="MediaSimple">

    /** The full media: a video's mp4 (or asset), else the image. */
    public static String buildSimpleUrl(MediaSimple m) {
        if (m == null) return null;
        if (EmptyChecks.isEmptyString(m.cloudinary_id)) return normalizeUrl(m.url != null ? m.url : m.imageUrl);
        return m.getUrl();
    }

    public static String getImageUrl(MediaSimple m) {
        return buildSimpleUrl(m);
    }

    /** A still limited to the size (a video's frame); null for no limit. */
    public static String getImageUrl(MediaSimple m, Dimensions size) {
        return getVideoImageUrl(m, size, 0);
    }

    public static String buildSimpleUrlForSize(MediaSimple m, Dimensions size) {
        return getVideoImageUrl(m, size, 0);
    }

    public static String buildSimpleVideoPreviewUrl(MediaSimple m, Dimensions size) {
        return getVideoImageUrl(m, size, 0);
    }

    public static String getVideoImageUrl(MediaSimple m, Dimensions size) {
        return getVideoImageUrl(m, size, 0);
    }

    /** position is the second of a video's frame. */
    public static String getVideoImageUrl(MediaSimple m, Dimensions size, int position) {
        if (m == null) return null;
        if (EmptyChecks.isEmptyString(m.cloudinary_id)) return normalizeUrl(m.imageUrl != null ? m.imageUrl : m.url);
        return m.getThumb(size, position);
    }
    //</editor-fold>

    //<editor-fold desc="MediaContainer">

    private static Media image(MediaContainer c) {
        return c == null ? null : c.getThumbOrOtherMedia();
    }

    /** The media a notification shows: the activity's own image, else the first of the container's. */
    public static Media findMedia(UserActivity activity, MediaContainer c) {
        Media own = activity == null ? null : image(activity.media);
        return own != null ? own : image(c);
    }

    private static Media header(MediaContainer c) {
        return c == null ? null : c.getHeaderOrThumbMedia();
    }

    /** The first image of a container at its own size. */
    public static String getImageUrl(MediaContainer c) {
        return still(image(c), null);
    }

    public static String getImageUrl(MediaContainer c, Dimensions size) {
        return still(image(c), size);
    }

    /** large takes the large info-top box, else the preview box. */
    public static String getImageUrl(MediaContainer c, boolean large) {
        return large ? still(image(c), 1080, 1920) : still(image(c), PREVIEW_WIDTH, PREVIEW_HEIGHT);
    }

    public static String mediaUrl(MediaContainer c) {
        return still(image(c), null);
    }

    public static String mediaUrl(MediaContainer c, Dimensions size) {
        return still(image(c), size);
    }

    /** header takes the header media first, else the thumb first. */
    public static String mediaUrl(MediaContainer c, Dimensions size, boolean header) {
        return still(header ? header(c) : image(c), size);
    }

    public static String getUrl(MediaContainer c) {
        return still(image(c), null);
    }

    public static String fromMedia(MediaContainer c) {
        return still(image(c), null);
    }

    public static String getContainerUrl(MediaContainer c) {
        if (c != null && !EmptyChecks.isEmptyString(c.getMainMediaUrl())) return normalizeUrl(c.getMainMediaUrl());
        return still(image(c), null);
    }

    public static String albumImageUrl(MediaContainer c) {
        return still(image(c), PREVIEW_WIDTH, PREVIEW_HEIGHT);
    }

    public static String serviceImageUrl(MediaContainer c) {
        return still(image(c), PREVIEW_WIDTH, PREVIEW_HEIGHT);
    }

    public static String getServiceImageUrl(MediaContainer c) {
        return still(image(c), PREVIEW_WIDTH, PREVIEW_HEIGHT);
    }

    /** As Media.getNewImageUrl: each side capped at the preview box. */
    public static String getNewImageUrl(MediaContainer c) {
        Media m = image(c);
        return m == null ? null : m.getNewImageUrl();
    }

    public static String getHeaderUrl(MediaContainer c) {
        return still(header(c), null);
    }

    public static String getThumbUrl(MediaContainer c, Dimensions size) {
        return still(c == null ? null : c.getThumbOrHeaderMedia(), size);
    }
    //</editor-fold>

    //<editor-fold desc="User activities">

    /** The media an activity shows: its photo, else its video, else any other of its media. */
    public static Media getMediaFromActivity(UserActivity activity) {
        MediaContainer c = activity == null ? null : activity.getMedia();
        if (c == null) return null;
        return c.getPhotoOrVideo() != null ? c.getPhotoOrVideo() : c.getThumbOrOtherMedia();
    }

    /** The activity a post is about: the one its target points to ("act:..."), else the post itself. */
    public static String getActivityId(UserActivity activity) {
        String target = activity.getTargetId();
        return target != null && target.startsWith("act:") ? target : activity.getId();
    }

    /** The full image of an activity's media (a video's first frame). */
    public static String buildActivityImageUrl(UserActivity activity) {
        return still(getMediaFromActivity(activity), null);
    }
    //</editor-fold>

    //<editor-fold desc="Avatars">

    /** A side of 0 or less takes the avatar box of Media. */
    private static int avatarSide(int size) {
        return size > 0 ? size : Media.AVATAR_IMAGE_MAX_WIDTH;
    }

    /**
     * The avatar of a profile: its thumb, else its photo, in a square of the given side. The
     * profile id is not part of the url.
     */
    public static String avatarUrl(MediaContainer c, String profileId, int size) {
        Media m = c == null ? null : c.getThumbOrPhoto();
        return still(m, avatarSide(size), avatarSide(size));
    }

    public static String buildAvatarUrl(MediaContainer c, String profileId, int size) {
        return avatarUrl(c, profileId, size);
    }

    public static String buildUrl(MediaContainer c, String profileId, int size) {
        return avatarUrl(c, profileId, size);
    }

    public static String getAvatarUrl(MediaContainer c, String profileId, int size) {
        return avatarUrl(c, profileId, size);
    }

    public static String getImageUrl(MediaContainer c, String profileId, int size) {
        return avatarUrl(c, profileId, size);
    }

    public static String getAvatarUrl(MediaContainer c, String profileId, Dimensions size) {
        return avatarUrl(c, profileId, size == null ? 0 : Math.max(size.width, size.height));
    }

    public static String profileImageUrl(MediaContainer c, String profileId, Dimensions size) {
        return getAvatarUrl(c, profileId, size);
    }

    public static String buildAvatarUrlById(MediaContainer c, String profileId) {
        return avatarUrl(c, profileId, 0);
    }

    public static String buildAvatarUrl(MediaContainer c) {
        return avatarUrl(c, null, 0);
    }
    //</editor-fold>

    //<editor-fold desc="Images returned from a gallery">

    /**
     * Whether an image returned from a gallery screen (same id) carries other social data than the
     * one shown: the counts, the user's own like, rating and share, or the description.
     */
    public static boolean needsImageUpdate(Image shown, Image returned) {
        return shown.likeCount != returned.likeCount || shown.commentCount != returned.commentCount
                || shown.shareCount != returned.shareCount || shown.rateCount != returned.rateCount
                || shown.isLiked != returned.isLiked || shown.isRated != returned.isRated
                || shown.isShared != returned.isShared
                || !EmptyChecks.isEmptyString(returned.description) && !returned.description.equals(shown.description);
    }

    /**
     * Whether an image returned from a gallery screen carries other social data than the activity
     * shown for it: the counts and the user's own like, rating and share.
     */
    public static boolean needsActivityUpdate(UserActivity shown, Image returned) {
        return shown.likeCount != returned.likeCount || shown.commentCount != returned.commentCount
                || shown.shareCount != returned.shareCount || shown.isLiked != returned.isLiked
                || shown.isRated != returned.isRated || shown.isShared != returned.isShared;
    }

    /** Copies what needsActivityUpdate compares onto the activity shown. */
    public static void applyActivityUpdate(UserActivity shown, Image returned) {
        shown.likeCount = returned.likeCount;
        shown.commentCount = returned.commentCount;
        shown.shareCount = returned.shareCount;
        shown.isLiked = returned.isLiked;
        shown.isRated = returned.isRated;
        shown.isShared = returned.isShared;
    }

    /** Copies what needsImageUpdate compares onto the image shown. */
    public static void applyImageUpdate(Image shown, Image returned) {
        shown.likeCount = returned.likeCount;
        shown.commentCount = returned.commentCount;
        shown.shareCount = returned.shareCount;
        shown.rateCount = returned.rateCount;
        shown.isLiked = returned.isLiked;
        shown.isRated = returned.isRated;
        shown.isShared = returned.isShared;
        if (!EmptyChecks.isEmptyString(returned.description)) shown.description = returned.description;
    }
    //</editor-fold>

    private static int orZero(Integer value) {
        return value == null ? 0 : value;
    }

    /** The wanted side where the source is larger or unknown (0), else 0 (no limit). */
    private static int limit(int wanted, int source) {
        return wanted > 0 && (wanted < source || source <= 0) ? wanted : 0;
    }
}
