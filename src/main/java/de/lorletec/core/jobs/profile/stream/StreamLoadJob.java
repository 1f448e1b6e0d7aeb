/*
 * Fetches one page of activities and turns them into stream items plus a list of activity ids
 * whose comments are still needed. The items are published only after their images have loaded.
 * compute picks the source from the params, splits the result, starts image loading, and returns
 * null with publishing switched off. The image callback then posts the list and queues a
 * StreamCommentsJob for the collected ids. A 404 on the gym stream, a missing professional id or a
 * null split all end the job with a null result.
 */
package de.lorletec.core.jobs.profile.stream;

import android.util.Pair;

import de.lorletec.api.ApiException;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;

import java.util.List;

import app.feed.PrettyTimeFormatter;
import app.feed.StreamSplitter;
import images.GlideUtils;
import com.birbit.android.jobqueue.JobManager;
import app.message.ResultGuard;
import app.callback.UserSettings2;
import app.util2.EmptyChecks;

/**
 * loads a stream, splits it into stream items and comment ids and loads the comments afterwards
 * <p/>
 */
public class StreamLoadJob extends AuthenticatedJob<List<StreamItem>> {

    /**
     * Package-private so StreamLoadInjector can assign these dependencies.
     */
    ProfileService profileService;
    PrettyTimeFormatter prettyTime;
    JobManager jobManager;
    UserSettings2 settings;

    public StreamLoadJob(StreamLoadParams params) {
        super(params);
    }

    public static StreamLoadParams createParams(String eventId) {
        return new StreamLoadParams(eventId);
    }

    private void publishAndLoadComments(List<StreamItem> result, List<String> comments, StreamLoadParams p) {
        // publish the result that was held back in compute
        this.publishResult = true;
        postResult(result);
        // after publish we need to load comments (for the items that have a comment in their metadata)
        if (!comments.isEmpty()) {
            // The comment job receives the upload listener's next value as its comment image size
            // and its level as avatar size, and reuses this job's event id.
            jobManager.addJob(new StreamCommentsJob(comments, p.uploadListener.next, p.uploadListener.level, eventId));
        }
    }


    @Override
    protected ResultGuard<List<StreamItem>> createEvent() {
        // Passes the inherited page number so the event carries the page this list belongs to.
        return new StreamListEvent(page, eventId);
    }

    @Override
    protected List<StreamItem> compute() {
        StreamLoadParams p = (StreamLoadParams) jobParams;

        List<UserActivity> stream;

        // load the stream of the given profile; a missing stream yields no result
        if (StreamLoadParams.isGymStream(p)) {
            try {
                // The gym check comes first, so gym mode wins if the professionals stream was also
                // enabled. The country field holds the tag given to setProfileId.
                stream = profileService.getGymStream(p.country, StreamLoadParams.getFilter(p), p.groupId, p.page, p.limit);
            } catch (ApiException e) {
                // A 404 means there is no stream and ends the job with null; any other API error
                // propagates.
                if (e.error.httpCode == 404) {
                    return null;
                }
                throw e;
            }
        } else if (StreamLoadParams.isProfessionalsStream(p)) {
            // The professionals stream needs the stored professional id; an empty one returns null
            // without calling the service.
            String proId = settings.getProfessionalId();
            if (EmptyChecks.isEmptyString(proId)) {
                return null;
            }

            stream = profileService.getProfessionalsStream(proId, p.groupId, p.page, p.limit);

        } else {
            // Default stream: no profile id, with the filter and include-all flag taken from the
            // params.
            stream = profileService.getStream(null, StreamLoadParams.getFilter(p), StreamLoadParams.isIncludeAll(p), p.groupId, p.page, p.limit);
        }

        final Pair<List<String>, List<StreamItem>> pair = StreamSplitter.split(
            getApplicationContext(), stream, this.settings, prettyTime, p.uploadListener
        );

        // A null split leaves nothing to load or publish.
        if (pair == null) {
            return null;
        }

        List<String> comments = pair.first;
        List<StreamItem> result = pair.second;

        GlideUtils utils = new GlideUtils();

        // load comment images and pictures and set values
        utils.loadImages(
            result, p.uploadListener, false, getApplicationContext(), () -> publishAndLoadComments(result, comments, p)
        );

        // Cleared after image loading starts so the null returned below is not published; the
        // callback sets the flag back before posting.
        this.publishResult = false;

        // the result is posted later by publishAndLoadComments
        return null;
    }

    /**
     * Builder for the stream source. Gym and professionals modes are independent flags, and
     * compute checks gym first.
     */
    public static class StreamLoadParams extends JobParamsBuilder {
        private boolean gymStream;
        private boolean includeAll;
        private Boolean filter4;
        private boolean professionalsStream;

        StreamLoadParams(String eventId) {
            super(eventId);
        }


        /**
         * Static accessors let the outer job read the private flags.
         */
        static boolean isGymStream(StreamLoadParams p) {
            return p.gymStream;
        }

        static boolean isIncludeAll(StreamLoadParams p) {
            return p.includeAll;
        }

        static boolean isProfessionalsStream(StreamLoadParams p) {
            return p.professionalsStream;
        }

        static Boolean getFilter(StreamLoadParams p) {
            return p.filter4;
        }

        @Override
        public StreamLoadJob createJob() {
            return new StreamLoadJob(this);
        }

        /**
         * If set the stream for the profile will be loaded.
         */
        public StreamLoadParams setProfileId(String tag) {
            // A null tag is ignored and leaves the mode unchanged; otherwise the tag is stored in
            // the inherited country field and gym mode is switched on.
            if (tag == null) {
                return this;
            }
            this.gymStream = true;
            this.country = tag;
            return this;
        }

        public StreamLoadParams enableProfessionalsStream() {
            this.professionalsStream = true;
            return this;
        }

        public StreamLoadParams setIncludeAll(boolean includeAll) {
            this.includeAll = includeAll;
            return this;
        }

    }
}
