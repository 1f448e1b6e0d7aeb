/*
 * A WorkManager worker that registers this device for push notifications with the server. doWork
 * injects its dependencies, applies the session rule, then asks DeviceManager for a device id for
 * the current profile and push uuid. schedule either enqueues it as work that keeps an existing
 * queued run, or cancels it.
 */
package de.lorletec.core.notifications;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ExistingWorkPolicy;

import app.eventindex.BooleanConstants;

import app.di.Injector;

import app.nav.PreferenceStore;

import app.api.DeviceManager;

import app.feed.DeviceUuid;

import app.util2.EmptyChecks;

import app.catalog.WorkScheduler;

public class RegisterDeviceForPNsJob extends Worker {

    DeviceManager deviceRepository;
    DeviceUuid pushTokenProvider;
    PreferenceStore userSession;

    public RegisterDeviceForPNsJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * true enqueues with ExistingWorkPolicy.KEEP. false cancels any queued run.
     */
    public static void schedule(Context context, boolean registered) {
        if (registered) {
            WorkScheduler.enqueueWork(context, RegisterDeviceForPNsJob.class, null, null, ExistingWorkPolicy.KEEP);
        } else {
            WorkScheduler.cancel(context, RegisterDeviceForPNsJob.class);
        }
    }


    /**
     * Without a session the result is the REGISTER_WITHOUT_SESSION constant; with a session it is
     * always true.
     */
    private boolean hasSession() {
        if (!userSession.hasSession()) {
            return BooleanConstants.REGISTER_WITHOUT_SESSION;
        }
        return true;
    }

    @Override
    public ListenableWorker.Result doWork() {
        // The fields are filled here rather than in the constructor, so nothing may read them
        // before this line.
        Injector.injectWorker(this, getApplicationContext());

        if (!hasSession()) {
            return ListenableWorker.Result.failure();
        }
        String deviceId = deviceRepository.getOrCreateDevice(getApplicationContext(), userSession.getProfileId(), pushTokenProvider.getUuid(), false);
        // An empty device id reports failure, which WorkManager treats as final and does not
        // retry.
        if (EmptyChecks.isEmptyString(deviceId)) {

            return ListenableWorker.Result.failure();
        }

        return ListenableWorker.Result.success();
    }
}
