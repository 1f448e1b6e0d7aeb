/*
 * Static setters that assign a PrettyTimeFormatter and a JobStore into the streamDateFormatter and
 * sharedStorage fields of a WOYMDetailActivity.
 */
package de.lorletec.ui.woym;

import app.feed.PrettyTimeFormatter;
import app.jobcache.JobStore;

public final class WOYMDetailInjector {
    public static void setDetailData(WOYMDetailActivity target,
                                     PrettyTimeFormatter value) {
        target.streamDateFormatter = value;
    }

    public static void setDetailRepo(WOYMDetailActivity target,
                                     JobStore value) {
        target.sharedStorage = value;
    }
}
