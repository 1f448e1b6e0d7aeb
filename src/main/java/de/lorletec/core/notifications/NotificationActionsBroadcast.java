/*
 * Handles notification action buttons: it parses the intent through NotificationHelper and turns
 * each kind of action into background work. Checkout actions go straight to ApiFactory2 and need
 * no injection. Every other kind needs the JobManager, which is injected on first use, and
 * enqueues a job for a chat reply, a train-together answer or a waiting list action. Any remaining
 * kind becomes a comment on the target activity. Intents without a parsed result or target id are
 * ignored.
 */
package de.lorletec.core.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.ConversationMessageJob;

import app.eventindex.AppNavigator;

import content.ContentType;
import content.ItemType;

import app.di.Injector;

import app.patch.ApiFactory2;

import app.notify.NotificationHelper;

import app.notifications.ActionType;
import app.notifications.NotificationIntentResult;
import app.notifications.NotificationKind;

import com.birbit.android.jobqueue.JobManager;

import app.util2.EmptyChecks;

public class NotificationActionsBroadcast extends BroadcastReceiver {

    JobManager jobManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationIntentResult r = NotificationHelper.parseNotificationIntent(context, intent);
        if (r == null || EmptyChecks.isEmptyString(r.targetId)) {

            return;
        }

        if (NotificationKind.checkout.equals(r.kind)) {
                // checkout_leave selects the leave variant; any other action passes false.
                ApiFactory2.enqueuePoiCheckout(context, ActionType.checkout_leave.equals(r.action), r.targetId, null);
            return;
        }

        // Injection happens on first use. If there is still no JobManager afterwards, the action
        // is dropped silently.
        if (jobManager == null) {
            Injector.injectReceiver(this, context);
        }
        if (jobManager == null) {

            return;
        }

        if (NotificationKind.chat.equals(r.kind)) {
            jobManager.addJobInBackground(new ConversationMessageJob(r.targetId, r.referenceId, r.text));
            return;
        }
        if (NotificationKind.train2gether.equals(r.kind)) {
            // Any action other than accept is sent as decline.
            String ac = r.action.equals(ActionType.accept) ? "accept" : "decline";
            jobManager.addJobInBackground(TrainTogetherJob.createParams("").setPageType(2).setSearchName(ac).setTag(r.targetId).build());
            return;
        }

        if (NotificationKind.waiting_list.equals(r.kind)) {

            AppNavigator.enqueueCourseJob(jobManager, r);

            return;
        }
        // Fallback for every other kind: posts r.text as a comment on the activity r.targetId,
        // with r.referenceId passed through setSortOrder.
        jobManager.addJobInBackground(de.lorletec.core.jobs.activity.ActivityJob.createBuilder("").setBody(r.text).setTargetType(ContentType.ACTIVITY).setActivityType(ItemType.COMMENT).setSortOrder(r.referenceId)
                .setTag(r.targetId).build());
    }
}
