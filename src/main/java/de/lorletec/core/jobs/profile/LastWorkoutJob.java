/*
 * Gathers two facts for the current user into one LastWorkoutResult: whether any VC workout
 * exists, and the first of the last workouts the profile API returns. The injected settings decide
 * which of these requests are made and with what flag.
 */
package de.lorletec.core.jobs.profile;

import app.api.error.ApiResponse;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import app.message.ResultGuard;
import app.callback.UserSettings2;
import app.util2.EmptyChecks;
import app.workout2.WorkoutPlan;

import java.util.List;

import javax.inject.Inject;

public class LastWorkoutJob extends AuthenticatedJob<LastWorkoutJob.LastWorkoutResult> {

    public static class LastWorkoutResult {
        public boolean hasVcWorkout;
        public WorkoutPlan lastWorkout;
    }

    public static class LastWorkoutPage extends ResultGuard<LastWorkoutResult> {
        public LastWorkoutPage(String id) {
            super(id);
        }
    }

    @Inject
    UserSettings2 settings;
    @Inject
    ProfileApi api;

    @Override
    protected ResultGuard<LastWorkoutResult> createEvent() {
        return new LastWorkoutPage(eventId);
    }

    @Override
    protected LastWorkoutResult compute() {
        LastWorkoutResult res = new LastWorkoutResult();
        // With the VC feature off no call is made and hasVcWorkout keeps its default false.
        if (settings.isVcWorkoutEnabled()) {
            ApiResponse<List<Void>> vcResponse = api.getVCWorkout();
            res.hasVcWorkout = !EmptyChecks.isEmptyCollection(vcResponse.data);
        }

        // The flag reaches getLastWorkout as TRUE when enabled and as null, not FALSE, otherwise.
        Boolean val = settings.isLastWorkoutFlagEnabled() ? Boolean.TRUE : null;
        ApiResponse<List<WorkoutPlan>> lastWorkouts = api.getLastWorkout(val);
        // An empty or null list leaves lastWorkout null; otherwise only element 0 is kept.
        if (!EmptyChecks.isEmptyCollection(lastWorkouts.data)) {
            res.lastWorkout = lastWorkouts.data.get(0);
        }

        return res;
    }
}
