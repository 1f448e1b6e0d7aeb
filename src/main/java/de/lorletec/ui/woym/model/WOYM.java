/*
 * Holds the user's draft of a post, meal entry, workout or share, and turns it into background
 * jobs that create or patch the item. startCreating is the entry point. It stores the context,
 * callback and bus, registers this instance on the bus, derives target flags from the timelines,
 * and picks the job parameters from shareMode, exists or type. It then queues the job directly, or
 * behind an image upload. Results come back as sticky bus events carrying this instance's eventId;
 * onItemCreated reports each target to the callback and may call release, which unregisters the
 * instance and drops its references. The bus, context, callback and sharePatches are not written
 * by WOYM$$Parcelable, so a parceled copy keeps only the draft data.
 */
package de.lorletec.ui.woym.model;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.text.Spannable;

import androidx.fragment.app.Fragment;

import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.activity.TimelineItem;
import de.lorletec.core.jobs.JobParamsFactory;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.activity.ActivityJob;
import de.lorletec.core.jobs.profile.ProfileActivityJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.jobs.profile.stream.UserActivityEvent;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.service.AbstractUploadService;
import de.lorletec.model.common.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcel;

import app.util2.Equality;

import app.util2.EmptyChecks;

import app.media3.UploadBucket;

import app.callback.UserSettings2;

import app.model3.StreamType;

import app.action.AutoSuggestFilter;

import content.ItemType;

import content.ContentType;

import app.eventindex.BooleanConstants;

import app.message.ResultGuard;

import useractivity.request.ActivityRequest;

import app.query.UserActivityActionRequest;

import app.mention.MentionSpan;

import com.birbit.android.jobqueue.JobManager;

@Parcel
public class WOYM implements Cloneable {
    //Gleises bzw. Postings
    public static final int TYPE_POST = 0;
    //Tagebucheinträge
    public static final int TYPE_NUTRITION = 1;
    //Workouts
    public static final int TYPE_WORKOUT = 2;

    public static final int TYPE_BODYSCALE = 3;

    /**
     * Set by createShareImportStart; startCreating dispatches this type to createShareImport.
     */
    public static final int TYPE_SHARE_IMPORT = 4;


    /**
     * Target keys passed to Callback.onTargetUpdated. TARGET_GLOBAL_APP is the key reported for
     * the hasGymChain flag.
     */
    public static final String TARGET_GLOBAL = "TARGET_GLOBAL";
    public static final String TARGET_PROFESSIONALS = "TARGET_PROFESSIONALS";
    public static final String TARGET_GYM = "TARGET_GYM";
    public static final String TARGET_GLOBAL_APP = "TARGET_GLOBAL_APP";
    public static final String TARGET_PROFILE = "TARGET_PROFILE";

    /**
     * Event ID needed for straight-forward progress update of jobs. The same event ID is given to the creation job.
     */
    public String eventId = UUID.randomUUID().toString();

    /**
     * Set in startCreating and unregistered in release; not parceled.
     */
    public EventBus mBus;

    /**
     * Taken from the Activity or Fragment passed to startCreating. It is used for the permission
     * check and to start the upload service, and release clears it.
     */
    public Context mContext;

    /**
     * Decremented for each matching result event; release runs once it is zero or below. Starting
     * at 1, the first event takes it to 0 and releases; starting at 2, the second event does.
     */
    public int mJobsInProgress;


    /**
     * Diese Erstellung eignet sich um ein WOYM aus einem Bild zu bauen
     *
     * @param type type von WOYM
     * @param time timeline von WOYM
     */
    public static WOYM create(Uri uri, boolean isVideo, int type, int time, String profileId) {
        // Starts with exactly one timeline and one image, so getTimeline returns that timeline and
        // startJobs takes the upload path. The target flags stay unset until initTargets runs.
        WOYM w = new WOYM();
        w.type = type;
        w.profileId = profileId;
        w.timelines = new ArrayList<>(1);
        w.timelines.add(time);
        w.addImage(null, uri, null, isVideo);
        return w;
    }

