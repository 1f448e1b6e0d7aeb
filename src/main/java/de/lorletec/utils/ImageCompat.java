/*
 * Builds display-ready Image values from the app's media models: Media, MediaSimple,
 * MediaContainer, UserActivity, picker items and bare cloudinary ids. Constructors and fillMedia
 * overloads copy ids and sizes, then derive a full url, a preview url and sometimes a thumb url by
 * having ImageUrls or CdnUrlBuilder size them against the given Dimensions; a container is first
 * narrowed to one of its media. Type, description, owner and like, share and comment data are
 * added only on the detail and activity paths. The static from* list helpers return an empty list
 * for null input. @Parcel lets the matching wrapper class copy these fields into an Android
 * Parcel.
 */
package de.lorletec.utils;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.ActivityItem;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.core.model.Mibenix;
import de.lorletec.core.model.References;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.ActivityStats;

import layout.Box;
import layout.Dimensions;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import app.util2.EmptyChecks;
import app.util2.CdnUrlBuilder;

import content.ContentType;

import app.feed.ShareTextBuilder;
import app.feed.ImageUrls;

import media.MediaItem;

import app.media3.MediaType;

@Parcel
public class ImageCompat extends Image {

    /** Used by Parceler */
    public ImageCompat() { }

    /**
     * A null media leaves every field at its default. Otherwise the media is filled with no sizes
     * and with details, so type, description, social data and owner are set.
     */
    public ImageCompat(Media media, boolean isVideo) {
        super();
        //could be null
        if (media == null) {
            return;
        }

        fillMedia(media, isVideo, /*sizes=*/null, /*containsDetails=*/true);
    }

    public ImageCompat(Media media) {
        this(media, media.isVideo());
    }

    /**
     * This overload builds its urls through ImageUrls rather than CdnUrlBuilder. It always sets
     * type MEDIA, description, id and size, but it adds no owner and no social data.
     */
    public ImageCompat(Media media, boolean isVideo, Dimensions sizes) {
        super();
        if (media == null) {
            return;
        }
        this.cloudinaryId = media.getCloudinaryId();
        this.cloudinaryName = media.getCloudinaryName();
        if (isVideo) {
            this.isVideo = true;
            this.url = ImageUrls.buildVideoUrlById(this.cloudinaryName, this.cloudinaryId);
            this.previewUrl = ImageUrls.buildVideoPreviewUrl(media, sizes);
        } else {
            this.url = ImageUrls.buildMediaUrl(media, null);
            this.previewUrl = ImageUrls.buildMediaUrl(media, sizes);
            // The preview cache size is recorded only for images that got a non-null sized
            // preview; videos never set it on this path.
            if (sizes != null && this.previewUrl != null) {
                previewCacheW = sizes.width;
                previewCacheH = sizes.height;
            }
        }
        this.type = ContentType.MEDIA;
        description = media.getDescription();
        id = media.getMediaId();
        width = media.getWidth();
        height = media.getHeight();
    }

    /**
     * Mirrors the Media overload for MediaSimple, reading its public fields directly; width and
     * height are narrowed to int by a cast.
     */
    public ImageCompat(MediaSimple mediaSimple, boolean isVideo, Dimensions sizes) {
        super();
        if (mediaSimple == null) {
            return;
        }
        this.cloudinaryId = mediaSimple.cloudinary_id;
        this.cloudinaryName = mediaSimple.cloudinary_name;
        if (isVideo) {
            this.isVideo = true;
            this.url = ImageUrls.buildVideoUrlById(this.cloudinaryName, this.cloudinaryId);

            this.previewUrl = ImageUrls.buildSimpleVideoPreviewUrl(mediaSimple, sizes);
        } else {
            this.url = ImageUrls.buildSimpleUrl(mediaSimple);
            this.previewUrl = ImageUrls.buildSimpleUrlForSize(mediaSimple, sizes);
            if (sizes != null && this.previewUrl != null) {
                previewCacheW = sizes.width;
                previewCacheH = sizes.height;
            }
        }
        this.type = ContentType.MEDIA;
        description = mediaSimple.description;
        id = mediaSimple.id;
        width = (int) mediaSimple.width;
        height = (int) mediaSimple.height;
    }

