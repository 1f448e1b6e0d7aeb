/*
 * Static setters that fill the package-private fields of a TagStreamJob. api must be set before
 * compute, while prettyTime is only read in compact mode.
 */
package de.lorletec.core.jobs.tags;

import de.lorletec.core.api.interfaces.PoiApi;

import app.feed.PrettyTimeFormatter;

public final class TagStreamJobInjector {
    public static void setApi(TagStreamJob arg, PoiApi api) {
        arg.api = api;
    }

    public static void setPrettyTime(TagStreamJob arg, PrettyTimeFormatter prettyTime) {
        arg.prettyTime = prettyTime;
    }
}
