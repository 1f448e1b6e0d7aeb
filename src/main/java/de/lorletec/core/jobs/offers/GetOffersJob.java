/*
 * Authenticated job that fetches a list of News through NewsService.getOffers and reports it
 * through a NewsAdapter built from the job's page and eventId. OffersJobParams.createJob builds
 * the job, and newsService must be assigned before compute runs because compute dereferences it.
 */
package de.lorletec.core.jobs.offers;

import app.message.ResultGuard;
import app.news.NewsAdapter;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import java.util.List;

public class GetOffersJob extends AuthenticatedJob<List<News>> {

	NewsService newsService;

	public GetOffersJob(OffersJobParams params) {
		super(params);
	}

	@Override
	protected ResultGuard<List<News>> createEvent() {
		return new NewsAdapter(this.page, this.eventId);
	}

	@Override
	protected List<News> compute() {
		return newsService.getOffers((OffersJobParams) this.jobParams);
	}

	public static class OffersJobParams extends JobParamsBuilder {
		public String filter2;
		public String region2;

		@Override
		public GetOffersJob createJob() {
			return new GetOffersJob(this);
		}
	}
}
