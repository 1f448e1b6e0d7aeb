package de.lorletec.core.jobs.livestreams;

import android.app.Activity;

import app.callback.UserSettings2;
import app.callback.WorkoutData;
import app.feed.ImageUrls;
import app.message.ResultGuard;
import app.references.TargetRef;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.TextHelper;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.courses.GetLivestreamsResult;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.media.Media;
import de.lorletec.ui.livestreams.model.DayModel;
import de.lorletec.ui.livestreams.model.LivestreamsFilterModel;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads the livestreams, on-demand videos and programs its params ask for.
 */
public class GetLivestreamsJob extends AuthenticatedJob<GetLivestreamsResult> {

    CourseApi courseApi;

    public GetLivestreamsJob(Params params) {
        super(params);
    }

    /**
     * The fields follow CourseService.getLivestreamsList: query4 goes out as course, sortOrder3
     * as parent, category as q, title as sort, regionIds as include, multipleStationsId as detach
     * and password as select.
     */
    public static class Params extends JobParamsBuilder<GetLivestreamsJob> {
        public String statusFilter, sortOrder3, query4, category, categoryIds, durationFilter, title, regionIds, filterByDepartmentId, userQuery;
        public Boolean multipleStationsId;
        /** The livestream facilities, sent as includeFacitlity. */
        public String typesFilter;
        public boolean fullLoad, loadLivestreams = true, loadOnDemand, loadPrograms, groupByCategory = true, mergeRegular, withWatched;
        public boolean incrementViews;

        public Params(String eventId) {
            super(eventId);
        }

        /**
         * Counts one view of the livestream set by setTag instead of loading.
         */
        public Params incrementViews() {
            this.incrementViews = true;
            return this;
        }

        public Params setFullLoad(boolean fullLoad) {
            this.fullLoad = fullLoad;
            return this;
        }

        public Params setCategoryIds(String categoryIds) {
            this.categoryIds = categoryIds;
            return this;
        }

        public Params setLoadLivestreams(boolean load) {
            this.loadLivestreams = load;
            return this;
        }

        public Params setLoadOnDemand(boolean load) {
            this.loadOnDemand = load;
            return this;
        }

        public Params setLoadPrograms(boolean load) {
            this.loadPrograms = load;
            return this;
        }

        public Params setGroupByCategory(boolean group) {
            this.groupByCategory = group;
            return this;
        }

        public Params setMergeRegular() {
            this.mergeRegular = true;
            return this;
        }

        public Params setWithWatched(boolean withWatched) {
            this.withWatched = withWatched;
            return this;
        }

        public Params setCourseFilter(String courseId) {
            this.query4 = courseId;
            return this;
        }

        /**
         * The parent course of the streams.
         */
        public Params setQuery2(String parentId) {
            this.sortOrder3 = parentId;
            return this;
        }

        /**
         * A null filter leaves the params as they are.
         */
        public Params applyFilter(LivestreamsFilterModel filter) {
            if (filter == null) {
                return this;
            }
            this.category = EmptyChecks.isEmptyString(filter.name) ? null : filter.name;
            if (!EmptyChecks.isEmptyCollection(filter.categories)) {
                this.categoryIds = TextHelper.joinChar(',', filter.categories);
            }
            if (filter.durationStart != null || filter.durationEnd != null) {
                this.durationFilter = TextHelper.joinObjects(',', filter.durationStart, filter.durationEnd);
            }
            return this;
        }

        @Override
        public Params setMessageAndNotify(String include, boolean detach) {
            this.regionIds = include;
            this.multipleStationsId = detach;
            return this;
        }

        /**
         * The sort key goes out as sort.
         */
        @Override
        public Params setGroupId(String sort) {
            this.title = sort;
            return this;
        }

        @Override
        public Params setLocation(String eventId) {
            this.eventId = eventId;
            return this;
        }

        @Override
        public Params clone() {
            return (Params) super.clone();
        }

        @Override
        public GetLivestreamsJob createJob() {
            return new GetLivestreamsJob(this);
        }
    }

    public static class Result extends ResultGuard<GetLivestreamsResult> {
        public GetLivestreamsResult value;

        public Result(String eventId) {
            super(eventId);
        }
    }

    public static class LivestreamsEvent extends Result {
        public LivestreamsEvent(String eventId) {
            super(eventId);
        }
    }

    /**
     * Carries the params it was loaded with, so a screen can tell its split requests apart.
     */
    public static class Result2 extends LivestreamsEvent {
        public final Params params;
        public GetLivestreamsResult result;

        public Result2(Params params, String eventId) {
            super(eventId);
            this.params = params;
        }

        public boolean matchesRequest(String requestId) {
            return Equality.equalStrings(eventId, requestId);
        }

        /**
         * Shows the error when there is one.
         */
        public boolean isFailed(Activity activity) {
            if (!hasError()) {
                return false;
            }
            reportError(activity);
            return true;
        }
    }

    /**
     * The livestream facilities of the member, comma-separated and kept in params; empty when the
     * member has none.
     */
    public static String buildTypesFilter(UserSettings2 settings, Params params) {
        WorkoutData workoutData = settings.getWorkoutData();
        List<String> types = new ArrayList<>();
        if (workoutData.isGymLivestream()) {
            types.add("gym_livestream");
        }
        if (workoutData.isFnLivestream()) {
            types.add("fn_livestream");
        }
        params.typesFilter = TextHelper.joinChar(',', types);
        return params.typesFilter;
    }

