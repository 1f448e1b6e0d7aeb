/*
 * Runs a WorkManager job that either deletes a beacon checkin or confirms the user is still
 * present in a room. The boolean input EXTRA_ACTION chooses between the two. After a successful
 * call, an optional activity id is marked as read on the server and a NotificationReadEvent is
 * posted on the default EventBus. Every path returns success; IOExceptions are swallowed.
 */
package de.lorletec.api.job;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.api.ProfileApi2;
import app.di.Injector;
import org.greenrobot.eventbus.EventBus;
import app.util2.EmptyChecks;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class PoiCheckoutWorkerJob extends Worker {

	ProfileApi2 api;

	public PoiCheckoutWorkerJob(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
		Injector.inject(this, context);
	}

	@Override
	public ListenableWorker.Result doWork() {
        Data inputData = getInputData();

	    String room = inputData.getString("EXTRA_ID");
        String activityId = inputData.getString("EXTRA_ACTIVITY_ID");
        boolean delete = inputData.getBoolean("EXTRA_ACTION", false);

	    // The empty-room check applies only to confirmations, so a delete is sent even when the
	    // room is null.
	    if (delete == false && EmptyChecks.isEmptyString(room)) {
	        return ListenableWorker.Result.success();
        }

	    try {
            if (api == null) {
                return ListenableWorker.Result.success();
            }

            Response<Void> res;
            if (delete) {
                res = api.deleteBeaconCheckin(room).execute();
            } else {
                res = api.confirmStillInGym(room).execute();
            }
            if (res.isSuccessful()) {
                // mark the notif as read
                if (!EmptyChecks.isEmptyString(activityId)) {
                    // The mark-as-read response is not checked, so the event is posted whatever
                    // its status; an IOException here skips the event.
                    api.markNotificationAsRead(activityId).execute();

                    EventBus.getDefault().post(new NotificationReadEvent(activityId));
                }
                return ListenableWorker.Result.success();
            }

            ResponseBody body = res.errorBody();
            if (body != null) {
                body.close();
            }

        } catch (IOException ignore) {
        }
	    return ListenableWorker.Result.success();
    }
}
