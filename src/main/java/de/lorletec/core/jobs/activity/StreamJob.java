/*
 * Runs one of three saved-item actions on an activity id, chosen by an int mode: 1 saves it, 2
 * unsaves it, and 3 loads a page of saved activities as StreamItem rows. Only mode 3 can return a
 * list; the other modes and an empty page return null. The StreamPageRequest from createEvent
 * records mode, page and id with the event id.
 */
package de.lorletec.core.jobs.activity;

import app.feed.PrettyTimeFormatter;
import app.message.ResultGuard;
import app.util2.EmptyChecks;
import app.util2.ResourceCache;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import layout.Box;

import java.util.ArrayList;

import javax.inject.Inject;

public class StreamJob extends AuthenticatedJob<ArrayList<StreamItem>> {

    @Inject
    PrettyTimeFormatter prettyTime;
    @Inject
    ActivityService api;

    private final String id;
    private final int mode;
    /**
     * Its origin and level are passed to StreamItem.fromList when rows are built.
     */
    private final Box imageSizes;

    public StreamJob(String id, int mode, Box imageSizes, int page, int perPage, String versionTag) {
        // page and perPage are boxed for the base job; compute reads page and limit back from it.
        super(Integer.valueOf(page), Integer.valueOf(perPage), versionTag);
        this.id = id;
        this.mode = mode;
        this.imageSizes = imageSizes;
    }

    @Override
    protected ResultGuard<ArrayList<StreamItem>> createEvent() {
        return new StreamPageRequest(mode, page, id, eventId);
    }

    @Override
    protected ArrayList<StreamItem> compute() {
        switch (mode) {
            case 1:
                api.save(id);
                break;
            case 2:
                api.unSave(id);
                break;
            case 3:
                ArrayList<UserActivity> result = api.getSaved(id, page, limit);

                // A null or empty page falls through to the final return null.
                if (!EmptyChecks.isEmptyCollection(result)) {
                    ArrayList<StreamItem> timelineItems = new ArrayList<>(result.size());
                    // One ResourceCache is shared by the conversion and by every fillCategory
                    // call.
                    ResourceCache resourceCache = new ResourceCache(getApplicationContext());

                    timelineItems.addAll(StreamItem.fromList(result, prettyTime, false, imageSizes.origin, imageSizes.level, resourceCache));
                    for (StreamItem item : timelineItems) {
                        item.fillCategory(resourceCache);
                    }
                    return timelineItems;
                }
                break;
        }
        return null;
    }

    public static class StreamPageRequest extends ResultGuard<ArrayList<StreamItem>> {
        public int mode;
        public String pageId;

        public StreamPageRequest(int mode, int page, String pageId, String versionTag) {
            super(Integer.valueOf(page), versionTag);
            this.mode = mode;
            this.pageId = pageId;
        }
    }
}
