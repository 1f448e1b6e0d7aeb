/*
 * Holds a flattened copy of a news item, event, offer, search result or exercise, with public
 * fields that extend DBFlow's BaseModel and that Parceler copies into parcels. Static factories
 * take API News objects, search results or exercise infos, and fill the common fields through the
 * constructors. They then add per-kind data: a type value from ContentType, a display date built
 * by EventDateUtils or TimeFormat, and image URLs sized by the given Dimensions. Event items go
 * through fillEvent and offers through fromOffer, so list helpers such as fromEvents, fromOffers
 * and toOffers differ mainly in which of these they call per element.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.cache.IMultiKeyCacheConverter;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.api.modelnoproguard.news.EventDateInterval;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.ui.search.SearchResultModel;

import app.feed.AddressFormatter;
import app.feed.EventDateUtils;
import app.feed.ImageUrls;
import app.util2.EmptyChecks;
import app.util2.TimeFormat;
import app.workout2.ExerciseInfo;
import layout.Box;
import layout.Dimensions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import org.parceler.Parcel;

/**
 * Contains information for news, events, offers
 */
@Parcel
public class NewsSimple extends BaseModel {
    /** Builds the cache key from the first three key values */
    public static final IMultiKeyCacheConverter<String> multiKeyCacheModel = new IMultiKeyCacheConverter<String>() {
        @Override
        public String getCachingKey(Object[] values) {
            // Example: values {"7", "abc", "2"} give "(7,abc,2)"; values past the third are
            // ignored, fewer than three throw ArrayIndexOutOfBoundsException, and a null value
            // appears as the text null.
            return "(" + values[0] + "," + values[1] + "," + values[2] + ")";
        }
    };

    public String id;

    public String parentId;

    public String date;

    public String title;

    public String imageThumb;

    public String imageHeader;

    public String poiId;

    /** News category */
    public String categoryId;

    public String description;

    /**
     * The rating and social figures are filled by fillSocial for items built from a News; the
     * other constructors leave them at 0 and false.
     */
    public float avgRate;

    public boolean isRated;

    public boolean isLiked;

    public int likeCount;

    public boolean isShared;

    public int shareCount;

    public int commentCount;

    public String address;

    public String addressFull;

    public boolean isVideo;

    public String selfieLogo;

    public int countChilds;

    /**
     * Set by getEventDate in fromNews, or from the updated or created time in
     * fromNewsWithDateCreation; fromOffer leaves it null.
     */
    public Date eventDate;

    public Date eventDateStart;

    public Date eventDateEnd;

    /**
     * Within this class only fromOffer fills these texts, from the publish settings.
     */
    public String dateStart;
    public String dateEnd;

    /** One of {@link ContentType#getValue()} */
    public int type;

    /**
     * The parcel reader uses this constructor and fills every field afterwards.
     */
    public NewsSimple() {}

    public NewsSimple(int type) {
        this.type = type;
    }

    /**
     * Copies identity, title, category and social counters only; type, dates and images are left
     * for the calling factory to fill.
     */
    public NewsSimple(News news) {
        this.id = news.getId();
        this.parentId = "";
        this.title = news.title;
        this.poiId = news.getPoiId();
        this.categoryId = news.getCategoryId();
        fillSocial(news);
    }

    /**
     * Maps a search result: imgSrc becomes the header image, the result's date text is taken as
     * is, and type stays 0.
     */
    public NewsSimple(SearchResultModel n) {
        this.id = n.id;
        this.title = n.title;
        this.imageHeader = n.imgSrc;
        this.description = n.description;
        this.date = n.date;
    }

    /**
     * Exercise items carry only id, title and description here; fromExercises adds the type and
     * the header image.
     */
    public NewsSimple(ExerciseInfo info) {
        this.id = info.id;
        this.title = info.title;
        this.description = info.desc;
    }

    private void fillSocial(News news) {
        this.avgRate = news.getRatingAverage();
        this.likeCount = news.getLikeCount();
        this.shareCount = news.getShareCount();
        this.commentCount = news.getCommentCount();
        this.isLiked = news.isLiked;
        this.isRated = news.isRated;
        this.isShared = news.isShared;
    }

