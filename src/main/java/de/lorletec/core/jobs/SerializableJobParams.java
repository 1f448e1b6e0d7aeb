/*
 * Collects a job's arguments in a Serializable object through chained setters, so they can travel
 * in a Parcel and later become a live job. toJobParams finds the job class's nested builder by
 * reflection, creates it with env, and copies the shared fields into it. It then copies the
 * activity, status or profile fields, depending on which builder it got, and build makes the job
 * from that builder. Every non-null field value must itself be serializable for the Parcel write
 * to succeed.
 */
package de.lorletec.core.jobs;

import de.lorletec.api.job.base.BaseJob;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.ActivityJob;
import de.lorletec.core.jobs.profile.ProfileActivityJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.TrainingGoalEnum;
import logging.Logger2;

import java.io.Serializable;
import java.util.ArrayList;

import app.model3.StreamType;
import content.ContentType;
import content.ItemType;

/**
 * Job params that travel in an Intent (wrapped by Parcels, see SerializableJobParams$$Parcelable)
 * or wait for an upload, and turn back into the job's JobParamsBuilder: id goes to country, sort
 * to groupId, select to password, dailyGroup to silent2 and hasNextPage to cached. A post, meal or
 * workout goes into the builder of ActivityJob, CreateStatusJob or ProfileActivityJob; the meal
 * fields are stored as StreamItem.toWoym reads them back (ingredients, recipe, style and caloriesNum
 * as meal_data's title, subtitle, key and score, calories as the body, category as the sub type).
 */
public class SerializableJobParams implements Serializable {
    /**
     * The job whose own declared nested classes, not inherited ones, toJobParams searches for a
     * builder; it is final, so it is fixed at construction.
     */
    public final Class job;
    /**
     * Handed to the found builder's one-String constructor, or to the plain JobParamsBuilder when
     * no builder is found.
     */
    public final String env;
    public String id, sort, select;
    /**
     * Boxed, so an unset value stays null when it is copied into the builder's silent2.
     */
    public Boolean dailyGroup;
    /**
     * Primitive, so an unset value is false.
     */
    public boolean hasNextPage;
    public Integer page;
    public String target, comment, ingredients, calories, recipe, style, category;
    public String workoutMuscle, workoutLevel, workoutType;
    public ShowTargetObject showTarget;
    public ArrayList<AutoSuggest> tags;
    public ItemType activityApiType;
    public StreamType profileApiType;
    public ContentType objectType;
    public TrainingGoalEnum workoutIsWorkout;
    public Float caloriesNum;
    /**
     * Null until duration(long) is called; that setter autoboxes its argument, so once set this is
     * never null.
     */
    public Long duration;
    /**
     * Only an ActivityJobBuilder reads these two fields, as dryRun and hasMedia.
     */
    public boolean patch, removeMedia;
    /**
     * 0 when unset, and copied to imageWidth only for an ActivityJobBuilder.
     */
    public int cachedImageWidth;

    public SerializableJobParams(Class job, String env) {
        this.job = job;
        this.env = env;
    }

    public SerializableJobParams id(String id) {
        this.id = id;
        return this;
    }

    public SerializableJobParams sort(String sort) {
        this.sort = sort;
        return this;
    }

    public SerializableJobParams select(String select) {
        this.select = select;
        return this;
    }

    public SerializableJobParams dailyGroup(Boolean dailyGroup) {
        this.dailyGroup = dailyGroup;
        return this;
    }