    public ImageCompat(Media media, Box box) {
        this(media, box, false);
    }

    public ImageCompat(Media media, Box box, boolean isVideo) {
        super();
        //could be null
        if (media == null) {
            return;
        }
        fillMedia(media, isVideo, box);
    }

    /**
     * Uses the first media present, in this order: photo, video, thumb, target, cover, then the
     * first header; only the video is treated as video. If none of them is present but a main
     * media url exists, only url is set; otherwise the instance stays empty. container itself must
     * not be null.
     */
    public ImageCompat(MediaContainer container, Box box) {
        super();
        if (container.getPhoto() != null) {
            fillMedia(container.getPhoto(), false, box);
        } else if (container.getVideo() != null) {
            fillMedia(container.getVideo(), true, box);
        } else if (container.getThumb() != null) {
            fillMedia(container.getThumb(), false, box);
        } else if (container.getTarget() != null) {
            fillMedia(container.getTarget(), false, box);
        } else if (container.getCover() != null) {
            fillMedia(container.getCover(), false, box);
        } else if (!EmptyChecks.isEmptyCollection(container.getHeaders())) {
            fillMedia(container.getHeaders().get(0), false, box);
        } else if (!EmptyChecks.isEmptyString(container.getMainMediaUrl())) {
            url = ImageUrls.resolveUrl(container.getMainMediaUrl(), false);
        }
    }

    public ImageCompat(MediaContainer container, Dimensions ContainerDimension, boolean containsDetails) {
        this(container, ContainerDimension, null, containsDetails);
    }

    /**
     * Uses the same choice order as the Box constructor but has no header step, so a container
     * with only headers stays empty unless it has a main media url. containsDetails decides
     * whether type, description, social data and owner are added.
     */
    public ImageCompat(MediaContainer container, Dimensions ContainerDimension, Dimensions PreviewDimensions, boolean containsDetails) {
        super();
        if (container.getPhoto() != null) {
            fillMedia(container.getPhoto(), false, ContainerDimension, PreviewDimensions, containsDetails);
        } else if (container.getVideo() != null) {
            fillMedia(container.getVideo(), true, ContainerDimension, PreviewDimensions, containsDetails);
        } else if (container.getThumb() != null) {
            fillMedia(container.getThumb(), false, ContainerDimension, PreviewDimensions, containsDetails);
        } else if (container.getTarget() != null) {
            fillMedia(container.getTarget(), false, ContainerDimension, PreviewDimensions, containsDetails);
        } else if (container.getCover() != null) {
            fillMedia(container.getCover(), false, ContainerDimension, PreviewDimensions, containsDetails);
        } else if (!EmptyChecks.isEmptyString(container.getMainMediaUrl())) {
            url = ImageUrls.resolveUrl(container.getMainMediaUrl(), false);
        }
    }

    public void fillMedia(Media media, boolean isVideo, Dimensions sizes, boolean containsDetails) {
        fillMedia(media, isVideo, sizes, null, containsDetails);
    }

    /**
     * fillBase sets id, size and urls first. When containsDetails is false, type, description and
     * counts keep their current values. A null media with containsDetails true still sets type
     * MEDIA and nothing else.
     */
    public void fillMedia(Media media, boolean isVideo, Dimensions containerDimension, Dimensions previewDimensions, boolean containsDetails) {

        fillBase(media, isVideo, containerDimension, previewDimensions, null);

        if (containsDetails) {
            this.type = ContentType.MEDIA;
            if (media != null) {
                description = media.getDescription();
                addSocialData(media);
                Profile owner = media.getSafeReferences().getOwner();
                if (owner != null) {
                    // The avatar is built from the owner's media and _id. The three owner fields
                    // are set together or not at all.
                    ownerAvatar = ImageUrls.buildAvatarUrlById(owner.getMedia(), owner._id);
                    ownerName = owner.getUsername();
                    ownerId = owner.getId();
                }
            }
        }
    }