    public void addImage(File file, Uri uri, String url, boolean isVideo) {
        // Replaces any existing list rather than appending, so exactly one image remains after the
        // call.
        images = new ArrayList<>(1);
        Image i = new Image();
        i.file = file;
        i.uri = uri;
        i.url = url;
        i.isVideo = isVideo;
        images.add(i);
    }

    /**
     * onCreated fires first, then onTargetUpdated once per target that addUpdateRemoveItem
     * reports, in the order gym, global, professionals, gym chain, profile.
     */
    public interface Callback {
        /**
         * Automatically called when WOYM is done creating; callers that only follow the target
         * (the lambdas of the studio and community screens) leave it empty.
         */
        default void onCreated(WOYM woym) {
        }

        /**
         * Is called when target has been updated
         */
        void onTargetUpdated(UserActivity item, WOYM woym, String target);
    }

    public Callback mCallback;

    /**
     * One of the TYPE_ constants. For a new entry, startCreating has no job branch for
     * TYPE_BODYSCALE, so that type just releases.
     */
    public int type;

    //Timeline Typ
    public List<Integer> timelines;
    /**
     * Set by createShowTargetSelf or restored from a parcel. The edit path sends it unchanged,
     * while new entries build a fresh one with createShowTarget.
     */
    public ShowTargetObject show_target;
    public boolean shareMode;

    //Objekttyp für Shares
    public ContentType shareActivityType;

    public Parcelable shareSource;

    /**
     * Filled only by createShareImportStart and not parceled; createShareImport sends it as the
     * job's extra map.
     */
    private Map<String, TimelineItem> sharePatches;

    public boolean hasGym;
    public boolean hasGymChain;
    public String poiId;

    public boolean hasGlobal;
    public boolean hasProfessionals;
    public String professionalsProject;

    public boolean changeTags;
    public boolean hasProfile;


    public String text;
    public CharSequence textSpanned;
    public ArrayList<AutoSuggest> tags;
    public ArrayList<Image> images;

    /**
     * Tagebuch-Texte
     */
    public long nutritionDuration;
    public String nutritionStyle;
    public String nutritionCategory;
    public String nutritionRecipe;
    public String nutritionCalories;
    public Float nutritionCaloriesNum;
    public String nutritionIngredients;

    /**
     * Workout-Texte
     */
    public String workoutLevel;
    public long workoutDuration;
    public String workoutCategory;
    public TrainingGoalEnum workoutTrainingType;
    public String workoutType;
    public String workoutMuscle;
    public String workoutDescription;


    // if exist the original image width must be cached
    public int cachedImageWidth;

    // notwendig für das update eines erstellten einträge
    public boolean exists;
    public String activityId;
    public String targetId;
    public String profileId;

    /**
     * A set flag reports the created item for that target. For an edited entry, a cleared flag
     * reports null so the target can drop it; a new entry reports nothing for cleared flags. The
     * caller has already checked mCallback for null.
     */
    private void addUpdateRemoveItem(boolean has, String target, UserActivity item) {
        if (has) {
            mCallback.onTargetUpdated(item, this, target);
        } else {
            if (exists) {
                mCallback.onTargetUpdated(null, this, target);
            }
        }
    }

    public void clearWorkout() {
        workoutTrainingType = null;
        workoutCategory = null;
        workoutLevel = null;
        workoutMuscle = null;
        workoutDuration = -1L;

        workoutType = null;
        workoutDescription = null;
    }

    public void createShareImportStart(String[] comments, UserSettings2 settings) {
        // Targets and show_target must be set before the loop, because each TimelineItem copies
        // the current hasProfile and show_target.
        initTargets(settings.getProjectId());
        createShowTargetSelf();
        type = TYPE_SHARE_IMPORT;

        //create patches
        sharePatches = new HashMap<>(comments.length);
        for (String raw : comments) {
            if (EmptyChecks.isEmptyString(raw)) continue;
            // Each entry is "key,millis". For example, "id,5000" maps "id" to the Date 5000 ms
            // after the epoch. Empty entries are skipped, a duplicate key overwrites the earlier
            // one, and a non-numeric or missing second part throws.
            String[] e = raw.split(",");
            Date d = new Date(Long.parseLong(e[1]));
            sharePatches.put(e[0], new TimelineItem(d, hasProfile, show_target));
        }
    }