    public SerializableJobParams hasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        return this;
    }

    public SerializableJobParams page(Integer page) {
        this.page = page;
        return this;
    }

    public SerializableJobParams target(String target) {
        this.target = target;
        return this;
    }

    public SerializableJobParams show_target(ShowTargetObject showTarget) {
        this.showTarget = showTarget;
        return this;
    }

    public SerializableJobParams patch(boolean patch) {
        this.patch = patch;
        return this;
    }

    public SerializableJobParams tags(ArrayList<AutoSuggest> tags) {
        this.tags = tags;
        return this;
    }

    public SerializableJobParams activityApiType(ItemType activityApiType) {
        this.activityApiType = activityApiType;
        return this;
    }

    public SerializableJobParams comment(String comment) {
        this.comment = comment;
        return this;
    }

    public SerializableJobParams ingredients(String ingredients) {
        this.ingredients = ingredients;
        return this;
    }

    public SerializableJobParams calories(String calories) {
        this.calories = calories;
        return this;
    }

    public SerializableJobParams caloriesNum(Float caloriesNum) {
        this.caloriesNum = caloriesNum;
        return this;
    }

    public SerializableJobParams recipe(String recipe) {
        this.recipe = recipe;
        return this;
    }

    public SerializableJobParams style(String style) {
        this.style = style;
        return this;
    }

    public SerializableJobParams category(String category) {
        this.category = category;
        return this;
    }

    public SerializableJobParams duration(long duration) {
        this.duration = duration;
        return this;
    }

    public SerializableJobParams workoutIsWorkout(TrainingGoalEnum workoutIsWorkout) {
        this.workoutIsWorkout = workoutIsWorkout;
        return this;
    }

    public SerializableJobParams workoutMuscle(String workoutMuscle) {
        this.workoutMuscle = workoutMuscle;
        return this;
    }

    public SerializableJobParams workoutLevel(String workoutLevel) {
        this.workoutLevel = workoutLevel;
        return this;
    }

    public SerializableJobParams workoutType(String workoutType) {
        this.workoutType = workoutType;
        return this;
    }

    public SerializableJobParams removeMedia(boolean removeMedia) {
        this.removeMedia = removeMedia;
        return this;
    }

    public SerializableJobParams cachedImageWidth(int cachedImageWidth) {
        this.cachedImageWidth = cachedImageWidth;
        return this;
    }

    public SerializableJobParams profileApiType(StreamType profileApiType) {
        this.profileApiType = profileApiType;
        return this;
    }

    public SerializableJobParams objectType(ContentType objectType) {
        this.objectType = objectType;
        return this;
    }

    public SerializableJobParams dailyGroup() {
        return dailyGroup(Boolean.TRUE);
    }

    /**
     * The job's own params class (a JobParamsBuilder nested in the job, built from env) receives
     * the values; a job without one gets a plain JobParamsBuilder.
     */
    public JobParamsBuilder toJobParams() {
        // Stays null until a nested builder is constructed; if it is still null after the loop,
        // the plain fallback is used.
        JobParamsBuilder params = null;
        // Java returns declared classes in no defined order, so if a job declares more than one
        // JobParamsBuilder subclass, which one gets used is not fixed.
        for (Class nested : job.getDeclaredClasses()) {
            // The null check keeps the first builder that was made; if a constructor fails, params
            // stays null and the next candidate is tried.
            if (params == null && JobParamsBuilder.class.isAssignableFrom(nested)) {
                try {
                    // getConstructor finds only a public constructor that takes one String. A
                    // missing constructor, an abstract class, or a non-static nested class (whose
                    // constructor also takes the outer instance) throws, and the exception is
                    // logged instead of propagating.
                    params = (JobParamsBuilder) nested.getConstructor(String.class).newInstance(env);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        }
        // With no usable nested builder, all job-specific fields below are dropped, because a
        // plain JobParamsBuilder matches none of the instanceof branches.
        if (params == null) {
            params = new JobParamsBuilder(env);
        }
        // These shared fields are set on every builder and overwrite any value already there; for
        // example, id "42" becomes country "42", and an unset page leaves page null.
        params.jobClass = job;
        params.country = id;
        params.groupId = sort;
        params.password = select;
        params.silent2 = dailyGroup;
        params.cached = hasNextPage;
        params.page = page;
        // At most one branch runs; any other builder type keeps only the shared fields.
        if (params instanceof ActivityJob.ActivityJobBuilder) {
            ActivityJob.ActivityJobBuilder b = (ActivityJob.ActivityJobBuilder) params;
            b.key = target;
            b.dryRun = patch;
            b.hasMedia = removeMedia;
            b.imageWidth = cachedImageWidth;
            // Every field is passed whether it was set or not, so an unset one hands its null to
            // the matching setter.
            b.setShowTarget(showTarget).setSuggestions(tags).setActivityType(activityApiType).setTargetType(objectType)
                    .setBody(comment).setMealName(ingredients).setMealType(recipe).setMealDetail(style)
                    .setCalories(caloriesNum).setMealBody(calories).setMealSubType(category).setDuration(duration)
                    .setTrainingGoal(workoutIsWorkout).setMuscle(workoutMuscle).setLevel(workoutLevel).setWorkoutType(workoutType);
        } else if (params instanceof CreateStatusJob.CreateStatusParams) {
            ((CreateStatusJob.CreateStatusParams) params).setComment(comment).setTargetObject(showTarget).setTags(tags);
        } else if (params instanceof ProfileActivityJob.ProfileActivityParams) {
            ((ProfileActivityJob.ProfileActivityParams) params).setActivityBody(profileApiType)
                    .setPostBody(new ActivityApi.ActivityPostBody(comment, tags, null, showTarget));
        }
        return params;
    }

    /**
     * Each call runs toJobParams again, so a fresh builder is made and asked for the job.
     */
    public BaseJob build() {
        return toJobParams().createJob();
    }
}
