/*
 * Sends a beacon-triggered checkin as a WorkManager job. doWork injects the fields and then routes
 * to one handler based on which id is present: venue, poi or course room. Each handler builds a
 * Retrofit call. handleCheckinResponse runs the call and maps the result to ActionMessages:
 * checkin success with an optional beacon notification and PoiCheckinJob, checkout success, device
 * not approved, or an error with a parsed title. Each handler returns success, except the venue
 * handler without an api, which returns failure.
 */
package de.lorletec.api.job;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import app.action.ActionMessage;
import app.action.ActionMessageHolder;
import app.api.DeviceManager;
import app.api.ProfileApi2;
import app.patch.ApiPatchUtils;
import app.di.Injector;
import app.livedata.ViewModelFactory;
import notifications2.BeaconNotifier;
import app.callback.UserSettings2;
import app.util2.CrashLog;
import app.util2.EmptyChecks;

import de.lorletec.api.model.qr.CheckinResult;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SendBeaconDataWorkerJob extends Worker {

    ProfileApi2 api;
    ApiPatchUtils apiUtils;
	DeviceManager deviceManager;
	UserSettings2 settings;

	public SendBeaconDataWorkerJob(Context context, WorkerParameters workerParams) {
		// Unlike the other workers, the constructor does not inject; the fields stay null until
		// doWork runs.
		super(context, workerParams);
	}

    private void postEvent(ActionMessage msg) {
        if (getApplicationContext() instanceof ViewModelFactory) {
            ((ViewModelFactory)getApplicationContext()).create(ActionMessageHolder.class).publish(msg);
        }
    }

    private void postAction(String action) {
	    postEvent(new ActionMessage(action));
    }

    // an empty body, a result that is not a checkout or a non-empty list counts as a checkin
    private <T> boolean hasCheckinResult(T t) {
	    if (t == null) {
	        return true;
        }
        if (t instanceof CheckinResult) {
	        return !((CheckinResult) t).is_out;
        }
        if (t instanceof List) {
	        return !((List) t).isEmpty();
        }
        // Any other body type, such as a String, counts as a checkout; e.g. a CheckinResult with
        // is_out true also gives false.
        return false;
    }
	private <T> ListenableWorker.Result handleCheckinResponse(Call<T> call, Data inputData, String poiId) {

        try {
            // execute blocks the worker thread; an IOException from it or from reading the body
            // ends in ACTION_CHECKIN_ERROR.
            Response<T> res = call.execute();

            if (res.isSuccessful()) {
                if (hasCheckinResult(res.body())) {
                    // the checkin was successful
                    // show the beacon notification if a subject was passed
                    if (inputData.getKeyValueMap().containsKey("EXTRA_NOTIF_SUBJECT")) {
                        BeaconNotifier.showBeacon(getApplicationContext(), inputData.getString("EXTRA_NOTIF_SUBJECT"),
                                inputData.getBoolean("EXTRA_NOTIF_ARG1", false),
								inputData.getBoolean("EXTRA_NOTIF_ARG2", false));
                    }

                    ActionMessage msg = new ActionMessage("de.lorletec.ACTION_CHECKIN_SUCCESS_IN");
                    msg.setMessage(poiId);
                    postEvent(msg);
					// Only the poi handler passes a poiId, so venue and room checkins never start
					// a PoiCheckinJob.
					showCheckinNotification(poiId);
                } else {
                    // the checkout was successful
                    postAction("de.lorletec.ACTION_CHECKIN_SUCCESS_OUT");
                }
            } else {
                ResponseBody body = res.errorBody();
                if (body != null) {
                    try {
                        // The whole body is read as text, so it can be both searched and parsed as
                        // JSON.
                        String resStr = body.string();
                        // The raw text is matched before parsing, so "4916" anywhere in the body
                        // selects the not-approved action.
                        if (resStr.contains("4916")) {
                            postAction("de.lorletec.ACTION_CHECKIN_DEVICE_NOT_APPROVED");
                        } else {
                            ActionMessage msg = new ActionMessage("de.lorletec.ACTION_CHECKIN_ERROR");

							try {
								CheckinResult result = new GsonBuilder().create().fromJson(resStr, CheckinResult.class);
								if (result != null) {
									// The server code becomes the request code; desc_obj's title
									// and sub_title win over the plain message.
									msg.setRequestCode(result.code);

									if (result.desc_obj != null) {
										msg.setTitle(result.desc_obj.title);
										msg.setSubtitle(result.desc_obj.sub_title);
									} else if (!EmptyChecks.isEmptyString(result.message)) {
										msg.setTitle(result.message);
									}
								}
							} catch (JsonSyntaxException ex) {
								// Malformed JSON still posts the error action, just without a
								// title or code.
								CrashLog.logException(ex);
								CrashLog.logMessage(resStr);
							}

                            postEvent(msg);
                        }
                    } finally {
                        // The finally block closes the body even when parsing or posting throws.
                        body.close();
                    }
                } else {
                    postAction("de.lorletec.ACTION_CHECKIN_ERROR");
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            postAction("de.lorletec.ACTION_CHECKIN_ERROR");
        }
        // Every outcome, including network failure, returns success, so WorkManager does not retry
        // a checkin.
        return ListenableWorker.Result.success();
    }

    /**
     * runs the poi checkin job for the given poi
     */
    private void showCheckinNotification(String poiId) {
		// An empty or null poiId skips the job.
		if (!EmptyChecks.isEmptyString(poiId)) {
            Context ctx = getApplicationContext();
            // The job runs only when the application context is a LifecycleOwner; otherwise
            // nothing happens.
            if (ctx instanceof androidx.lifecycle.LifecycleOwner) {
                PoiCheckinJob job = new PoiCheckinJob((androidx.lifecycle.LifecycleOwner) ctx, poiId);
                job.setSequential().run();
            }
		}
	}

	private ListenableWorker.Result handleVenueCheckin(String venueUuid, Data inputData) {
        if (api == null) {
            // Unlike the other handlers, a missing api returns failure() here instead of success().
            return ListenableWorker.Result.failure();
        }

        // A null poiId means a successful venue checkin shows no PoiCheckinJob.
        return handleCheckinResponse(api.checkinByBeaconVenue(venueUuid), inputData, null);
    }

    private ListenableWorker.Result handleRoomCheckin(String courseRoomId, Data inputData) {
        if (api == null) {
            return ListenableWorker.Result.success();
        }

        // Room checkins also pass a null poiId.
        return handleCheckinResponse(api.attendCourseRoom(courseRoomId), inputData, null);
    }

    private ListenableWorker.Result handlePoiCheckin(String poiId, Data inputData) {
        // Both ids are optional; they decide which checkin endpoint is used.
        final String kioskId = inputData.getString("EXTRA_KIOSK_ID");
        final String appDeviceId = inputData.getString("EXTRA_APP_DEVICE_ID");

	    if (EmptyChecks.isEmptyString(poiId)) {
            return ListenableWorker.Result.success();
        }

        if (api == null) {
            return ListenableWorker.Result.success();
        }

        Call<?> call = null;

        // Without a kiosk id, the poi id is sent to the venue checkin endpoint.
        if (EmptyChecks.isEmptyString(kioskId)) {
            // no kioskId
            call = api.checkinByBeaconVenue(poiId);
        } else {
            // make sure we have an app device id
            final String authToken;
            if (EmptyChecks.isEmptyString(appDeviceId)) {
                // we don't have the device id
                // try to get or create one
                final String hw_id = inputData.getString("EXTRA_HW_DEVICE_ID");
                // The hardware id from the input lets deviceManager find or register a device; an
                // empty result falls back below.
                authToken = deviceManager.getOrCreateDeviceCheckin(getApplicationContext(), hw_id);
            } else {
                // we have one
                authToken = appDeviceId;
            }

            // Example: kiosk "k1", no app device id, and an empty token from deviceManager give
            // checkinByBeaconVenue(poiId).
            if (!EmptyChecks.isEmptyString(authToken)) {
                call = api.checkinByBeacon(poiId, authToken, kioskId);
            } else {
                // the device id can not be created
                call = api.checkinByBeaconVenue(poiId);
            }
        }

        // Every branch above assigns call, so it is non-null here.
        return handleCheckinResponse(call, inputData, poiId);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Context ctx = getApplicationContext();
		// Injection happens here, so every handler below sees the injected fields.
		Injector.inject(this, ctx);
		Data inputData = getInputData();

        // the ids are checked in order: venue, poi, room
        String venueUuid = inputData.getString("EXTRA_VENUE_UUID");
        String poiRef = inputData.getString("EXTRA_POI_ID");
        String courseRoomId = inputData.getString("EXTRA_ROOM_ID");

	    // Only the first non-empty id is used; with both venue and poi set, only the venue checkin
	    // is sent.
	    if (!EmptyChecks.isEmptyString(venueUuid)) {
            return handleVenueCheckin(venueUuid, inputData);
        } else if (!EmptyChecks.isEmptyString(poiRef)) {
            return handlePoiCheckin(poiRef, inputData);
        } else if (!EmptyChecks.isEmptyString(courseRoomId)) {
            return handleRoomCheckin(courseRoomId, inputData);
        }

        // Input with no id completes as success without a request.
        return ListenableWorker.Result.success();
    }
}
