/*
 * Worker run daily by the chain from ImportDataScheduler.schedulePeriodic. Each run reads the
 * EXTRA_TYPE number and either shuts down all import work or enqueues a one-time import for it. It
 * reports success in both cases.
 */
package de.lorletec.ui.importData.work;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.gartenex.healthconnect.HealthConnectSettings;
import app.di.Injector;
import app.nav.PreferenceStore;
import app.workout.DataSource;

import java.util.UUID;

public class ImportDataWorkerPeriodic extends Worker {

    /**
     * Set by injection, not by the constructor. doWork dereferences it only after Injector.inject
     * has run.
     */
    PreferenceStore session;

    public ImportDataWorkerPeriodic(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Only 6 maps to a source. Any other number, including the default 0, gives null, which makes
     * enqueueImport return null without enqueuing.
     */
    private DataSource getImportType(int typeNumber) {
        switch (typeNumber) {
            case 6:
                return DataSource.health_connect;
        }
        return null;
    }

    @Override
    public Result doWork() {
        final Context context = getApplicationContext();
        Injector.inject(this, context);
        final Data inputData = getInputData();

        // A missing EXTRA_TYPE reads as 0 and falls through to the unmapped case.
        int typeNumber = inputData.getInt("EXTRA_TYPE", 0);

        // Health Connect import is not possible: stop all import work
        if (typeNumber == 6 && (new HealthConnectSettings(session.getSharedPreferences()).isNoneEnabled())) {
            // Clears the stored id before cancelling, so no stale work id remains once every
            // import request, this periodic chain included, is cancelled.
            session.clearImportWorkId();
            ImportDataScheduler.cancelAll(context);

            return Result.success();
        }

        // reschedule is false, so this run never calls schedulePeriodic and replaces itself.
        UUID workId = ImportDataScheduler.enqueueImport(context, this.getImportType(typeNumber), session, null, false);

        if (workId != null) {
            session.setImportWorkId(workId.toString());
        }

        return Result.success();
    }
}