    public static Params newParams(String eventId) {
        return new Params(eventId);
    }

    public static Params newBuilder(String eventId) {
        return new Params(eventId);
    }

    public static Params builder(String eventId) {
        return new Params(eventId);
    }

    @Override
    protected ResultGuard<GetLivestreamsResult> createEvent() {
        return new Result2((Params) jobParams, eventId);
    }

    @Override
    protected ResultGuard<GetLivestreamsResult> createResultEvent(GetLivestreamsResult result) {
        ResultGuard<GetLivestreamsResult> event = super.createResultEvent(result);
        if (event != null) {
            ((Result2) event).result = result;
            ((Result2) event).value = result;
        }
        return event;
    }

    /**
     * A livestream set by setTag is counted as viewed or loaded alone. Otherwise the lists are
     * loaded: programs are the parent streams, grouped under their categories; on-demand streams
     * have a video and, with mergeRegular, are listed by day with the live ones; withWatched marks
     * the streams the member has watched.
     */
    @Override
    protected GetLivestreamsResult compute() {
        Params p = (Params) jobParams;
        CourseService service = new CourseService(courseApi);
        if (p.incrementViews) {
            service.markLivestreamAsViewed(p.country);
            return null;
        }
        if (!EmptyChecks.isEmptyString(p.country)) {
            return new GetLivestreamsResult(service.getLivestream(p.country, p.password, p.regionIds, p.multipleStationsId));
        }
        GetLivestreamsResult result = new GetLivestreamsResult();
        if (p.loadPrograms) {
            // Grouping needs each program's categories.
            if (p.groupByCategory && (p.regionIds == null || !p.regionIds.contains("categories"))) {
                p.regionIds = p.regionIds == null ? "categories" : p.regionIds + ",categories";
            }
            result.programs = service.getLivestreamsList(p, null, p.typesFilter, null, p.autoRetry, Boolean.TRUE, null, null);
            if (p.groupByCategory && result.programs != null) {
                result.programs = groupByCategory(result.programs, targets(service.getFavorited(null, prefs.getProfileId())));
            }
        }
        List<Livestream> dated = new ArrayList<>();
        if (p.loadOnDemand) {
            result.onDemand = service.getLivestreamsList(p, null, p.typesFilter, "$true", p.autoRetry, null, null, null);
            Set<String> watched = p.withWatched ? targets(service.getWatched(null, prefs.getProfileId())) : new HashSet<>();
            for (int i = 0; result.onDemand != null && i < result.onDemand.size(); i++) {
                Livestream l = result.onDemand.get(i);
                l.on_demand = true;
                l.isWatched = watched.contains(l._id);
                List<Media> videos = l.media == null ? null : l.media.getVideos();
                // the last video that is at least 5 sec long
                for (int j = videos == null ? -1 : videos.size() - 1; j >= 0 && l.on_demand_video == null; j--) {
                    if (videos.get(j).duration >= 5) {
                        l.on_demand_video = videos.get(j);
                    }
                }
            }
            if (p.mergeRegular && result.onDemand != null) {
                dated.addAll(result.onDemand);
            }
        }
        if (p.loadLivestreams) {
            List<Livestream> regular = service.getLivestreamsList(p, null, p.typesFilter, "-$true", p.autoRetry, null, null, null);
            if (regular != null) {
                dated.addAll(0, regular);
            }
        }
        if (p.loadLivestreams || !dated.isEmpty()) {
            // The streams are shown by month and day of their date.
            for (Livestream l : dated) {
                if (l.livestream_date != null) {
                    l.livestream_date_day = new DayModel(l.livestream_date, DateFormatSymbols.getInstance().getShortWeekdays());
                }
            }
            result.setRegular(dated.isEmpty() ? null : new ArrayList<>(dated));
        }
        return result;
    }

    /** The targets of the member's activities (watched streams, favourite categories). */
    private static Set<String> targets(List<TargetRef> refs) {
        Set<String> ids = new HashSet<>();
        for (int i = 0; refs != null && i < refs.size(); i++) {
            ids.add(refs.get(i).target);
        }
        return ids;
    }

    /**
     * One row for each category of the programs, holding its programs and marked when it is one of
     * the member's favourites; a program without a category keeps its own row.
     */
    private static List<Livestream> groupByCategory(List<Livestream> programs, Set<String> favorites) {
        Map<String, Livestream> rows = new LinkedHashMap<>();
        List<Livestream> grouped = new ArrayList<>();
        for (Livestream program : programs) {
            if (EmptyChecks.isEmptyCollection(program.getCategories())) {
                grouped.add(program);
                continue;
            }
            for (Category c : program.getCategories()) {
                Livestream row = rows.get(c.getId());
                if (row == null) {
                    row = new Livestream();
                    row._id = c.getId();
                    row.title = c.getTitle();
                    row.thumbUrl = ImageUrls.getImageUrl(c.getThumbOrOtherMedia(), null);
                    row.isCategory = true;
                    row.isFavorite = favorites.contains(row._id);
                    row.childs = new ArrayList<>();
                    rows.put(row._id, row);
                    grouped.add(row);
                }
                row.childs.add(program);
            }
        }
        return grouped;
    }
}