    /**
     * With isButton true, url and preview are derived from the activity's media; with it false, no
     * url is set. Type, id, targetId, social data, owner, like flag and description are filled in
     * either case. activity must not be null.
     */
    public ImageCompat(UserActivity activity, boolean isButton) {
        super();
        if (isButton) {
            final Media media = ImageUrls.getMediaFromActivity(activity);

            if (media != null) {
                // A media counts as video only when its media type string equals
                // MediaType.VIDEO's; a null type takes the image path.
                if (media.getMediaType() != null && media.getMediaType().equals(MediaType.VIDEO.mediaType)) {
                    this.isVideo = true;
                    this.url = ImageUrls.buildVideoUrl(media, 0, 0);
                } else {
                    this.url = ImageUrls.buildActivityImageUrl(activity);
                }
                this.previewUrl = ImageUrls.buildMediaPreviewUrl(media);
            } else {
                // When no media is found, the activity image url is still tried and previewUrl
                // stays unset.
                this.url = ImageUrls.buildActivityImageUrl(activity);
            }
        }
        this.source = activity;
        this.type = ContentType.ACTIVITY;
        this.id = activity.getId();
        this.targetId = activity.getTargetId();
        addSocialData(activity);

        final References references = activity.getReferences();
        if (references != null) {
            final Profile owner = references.getOwner();
            if (owner != null) {
                this.ownerAvatar = ImageUrls.buildAvatarUrl(owner.getSafeMedia());
                this.ownerName = owner.getUsername();
                this.ownerId = owner.getId();
            }
            final ActivityItem target = references.getTarget();
            // Likes are disabled only for a Mibenix target that disallows them; any other
            // target leaves disableLike as it was.
            if (target instanceof Mibenix) {
                this.disableLike = !((Mibenix) target).allowLike();
            }
        }

        // description comes from the share text builder rather than from the media, and it is set
        // last, so it overrides anything set before it.
        description = ShareTextBuilder.getBodyOrDescription(activity, null);
    }

    /**
     * A Box maps origin to the container size, north to the preview size and east to the thumb
     * size; without a box, all three are null. This path never fills owner, type or social data.
     */
    public void fillMedia(Media media, boolean isVideo, Box box) {
        if (box != null) {
            fillBase(media, isVideo, box.origin, box.north, box.east);
        } else {
            fillBase(media, isVideo, null, null, null);
        }
    }

    public void fillMedia(Media media, Dimensions sizes) {
        fillMedia(media, media.isVideo(), sizes, false);
    }

    /**
     * media must not be null. This overload sets no thumb url, type or description; for an image,
     * previewUrl is the same sized url as url.
     */
    public void fillMedia(MediaSimple media, boolean isVideo, Dimensions sizes) {
        this.id = media.id;
        this.isVideo = isVideo;
        this.width = (int) media.width;
        this.height = (int) media.height;

        this.cloudinaryId = media.cloudinary_id;
        this.cloudinaryName = media.cloudinary_name;

        if (isVideo) {
            this.url = CdnUrlBuilder.buildMp4Url(this.cloudinaryName, this.cloudinaryId);
            this.previewUrl = CdnUrlBuilder.buildVideoFrameUrlForSize(this.cloudinaryName, this.cloudinaryId, this.width, this.height, sizes);
        } else {
            this.url = CdnUrlBuilder.buildImageUrlForSize(media.cloudinary_name, media.cloudinary_id, this.width, this.height, sizes);
            this.previewUrl = this.url;
        }
    }

