package de.lorletec.core.jobs.news;

import app.message.ResultGuard;
import app.request4.NewsListRequest;
import content.PostSection;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import java.util.List;

/**
 * Loads one page of news posts with the filters of its params.
 */
public class GetNewsJob extends AuthenticatedJob<List<News>> {

    NewsService newsService;

    public GetNewsJob(GetNewsJobParams jobParams) {
        super(jobParams);
    }

    /**
     * The fields follow NewsService.get: section goes out as sections, locale (setSearchText)
     * as q, userId as searchTerms, query as project, id as poi, region as sub_project, token as
     * sort, password as select and url as languages.
     */
    public static class GetNewsJobParams extends JobParamsBuilder<GetNewsJob> {
        public Boolean onlyVT, onlyFavourites, includeFNVT, onlyCF, onlyFNCF, onlyFNVT, onlyMine, includeFNCF;
        public String tags, section, category, ordering, vtTimestamp, cfTimestamp, id, searchTerm, filterId;
        public Integer pageSize;

        public GetNewsJobParams(String eventId) {
            super(eventId);
        }

        public GetNewsJobParams setNewsType(PostSection type) {
            this.section = type.getSectionName();
            return this;
        }

        /**
         * The fields the search text is looked for in.
         */
        @Override
        public GetNewsJobParams setPushKey(String fields) {
            this.userId = fields;
            return this;
        }

        /**
         * The project filter.
         */
        @Override
        public GetNewsJobParams setFilter(String project) {
            this.query = project;
            return this;
        }

        public GetNewsJobParams setGymIds(String gymIds) {
            this.id = gymIds;
            return this;
        }

        public GetNewsJobParams setChainIds(String chainIds) {
            this.region = chainIds;
            return this;
        }

        public GetNewsJobParams setCountry(String country) {
            this.url = country;
            return this;
        }

        public GetNewsJobParams ignoreCountry() {
            this.url = null;
            return this;
        }

        public GetNewsJobParams setSort(String sort) {
            this.token = sort;
            return this;
        }

        @Override
        public GetNewsJob createJob() {
            return new GetNewsJob(this);
        }
    }

    public static GetNewsJobParams newParams(String eventId) {
        return new GetNewsJobParams(eventId);
    }

    @Override
    protected ResultGuard<List<News>> createEvent() {
        return new NewsListRequest(this.page, this.eventId);
    }

    @Override
    protected List<News> compute() {
        return newsService.get((GetNewsJobParams) this.jobParams);
    }
}
