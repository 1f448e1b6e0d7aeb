/*
 * Turns news, photo, event, offer, playlist and livestream requests into NewsApi calls and unwraps
 * each response's data field; patch is the only method that returns the whole response. Most
 * methods pass their job-params fields straight through in the order the matching NewsApi method
 * declares them. Only get, getCount and getNewsInCategory derive values first: a category filter,
 * a flag, or a url where empty becomes null. The single api field is the only state.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.api.modelnoproguard.news.PhotoStream;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.jobs.event.NewsEventsJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.GetNewsJob;
import de.lorletec.core.jobs.offers.GetOffersJob;
import de.lorletec.core.jobs.playlists.GetPlaylistsJob;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import app.util2.EmptyChecks;

import app.media3.MediaType;
import app.media3.UploadBucket;

import app.api.error.ApiResponse;

import content.ItemType;
import content.PostSection;

public class NewsService {
    private final NewsApi api;

    public NewsService(NewsApi api) {
        this.api = api;
    }

    /**
     * The item type travels as its getName() string, so type must be non-null or the call fails
     * before reaching the api.
     */
    public void addPhoto(String postId, ItemType type, NewsApi.PostPhotoBody data) {
        api.addPhoto(postId, type.getName(), data);
    }

    /**
     * Wraps an already-uploaded image id in a photo MediaUploadContainer for the WOD image bucket.
     * The title goes both into the container and onto the post body.
     */
    public void addWodPhoto(String entryId, ItemType entryType, String imageId, String title, String description) {
        MediaUploadContainer data = MediaUploadContainer.createPhoto(imageId, null, MediaType.IMAGE, null, title,
                description, null, UploadBucket.WOD_IMAGE);
        api.addPhoto(entryId, entryType.getName(), new NewsApi.PostPhotoBody(data, title));
    }

    public News create(final News news) {
        return api.create(news).data;
    }

    /**
     * Passes every GetNewsJobParams field through positionally and changes only two values: the
     * derived category filter and the url. Many arguments share a type, so their order must keep
     * matching NewsApi.get.
     */
    public List<News> get(GetNewsJob.GetNewsJobParams params) {
        // category filter value, cleared when a usable id or category is given
        String category = "-$true";
        // Example: id "42" with category "-cat:x" clears the filter to null here. An empty id with
        // category "-cat:x" passes neither check and keeps "-$true".
        if (!EmptyChecks.isEmptyString(params.id) && !params.id.contains("null")) {
            category = null;
        }
        if (!EmptyChecks.isEmptyString(params.category) && !params.category.contains("-cat:")) {
            category = null;
        }
        // A url that EmptyChecks calls empty is sent as null, not as an empty string.
        String url = null;
        if (!EmptyChecks.isEmptyString(params.url)) {
            url = params.url;
        }
        return api.get(
                params.onlyVT,
                params.onlyFavourites,
                params.includeFNVT,

                params.onlyCF,
                params.onlyFNCF,
                params.onlyFNVT,
                params.onlyMine,
                params.includeFNCF,

                params.page,
                params.limit,
                params.autoRetry,

                params.tags,
                params.password,
                params.section,
                params.category,
                category,
                params.pageSize,
                params.token,
                params.ordering,

                params.vtTimestamp,
                params.cfTimestamp,
                params.id,
                params.searchTerm,
                params.region,
                params.format,
                params.locale,
                params.userId,
                params.filterId,
                params.query,
                params.forceRefresh,
                url,
                params.path,
                params.userToken
        ).data;
    }

    public List<UserActivity> getActivities(String postId, ItemType type) {
        return api.getActivities(postId, type.getName()).data;
    }

    /**
     * The first argument is true exactly when EmptyChecks finds params.category empty. The url is
     * normalised the same way as in get.
     */
    public int getCount(GetNewsJob.GetNewsJobParams params) {
        boolean vtNotEmpty = EmptyChecks.isEmptyString(params.category);

        Integer count = api.getCount(
                vtNotEmpty,
                params.section,
                params.category,
                params.ordering,

                params.vtTimestamp,
                params.cfTimestamp,
                params.id,
                params.region,
                params.format,
                params.locale,
                params.userId,
                params.filterId,
                params.query,
                EmptyChecks.isEmptyString(params.url) ? null : params.url,

                params.userToken
        ).data;
        // A missing count becomes 0, so the int return never unboxes a null Integer.
        return count == null ? 0 : count;
    }

    /**
     * Pure pass-through of NewsEventsJobParams; the argument order has to match NewsApi.getEvents.
     */
    public List<News> getEvents(NewsEventsJob.NewsEventsJobParams params) {
        return api.getEvents(
                params.category,
                params.locale2,
                params.searchTerm,
                params.password,
                params.relativeFromDate,
                params.relativeToDate,
                params.toDateText,
                params.fromDateText,
                params.sortOrder2,
                params.query,
                params.region,
                params.autoRetry,
                params.projectId,
                params.email,
                params.query3,
                params.page,
                params.limit
        ).data;
    }

    public List<PhotoStream> getHomepageGalleries(Integer page, Integer limit) {
        return api.getHomepageGalleries(page, limit).data;
    }

    public Livestream getLivestreamById(final String id) {
        return api.getLivestreamById(id).data;
    }


    public List<News> getNewsCitiesList(String projectId, String locale) {
        return api.getNewsCitiesList(projectId, locale).data;
    }

    /**
     * The first argument is true when categoryId is empty and null otherwise, never false. The url
     * is normalised as in get.
     */
    public List<News> getNewsInCategory(GetNewsJob.GetNewsJobParams params, String categoryId) {

        return api.getNewsInCategory(
                EmptyChecks.isEmptyString(categoryId) ? true: null,
                params.section,
                categoryId,
                params.region,
                params.query,
                EmptyChecks.isEmptyString(params.url) ? null: params.url,
                params.page,
                params.limit,
                params.userToken
        ).data;
    }

    /**
     * Offers use only the region2 and filter2 filters plus credentials and paging from
     * OffersJobParams.
     */
    public List<News> getOffers(GetOffersJob.OffersJobParams params) {
        return api.getOffers(
                params.region2,
                params.filter2,
                params.password,
                params.email,
                params.page,
                params.limit
        ).data;
    }

    /**
     * With a non-empty type, type and "title" are sent. Otherwise both are sent as null.
     */
    public List<PhotoStream> getPhotosStream(String type, final int page, final int limit) {
        if (!EmptyChecks.isEmptyString(type)) {
            return api.getPhotosStream(type, "title", page, limit).data;
        }
        return api.getPhotosStream(null, null, page, limit).data;
    }

    public Playlist getPlaylistById(final String id) {
        return api.getPlaylistById(id).data;
    }

    /**
     * The trailing argument is always null here. The count in getPlaylistsCount filters only by
     * query, region and tag3, so it can cover more playlists than a list call that also sets
     * format or region3.
     */
    public List<Playlist> getPlaylists(GetPlaylistsJob.PlaylistsJobParams params) {
        return api.getPlaylists(
                params.query,
                params.region,
                params.format,
                params.tag3,
                params.region3,
                params.password,
                params.token,
                params.page,
                params.limit,
                null
        ).data;
    }

    public Integer getPlaylistsCount(GetPlaylistsJob.PlaylistsJobParams params) {
        return api.getPlaylistsCount(
                params.query,
                params.region,
                params.tag3
        ).data;
    }

    /**
     * Returns the full ApiResponse instead of its data, so callers can read httpCode and message
     * themselves.
     */
    public ApiResponse<Void> patch(final String postId, ActivityApi.ActivityPatchBody body) {
        return api.patch(postId, body);
    }

    /**
     * section must be non-null, because its getSectionName() is read before the request is made.
     */
    @Deprecated
    public List<News> search(final Integer page,
                      final Integer limit,
                      final PostSection section,
                      final String searchText,
                      String tag) {

        return api.search(page, limit, section.getSectionName(), searchText, tag).data;
    }

    @Deprecated
    public List<News> get(final Integer page,
                          final Integer limit,
                          final PostSection section,
                          final String ordering,
                          final boolean categoryIsNa) {
        // categoryIsNa true sends the fixed "$null" string as the category value; false sends
        // null.
        return api.get(page, limit, section.getSectionName(), ordering, categoryIsNa ? "$null" : null).data;
    }

    /**
     * Loads a single News item; the lookup is built only from country, autoRetry, projectId,
     * notify and password.
     */
    public News get(GetNewsByIdJob.GetNewsByIdJobParams params) {
        return api.get(params.country, params.autoRetry, params.projectId, params.notify, params.password).data;
    }
}
