/*
 * Runs one of three favorite operations on a category, chosen by an integer mode: add, delete, or
 * load the favorite list of type course as images. Add and delete mark a pending favorite refresh
 * in prefs and return null; loading clears that mark, builds a type filter from user settings and
 * maps the returned items into Image objects. createEvent reports the category id and the mode on
 * a nested CategoryJobRequest.
 */
package de.lorletec.core.jobs.category;

import app.callback.UserSettings2;
import app.feed.ImageUrls;
import app.message.ResultGuard;
import app.util2.EmptyChecks;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.model.common.Image;
import layout.Dimensions;

import java.util.ArrayList;
import java.util.List;

public class CategoryJob extends AuthenticatedJob<List<Image>> {
    CategoryApi api;

    private final String id;
    /**
     * mode 0 adds id as a favorite, 1 deletes it and 2 loads the favorite list; any other value
     * runs no case and returns null.
     */
    private final int mode;
    private final Dimensions imageSize;

    UserSettings2 settings;

    public static class CategoryJobRequest extends ResultGuard<List<Image>> {
        public String categoryId;
        public int mode;

        public CategoryJobRequest(String eventId) {
            super(eventId);
        }
    }

    public CategoryJob(String id, int mode, Dimensions imageSize, String eventId) {
        super(eventId);
        this.id = id;
        this.mode = mode;
        this.imageSize = imageSize;
    }

    @Override
    protected ResultGuard<List<Image>> createEvent() {
        CategoryJobRequest cjr = new CategoryJobRequest(eventId);
        cjr.categoryId = id;
        cjr.mode = mode;
        return cjr;
    }

    @Override
    protected List<Image> compute() {
        switch (mode) {
            case 0:
                api.addFavorite(id);
                // Changing a favorite only flags in prefs that the favorite list is stale; mode 2
                // clears the flag again.
                prefs.setPendingRefreshFav();
                return null;
            case 1:
                api.deleteFavorite(id);
                prefs.setPendingRefreshFav();
                return null;
            case 2:
                // The flag is cleared before the fetch, so it stays cleared even if the filter is
                // empty or the call below returns nothing.
                prefs.clearPendingRefreshFav();
                // The filter comes from the same builder GetLivestreamsJob uses, fed Params with a
                // null argument; an empty filter ends the job with null before any request is
                // made.
                String types = GetLivestreamsJob.buildTypesFilter(settings, new GetLivestreamsJob.Params(null));
                if (EmptyChecks.isEmptyString(types)) {
                    return null;
                }
                // Only the data list of the response is kept.
                List<BaseTitleMediaModel> result = api.getFavoriteList("course", "media.thumb,title",
                        null, null, types, true, 1, 10).data;
                // A null or empty list falls out of the switch to the final return null, the same
                // result as an unknown mode.
                if (!EmptyChecks.isEmptyCollection(result)) {
                    List<Image> images = new ArrayList<>(result.size());
                    for (BaseTitleMediaModel c : result) {
                        Image i = new Image();
                        i.source = c;
                        i.description = c.title;
                        // The url uses the item's thumb or another media of it, sized to the
                        // imageSize given to the constructor; each Image also keeps the item as
                        // source and its title as description.
                        i.url = ImageUrls.getImageUrl(c.getThumbOrOtherMedia(), imageSize);
                        images.add(i);
                    }
                    return images;
                }
        }
        return null;
    }
}
