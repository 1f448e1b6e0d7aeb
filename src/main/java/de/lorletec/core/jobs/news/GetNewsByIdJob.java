package de.lorletec.core.jobs.news;

import com.birbit.android.jobqueue.JobManager;

import app.message.ResultGuard;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

/**
 * Loads one news post by its id.
 */
public class GetNewsByIdJob extends AuthenticatedJob<News> {

    NewsService newsService;
    JobManager jobManager;

    public GetNewsByIdJob(GetNewsByIdJobParams jobParams) {
        super(jobParams);
    }

    /**
     * NewsService.get sends country as the id, autoRetry as includeFlags, projectId as include,
     * notify as detach and password as select.
     */
    public static class GetNewsByIdJobParams extends JobParamsBuilder<GetNewsByIdJob> {

        public GetNewsByIdJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetNewsByIdJob createJob() {
            return new GetNewsByIdJob(this);
        }
    }

    public static GetNewsByIdJobParams newParams(String eventId) {
        return new GetNewsByIdJobParams(eventId);
    }

    @Override
    protected ResultGuard<News> createEvent() {
        return new ResultGuard<>(this.eventId);
    }

    @Override
    protected News compute() {
        return newsService.get((GetNewsByIdJobParams) this.jobParams);
    }
}
