/*
 * Activates one coupon through a blocking activity API call, running as a WorkManager worker. The
 * coupon id comes from the input key EXTRA_ID. The api field is filled by Injector.inject in the
 * constructor. An IOException from the call is the only case that asks WorkManager to retry the
 * work.
 */
package de.lorletec.api.job;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.api.ActivityApi2;
import app.di.Injector;
import app.util2.EmptyChecks;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ActivateCouponQrWorkerJob extends Worker {

	ActivityApi2 api;

	public ActivateCouponQrWorkerJob(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
		// Injection runs before doWork can be called; if it leaves api null, doWork returns
		// without calling the server.
		Injector.inject(this, context);
	}

	@Override
	public ListenableWorker.Result doWork() {
	    String couponId = getInputData().getString("EXTRA_ID");
	    if (EmptyChecks.isEmptyString(couponId)) {
	        // Every path through doWork except a network failure returns this same result, whether
	        // the call succeeded, failed or was skipped.
	        return ListenableWorker.Result.success();
        }

	    try {
            if (api == null) {
                return ListenableWorker.Result.success();
            }

	        Response<Void> res = api.activateCoupon(couponId).execute();

	        if (res.isSuccessful()) {
                return ListenableWorker.Result.success();
            }

            // Only the outcome matters, so the error body is closed unread to release the
            // response.
            ResponseBody body = res.errorBody();
            if (body != null) {
                body.close();
            }

        } catch (IOException ex) {
            ex.printStackTrace();
            return ListenableWorker.Result.retry();
        }
	    return ListenableWorker.Result.success();
    }
}
