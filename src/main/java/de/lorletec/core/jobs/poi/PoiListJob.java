/*
 * Builds the poi list for the current profile from favorite pois plus approved and not-approved
 * pois of the project in RequestParams. A beta build takes its own path: it keeps only favorites
 * that have an id and belong to that project, writes them back to the profile, saves the settings
 * and returns them without other queries. Otherwise the three responses are merged into a map
 * keyed by id, handed to the theme when it is ready, and sorted by title. poiApi and settings must
 * be set before compute runs.
 */
package de.lorletec.core.jobs.poi;

import app.callback.UserSettings2;
import app.message.ResultGuard;
import app.country.ThemeManager;
import app.util2.EmptyChecks;
import de.lorletec.BaseApp;
import de.lorletec.api.ApiException;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Job that pulls pois from the backend
 */
public class PoiListJob extends AuthenticatedJob<PoiListJob.PoiListResult> {

    PoiApi poiApi;
    UserSettings2 settings;

    public PoiListJob(PoiListJobParams jobParams) {
        super(jobParams);
    }

    /**
     * Null or empty lists are ignored and pois without an id are skipped; because the map is keyed
     * by id, a later poi with the same id replaces the earlier one, so not-approved entries win
     * over approved ones and approved over favorites.
     */
    private void addPois(HashMap<String, Poi> pois, List<Poi> list) {
        if (EmptyChecks.isEmptyCollection(list)) {
            return;
        }
        for (Poi p : list) {
            if (EmptyChecks.isEmptyString(p.getId())) {
                continue;
            }
            pois.put(p.getId(), p);
        }
    }

    public static PoiListJobParams createParams(String tag) {
        return new PoiListJobParams(tag);
    }

    public static class PoiListRequest extends ResultGuard<PoiListJob.PoiListResult> {

        public PoiListRequest(final Integer page, final String id) {
            super(page, id);
        }
    }

    public static class PoiListJobParams extends JobParamsBuilder {
        public PoiListJobParams(String tag) {
            super(tag);
        }

        @Override
        public PoiListJob createJob() {
            return new PoiListJob(this);
        }
    }

    public static class PoiListResult {
        public List<Poi> pois;
        // this boolean indicates if the response included favorite pois
        public boolean hasFavorites;
    }

    @Override
    protected ResultGuard<PoiListJob.PoiListResult> createEvent() {
        return new PoiListRequest(page, eventId);
    }

    @Override
    protected PoiListResult compute() {
        final PoiListJobParams params = (PoiListJobParams) jobParams;
        RequestParams rp = new RequestParams(9, null, prefs);

        HashMap<String, Poi> pois = new HashMap<String, Poi>();
        final PoiListResult poiListResult = new PoiListResult();

        if (BaseApp.isBetaBuild()) {
            Profile pr = poiApi.getFavoritePois(settings.getProfileId(), "favorites.pois.title,favorites.pois.project,favorites.pois.sub_project,favorites.pois.sub_sub_project," + Cloudinary.toSelect("favorites.pois.media.thumb", "favorites.pois.media.headers")).data;
            if (pr != null) {
                ArrayList<Poi> favorites = pr.getFavoritePois();

                if (!EmptyChecks.isEmptyCollection(favorites)) {
                    // The result list exists only when there are favorites; otherwise pois stays
                    // null, and that null is stored in the profile and returned.
                    poiListResult.pois = new ArrayList<>();
                    for (Poi p : favorites) {
                        if (EmptyChecks.isEmptyString(p._id)) {
                            continue;
                        }
                        if (!p.belongToProject(rp.project)) {
                            continue;
                        }
                        poiListResult.pois.add(p);
                    }
                }
                pr.setFavoritePois(poiListResult.pois);
                ((UserProfile) settings.getUser()).applyFavorites(pr);
                settings.save();
            }

            // hasFavorites is never set on this path, so it stays false even when favorites are
            // returned.
            return poiListResult;
        }

        if (!BaseApp.isBetaBuild()) {
            Profile pr = poiApi.getFavoritePois(settings.getProfileId(), "favorites.pois.title," + Cloudinary.toSelect("favorites.pois.media.thumb", "favorites.pois.media.headers")).data;
            if (pr != null) {
                ArrayList<Poi> favorites = pr.getFavoritePois();
                addPois(pois, favorites);
                // Computed from the unfiltered response, so entries that addPois skips for a
                // missing id still count.
                poiListResult.hasFavorites = !EmptyChecks.isEmptyCollection(favorites);
            }
        }
        params.setProvider("title," + Cloudinary.toSelect("media.thumb", "media.headers"));
        // params.password and rp.project are the only non-literal arguments; the same project also
        // scopes the not-approved query below.
        List<Poi> approved = poiApi.getApprovedPois(null, null, 1, 0, params.password, null, null, rp.project, "1", null).data;
        addPois(pois, approved);

        List<Poi> notApproved = null;
        try {
            notApproved = poiApi.getNotApprovedPois(null, params.password, rp.project, 1, 0).data;
        } catch (ApiException e) {
            // a failure leaves only the approved pois in the list
        }
        // A null notApproved, left by a caught failure, is treated by addPois as an empty list.
        addPois(pois, notApproved);

        // hand the pois over to the theme
        if (!EmptyChecks.isEmptyMap(pois) && settings.getThemeStyle().isThemeReady()) {
            ((ThemeManager) settings.getThemeStyle()).filterPoiMap(pois);
        }
        ArrayList<Poi> poisList = new ArrayList<>(pois.values());
        // pois without a title go last
        Collections.sort(poisList, (lhs, rhs) -> {
            if (lhs.getTitle() == null) {
                return rhs.getTitle() == null ? 0 : 1;
            }
            if (rhs.getTitle() == null) {
                return -1;
            }
            return lhs.getTitle().compareTo(rhs.getTitle());
        });
        poiListResult.pois = poisList;

        return poiListResult;
    }

}
