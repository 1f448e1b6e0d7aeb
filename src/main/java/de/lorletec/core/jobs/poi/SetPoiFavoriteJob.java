/*
 * Adds a poi to, or removes it from, the user's favorites. Compute first calls
 * PoiService.favoritePoi or unfavoritePoi, then mirrors the change on the user from UserSettings2.
 * It returns the addToFavorite flag so the receiver of SetPoiFavoriteResult knows which action
 * ran.
 */
package de.lorletec.core.jobs.poi;

import app.callback.UserSettings2;
import app.message.ResultGuard;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;

public class SetPoiFavoriteJob extends AuthenticatedJob<Boolean> {

	PoiService poiService;
	UserSettings2 settings;

	private final String poiId;
	private final boolean addToFavorite;

	public SetPoiFavoriteJob(String poiId, boolean addToFavorite, String eventId) {
		super(eventId);
		this.poiId = poiId;
		this.addToFavorite = addToFavorite;
	}

	@Override
	protected ResultGuard<Boolean> createEvent() {
		return new SetPoiFavoriteResult(eventId);
	}

	@Override
	protected Boolean compute() {
		if (addToFavorite) {
			// The service call comes first, so if it throws, the local user object is left
			// unchanged.
			poiService.favoritePoi(poiId);
			settings.getUser().addFavoritePoi(poiId);
		} else {
			poiService.unfavoritePoi(poiId);
			settings.getUser().removeFavoritePoi(poiId);
		}
		return addToFavorite;
	}

	public static class SetPoiFavoriteResult extends ResultGuard<Boolean> {

		public SetPoiFavoriteResult(String eventId) {
			super(eventId);
		}
	}
}
