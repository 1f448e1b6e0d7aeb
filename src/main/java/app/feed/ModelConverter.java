/*
 * Copies fields from API models into new core model objects, one static method per type.
 * toMediaContainer and toMediaList pass each media entry through toMedia, so all media conversion
 * shares one rule for picking the image URL. Null or empty inputs mostly become null rather than
 * empty objects or lists.
 */
package app.feed;

import app.util2.EmptyChecks;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.base.PoiSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts API models (News, media and POI summaries) to the app's core models.
 */
public class ModelConverter {

    /**
     * news must not be null because it is read without a check; only media is converted, the other
     * fields are copied unchanged.
     */
    public static BaseTitleMediaModel toTitleMediaModel(News news) {
        BaseTitleMediaModel base = new BaseTitleMediaModel();
        base._id = news._id;
        base.title = news.title;
        base.media = toMediaContainer(news.media);
        base.description = news.desc;
        base.isLiked = news.isLiked;
        base.isRated = news.isRated;
        base.isShared = news.isShared;
        base.likeCount = news.likeCount;
        base.shareCount = news.shareCount;
        base.commentCount = news.commentCount;
        base.rating = news.rating;
        base.ratingDetailed = news.ratingDetailed;
        base.userRating = news.userRating;
        return base;
    }

    public static Media toMedia(MediaSimple source) {
        if (source == null) {
            return null;
        }
        Media target = new Media();
        target.cloudinaryId = source.cloudinary_id;
        target.cloudinaryName = source.cloudinary_name;
        target.width = source.width;
        target.height = source.height;
        target.mediaType = source.media_type;

        // The full URL is preferred over the thumb, and with neither of them imageUrl is left
        // unset.
        if (source.url != null) {
            target.imageUrl = source.url;
        } else if (source.thumb != null) {
            target.imageUrl = source.thumb;
        }

        return target;
    }

    public static MediaContainer toMediaContainer(MediaContainerSimple source) {
        if (source == null) {
            return null;
        }
        MediaContainer target = new MediaContainer();

        // Headers are only null-checked, but toMediaList returns null for an empty list, so empty
        // headers end up null just like empty images and videos.
        if (source.headers != null) {
            target.headers = toMediaList(source.headers);
        }
        if (!EmptyChecks.isEmptyCollection(source.images)) {
            target.images = toMediaList(source.images);
        }
        if (!EmptyChecks.isEmptyCollection(source.videos)) {
            target.videos = toMediaList(source.videos);
        }
        if (source.thumb != null) {
            target.thumb = toMedia(source.thumb);
        }
        if (source.image != null) {
            target.image = toMedia(source.image);
        }
        if (source.logo != null) {
            target.logo = toMedia(source.logo);
        }
        if (source.video != null) {
            target.video = toMedia(source.video);
        }

        return target;
    }

    public static List<Media> toMediaList(List<MediaSimple> list) {
        // Returns null for an empty list rather than an empty one, and a null item becomes a null
        // entry because toMedia returns null for it.
        if (EmptyChecks.isEmptyCollection(list)) {
            return null;
        }
        List<Media> result = new ArrayList<>(list.size());
        for (MediaSimple item : list) {
            result.add(toMedia(item));
        }
        return result;
    }

    public static Poi toPoi(PoiSimple source) {
        if (source == null) {
            return null;
        }
        Poi target = new Poi();
        // Only id and title are copied; all other Poi fields stay unset.
        target._id = source._id;
        target.title = source.title;
        return target;
    }
}
