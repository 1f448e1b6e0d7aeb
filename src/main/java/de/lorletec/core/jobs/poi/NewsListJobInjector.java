package de.lorletec.core.jobs.poi;

import de.lorletec.core.api.interfaces.NewsApi;

public final class NewsListJobInjector {

    /**
     * Sets the NewsApi for the given NewsListJob.
     */
    public static void injectNewsApi(NewsListJob job, NewsApi api) {
        // compute calls api directly, so it must be set before the job runs.
        job.api = api;
    }
}
