/*
 * Fetches playlists through NewsService in one of three modes, chosen in compute. A non-empty
 * jobParams.country is used as a playlist id to load a single playlist; a forceRefresh of TRUE
 * asks for a count only; any other case loads the full list. For a single playlist with livestream
 * enabled, ServiceUrls turns the stored livestream id into a URL. Params are built with newParams,
 * the setters and createJob, and PlaylistsJobInjector assigns newsService and webUtils before
 * compute uses them.
 */
package de.lorletec.core.jobs.playlists;

import static app.util2.EmptyChecks.isEmptyString;

import app.feed.ServiceUrls;
import app.message.ResultGuard;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.playlists.Playlist;

import java.util.Collections;
import java.util.List;

public class GetPlaylistsJob extends AuthenticatedJob<List<Playlist>> {

	NewsService newsService;
	ServiceUrls webUtils;

	public GetPlaylistsJob(PlaylistsJobParams params) {
		super(params);
	}

	public static PlaylistsJobParams newParams(String eventId) {
		return new PlaylistsJobParams(eventId);
	}

	@Override
	protected ResultGuard<List<Playlist>> createEvent() {
		return new PlaylistsPage(this.page, this.eventId);
	}

	@Override
	protected List<Playlist> compute() {
		// single playlist by id
		if (!isEmptyString(jobParams.country)) {
			Playlist playlist = newsService.getPlaylistById(jobParams.country);
			// On entry class_livestream holds a livestream id, and it is overwritten with a URL.
			// If getLivestreamById returns null, the id is left in place unchanged.
			if (playlist.enable_livestream && !isEmptyString(playlist.class_livestream)) {
				// set live stream if available
				Livestream live = newsService.getLivestreamById(playlist.class_livestream);
				if (live != null) {
					playlist.class_livestream = webUtils.getLivestreamUrl(live.refId, live.project);
				}
			}
			return Collections.singletonList(playlist);
		}
		// only count
		if (Boolean.TRUE.equals(jobParams.forceRefresh)) {
			// Count mode stores the result in this.count and returns null instead of a list. A
			// null forceRefresh is treated as false.
			this.count = newsService.getPlaylistsCount(((PlaylistsJobParams) jobParams));
			return null;
		}
		return newsService.getPlaylists(((PlaylistsJobParams) jobParams));
	}

	public static class PlaylistsPage extends ResultGuard<List<Playlist>> {

		public PlaylistsPage(int page, String eventId) {
			super(page, eventId);
		}
	}

	public static class PlaylistsJobParams extends JobParamsBuilder {

		public String tag3;
		public String region3;

		public PlaylistsJobParams(String eventId) {
			super(eventId);
		}

		@Override
		public GetPlaylistsJob createJob() {
			return new GetPlaylistsJob(this);
		}

		/**
		 * Writes the tag into tag3; the method name and the field name differ.
		 */
		public PlaylistsJobParams setTag2(String tag) {
			this.tag3 = tag;
			return this;
		}

		/**
		 * The fields follow NewsService.getPlaylists: query goes out as project, format as
		 * sub_sub_project (the gyms) and token as sort.
		 */
		@Override
		public PlaylistsJobParams setFilter(String project) {
			this.query = project;
			return this;
		}

		@Override
		public PlaylistsJobParams setGymIds(String gymIds) {
			this.format = gymIds;
			return this;
		}

		public PlaylistsJobParams setSort(String sort) {
			this.token = sort;
			return this;
		}
	}
}
