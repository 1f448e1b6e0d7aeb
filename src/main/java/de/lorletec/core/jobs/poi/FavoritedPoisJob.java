/*
 * Fetches the favorited pois for the current user id from ProfileService and applies them to the
 * UserProfile held by UserSettings2. It then returns that same list. FavoritedPoisJobInjector
 * assigns api and settings.
 */
package de.lorletec.core.jobs.poi;

import app.callback.UserSettings2;
import app.message.ResultGuard;
import app.request.PoiListRequest;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.gyms.Poi;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the favorited pois and stores them in the user profile.
 */
public class FavoritedPoisJob extends AuthenticatedJob<List<Poi>> {

    ProfileService api;
    UserSettings2 settings;

    public FavoritedPoisJob(String eventId) {
        super(eventId);
    }

    @Override
    protected ResultGuard<List<Poi>> createEvent() {
        return new PoiListRequest(eventId);
    }

    @Override
    protected List<Poi> compute() {
        List<Poi> res = api.getFavoritedPois(settings.getUserId());
        UserProfile user = (UserProfile)settings.getUser();
        // Both casts require specific runtime types: getFavoritedPois must return an ArrayList,
        // and getUser must return a UserProfile. Otherwise a ClassCastException is thrown here.
        user.applyFavoritePois((ArrayList<Poi>)res);
        return res;
    }
}
