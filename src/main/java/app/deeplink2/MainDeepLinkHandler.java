package app.deeplink2;

import com.birbit.android.jobqueue.JobManager;

/**
 * The main activity's deep-link handler; the DI component gives it the job queue that the jobs a
 * link starts run on.
 */
public class MainDeepLinkHandler implements DeepLinkHandler {

    JobManager jobQueue;
}