    /**
     * Creates a simplified model for a list of news
     * including gym events
     *
     * @return - NULL if list of news is null
     */
    public static List<NewsSimple> fromNews(List<News> dataList, Box box, boolean withVideo, int valType) {
        // Without a box, the video flag is forced to false and no dimensions are passed, so the
        // header always falls back to header or thumb media.
        if (box == null) {
            return fromNews(dataList, (Dimensions) null, false, valType);
        }

        return fromNews(dataList, box.origin, withVideo, valType);
    }

    /**
     * Creates a simplified model for a list of news
     * including gym events
     *
     * @return                  - NULL if list of news is null
     * @param imageDimensions   - Dimensions for the images
     * @param showVideo         - if TRUE the image of the first video is used as header, otherwise the header or thumb image
     */
    public static List<NewsSimple> fromNews(List<News> dataList, Dimensions imageDimensions, boolean showVideo, int valType) {
        // A null list gives null, but an empty list gives an empty list.
        if (dataList == null) {
            return null;
        }

        ArrayList<NewsSimple> result = new ArrayList<>(dataList.size());
        // Both builders stay null until the first News with events arrives, and that same pair is
        // then handed to every later formatting call.
        StringBuilder sb = null;
        StringBuilder longSb = null;
        for (News n : dataList) {
            NewsSimple n2 = new NewsSimple(n);
            // Every item gets the caller's valType; this path does not call fillEvent and does not
            // set imageThumb or the address fields itself.
            n2.type = valType;
            n2.eventDate = getEventDate(n);
            if (!EmptyChecks.isEmptyCollection(n.events)) {
                // create them only if needed and reuse the same instance :)
                if (sb == null) {
                    sb = new StringBuilder();
                    longSb = new StringBuilder();
                }
                EventDateUtils.formatEventDates(n2, n, TimeFormat.dateTimeFormat, sb, longSb);
            } else {
                // no events - just use the interval
                n2.date = n.getIntervalFormatted();
            }
            MediaContainerSimple media = n.media;
            // Only the first video, at index 0, supplies the header image.
            if (showVideo && !EmptyChecks.isEmptyCollection(media.videos)) {
                n2.imageHeader = ImageUrls.getVideoImageUrl(media.videos.get(0), imageDimensions);
            } else {
                n2.imageHeader = ImageUrls.getImageUrl(media.getHeaderOrThumbMedia(), imageDimensions);
            }
            result.add(n2);
        }
        return result;
    }

    /**
     * Single-item variant: no type is set, and null builders are passed to formatEventDates;
     * imageThumb prefers thumb media and imageHeader prefers header media.
     */
    public static NewsSimple fromNews(News n, Dimensions imageDimensions) {
        NewsSimple n2 = new NewsSimple(n);
        n2.eventDate = getEventDate(n);

        if (!EmptyChecks.isEmptyCollection(n.events)) {
            EventDateUtils.formatEventDates(n2, n, TimeFormat.dateTimeFormat, null, null);
        } else {
            // no events - just use the interval
            n2.date = n.getIntervalFormatted();
        }
        n2.imageThumb = ImageUrls.getImageUrl(n.media.getThumbOrHeaderMedia(), imageDimensions);
        n2.imageHeader = ImageUrls.getImageUrl(n.media.getHeaderOrThumbMedia(), imageDimensions);
        return n2;
    }
    /**
     * Creates a simplified model for a list of news search results
     *
     * @return - NULL if list of news is empty
     */
    public static ArrayList<NewsSimple> fromNewsSearch(List<SearchResultModel> dataList) {
        // Unlike fromNews, an empty input also yields null, so callers get null for both null and
        // empty lists.
        if (EmptyChecks.isEmptyCollection(dataList)) {
            return null;
        }

        ArrayList<NewsSimple> result = new ArrayList<>(dataList.size());
        for (SearchResultModel n : dataList) {
            result.add(new NewsSimple(n));
        }
        return result;

    }

