/*
 * Posts a facility checkin for scanned QR data, with a project and a facility reference, as a
 * WorkManager job. Success publishes a general checkin-success action. A failed response's body is
 * parsed as a CheckinResult. It yields an action-required message when the server names a facility
 * and no product id was given, or a no-access action for two specific codes. Every other failure,
 * including unparsable bodies and thrown exceptions, ends in ACTION_CHECKIN_ERROR. All paths
 * return success.
 */
package de.lorletec.api.job;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.action.ActionMessage;
import app.action.ActionMessageHolder;
import app.api.ActivityApi2;
import app.deeplink.FacilityRef;
import app.di.Injector;
import app.livedata.ViewModelFactory;
import javax.inject.Provider;
import app.util2.CrashLog;
import app.util2.EmptyChecks;
import app.util2.TextHelper;

import de.lorletec.api.model.qr.CheckinResult;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SolariumQrWorkerJob extends Worker {

	ActivityApi2 api;
	Provider<Gson> gson;

	public SolariumQrWorkerJob(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
		// Injection runs in the constructor; if api stays null, doWork returns without a request.
		Injector.inject(this, context);
	}

	private void postAction(String action) {
	    postEvent(new ActionMessage(action));
    }

	private void postEvent(ActionMessage msg) {
	    Context ctx = getApplicationContext();
        // Messages are dropped when the application context is not a ViewModelFactory.
        if (ctx instanceof ViewModelFactory) {
            ViewModelFactory vm = (ViewModelFactory) ctx;
            vm.create(ActionMessageHolder.class).publish(msg);
        }
    }

	/**
	 * Returns null on malformed JSON, which doWork treats as an unknown error.
	 */
	private CheckinResult parseCheckinResult(ResponseBody body) {
	    try {
            return gson.get().fromJson(body.charStream(), CheckinResult.class);
        } catch (JsonSyntaxException ex) {
		    ex.printStackTrace();
        }
        return null;
    }

	@Override
	public ListenableWorker.Result doWork() {
	    Data inputData = getInputData();

	    final String dataParts = inputData.getString("EXTRA_ID");
        final String project = inputData.getString("EXTRA_PROJECT");
        final String facilityName = inputData.getString("EXTRA_FACILITY");
        final String facilityId = inputData.getString("EXTRA_FACILITY_ID");
        final String productId = inputData.getString("EXTRA_PRODUCT_ID");

        // Only the QR data is required; project, facility and productId may be null.
        if (EmptyChecks.isEmptyString(dataParts)) {
	        return ListenableWorker.Result.success();
        }

	    try {
            if (api == null) {
                return ListenableWorker.Result.success();
            }

	        final Response<Void> res = api.postFacilityCheckin(dataParts, project,
                    new FacilityRef(facilityName, facilityId)).execute();

            if (res.isSuccessful()) {
                postAction("de.lorletec.ACTION_CHECKIN_SUCCESS_GENERAL");
                return ListenableWorker.Result.success();
            }

            // try-with-resources closes the error body and tolerates a null body.
            try (ResponseBody body = res.errorBody()) {
                if (body != null) {
                    CheckinResult result = parseCheckinResult(body);
                    if (result == null) {
                        // error is unknown, fall-thru
                    } else {
                        String facilityFallback = result.getFacility();
                        // A product id suppresses the action-required message; e.g. with productId
                        // set and code 4835, the no-access branch is taken instead.
                        if (!EmptyChecks.isEmptyString(facilityFallback) && EmptyChecks.isEmptyString(productId)) {
                            ActionMessage msg = new ActionMessage("de.lorletec.ACTION_CHECKIN_ACTION_REQ");

                            String title = result.getErrorTitle();
                            if (EmptyChecks.isEmptyString(title)) {
                                // The facility name is used as a fallback title, capitalized, with
                                // underscores replaced by spaces.
                                title = TextHelper.capitalize(facilityName).replace("_", " ");
                            }
                            msg.setTitle(title);
                            // Code 4934 keeps the server code and subtitle; any other code uses
                            // request code 3 with the facility fallback as the message and
                            // desc_obj.poi as the subtitle.
                            if (result.code == 4934) {
                                msg.setRequestCode(result.code);
                                msg.setSubtitle(result.getErrorSubTitle());
                            } else {
                                msg.setRequestCode(3);
                                msg.setMessage(facilityFallback);
                                msg.setSubtitle(result.desc_obj.poi);
                            }

                            postEvent(msg);

                            return ListenableWorker.Result.success();
                        } else if (result.code == 4835
                                || result.code == 4922) {
                            postAction("de.lorletec.ACTION_CHECKIN_NO_ACCESS");
                            return ListenableWorker.Result.success();
                        }
                    }

                }
            }

        } catch (Throwable ex) {
            // Throwables are logged and then fall through to the generic error action.
            CrashLog.logException(ex);
        }

	    // Reached by every failed outcome that did not return above, including unknown errors and
	    // exceptions.
	    postAction("de.lorletec.ACTION_CHECKIN_ERROR");

	    return ListenableWorker.Result.success();
    }
}
