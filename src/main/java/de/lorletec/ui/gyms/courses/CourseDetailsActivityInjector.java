/*
 * Static setters that fill CourseDetailsActivity's fields: a PrettyTimeFormatter goes into
 * dateFormatterPrettyTime and a ServiceUrls into webUtils, whatever the parameter names suggest.
 */
package de.lorletec.ui.gyms.courses;

import app.feed.PrettyTimeFormatter;
import app.feed.ServiceUrls;

public final class CourseDetailsActivityInjector {
    public static void setDetailsPresenter(CourseDetailsActivity instance, PrettyTimeFormatter detailsPresenter) {
        instance.dateFormatterPrettyTime = detailsPresenter;
    }

    public static void setDetailsRouter(CourseDetailsActivity instance, ServiceUrls detailsRouter) {
        instance.webUtils = detailsRouter;
    }
}
