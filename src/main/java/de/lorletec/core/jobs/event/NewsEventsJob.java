/*
 * Loads a page of news events through NewsService, passing the whole NewsEventsJobParams object so
 * that the service reads the filters itself. The params class collects date, search, sort,
 * category and group filters. createJob() turns a one-sided LocalDate range into a UTC ISO text
 * bound, and applyTodayFilter sets one bound to the current time. newsService must be set before
 * compute().
 */
package de.lorletec.core.jobs.event;

import app.message.ResultGuard;
import app.request4.NewsListRequest;
import app.util2.EmptyChecks;
import app.util2.TimeFormat;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

public class NewsEventsJob extends AuthenticatedJob<List<News>> {

    NewsService newsService;

    public NewsEventsJob(NewsEventsJobParams jobParams) {
        super(jobParams);
    }

    public static class NewsEventsJobParams extends JobParamsBuilder<NewsEventsJob> {


        public String category = null;
        public String relativeFromDate = null;
        public String relativeToDate = null;
        public LocalDate fromDate = null;
        public LocalDate toDate = null;
        public String searchTerm = null;
        public String sortOrder2 = null;
        public String toDateText = null;
        public String fromDateText = null;
        public String locale2 = null;
        public String query3;

        public NewsEventsJobParams(String eventId) {
            super(eventId);
        }

        public NewsEventsJobParams withSearchTerm(String term) {
            this.searchTerm = term;
            return this;
        }

        /**
         * Stores the group id in query3 and returns this params type for chaining, without calling
         * the inherited setter.
         */
        @Override
        public NewsEventsJobParams setGroupId(String groupId) {
            this.query3 = groupId;
            return this;
        }

        @Override
        public NewsEventsJob createJob() {
            // The conversion runs only when neither text bound is set yet, so text set earlier,
            // for example by applyTodayFilter, wins over the LocalDate fields.
            if(EmptyChecks.isEmptyString(fromDateText) && EmptyChecks.isEmptyString(toDateText)) {
                // Only a one-sided range is converted. With only toDate set, it becomes toDateText
                // and relativeToDate is cleared. When both LocalDates or neither are set, nothing
                // changes.
                if(fromDate == null && toDate != null) {
                    toDateText = TimeFormat.createUtcIsoFormat().format(toDate.toDate());
                    relativeToDate = null;
                } else if(toDate == null && fromDate != null) {
                    fromDateText = TimeFormat.createUtcIsoFormat().format(fromDate.toDate());
                    relativeFromDate = null;
                }
            }

            return new NewsEventsJob(this);
        }

        public NewsEventsJobParams applyTodayFilter(Boolean todayFilter) {
            // A null flag leaves both text bounds as they are.
            if(todayFilter == null) return this;
            DateFormat df = TimeFormat.createUtcIsoFormat();
            if(todayFilter) {
                // sage mir alles ab heute
                fromDateText = df.format(new Date());
            } else {
                // sage mir alles bis heute
                toDateText = df.format(new Date());
            }
            return this;
        }
    }

    public static NewsEventsJobParams newParams(String eventId) {
        return new NewsEventsJobParams(eventId);
    }

    @Override
    protected ResultGuard<List<News>> createEvent() {
        return new NewsListRequest(this.page, this.eventId);
    }

    @Override
    protected List<News> compute() {
        // The cast holds because the only constructor accepts NewsEventsJobParams.
        return newsService.getEvents((NewsEventsJobParams) this.jobParams);
    }
}