    /**
     * thumbDimensions only drives thumbUrl. Video: url is an mp4, and the preview is a frame
     * at previewDimensions, else at containerDimension. Image: url is sized by containerDimension,
     * and the preview by previewDimensions, else it equals url.
     */
    private void fillBase(Media media, boolean isVideo, Dimensions containerDimension, Dimensions previewDimensions, Dimensions thumbDimensions) {
        //could be null
        if (media == null) {
            // A null media returns before any field is touched, so every field keeps the value it
            // had.
            return;
        }

        this.id = media.getMediaId();
        this.isVideo = isVideo;
        this.width = media.getWidth();
        this.height = media.getHeight();

        this.cloudinaryId = media.getCloudinaryId();
        this.cloudinaryName = media.getCloudinaryName();

        if (isVideo) {
            this.url = CdnUrlBuilder.buildMp4Url(this.cloudinaryName, this.cloudinaryId);
            // thumbUrl is set only when thumb dimensions are given; otherwise it keeps its current
            // value.
            if (thumbDimensions != null) {
                this.thumbUrl = CdnUrlBuilder.buildVideoFrameUrlForSize(this.cloudinaryName, this.cloudinaryId, this.width, this.height, thumbDimensions);
            }
            if (previewDimensions != null) {
                this.previewUrl = CdnUrlBuilder.buildVideoFrameUrlForSize(this.cloudinaryName, this.cloudinaryId, this.width, this.height, previewDimensions);
            } else {
                //No preview so use containerDimension
                this.previewUrl = CdnUrlBuilder.buildVideoFrameUrlForSize(this.cloudinaryName, this.cloudinaryId, this.width, this.height, containerDimension);
            }
        } else {
            this.url = CdnUrlBuilder.buildImageUrlForSize(this.cloudinaryName, this.cloudinaryId, this.width, this.height, containerDimension);
            if (thumbDimensions != null) {
                this.thumbUrl = CdnUrlBuilder.buildImageUrlForSize(this.cloudinaryName, this.cloudinaryId, this.width, this.height, thumbDimensions);
            }
            if (previewDimensions != null) {
                // Image previews go through ImageUrls, while url and thumbUrl use CdnUrlBuilder.
                // For example, with containerDimension given and previewDimensions null,
                // previewUrl ends up equal to url.
                this.previewUrl = ImageUrls.buildPreviewUrlForSize(this.cloudinaryName, this.cloudinaryId, this.width, this.height, previewDimensions);
            } else {
                //No preview so use containerDimension
                this.previewUrl = this.url;
            }
        }
    }

    /**
     * A null like count means the item carries no social data: socialDataLoaded becomes false and
     * the flags and counts keep their earlier values. Otherwise the three flags and four counts
     * are read through ActivityStats.
     */
    private void addSocialData(BaseModel item) {
        if (item.getLikeCountNullable() == null) {
            this.socialDataLoaded = false;
            return;
        }
        this.socialDataLoaded = true;
        this.isLiked = ActivityStats.isLiked(item);
        this.isRated = ActivityStats.isRated(item);
        this.isShared = ActivityStats.isShared(item);

        this.likeCount = ActivityStats.likeCountOf(item);
        this.rateCount = ActivityStats.ratingCountOf(item);
        this.shareCount = ActivityStats.shareCountOf(item);
        this.commentCount = ActivityStats.commentCountOf(item);
    }

    /**
     * Returns null only for a null item; a missing container or media gives an empty ImageCompat.
     * resolution is used as the preview size with no container size, and details are skipped.
     */
    public static ImageCompat fromPhotoChallengeImage(UserActivity item, Dimensions resolution) {
        if (item == null) {
            return null;
        }

        ImageCompat result = new ImageCompat();
        final MediaContainer container = item.getMedia();

        if (container != null) {
            final Media media = container.getPhotoOrVideo();
            if (media != null) {
                result.fillMedia(media, media.isVideo, null, resolution, false);
            }
        }
        return result;
    }

    /**
     * Only url is set, sized by resolution and built from the container's header or thumb media.
     */
    public static Image fromPhotoChallengeImage(MediaContainerSimple media, Dimensions resolution) {
        if (media == null) {
            return null;
        }

        Image result = new ImageCompat();

        result.url = ImageUrls.buildSimpleUrlForSize(media.getHeaderOrThumbMedia(), resolution);

        return result;
    }

    /**
     * Builds a plain Image, not an ImageCompat, carrying the picker item's local file, path, uri,
     * size and flags; no urls are set.
     */
    public static Image fromPicker(MediaItem i) {
        Image image = new Image();
        image.file = i.file;
        image.filePath = i.filePath;
        image.uri = i.uri;
        image.width = i.width;
        image.height = i.height;
        image.deleteFileAfterUpload = i.deleteFileAfterUpload;
        image.isVideo = i.isVideo();
        return image;
    }

    /**
     * A null list gives an empty list; otherwise each item maps to one Image, in the same order.
     */
    public static ArrayList<Image> fromPickerList(List<MediaItem> list) {
        if (list == null) {
            return new ArrayList<Image>();
        }
        final ArrayList<Image> result = new ArrayList<>(list.size());
        for (MediaItem i : list) {
            result.add(fromPicker(i));
        }
        return result;
    }


