/*
 * Declares Retrofit endpoints for workout plans, health checks, body-scale measurements, body
 * scans, exercises, fitpoint settings, a card login and onboarding activity entries. Several
 * methods only return counts, through count=1 and an Integer result. Others take the newest entry
 * through a descending sort with limit=1.
 */
package de.lorletec.core.api.interfaces;

import app.config.TrainingPlanProgress;
import app.model3.BodyScale;
import app.model3.MedicalInfo;
import app.payload.RfidCard;
import app.api.error.ApiResponse;
import app.workout2.ExerciseInfo;
import app.workout2.WorkoutPlan;

import de.lorletec.api.modelnoproguard.activity.ActivityEntry;
import de.lorletec.core.model.bodyscan.BodyscanIq;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * health module api
 */
public interface HealthApi {
    /**
     * Asks for one workout plan for the given profile and completion filter. It expands
     * progress.completedExercises.exercise so that the selected muscle, day and week fields of
     * those exercises can be resolved.
     */
    @GET("api/workout?limit=1&select=durations,title,weeks,days,progress.completed,updated,progress.completedExercises.exercise.muscle,progress.completedExercises.exercise.day,progress.completedExercises.exercise.week&include=progress.completedExercises.exercise&detach=true")
    @Headers("FORCE_ADD_PROJECT: 1")
    ApiResponse<List<WorkoutPlan>> getTrainingAiOnboardingWorkout(@Query("profile") String profile,
                                                                  @Query("completion") String completion);

    @POST("api/health-check")
    ApiResponse<MedicalInfo> createHealthCheck(@Query("project") String project, @Body MedicalInfo data);

    /**
     * Same query as getLastHealthCheckFull, but only the two contraindication fields come back;
     * use the Full variant when the rest of MedicalInfo is needed.
     */
    @GET("api/health-check?sort=-updated&limit=1&select=contraindications,further_contraindications_remarks")
    ApiResponse<List<MedicalInfo>> getLastHealthCheck(@Query("user") String id, @Query("project") String project);

    @GET("api/health-check?sort=-updated&limit=1")
    ApiResponse<List<MedicalInfo>> getLastHealthCheckFull(@Query("user") String id, @Query("project") String project);

    /**
     * Despite its name this returns a count, not ids, because count=1 makes the response a single
     * Integer; getCourses and getWorkoutGenIds work the same way.
     */
    @GET("api/health-check?count=1")
    ApiResponse<Integer> getHealthCheckIds(@Query("user") String userId, @Query("project") String project);

    @GET("api/courses?count=1")
    ApiResponse<Integer> getCourses(@Query("poi_id") String poiId, @Query("includeFNCF") Boolean includeFNCF);

    @GET("api/wkt?count=1")
    ApiResponse<Integer> getWorkoutGenIds(@Query("profile") String userId, @Query("project") String project);

    /**
     * Sorts by newest created first with limit=1, so the list holds the latest measurement with
     * only the fields the caller selects.
     */
    @GET("api/bodyscale?sort=-created&limit=1")
    ApiResponse<List<BodyScale>> getBodycheckLastItem(@Query("select") String fields);

    @DELETE("api/bodyscale/{id}")
    ApiResponse<Void> deleteBodycheck(@Path("id") String id);

    @GET("api/bodyscale?sort=-created&limit=0")
    ApiResponse<List<BodyScale>> getBodycheckList(@Query("include") String include, @Query("select") String fields);

    /**
     * Takes a raw OkHttp RequestBody, which Retrofit sends unchanged, so the caller sets the
     * content type and encoding; createBodycheckFromQr works the same way.
     */
    @POST("api/bodyscale")
    ApiResponse<BodyScale> createBodycheck(@Body RequestBody data);

    @POST("api/bodyscale/qr-import")
    ApiResponse<BodyScale> createBodycheckFromQr(@Body RequestBody rb);

    @GET("api/body-scaniq?select=measurement&sort=-measurement.measurementDate&limit=1")
    ApiResponse<List<BodyscanIq>> getBodyScanIqList();

    /**
     * API call to extract a list of exercises for a given training plan.
     *
     * @param workoutId the id of the plan in which the days shall be fetched.
     * @return a list of exercises defined by the passed parameters.
     */
    @GET("api/exercises?is_hidden=-%24true")
    @Headers("FORCE_ADD_PROJECT: 1")
    ApiResponse<List<ExerciseInfo>> getExercises(@Query("workout") String workoutId, @Query("select") String select,
                                                 @Query("week") Integer week, @Query("day") Integer day,
                                                 @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Takes only the profile id; the sub_project, project and selected field are fixed in the URL
     * instead of being passed by the caller.
     */
    @GET("api/profile/{profileId}/fitpoint-settings?sub_project=%24null&project=prj%3A%3A01f61104-4bde-431a-9c59-3a7e592cef22&select=training_plan_done_daily")
    ApiResponse<TrainingPlanProgress> getParentProjectSettings(@Path("profileId") String profileId);

    @POST("api/egym/login")
    ApiResponse<Void> egymLogin(@Body RfidCard rfidCard);

    @GET("api/activities?limit=1&select=created,updated,status&sort=-created&activity_type=conversation-summary&sub_type=nutritionist")
    @Headers("FORCE_ADD_PROJECT: 1")
    ApiResponse<List<ActivityEntry>> getNutritionAiOnboardingActivity(@Query("owner") String user, @Query("project") String project);

    /**
     * The select value comes from a parameter named filePath, so it chooses the returned fields of
     * the newest completion activity for workouts.
     */
    @GET("api/activities?limit=1&sort=-created&activity_type=completion&sub_type=workout")
    @Headers("FORCE_ADD_PROJECT: 1")
    ApiResponse<List<ActivityEntry>> getTrainingAiOnboardingActivity(@Query("select") String filePath,
                                                                     @Query("owner") String user,
                                                                     @Query("project") String project);
}
