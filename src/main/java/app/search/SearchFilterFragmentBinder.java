/*
 * Sets SearchFilterFragment's package-private serviceLoader and premiumHelper. Both must be set
 * before onViewCreated, which uses them without null checks.
 */
package app.search;

import app.country.ThemeManager;
import app.jobcache.JobPresenter;

public final class SearchFilterFragmentBinder {

    public static void setEventHandler(SearchFilterFragment instance,
                                       JobPresenter value) {
        instance.serviceLoader = value;
    }

    public static void setPremiumHelper(SearchFilterFragment instance,
                                        ThemeManager value) {
        instance.premiumHelper = value;
    }
}