    public ShowTargetObject createShowTarget() {
        // hasProfile is not consulted, so a profile-only entry gets null. For example, hasGlobal
        // with hasGym and poiId "p1" gives global_stream TRUE and poi_stream "p1".
        if (hasGym || hasGlobal || hasProfessionals || hasGymChain) {
            ShowTargetObject show_target = new ShowTargetObject();
            if (hasGlobal) {
                show_target.global_stream = Boolean.TRUE;
            }
            if (hasProfessionals) {
                show_target.professional_project = professionalsProject;
                show_target.professional_stream = Boolean.TRUE;
            }
            if (hasGym) {
                show_target.poi_stream = poiId;
            }
            if (hasGymChain) {
                // The flag selects between an empty project stream and the fixed string below.
                if (BooleanConstants.emptyProjectStream) {
                    show_target.project_stream = "";
                } else {
                    show_target.project_stream = "prj::80555e54-d9db-4e81-a62c-e5cd85687675";
                }
            }
            return show_target;
        }
        return null;
    }

    public void createShowTargetSelf() {
        show_target = createShowTarget();
    }

    public String createTargetId() {
        // poiId is returned only when gym is the sole target; for example, gym plus profile
        // returns profileId.
        if (hasGym && !(hasProfile || hasGlobal || hasProfessionals || hasGymChain)) {
            return poiId;
        }
        return profileId;
    }

    public ArrayList<AutoSuggest> getAllTags() {
        ArrayList<AutoSuggest> tagArrayList = new ArrayList<>();
        // Mention spans count only when the text is a Spannable. Their tags come first, followed
        // by the plain tags, and duplicates are not removed.
        if (textSpanned instanceof Spannable) {
            Spannable spannable = (Spannable) textSpanned;
            MentionSpan[] mentionSpans = spannable.getSpans(0, textSpanned.length(), MentionSpan.class);
            if (mentionSpans.length > 0) {
                tagArrayList = new ArrayList<>();
                for (MentionSpan m : mentionSpans) {
                    tagArrayList.add(new AutoSuggest(m));
                }
            }
        }

        if (!EmptyChecks.isEmptyCollection(tags)) {
            tagArrayList.addAll(tags);
        }
        return tagArrayList;
    }

    /**
     * tags in AutoSuggestFilter Stil bekommen
     */
    public List<AutoSuggestFilter> getTags() {
        // Returns null, not an empty list, when there are no tags.
        if (EmptyChecks.isEmptyCollection(tags)) {
            return null;
        }
        List<AutoSuggestFilter> customertags = new ArrayList<>();
        for (AutoSuggest a : tags) {
            customertags.add(a.asTag());
        }
        return customertags;
    }

    public int getTimeline() {
        // An empty list defaults to 1, which initTargets maps to the profile target. Otherwise
        // only the first entry is used.
        if (timelines.isEmpty()) {
            return 1; // Timeline_profile
        }
        return timelines.get(0);
    }

    /**
     * makes the targets come true
     *
     * @param mProject the project
     */
    public void initTargets(String mProject) {
        // All flags are reset first, so a timeline removed since the last call also clears its
        // flag. Null or empty timelines leave every flag false, and unknown codes are ignored.
        hasGlobal = false;
        hasProfessionals = false;
        hasGymChain = false;
        hasProfile = false;
        hasGym = false;
        if (!EmptyChecks.isEmptyCollection(timelines))
            for (Integer i : timelines) {
                switch (i) {
                    case 0: // Timeline_global
                        hasGlobal = true;
                        break;
                    case 1: // Timeline_profile
                        hasProfile = true;
                        break;
                    case 11: // Timeline_professionals
                        hasProfessionals = true;
                        // professionalsProject is assigned only when code 11 is present; otherwise
                        // it keeps its previous value.
                        professionalsProject = mProject;
                        break;
                    case 2: // Timeline_gym
                        hasGym = true;
                        break;
                    case 3: // Timeline_gymchain
                        hasGymChain = true;
                        break;
                }
            }
    }

