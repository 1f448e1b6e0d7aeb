/*
 * Sets the package-visible serviceLoader and adsController fields of a SearchFilterActivity from
 * outside, since the activity never creates them itself.
 */
package de.lorletec.ui.gyms.filter;

import app.jobcache.JobPresenter;
import app.country.ThemeManager;

public final class SearchFilterActivityFields {

    public static void setServiceLoader(SearchFilterActivity target, JobPresenter value) {
        target.serviceLoader = value;
    }

    public static void setAdsController(SearchFilterActivity target, ThemeManager value) {
        target.adsController = value;
    }

}
