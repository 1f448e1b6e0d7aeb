package app.common;

import com.birbit.android.jobqueue.JobManager;

import app.notifications.ActionType;
import app.notifications.NotificationIntentResult;
import de.lorletec.core.jobs.course.WaitingListJob;

/**
 * Answers notification actions that need a job.
 */
public final class NavigatorHelper {

    private NavigatorHelper() {
    }

    /**
     * Accepts the offered waiting list place r.targetId, or rejects it for any other action.
     */
    public static void handleWaitingList(JobManager jobManager, NotificationIntentResult r) {
        int mode = ActionType.accept.equals(r.action) ? 1 : 2;
        jobManager.addJob(new WaitingListJob(mode, r.targetId, ""));
    }
}
