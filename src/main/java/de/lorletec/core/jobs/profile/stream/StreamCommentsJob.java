package de.lorletec.core.jobs.profile.stream;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.feed.PrettyTimeFormatter;
import images.GlideUtils;
import layout.Box;
import layout.Dimensions;
import app.message.ResultGuard;
import app.util2.EmptyChecks;
import app.util2.ResourceCache;

/**
 * loads the comments for the given stream items
 * <p/>
 */
public class StreamCommentsJob extends AuthenticatedJob<HashMap<String, ArrayList<StreamItem>>> {

    ProfileService profileService;
    PrettyTimeFormatter prettyTime;

    private List<String> ids;
    private Dimensions commentImageSize;
    private int streamAvatarSize;
    private HashMap<String, ArrayList<StreamItem>> result;

    /**
     * Only reads the given ids list; compute swaps in a fresh list before adding anything, so the
     * caller's list is never modified.
     */
    public StreamCommentsJob(List<String> ids, Dimensions commentImageSize, int streamAvatarSize, String eventId) {
        super(eventId);
        this.ids = ids;
        this.commentImageSize = commentImageSize;
        this.streamAvatarSize = streamAvatarSize;
    }

    /**
     * Image-loading callback. If no comments were found, result is still null and null is posted.
     */
    private void deliverResult() {
        // publish the result that was held back in compute
        this.publishResult = true;
        postResult(result);
    }

    @Override
    protected ResultGuard<HashMap<String, ArrayList<StreamItem>>> createEvent() {
        return new StreamMapEvent(eventId);
    }

    @Override
    protected HashMap<String, ArrayList<StreamItem>> compute() {

        final List<UserActivity> temp = new ArrayList<>();

        // load the comments level by level until no loaded comment has comments of its own
        while (!this.ids.isEmpty()) {
            List<UserActivity> l = profileService.getActivityComments(this.ids);
            // A fresh list each round, so ids already requested are not fetched again.
            ids = new ArrayList<String>();
            if (!EmptyChecks.isEmptyCollection(l)) {
                // for each have a look if comments should be fetched
                for (UserActivity ua : l) {
                    if (ua.getCommentCount() > 0) {
                        // comments on comments are loaded in the next round
                        this.ids.add(ua.getId());
                    }
                }
                temp.addAll(l);
            }
        }

        List<StreamItem> itemsComments;
        if (!EmptyChecks.isEmptyCollection(temp)) {
            ResourceCache cache = new ResourceCache(getApplicationContext());
            itemsComments = StreamItem.fromList(temp, prettyTime, true, commentImageSize, streamAvatarSize, cache);
            // LinkedHashMap keeps parents in the order their first comment appears.
            this.result = new LinkedHashMap<>();

            // prepare the result map
            // key: the id of the parent
            // value: list of comment items received via this job
            for (StreamItem i : itemsComments) {
                // we now loaded the comments for this item
                i.commentsLoaded = true;
                ArrayList<StreamItem> comments = result.get(i.parentId);
                if (comments == null) {
                    comments = new ArrayList<>();
                    result.put(i.parentId, comments);
                }
                comments.add(i);
            }
        } else {
            // With no comments, null is handed to the image loader.
            itemsComments = null;
        }

        // images to load
        List<StreamItem> toLoad = itemsComments;

        Box config = new Box(null, commentImageSize, streamAvatarSize, 0);

        GlideUtils utils = new GlideUtils();

        // load comment images and pictures and set values
        utils.loadImages(
            toLoad, config, true, getApplicationContext(), this::deliverResult
        );

        // The returned null is not the result; the map is posted by deliverResult.
        this.publishResult = false;

        // the result is posted later by deliverResult
        return null;
    }
}