    /**
     *
     * Just like {@link #fromNews(List, Dimensions, boolean, int)} but it calculates the date
     * as the update or creation date.
     *
     * @return - NULL if list of news is null
     */
    public static ArrayList<NewsSimple> fromNewsWithDateCreation(List<News> dataList, Dimensions imageDimensions) {
        if (dataList == null) {
            return null;
        }

        ArrayList<NewsSimple> result = new ArrayList<>(dataList.size());
        for (News n : dataList) {
            NewsSimple n2 = new NewsSimple(n);
            // eventDate is the updated time unless that is null or the epoch, in which case it is
            // created. The display date is filled only when the chosen value is itself neither
            // null nor the epoch; otherwise date stays null.
            n2.eventDate = getEventCreationDate(n);
            if (!EmptyChecks.isNullOrEpoch(n2.eventDate)) {
                n2.date = TimeFormat.longDateFormat.format(n2.eventDate);
            }
            n2.imageThumb = ImageUrls.getImageUrl(n.media.getThumbOrHeaderMedia(), imageDimensions);
            n2.imageHeader = ImageUrls.getImageUrl(n.media.getHeaderOrThumbMedia(), imageDimensions);
            result.add(n2);
        }
        return result;
    }

    /** Uses updated or created date (but no event) */
    private static Date getEventCreationDate(News n) {
        if (!EmptyChecks.isNullOrEpoch(n.updated)) {
            return n.updated;
        }
        // created is returned even when it is null or the epoch.
        return n.created;
    }

    /**
     * @return - start of the first event OR start/end of the event interval OR created
     */
    public static Date getEventDate(News n) {
        if (n == null) {
            return null;
        }

        // Only the first entry of events is consulted, with no sorting, so the list order decides
        // the result.
        if (!EmptyChecks.isEmptyCollection(n.events)) {
            return n.events.get(0).start;
        }

        EventDateInterval interval = n.getEventDateInterval();
        if (interval != null) {
            if (interval.getStart() != null) {
                return interval.getStart();
            } else if (interval.getEnd() != null) {
                return interval.getEnd();
            }
        }
        // Falls back to created when there are no events and the interval is missing or has
        // neither bound.
        return n.created;
    }

    public static NewsSimple fromOffer(News n, Dimensions imageDimensions) {
        NewsSimple n2 = new NewsSimple(n);
        // The type is always offers here, whatever the list helpers pass.
        n2.type = ContentType.offers.getValue();

        de.lorletec.api.modelnoproguard.base.PoiSimple poi = n.getReferencesPoi();
        if (poi != null) {
            // The address fields stay null when the News references no POI.
            n2.address = AddressFormatter.joinTitleAndCity(poi);
            n2.addressFull = AddressFormatter.formatPoiSummary(poi, false);

        }
        News.PublishSettings settings = n.getPublishSettings();
        // Without publish settings, date, dateStart and dateEnd stay null.
        if (settings != null) {
            n2.date = EventDateUtils.formatPublishRange(settings);
            n2.dateStart = EventDateUtils.formatDateWithText(settings.begin, settings.start);
            n2.dateEnd = EventDateUtils.formatDateWithText(settings.end, settings.stop);
        }
        n2.imageThumb = ImageUrls.getImageUrl(n.media.getThumbOrHeaderMedia(), imageDimensions);
        // The header URL is requested without imageDimensions, while the thumb URL above uses
        // them.
        n2.imageHeader = ImageUrls.getImageUrl(n.media.getHeaderOrThumbMedia());

        return n2;
    }

    /**
     * Keeps the set's iteration order; the set must not be null, since its size is read first.
     */
    public static ArrayList<NewsSimple> fromOffers(LinkedHashSet<News> dataList, Dimensions imageDimensions) {
        ArrayList<NewsSimple> result = new ArrayList<>(dataList.size());
        for (News n : dataList) {
            result.add(fromOffer(n, imageDimensions));
        }
        return result;
    }

