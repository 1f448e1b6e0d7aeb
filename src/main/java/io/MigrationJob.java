package io;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import app.nav.PreferenceStore;

/**
 * Queued by BaseApp when the stored data comes from a version older than 342251401: the data is brought to the
 * current version by storing that version, so the migration runs once.
 */
public class MigrationJob extends Job {

    private final long lastVersion;

    public MigrationJob(long lastVersion) {
        super(new Params(1));
        this.lastVersion = lastVersion;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {
        PreferenceStore preferences = new PreferenceStore(getApplicationContext());
        if (preferences.getVersion() == lastVersion) {
            preferences.putLong("VERSION", 353254400L);
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }
}