    public void initWorkout() {
        workoutTrainingType = TrainingGoalEnum.exercise;
        workoutDuration = 0L;
    }

    public boolean isEmpty() {
        // True only when every content field is empty, null or zero. Target flags, ids and type
        // are not checked, so a single tag or image makes the result false.
        return EmptyChecks.isEmptyString(text) && EmptyChecks.isEmptyText(textSpanned) &&
                EmptyChecks.isEmptyCollection(tags) && EmptyChecks.isEmptyCollection(images) &&
                nutritionDuration == 0L && EmptyChecks.isEmptyString(workoutLevel) &&
                workoutDuration == 0L && EmptyChecks.isEmptyString(workoutType) &&
                EmptyChecks.isEmptyString(workoutMuscle) && EmptyChecks.isEmptyString(workoutDescription) &&

                EmptyChecks.isEmptyString(nutritionStyle) && EmptyChecks.isEmptyString(nutritionCategory) &&
                EmptyChecks.isEmptyString(nutritionRecipe) && EmptyChecks.isEmptyString(nutritionCalories) &&
                EmptyChecks.isNullOrZero(nutritionCaloriesNum) && EmptyChecks.isEmptyString(nutritionIngredients);
    }

    private void onItemCreated(ResultGuard<UserActivity> event) {
        // Events carrying another eventId belong to other instances and are ignored.
        if (Equality.equalStrings(eventId, event.eventId)) {
            // Removing the sticky event stops it from being delivered again to a later
            // registration.
            mBus.removeStickyEvent(event);
            // When checkPermission returns true, neither the callback nor the job count changes
            // for this event.
            if (!event.checkPermission(mContext, eventId)) {
                if (mCallback != null) {
                    mCallback.onCreated(this);

                    addUpdateRemoveItem(hasGym, TARGET_GYM, event.value2);
                    addUpdateRemoveItem(hasGlobal, TARGET_GLOBAL, event.value2);
                    addUpdateRemoveItem(hasProfessionals, TARGET_PROFESSIONALS, event.value2);
                    addUpdateRemoveItem(hasGymChain, TARGET_GLOBAL_APP, event.value2);
                    addUpdateRemoveItem(hasProfile, TARGET_PROFILE, event.value2);
                }
                if (--mJobsInProgress <= 0) {
                    release();
                }
            }
        }
    }

    /**
     * Three result event types all lead to onItemCreated. Because the subscriptions are sticky, an
     * event posted before registration is still delivered; delivery happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreateActivityEvent(ActivityRequest event) {
        onItemCreated(event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreateStatusEvent(UserActivityEvent event) {
        onItemCreated(event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreateProfileActivityEvent(UserActivityActionRequest event) {
        onItemCreated(event);
    }

    /**
     * Dropping the callback and context keeps this instance from holding on to the screen. Sticky
     * events are cleared only if the instance was registered.
     */
    public void release() {
        mCallback = null;
        mContext = null;

        if (mBus != null && mBus.isRegistered(this)) {
            mBus.unregister(this);
            mBus.removeStickyEvent(UserActivityEvent.class);
            mBus.removeStickyEvent(ActivityRequest.class);
            mBus.removeStickyEvent(UserActivityActionRequest.class);
        }
    }