    /**
     * Fills an instance already built from the same News. valueFormat and the builders reach
     * EventDateUtils only when n has events; otherwise one date is formatted from n alone.
     */
    public void fillEvent(News n, Dimensions imageDimensions, SimpleDateFormat valueFormat, StringBuilder sb, StringBuilder longSb) {
        type = ContentType.events.getValue();
        if (EmptyChecks.isEmptyCollection(n.events)) {
            date = EventDateUtils.formatEventDate(n, null, true, null);
        } else {
            EventDateUtils.formatEventDates(this, n, valueFormat, sb, longSb);
        }

        de.lorletec.api.modelnoproguard.base.PoiSimple poi = n.getReferencesPoi();
        // A referenced POI takes precedence over the event address; with neither, address and
        // addressFull keep their earlier values.
        if (poi != null) {
            // reuse poi for address
            address = poi.city;
            addressFull = AddressFormatter.formatPoiSummary(poi, true);
        } else if (n.event_address != null) {
            // use event address
            address = n.event_address.city;
            addressFull = AddressFormatter.formatEventAddress(n.event_address, true);
        }

        imageThumb = ImageUrls.getImageUrl(n.media.getThumbOrHeaderMedia(), imageDimensions);
        imageHeader = ImageUrls.getImageUrl(n.media.getHeaderOrThumbMedia(), imageDimensions);

        if (n.media != null) {
            if (n.media.logo != null) {
                selfieLogo = n.media.logo.cloudinary_id;
            }
        }
    }

    public static ArrayList<NewsSimple> fromEvents(List<News> dataList, Dimensions imageDimensions) {
        if (dataList == null) {
            return null;
        }

        ArrayList<NewsSimple> result = new ArrayList<>(dataList.size());
        // One builder pair is created per call and passed to every element's fillEvent.
        StringBuilder sb = new StringBuilder();
        StringBuilder longSb = new StringBuilder();
        for (News n2 : dataList) {
            NewsSimple n = new NewsSimple(n2);
            n.fillEvent(n2, imageDimensions, TimeFormat.dateTimeFormat, sb, longSb);
            result.add(n);
        }
        return result;
    }

    public static List<NewsSimple> fromExercises(List<ExerciseInfo> exList, Box box) {
        if (exList == null) {
            return null;
        }

        Dimensions dims = null;
        // A null box means images are requested without dimensions.
        if (box != null)
            dims = box.origin;
        ArrayList<NewsSimple> result = new ArrayList<>(exList.size());
        for (ExerciseInfo e : exList) {
            NewsSimple n = new NewsSimple(e);
            n.type = ContentType.exercises.getValue();
            // An exercise with a video uses that video's image as header; otherwise it uses header
            // or thumb media.
            if (e.media.video != null) {
                n.imageHeader = ImageUrls.getVideoImageUrl(e.media.video, dims, 30);
            } else {
                n.imageHeader = ImageUrls.getImageUrl(e.media.getHeaderOrThumbMedia(), dims);
            }
            result.add(n);
        }
        return result;
    }

    /**
     * Creates a list of offers sorted by their publish begin date
     *
     * @param dataList  - list of news
     * @param rowCount  - number of max results
     * @return list of offers
     */
    public static ArrayList<NewsSimple> toOffers(List<News> dataList, int rowCount, Dimensions imageDimensions) {
        // Sorts the caller's list in place by publish begin, so every element needs publish
        // settings with a non-null begin, and the caller sees the new order afterwards.
        Collections.sort(dataList, new Comparator<News>() {
            @Override
            public int compare(News a, News b) {
                return a.getPublishSettings().begin.compareTo(b.getPublishSettings().begin);
            }
        });
        ArrayList<NewsSimple> newsAfterCheckout = new ArrayList<>();
        // With rowCount 3, the loop adds items 1, 2 and 3 and raises idx to 2, 3 and then 4, which
        // stops it. A rowCount of 0 or 1 still adds the first offer when the list is not empty.
        int idx = 1;
        for (News n : dataList) {
            newsAfterCheckout.add(fromOffer(n, imageDimensions));
            if (++idx > rowCount) {
                break;
            }
        }
        return newsAfterCheckout;
    }

}
