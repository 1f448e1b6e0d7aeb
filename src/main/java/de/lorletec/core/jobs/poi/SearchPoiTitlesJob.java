/*
 * Searches poi titles through PoiService and turns them into ProfilePoi rows for a list. When
 * BooleanConstants.flag05 is set, ThemeManager filters the pois first. With flag34 set, only a
 * type-1 location header is prepended. Otherwise, on the first page with includeApproved, approved
 * pois are loaded too and shown under a type-1 header, followed by a type-2 header before the
 * other results. Cancellation is checked after each service call and yields null.
 */
package de.lorletec.core.jobs.poi;

import static app.util2.EmptyChecks.isEmptyCollection;

import de.aiFitness.R;
import app.eventindex.BooleanConstants;
import app.message.ResultGuard;
import app.request.ProfilePoiListRequest;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.ui.profile.ProfilePoi;
import app.country.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class SearchPoiTitlesJob extends AuthenticatedJob<List<ProfilePoi>> {

	PoiService poiService;
	ThemeManager configuration;

	public SearchPoiTitlesJob(SearchPoiTitlesJobParams params) {
		super(params);
	}

	public static SearchPoiTitlesJobParams newParams(String eventId) {
		return new SearchPoiTitlesJobParams(eventId);
	}

	@Override
	protected ResultGuard<List<ProfilePoi>> createEvent() {
		return new ProfilePoiListRequest(this.page, this.eventId);
	}

	@Override
	protected List<ProfilePoi> compute() {
		SearchPoiTitlesJobParams params = (SearchPoiTitlesJobParams) jobParams;

		// Resetting clears page and zeroes limit. A null page also counts as the first page in the
		// approved check below.
		if (configuration.shouldResetPaging()) {
			params.page = null;
			params.limit = 0;
		}
		List<Poi> pois = poiService.searchPoiTitles(params);

		// This check follows the blocking search, so a cancelled job skips the remaining work and
		// delivers null.
		if (this.isCancelled()) {
			return null;
		}

		ArrayList<ProfilePoi> res = ProfilePoi.fromList(BooleanConstants.flag05 ? configuration.filterPois(pois) : pois);

		if (BooleanConstants.flag34) {
			ProfilePoi title = new ProfilePoi();
			title.type = 1;
			title.title = getApplicationContext().getResources().getString(R.string.location);
			res.add(0, title);
			return res;
		} else {
			// Only the first page (page null or 1) gets the approved section, so the section is
			// not repeated on later pages.
			if (params.includeApproved && (params.page == null || params.page == 1)) {
				// only load approved for first page
				List<Poi> approved = poiService.searchApprovedPoiTitles(params);
				if (this.isCancelled()) {
					return null;
				}
				if (!isEmptyCollection(approved)) {
					approved = BooleanConstants.flag05 ? configuration.filterPois(approved) : approved;
					// This is checked again because filtering may remove every approved poi.
					if (!isEmptyCollection(approved)) {
						ProfilePoi title = new ProfilePoi();
						title.type = 1;
						title.title = getApplicationContext().getResources().getString(R.string.your_gyms);
						res.add(0, title);
						res.addAll(1, ProfilePoi.fromList(approved));
					}
					// Example: with 2 approved pois and 5 results, res becomes [header1, a1, a2,
					// r1..r5], and the type-2 header is inserted at index 3, just after the
					// approved rows. If filtering emptied approved, the type-2 header goes to
					// index 0.
					if (!isEmptyCollection(res)) {
						ProfilePoi title = new ProfilePoi();
						title.type = 2;
						title.title = getApplicationContext().getResources().getString(R.string.all_gyms);
						res.add(isEmptyCollection(approved) ? 0 : approved.size() + 1, title);
					}
				}
			}

			return res;
		}
	}

	public static class SearchPoiTitlesJobParams extends JobParamsBuilder {

		public boolean includeApproved;

		public SearchPoiTitlesJobParams(String eventId) {
			super(eventId);
		}

		public SearchPoiTitlesJobParams enableApprovedTitles() {
			this.includeApproved = true;
			return this;
		}

		@Override
		public SearchPoiTitlesJob createJob() {
			return new SearchPoiTitlesJob(this);
		}
	}
}
