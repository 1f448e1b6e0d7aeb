/*
 * Writes the given JobManager straight into the handler's package-private field, because the
 * handler has no setter or constructor that takes it.
 */
package app.deeplink2;

import com.birbit.android.jobqueue.JobManager;

/**
 * Sets MainDeepLinkHandler's injected field.
 */
public final class DeepLinkHandlerSetters {

    private DeepLinkHandlerSetters() {
    }

    public static void setJobQueue(MainDeepLinkHandler instance, JobManager jobQueue) {
        instance.jobQueue = jobQueue;
    }
}
