/*
 * Schedules Health Connect data imports through WorkManager. enqueueImport turns a DataSource into
 * an EXTRA_TYPE number and enqueues a one-time ImportDataWorker under the one-time tag. It saves
 * the work id in the PreferenceStore and can start the daily chain. schedulePeriodic registers
 * that chain: an ImportDataWorkerPeriodic that later calls enqueueImport again. cancelAll stops
 * both the one-time and the periodic work by tag. schedulePeriodic calls it whenever Health
 * Connect is turned off.
 */
package de.lorletec.ui.importData.work;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.nav.PreferenceStore;
import app.catalog.WorkScheduler;
import app.workout.DataSource;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class ImportDataScheduler {

    /**
     * Maps health_connect_3days to 7 and health_connect to 6. Any other type leaves EXTRA_TYPE
     * unset, so the worker's getInt default applies.
     */
    private static Data buildInputData(DataSource type, final String tag) {
        Data.Builder b = new Data.Builder();

        if (type == DataSource.health_connect_3days) {
            b.putInt("EXTRA_TYPE", 7);
        } else if (type == DataSource.health_connect) {
            b.putInt("EXTRA_TYPE", 6);
        }

        return b.build();
    }

    public static void schedulePeriodic(final PreferenceStore prefs, Context context) {
        // With Health Connect disabled, nothing may stay queued, so every pending import is
        // cancelled before returning.
        if (!prefs.isHealthConnectEnabled()) {
            cancelAll(context);
            return;
        }

        prefs.removeKey("HC_IMPORT");

        final String UNIQUE_WORK_NAME = "ImportDataWorkerPeriodicWork";
        final String WORKER_TAG = "ImportDataWorkerPeriodicTag";

        final WorkManager wm = WorkManager.getInstance(context);
        // Cancels every request carrying the periodic tag, including any not registered under
        // UNIQUE_WORK_NAME. Only the request built below is left afterwards.
        wm.cancelAllWorkByTag(WORKER_TAG);

        // Runs once a day, starting one day from now, and passes type 6 (health_connect). The
        // connected constraints come from WorkScheduler.
        PeriodicWorkRequest periodicWorkRequest =
            new PeriodicWorkRequest.Builder(ImportDataWorkerPeriodic.class, 1, TimeUnit.DAYS )
                .setInputData(
                    new Data.Builder().putInt("EXTRA_TYPE", 6).build()
                )
                .setConstraints(WorkScheduler.connectedConstraints())
                .addTag(WORKER_TAG)
                .setInitialDelay(1, TimeUnit.DAYS)
            .build();

        // REPLACE swaps out any existing chain with this name. Calling schedulePeriodic again
        // restarts the one-day delay.
        wm.enqueueUniquePeriodicWork(UNIQUE_WORK_NAME, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
    }


    public static UUID enqueueImport(final Context context, DataSource type, final PreferenceStore prefs, final String idTag, boolean reschedule) {
        // A null type enqueues nothing and returns null, and the periodic worker relies on this
        // for type numbers it does not map.
        if (type == null) {
            return null;
        }

        final String WORKER_TAG = "ImportDataWorkerTag";
        final Data data = ImportDataScheduler.buildInputData(type, idTag);
        UUID workId = WorkScheduler.enqueueWork(
            context,
            ImportDataWorker.class,
            data,
            WORKER_TAG,
            ExistingWorkPolicy.REPLACE // a new job should replace the old one
        );

        // If WorkScheduler returns no id, the stored import work id and the periodic schedule are
        // left untouched.
        if (workId == null) {
            return null;
        }

        prefs.setImportWorkId(workId.toString());

        // Only health_connect with reschedule true restarts the daily chain. The periodic worker
        // passes false, so its own run does not replace the periodic request that is running.
        if (reschedule && type == DataSource.health_connect) {
            ImportDataScheduler.schedulePeriodic(prefs, context);
        }

        return workId;
    }

    /**
     * Uses the same two tags that enqueueImport and schedulePeriodic attach. A changed tag there
     * would escape this cancellation.
     */
    public static void cancelAll(final Context context) {
        final String WORKER_TAG = "ImportDataWorkerTag";
        final WorkManager wm = WorkManager.getInstance(context);
        wm.cancelAllWorkByTag(WORKER_TAG);

        wm.cancelAllWorkByTag("ImportDataWorkerPeriodicTag");
    }
}
