/*
 * Loads activities that match a set of tag types from PoiApi and turns them into StreamItem
 * models, or only fetches a match count when the params' enabled flag is TRUE. Callers start with
 * newParams, optionally chain withDetails and ofTypes, and then call createJob. compute() casts
 * jobParams back to TagStreamParams and branches on its flags. TagStreamJobInjector fills api and
 * prettyTime, and api must be set before compute runs.
 */
package de.lorletec.core.jobs.tags;

import de.aiFitness.R;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.List;

import app.util2.ResourceCache;
import app.util2.EmptyChecks;

import app.eventindex.AppNavigator;

import app.callback.ResultHandler;

import app.message.ResultGuard;

import app.feed.ImageUtils;
import app.feed.PrettyTimeFormatter;

import layout.Box;

public class TagStreamJob extends AuthenticatedJob<List<StreamItem>> {

    PoiApi api;

    PrettyTimeFormatter prettyTime;

    public static TagStreamParams newParams(String guardId) {
        return new TagStreamParams(guardId);
    }

    private List<StreamItem> compute(TagStreamParams p) {
        // Count mode stores the total from searchByTagsCount in the inherited count field and
        // returns no items. Boolean.TRUE.equals sends a null enabled flag down the list path
        // instead of throwing.
        if (Boolean.TRUE.equals(p.enabled)) {
            count = api.searchByTagsCount(p.country, TagStreamParams.getTypes(p)).data;
            return null;
        }

        // The paging and filter values come from inherited JobParamsBuilder fields. types is the
        // comma-joined string built by ofTypes, or null if ofTypes was never called.
        List<UserActivity> items = (List) api.searchByTags(p.country, TagStreamParams.getTypes(p), p.password, p.projectId, p.notify,
                p.autoRetry,
                p.page, p.limit).data;
        // A null or empty result returns null rather than an empty list, so callers must handle
        // null.
        if (EmptyChecks.isEmptyCollection(items)) {
            //there is nothing in there
            return null;
        }
        ArrayList<StreamItem> newItems = new ArrayList<>();
        ResourceCache cache = new ResourceCache(getApplicationContext());
        // rh may be null, and the per-item callback in compact mode is then skipped.
        ResultHandler rh = AppNavigator.createAdapter(prefs);
        // fall back to the default avatar size when no size was passed in
        Box targetSize = p.uploadListener;
        // The fallback size is computed once and shared by every item in the loop.
        if (targetSize == null) {
            int size = cache.getDimensionSize(R.dimen.home_screen_stream_avatar);
            targetSize = Box.fromLevel(ImageUtils.makeScaledSizeForResources(getApplicationContext().getResources()), size);
        }
        StreamItem model;
        for (UserActivity a : items) {
            // Detailed mode builds a plain StreamItem and loads either share data, using only the
            // box's origin, or image data. Compact mode formats times with prettyTime, fills the
            // category from the resource cache and hands each item to rh.
            if (TagStreamParams.isDetailed(p)) {
                model = new StreamItem(a);
                if (ActivityType.SHARE.equals(model.type)) {
                    model.fillShare(a, targetSize.origin, null, true);
                } else {
                    model.fillImage(a, targetSize);
                }
            } else {
                model = new StreamItem(a, prettyTime, false, true, targetSize);
                model.fillCategory(cache);
                if (rh != null) {
                    rh.onResult(model, cache);
                }
            }
            newItems.add(model);
        }
        return newItems;
    }

    @Override
    protected ResultGuard<List<StreamItem>> createEvent() {
        // The result event carries the inherited page as well as eventId.
        return new TagStreamTask(page, eventId);
    }

    @Override
    protected List<StreamItem> compute() {
        return compute((TagStreamParams) jobParams);
    }

    /**
     * The constructor is private, so jobs can only be created through TagStreamParams.createJob.
     */
    private TagStreamJob(JobParamsBuilder p) {
        super(p);
    }

    public static class TagStreamTask extends ResultGuard<List<StreamItem>> {

        TagStreamTask(int page, String tag) {
            super(page, tag);
        }

    }

    public static class TagStreamParams extends JobParamsBuilder<TagStreamJob> {

        /**
         * detailed defaults to false and selects the branch in compute. types defaults to null and
         * is sent to both API calls.
         */
        private boolean detailed;
        private String types;

        TagStreamParams(String tag) {
            super(tag);
        }

        static boolean isDetailed(TagStreamParams p) {
            return p.detailed;
        }

        static String getTypes(TagStreamParams p) {
            return p.types;
        }

        @Override
        public TagStreamJob createJob() {
            return new TagStreamJob(this);
        }

        public TagStreamParams withDetails() {
            detailed = true;
            return this;
        }

        /**
         * At least one type is required. For two types whose getName values are a and b, the
         * string goes from "" to ",a,b" to "a,b". With no types, substring(1) on "" throws
         * StringIndexOutOfBoundsException. Each call replaces the types set by an earlier call.
         */
        public TagStreamParams ofTypes(ActivityType... types) {
            // joins the type names with commas, then drops the leading comma
            this.types = "";
            for (ActivityType t : types) {
                this.types += "," + t.getName();
            }
            this.types = this.types.substring(1);
            return this;
        }
    }
}
