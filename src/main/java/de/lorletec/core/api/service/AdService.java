/*
 * Fetches banner ads and one-time offers through AdApi, using the user settings to decide which
 * projects to ask for. getAdList builds request parameters from the settings, then either merges
 * the banners of every listed project or makes a single call for one project.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.AdApi;

import app.banner.Banner;
import app.callback.UserSettings2;
import app.config.PromoBanner;
import app.eventindex.BooleanConstants;
import app.util2.EmptyChecks;

import java.util.ArrayList;
import java.util.List;

/**
 * Service for {@link AdApi}
 */
public class AdService {

    public final static int AD_INTENSIVITY = 5;

    private final AdApi api;
    private final UserSettings2 settings;

    public AdService(AdApi api, UserSettings2 settings) {
        this.api = api;
        this.settings = settings;
    }

    public List<Banner> getAdList() {
        // Parameters are built anew from the settings on every call, not kept between calls.
        RequestParams params = new RequestParams(8, settings);
        // A non-empty project list leads to one request per project, in list order. Null or empty
        // results are skipped, so a project without ads adds nothing. Example: projects [a, b],
        // where a returns two banners and b none, yields a list of two.
        if (!EmptyChecks.isEmptyCollection(params.projects)) {
            List<Banner> banners = new ArrayList<>();
            if (BooleanConstants.flag05) {
                for (int projectIndex = 0; projectIndex < params.projects.size(); projectIndex++) {
                    List<Banner> bs = api.getAdList(params.projects.get(projectIndex)).data;
                    if (!EmptyChecks.isEmptyCollection(bs)) {
                        banners.addAll(bs);
                    }
                }
            } else {
                for (int projectIndex = 0; projectIndex < params.projects.size(); projectIndex++) {
                    List<Banner> bs = api.getAdList(params.projects.get(projectIndex)).data;
                    if (!EmptyChecks.isEmptyCollection(bs)) {
                        banners.addAll(bs);
                    }
                }
            }
            return banners;
        }
        // With no project list, one request is made for params.project and its data is returned
        // unchanged.
        return api.getAdList(params.project).data;
    }

    /**
     * Get one time offers
     *
     * @return list of one time offers.
     */
    public List<PromoBanner> getOneTimeOffers(String country, String userName, String query) {
        // Country, user name and query are forwarded as given, and the response data is returned
        // without filtering.
        return api.getOneTimeOffers(country, userName, query).data;
    }

}
