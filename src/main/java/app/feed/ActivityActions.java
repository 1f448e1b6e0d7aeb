/*
 * Turns taps on a feed activity into queued background jobs and immediate changes to the shared
 * BaseModel, so the UI can redraw before any job runs. Likes and ratings are toggled from the
 * model's current flags: a set flag queues a DeleteActivityJob, an unset one queues an
 * ActivityJob, and the model is then flipped in place. Paths that change the model call the
 * optional Callback afterwards, while comments and sharing only hand off to CommentsActivity and
 * ShareHelper.
 */
package app.feed;

import android.app.Activity;
import android.view.View;

import app.callback.AppConfig;
import content.ContentType;
import content.ItemType;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.ActivityJob;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.dialog.RatingDialogFragment;

import java.util.UUID;

/**
 * Comment, like, rate and share actions for user activities.
 */
public class ActivityActions {

    /**
     * Called after the model has been changed so the caller can redraw; each method taking it
     * accepts null.
     */
    public interface Callback {
        void onComplete();
    }

    private final com.birbit.android.jobqueue.JobManager jobQueue;
    private final ShareTextBuilder textFormatter;
    private String requestId = UUID.randomUUID().toString();

    public ActivityActions(com.birbit.android.jobqueue.JobManager jobQueue, ShareTextBuilder textFormatter) {
        this.jobQueue = jobQueue;
        this.textFormatter = textFormatter;
    }

    /**
    * Opens comments 
    */
    public void openComments(Activity activity, String activityId) {
        CommentsActivity.launch(activity, activityId, ContentType.ACTIVITY);
    }

    /**
    * Toggles the like, queues the job and updates the model
    */
    public void toggleLike(String activityId, BaseModel model, String targetId, final Callback callback) {
        // The job is chosen from the flag before it is flipped, so a liked model queues the
        // removal of the like.
        if (model.isLiked()) {
            jobQueue.addJobInBackground(new DeleteActivityJob(new ActivityApi.ActivityRequest(ContentType.ACTIVITY, activityId, ItemType.LIKE), targetId));
        } else {
            jobQueue.addJobInBackground(new ActivityJob(new ActivityApi.ActivityRequest(ContentType.ACTIVITY, activityId, ItemType.LIKE), targetId));
        }
        // Must run before setLiked because the count moves against the old flag: liked with 5
        // likes gives 4, not liked with 5 gives 6.
        model.setLikeCount(model.isLiked() ? model.getLikeCount() - 1 : model.getLikeCount() + 1);
        model.setLiked(!model.isLiked());
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
    * Removes the rating, or shows the rating dialog and queues the rating
    */
    public void rate(final androidx.fragment.app.FragmentManager fragmentManager, final View view, final String activityId, final BaseModel model, final String targetId, final Callback callback) {
        // Removing a rating needs no dialog; only the flag is cleared and the count is left alone.
        if (model.isRated()) {
            jobQueue.addJobInBackground(new DeleteActivityJob(ContentType.ACTIVITY, activityId, ItemType.RATE, targetId));
            model.setRated(false);
            if (callback != null) {
                callback.onComplete();
            }
        } else {
            // Blocks further taps while the dialog is open so a second dialog can't be started;
            // onRated turns taps back on.
            view.setClickable(false);
            RatingDialogFragment.showRateDialog(fragmentManager, new RatingDialogFragment.RatingListener() {
                @Override
                public void onRated(float v) {
                    // A rating of 0 or less queues nothing and leaves the model unrated, but the
                    // view is still made clickable again.
                    if (v > 0) {
                        jobQueue.addJobInBackground(new ActivityJob(new ActivityApi.ActivityRequest(ContentType.ACTIVITY,
                                activityId, ItemType.RATE, new ActivityApi.RatePostBody(v)), targetId));
                        model.setRated(true);
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                    view.setClickable(true);
                }
            });
        }
    }

    /**
    * Shares the activity via native share (uses <code>objectToShare</code>)
    */
    public void share(Activity activity, AppConfig app, UserActivity objectToShare, Boolean contextIsMain) {
        ShareTextBuilder.ShareContent content = textFormatter.buildShare(objectToShare, false);
        // Body wins over rating: with name Ann, text rated, title Yoga, no body and rating 4 the
        // subject is "Ann rated Yoga: 4"; with neither it ends after the title.
        String subject = content.userName + " " + content.text + " " + content.targetTitle + (content.body != null ? ": " + content.body : (content.rating != null ? ": " + content.rating : ""));
        // contextIsMain selects the WOYM and Facebook chooser targets, and since no image URL is
        // passed the activity's safe media supplies the image.
        ShareHelper.shareContent(activity,
                null,
                contextIsMain,
                subject,
                content.body,
                ShareHelper.getActivityWebUrl(app, objectToShare, activity.getResources()),
                null,
                objectToShare,
                objectToShare.getId(),
                objectToShare.getSafeMedia(),
                ContentType.ACTIVITY,
                null,
                null
        );
    }

}
