/*
 * Adds a product to a project's shop cart for a scanned poi reference, as a WorkManager worker.
 * The outcome goes out as an OPEN_SHOP_CART ActionMessage through the ActionMessageHolder that the
 * application context creates. A successful response puts the returned cart id in the message. An
 * error body parsed as a CheckinResult supplies a title and subtitle instead. Every outcome
 * returns success, so WorkManager never retries; throwables are only logged.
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
import app.di.Injector;
import app.discount.CartRequest;
import app.livedata.ViewModelFactory;
import javax.inject.Provider;
import app.util2.CrashLog;
import app.util2.EmptyChecks;

import de.lorletec.api.model.qr.CheckinResult;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class PayWithMobileWorkerJob extends Worker {

	ActivityApi2 api;
    Provider<Gson> gson;

	public PayWithMobileWorkerJob(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
		Injector.inject(this, context);
	}

	private void postEvent(ActionMessage msg) {
	    Context ctx = getApplicationContext();
        // When the application context is not a ViewModelFactory, messages are dropped silently.
        if (ctx instanceof ViewModelFactory) {
            ViewModelFactory vm = (ViewModelFactory) ctx;
            vm.create(ActionMessageHolder.class).publish(msg);
        }
    }

	/**
	 * Returns null on malformed JSON; other exceptions from reading the body propagate to the
	 * catch in doWork.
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

	    final String poiRef = inputData.getString("EXTRA_ID");
        final String project = inputData.getString("EXTRA_PROJECT");
        final String productId = inputData.getString("EXTRA_PRODUCT_ID");

	    // Only the poi reference is required; project and productId may be null and are passed on
	    // unchecked.
	    if (EmptyChecks.isEmptyString(poiRef)) {
	        return ListenableWorker.Result.success();
        }

	    try {
            if (api == null) {
                return ListenableWorker.Result.success();
            }

	        final Response<BaseIdModel> res = api.addToShopCart(project, new CartRequest(productId, poiRef)).execute();
            if (res.isSuccessful()) {
                BaseIdModel body = res.body();
                if (body != null) {
                    // The success and error paths publish the same action; receivers tell them
                    // apart by message versus title and subtitle.
                    ActionMessage msg = new ActionMessage("de.lorletec.OPEN_SHOP_CART");
                    msg.setMessage(body._id);

                    postEvent(msg);
                }
                return ListenableWorker.Result.success();
            }

            // try-with-resources closes the error body after parsing and accepts a null body
            // without calling close.
            try (ResponseBody body = res.errorBody()) {
                if (body != null) {
                    CheckinResult result = parseCheckinResult(body);
                    if (result != null) {
                        ActionMessage msg = new ActionMessage("de.lorletec.OPEN_SHOP_CART");
                        msg.setTitle(result.getErrorTitle());
                        msg.setSubtitle(result.desc_obj != null ? result.desc_obj.poi : null);
                        postEvent(msg);

                        return ListenableWorker.Result.success();
                    }
                }
            }

        } catch (Throwable ex) {
            // Every throwable, including runtime exceptions, is logged and then falls through to
            // success.
            CrashLog.logException(ex);
        }

	    return ListenableWorker.Result.success();
    }
}