    /**
     * Only the first item is used; a null or empty list gives null rather than an empty image.
     */
    public static Image fromPickerListSingle(List<MediaItem> list) {
        if (EmptyChecks.isEmptyCollection(list)) {
            return null;
        }
        return fromPicker(list.get(0));
    }

    /**
     * media must not be null; its own isVideo flag chooses between the video and image url paths.
     */
    public static Image fromMedia(Media media) {
        return new ImageCompat(media, media.isVideo());
    }

    /**
     * Converts a list of media to another list of media, instance of type {@link Image}
     */
    public static ArrayList<Image> fromMediaList(List<Media> l, Dimensions resolution, boolean isVideo) {
        // A null or empty list gives a new empty list. Every entry uses the same isVideo flag and
        // resolution, whatever each media's own type is.
        if (EmptyChecks.isEmptyCollection(l)) {
            return new ArrayList<>();
        }
        final ArrayList<Image> result = new ArrayList<>(l.size());
        for (Media m : l) {
            result.add(new ImageCompat(m, isVideo, resolution));
        }
        return result;
    }

    /**
     * Does the same as fromMediaList, but for MediaSimple entries.
     */
    public static ArrayList<Image> fromMediaListSimple(List<MediaSimple> l, Dimensions resolution, boolean isVideo) {

        if (EmptyChecks.isEmptyCollection(l)) {
            return new ArrayList<>();
        }

        final ArrayList<Image> result = new ArrayList<>(l.size());
        for (MediaSimple m : l) {
            result.add(new ImageCompat(m, isVideo, resolution));
        }
        return result;
    }

    /**
     * Applies no resolution and treats every entry as an image, whatever each media's type is.
     */
    public static ArrayList<Image> fromMediaList(List<Media> l) {
        return fromMediaList(l, null, false);
    }

    public static List<Image> fromMediaListSimple(List<MediaSimple> l) {
        return fromMediaListSimple(l, null, false);
    }

    /**
     * Each activity goes through the isButton path, so its urls are derived from its media.
     */
    public static ArrayList<Image> fromList(List<UserActivity> list) {
        if (EmptyChecks.isEmptyCollection(list)) {
            return new ArrayList<>();
        }
        final ArrayList<Image> result = new ArrayList<>(list.size());
        for (UserActivity a : list) {
            result.add(new ImageCompat(a));
        }
        return result;
    }

    /**
     * Converts a list of activities to list of images where each item contains a single activity as data source
     */
    public static ArrayList<Image> fromList(List<UserActivity> list, boolean isLikable) {
        // Unlike fromList(list), only null is checked here; an empty input still yields an empty
        // result through the loop.
        if (list == null) {
            return new ArrayList<>();
        }
        final ArrayList<Image> result = new ArrayList<>(list.size());
        for (UserActivity a : list) {
            Image image = new ImageCompat(a);
            // Overwrites disableLike after construction, replacing any value taken from a
            // Mibenix target.
            image.disableLike = !isLikable;
            result.add(image);
        }
        return result;
    }


    /**
     * converts the activity to a list with one image
     *
     */
    public static ArrayList<Image> fromActivity(UserActivity activity) {
        // Always returns a list with exactly one entry, built on the isButton path.
        ArrayList<Image> result = new ArrayList<>(1);
        final Image profilePageImage = new ImageCompat(activity);
        result.add(profilePageImage);
        return result;
    }

    public ImageCompat(UserActivity activity) {
        this(activity, true);
    }

    /**
     * Creates an image for each cloudinary id
     */
    public static List<Image> fromCloudinaryIds(List<String> cloudinaryIds, boolean isVideo, ContentType contentType) {

        // A null list gives an empty list. For each id, url is built with size 0 and 0 and
        // previewUrl with 960 and 540, and id holds the cloudinary id itself.
        if (cloudinaryIds == null) {
            return new ArrayList<>();
        }
        final ArrayList<Image> result = new ArrayList<>(cloudinaryIds.size());

        for (String s : cloudinaryIds) {
            final Image img = new Image(ImageUrls.buildCloudinaryUrl(s, isVideo, 0, 0));
            img.id = s;
            img.type = contentType;
            img.previewUrl = ImageUrls.buildCloudinaryUrl(s, isVideo, 960, 540);
            result.add(img);
        }
        return result;
    }
}