    /**
     * Starts the WOYM creation
     *
     * @param w           the context
     * @param bus         the event bus
     * @param cb          a callback to communicate with
     */
    public void startCreating(Object w, UserSettings2 settings, JobManager jobManager, EventBus bus, Callback cb) {
        // Returns before registering or queuing anything when w is null, the Activity is finishing
        // or the Fragment is being removed. Any other object type is accepted and leaves mContext
        // as it was.
        if (w == null) {
            return;
        }
        if (w instanceof Activity) {
            Activity a = (Activity) w;
            if (a.isFinishing())
                return;
            mContext = a;
        }
        if (w instanceof Fragment) {
            Fragment f = (Fragment) w;
            if (f.isRemoving())
                return;
            mContext = f.getContext();
        }
        mCallback = cb;

        mBus = bus;
        if (mBus != null) {
            mBus.register(this);
        }

        // Share mode derives targets and queues the share job directly; images are not uploaded on
        // this path.
        if (shareMode) {
            initTargets(settings.getProjectId());
            createShare(jobManager);
            return;
        }

        // The edit path does not call initTargets, so the flags, show_target and targetId stay as
        // the instance already holds them.
        if (exists) {

            SerializableJobParams b = JobParamsFactory.create(ActivityJob.class, eventId)
                    .id(activityId)   // id der zu editierenden UserActivity
                    .target(targetId) // die url die gepatched werden muss
                    .show_target(show_target)
                    .patch(true); // patch nur mit relevanten daten
            if (changeTags) {
                b.tags(getAllTags()); // nur bei änderung angeben
            }


            // For example, global without gym gives GLOBAL_STATUS, gym alone gives COMMENT, and
            // profile gives STATUS. The nutrition and workout cases below override this with MEAL
            // or WORKOUT.
            if (hasGlobal && !hasGym) {
                b.activityApiType(ItemType.GLOBAL_STATUS);
            } else if (hasProfile || hasGymChain || hasProfessionals) {
                b.activityApiType(ItemType.STATUS);
            } else {
                b.activityApiType(ItemType.COMMENT);
            }
            switch (type) {
                case WOYM.TYPE_POST:
                    b.comment(text);
                    break;
                case WOYM.TYPE_NUTRITION: {
                    b.ingredients(nutritionIngredients)
                            .calories(nutritionCalories)
                            .caloriesNum(nutritionCaloriesNum)
                            .recipe(nutritionRecipe)
                            .style(nutritionStyle)
                            .category(nutritionCategory)
                            .duration(nutritionDuration)
                            .activityApiType(ItemType.MEAL);
                    break;
                }
                case WOYM.TYPE_WORKOUT: {
                    b.workoutIsWorkout(workoutTrainingType)
                            .comment(workoutDescription) // description ist comment
                            .workoutMuscle(workoutMuscle)
                            .workoutLevel(workoutLevel)
                            .workoutType(workoutType)
                            .duration(workoutDuration)
                            .activityApiType(ItemType.WORKOUT);
                    break;
                }
            }

            // A null list leaves the media untouched, while an empty list asks the server to
            // remove it. Images on a post keep their upload bucket.
            if (images != null) {
                if (images.isEmpty()) {
                    b.removeMedia(true);
                } else {
                    if (type == WOYM.TYPE_NUTRITION) {
                        for (Image i : images) {
                            i.mediaUploadType = UploadBucket.MEAL_IMAGE;
                        }
                    } else if (type == WOYM.TYPE_WORKOUT) {
                        for (Image i : images) {
                            i.mediaUploadType = UploadBucket.TRAINING_IMAGE;
                        }
                    }
                    b.cachedImageWidth(cachedImageWidth);
                }
            }
            startJobs(jobManager, b);

            return;
        }
        // New entries recompute the flags from timelines before picking the job for their type.
        initTargets(settings.getProjectId());

        if (type == TYPE_POST) {
            createPost(jobManager);
            return;
        }
        if (type == TYPE_NUTRITION) {
            createNutrition(jobManager);
            return;
        }
        if (type == TYPE_WORKOUT) {
            createWorkout(jobManager);
            return;
        }
        if (type == TYPE_SHARE_IMPORT) {
            createShareImport(jobManager);
            return;
        }
        // No job was started for this type, so nothing will release this instance later.
        release();
    }

    //region ... Job Creation ...
    private void createPost(JobManager jobManager) {
        SerializableJobParams builder;

        // Any non-global target uses ProfileActivityJob, while global-only or no flags use
        // CreateStatusJob. Only the plain tags are sent, not the mention tags that getAllTags
        // would add.
        if (hasProfile || hasGym || hasGymChain || hasProfessionals) {
            builder = JobParamsFactory.create(ProfileActivityJob.class, eventId)
                    .profileApiType(StreamType.STATUS);
        } else {
            builder = JobParamsFactory.create(CreateStatusJob.class, eventId);
        }


        builder
                .tags(tags)
                .comment(text)
                .show_target(createShowTarget())
                .id(profileId)
                .dailyGroup();
        startJobs(jobManager, builder);
    }

