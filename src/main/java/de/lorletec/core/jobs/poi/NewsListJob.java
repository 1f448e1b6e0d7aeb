/*
 * Fetches one page of news for a single poi through NewsApi; the api field must be set, as
 * NewsListJobInjector does, before compute runs.
 */
package de.lorletec.core.jobs.poi;

import app.message.ResultGuard;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.jobs.AuthenticatedJob;

import java.util.List;

public class NewsListJob extends AuthenticatedJob<List<News>> {

    public static class NewsListRequest extends ResultGuard<List<News>> {

        public NewsListRequest(final int page, final String id) {
            super(page, id);
        }
    }

    NewsApi api;

    private final String poi;
    private final int page;

    public NewsListJob(String poi, int page, String tag) {
        super(tag);
        this.poi = poi;
        this.page = page;
    }

    @Override
    protected ResultGuard<List<News>> createEvent() {
        return new NewsListRequest(page, eventId);
    }

    @Override
    protected List<News> compute() {
        // Only the poi and the page are passed as filters; the other arguments stay null and the
        // page size is fixed at 5.
        return api.getNewsSimple(null, poi, null, null, null, page, 5).data;
    }

}
