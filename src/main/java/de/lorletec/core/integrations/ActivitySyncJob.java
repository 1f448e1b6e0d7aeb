/*
 * A background job that loads a user's activity data through ActivityApi and ProfileApi and
 * returns it as an ActivitySyncResult. Callers build ActivitySyncParams with the chained setters,
 * then call createJob. The three service fields must be filled by ActivitySyncJobInjector before
 * compute runs, which dereferences them. In mode 0, compute maps the full workout list to
 * summaries and merges completed exercises into it. In any other mode, it fetches only the first
 * Google Fit workout and first Polar sleep entry. The event produced by createEvent carries the
 * params' type so listeners can tell syncs apart.
 */
package de.lorletec.core.integrations;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;

import app.callback.UserSettings2;
import app.message.ResultGuard;
import app.membership.UserActivityMapper;
import app.patch.ApiPatchUtils;
import app.util2.EmptyChecks;
import app.workout2.Workout2;
import app.workout3.ActivitySummary;
import content.ItemType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivitySyncJob extends AuthenticatedJob<ActivitySyncJob.ActivitySyncResult> {

    ActivityApi api;
    ProfileApi profileApi;
    UserSettings2 settings;

    public static class ActivitySyncEvent extends ResultGuard<ActivitySyncResult> {

        public int type;

        public ActivitySyncEvent(String id) {
            super(id);
        }
    }

    /**
     * Any field stays null when its branch did not run or its fetch returned nothing.
     */
    public static class ActivitySyncResult {
        public List<ActivitySummary> exercises;
        public UserActivity workouts;
        public UserActivity sleep;
    }

    public static ActivitySyncParams newParams(String uuid) {
        return new ActivitySyncParams(uuid);
    }

    public static class ActivitySyncParams extends JobParamsBuilder<ActivitySyncJob> {

        public String dataSource;
        public int type;
        public String since;
        public int mode;
        public boolean gfitEnabled;
        public boolean sleepEnabled;

        public ActivitySyncParams(String uuid) {
            super(uuid);

        }

        /**
         * Only type 6 assigns dataSource. Any other type leaves dataSource as it was, null if
         * never set, so mode 0 then queries workouts without a source filter value.
         */
        public ActivitySyncParams setType(int type) {
            this.type = type;
            switch (type) {
                case 6: // Google Fit
                    dataSource = "gfit";
                    break;
            }
            return this;
        }

        /**
         * Mode 0 clears the limit. Mode 1 orders by "-occurred_at" via the groupId slot and limits
         * to one row, so compute's non-zero branch gets the newest entry first. Other values set
         * neither and still take compute's non-zero branch.
         */
        public ActivitySyncParams setMode(int mode) {
            this.mode = mode;
            switch (mode) {
                case 0: {
                    setLimit(0);
                    break;
                }
                case 1: {
                    setGroupId("-occurred_at").setLimit(1);
                    break;
                }
            }
            return this;
        }

        /**
         * Stores the string produced by monthRangeFilter, not the Date. The same string is passed
         * as the since argument to every fetch in compute.
         */
        public ActivitySyncParams setSince(Date since) {
            this.since = ApiPatchUtils.monthRangeFilter(since);
            return this;
        }

        public ActivitySyncParams setGfitEnabled(boolean gfitEnabled) {
            this.gfitEnabled = gfitEnabled;
            return this;
        }

        public ActivitySyncParams setSleepEnabled(boolean sleepEnabled) {
            this.sleepEnabled = sleepEnabled;
            return this;
        }

        @Override
        public ActivitySyncJob createJob() {
            return new ActivitySyncJob(this);
        }
    }

    @Override
    protected ResultGuard<ActivitySyncResult> createEvent() {
        ActivitySyncEvent ev = new ActivitySyncEvent(eventId);
        ev.type = ((ActivitySyncParams) jobParams).type;
        return ev;
    }

    @Override
    protected ActivitySyncResult compute() {
        final ActivitySyncParams p = (ActivitySyncParams) jobParams;
        ActivitySyncResult r = new ActivitySyncResult();

        if (p.mode == 0) { // whole sync
            // An empty key is replaced with the settings' profile id on the params object itself,
            // so the filled value stays on these params after compute returns.
            if (EmptyChecks.isEmptyString(p.key)) {
                p.key = settings.getProfileId();
            }
            List<UserActivity> activities = (List) api.getList(ItemType.WORKOUT.getName(),
                    null, p.dataSource, null, null, null, null, p.since, p.password, p.key,
                    p.groupId, null, 1, p.limit, null).data;
            if (!EmptyChecks.isEmptyCollection(activities)) {
                r.exercises = UserActivityMapper.toActivityModels(getApplicationContext(), activities);
            }
            // Always queries by the settings' profile id, even when p.key named another profile
            // for the workout fetch above.
            List<Workout2> completed = (List) profileApi.getCompletedExercises(settings.getProfileId(),
                    "progress,progress.completedExercises.exercise,progress.completed.exercises",
                    "title,progress.completedExercises.week,progress.completedExercises.day,progress.completedExercises.set_data,progress.completedExercises.exercise.exercise_settings,progress.completedExercises.exercise.copy_from,progress.completedExercises.date,progress.completedExercises.exercise.title,progress.completed.exercises",
                    null, p.since).data;
            if (!EmptyChecks.isEmptyCollection(completed)) {
                // A fresh list is needed when the workout fetch returned nothing. For example,
                // zero workouts and two completed entries still give groupWorkouts a list to merge
                // into.
                if (r.exercises == null) {
                    r.exercises = new ArrayList<>();
                }
                UserActivityMapper.groupWorkouts(r.exercises, completed);
            }
        }
        else { // latest Google Fit workout and Polar sleep entry
            // This branch ignores p.key and p.dataSource, using fixed sources and the settings'
            // profile id. Each fetch runs only when its flag is set and keeps only element 0, or
            // null for an empty result.
            if (p.gfitEnabled) {
                List<UserActivity> workouts = (List) api.getList(ItemType.WORKOUT.getName(),
                        null, "gfit", Boolean.TRUE, null, null, null, p.since, p.password, settings.getProfileId(),
                        p.groupId, null, 1, p.limit, null).data;
                r.workouts = EmptyChecks.isEmptyCollection(workouts) ? null : workouts.get(0);
            }
            if (p.sleepEnabled) {
                List<UserActivity> sleep = (List) api.getList(ItemType.sleep_data.getName(),
                        null, "polar", Boolean.TRUE, null, null, null, p.since, p.password, settings.getProfileId(),
                        p.groupId, null, 1, p.limit, null).data;
                r.sleep = EmptyChecks.isEmptyCollection(sleep) ? null : sleep.get(0);
            }
        }
        return r;
    }

    /**
     * Private, so jobs are created only through ActivitySyncParams.createJob.
     */
    private ActivitySyncJob(ActivitySyncParams params) {
        super(params);
    }
}