    private void createNutrition(JobManager jobManager) {
        SerializableJobParams b = JobParamsFactory.create(ActivityJob.class, eventId)
                .ingredients(nutritionIngredients)
                .calories(nutritionCalories)
                .caloriesNum(nutritionCaloriesNum)
                .recipe(nutritionRecipe)
                .style(nutritionStyle)
                .category(nutritionCategory)
                .duration(nutritionDuration)
                .activityApiType(ItemType.MEAL)
                .show_target(createShowTarget())
                .tags(tags)
                .dailyGroup()
                .id(profileId);
        // The bucket is set before startJobs, because the upload service reads it from these same
        // Image objects.
        if (!EmptyChecks.isEmptyCollection(images)) {
            for (Image i : images) {
                i.mediaUploadType = UploadBucket.MEAL_IMAGE;
            }
        }
        startJobs(jobManager, b);
    }

    private void createWorkout(JobManager jobManager) {
        SerializableJobParams b = JobParamsFactory.create(ActivityJob.class, eventId)
                .duration(workoutDuration)
                .comment(workoutDescription)
                .workoutIsWorkout(workoutTrainingType)
                .workoutMuscle(workoutMuscle)
                .workoutLevel(workoutLevel)
                .workoutType(workoutType)
                .activityApiType(ItemType.WORKOUT)
                .show_target(createShowTarget())
                .tags(tags)
                .dailyGroup()
                .id(profileId);

        if (!EmptyChecks.isEmptyCollection(images)) {
            for (Image i : images) {
                i.mediaUploadType = UploadBucket.TRAINING_IMAGE;
            }
        }
        startJobs(jobManager, b);
    }

    /**
     * create a share activity
     */
    private void createShare(JobManager jobManager) {
        // Queued directly instead of through startJobs, and the activity id is used as the id.
        SerializableJobParams b = JobParamsFactory.create(ActivityJob.class, eventId)
                .comment(text)
                .activityApiType(ItemType.SHARE)
                .objectType(shareActivityType)
                .show_target(createShowTarget())
                .id(activityId);
        jobManager.addJobInBackground(b.build());
    }

    private void createShareImport(JobManager jobManager) {
        // The patches come only from createShareImportStart, which must therefore run first.
        jobManager.addJobInBackground(ActivityJob.createBuilder(eventId)
                .setExtraMap(sharePatches)
                .createJob());
    }

    private void startJobs(JobManager jobManager, SerializableJobParams b) {
        // Without images, the job is queued at once. With images, the upload service receives
        // mContext, uploads first and then runs the job.
        if (EmptyChecks.isEmptyCollection(images)) {
            jobManager.addJobInBackground(b.build());
        } else {
            // images are uploaded first, the upload service then runs the job
            AbstractUploadService.newBuilder(eventId).imageList(images).job(b).start(mContext);
        }
    }
    //endregion

    public boolean workoutIsWorkout() {
        // Calling equals on the constant gives false for a null field.
        return TrainingGoalEnum.workout.equals(workoutTrainingType);
    }

    @Override
    public WOYM clone() {
        try {
            // The copy is shallow, so the bus, callback, context, eventId and sharePatches are
            // shared, and both objects react to the same result events. The list copies still hold
            // the same Image and tag objects.
            WOYM clone = (WOYM) super.clone();
            if (!EmptyChecks.isEmptyCollection(tags)) {
                clone.tags = (ArrayList<AutoSuggest>) tags.clone();
            } else {
                clone.tags = null;
            }
            if (!EmptyChecks.isEmptyCollection(images)) {
                // An empty list becomes null in the copy. In the edit path of startCreating, null
                // means "leave media" while an empty list means "remove media".
                clone.images = (ArrayList<Image>) images.clone();
            } else {
                clone.images = null;
            }
            if (!EmptyChecks.isEmptyCollection(timelines)) {
                clone.timelines = (ArrayList<Integer>) ((ArrayList) timelines).clone();
            } else {
                clone.timelines = null;
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
