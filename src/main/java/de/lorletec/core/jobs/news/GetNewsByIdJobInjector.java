/*
 * Writes the job's fields directly. compute hands its params to newsService, so that field must be
 * set first; jobManager is stored alongside it.
 */
package de.lorletec.core.jobs.news;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.core.api.service.NewsService;

/**
 * Sets GetNewsByIdJob's injected fields.
 */
public final class GetNewsByIdJobInjector {

    private GetNewsByIdJobInjector() {
    }

    public static void setNewsService(GetNewsByIdJob instance, NewsService value) {
        instance.newsService = value;
    }

    public static void setJobManager(GetNewsByIdJob instance, JobManager value) {
        instance.jobManager = value;
    }
}
