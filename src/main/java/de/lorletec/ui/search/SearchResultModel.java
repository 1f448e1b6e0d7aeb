/*
 * Each static builder walks an untyped list, casts every element to one model type and copies that
 * model's fields into a new row, keeping the element itself in source. A null list gives an empty
 * list, and an element of another type fails the cast with ClassCastException. Each type fills
 * title, description, date and image from different fields, so what a row holds depends on which
 * builder made it.
 */
package de.lorletec.ui.search;

import java.util.ArrayList;
import java.util.List;

import app.feed.DateFormatter;
import app.feed.ImageUrls;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.home.model.StreamItem;
import layout.Dimensions;

/**
 * One row of a search result list: id, title, description, date and image address, with the
 * model it was built from in source. A member row keeps the first name in description and the
 * last name in date.
 */
public class SearchResultModel {
    public String id;
    public String title;
    public String description;
    /**
     * Not always a date: it holds the formatted creation time for news, the stream item's date
     * string as given, and the last name for members, and it stays unset for Poi and Playlist
     * rows.
     */
    public String date;
    public String imgSrc;

    /**
     * transient keeps these out of Java serialization; the two flags start false, and nothing in
     * this class sets them.
     */
    public transient Object source;
    public transient boolean isSourceDetailLoaded;
    public transient boolean isSourceCommentsLoaded;

    public SearchResultModel() {
    }

    /**
     * id, date and imgSrc stay null here; each builder fills them afterwards.
     */
    public SearchResultModel(Object source, String title, String description) {
        this.source = source;
        this.title = title;
        this.description = description;
    }

    public SearchResultModel(Profile profile) {
        this(profile, null);
    }

    public SearchResultModel(Profile profile, Dimensions avatarSize) {
        // The title is the username and the description is the first name; a null profile throws
        // here.
        this(profile, profile.getUsername(), profile.first_name);
        this.id = profile.getId();
        this.date = profile.last_name;
        this.imgSrc = ImageUrls.profileImageUrl(profile.getMedia(), profile.getId(), avatarSize);
    }

    public static List<SearchResultModel> buildListProfile(List<?> profiles, Dimensions avatarSize) {
        ArrayList<SearchResultModel> result = new ArrayList<>();
        if (profiles != null) {
            for (Object p : profiles) {
                result.add(new SearchResultModel((Profile) p, avatarSize));
            }
        }
        return result;
    }

    public static List<SearchResultModel> buildListPoi(List<?> pois) {
        ArrayList<SearchResultModel> result = new ArrayList<>();
        if (pois != null) {
            for (Object o : pois) {
                Poi poi = (Poi) o;
                SearchResultModel m = new SearchResultModel(poi, poi.getTitle(), poi.getDescription());
                m.id = poi.getId();
                // No size is passed for Poi images.
                m.imgSrc = ImageUrls.imageUrl(poi.getThumbOrHeaderMedia(), null);
                result.add(m);
            }
        }
        return result;
    }

    public static List<SearchResultModel> buildListPlaylists(List<?> playlists, Dimensions imageSize) {
        ArrayList<SearchResultModel> result = new ArrayList<>();
        if (playlists != null) {
            for (Object o : playlists) {
                Playlist playlist = (Playlist) o;
                SearchResultModel m = new SearchResultModel(playlist, playlist.name, playlist.desc_str);
                m.id = playlist._id;
                m.imgSrc = playlist.getThumb(imageSize);
                result.add(m);
            }
        }
        return result;
    }

    /**
     * A news row shows its publication date through the formatter; the description only when
     * asked for.
     */
    public static List<SearchResultModel> buildListNews(List<?> items, DateFormatter formatter, boolean withDescription) {
        ArrayList<SearchResultModel> result = new ArrayList<>();
        if (items != null) {
            for (Object o : items) {
                News news = (News) o;
                SearchResultModel m = new SearchResultModel(news, news.getTitle(), withDescription ? news.desc : null);
                m.id = news.getId();
                // Null when the news has no creation time or no formatter is given; otherwise it
                // is the formatter's text.
                m.date = news.created == null || formatter == null ? null : formatter.format(news.created);
                m.imgSrc = news.getThumb(null);
                result.add(m);
            }
        }
        return result;
    }

    public static List<SearchResultModel> buildListTags(List<?> items) {
        ArrayList<SearchResultModel> result = new ArrayList<>();
        if (items != null) {
            for (Object o : items) {
                StreamItem item = (StreamItem) o;
                // The date is copied as is, not formatted.
                SearchResultModel m = new SearchResultModel(item, item.userName, item.comment);
                m.id = item.id;
                m.date = item.date;
                m.imgSrc = item.getImageUrl();
                result.add(m);
            }
        }
        return result;
    }
}
