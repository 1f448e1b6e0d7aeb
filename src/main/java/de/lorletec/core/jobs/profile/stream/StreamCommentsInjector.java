/*
 * Static setters that fill StreamCommentsJob's package-private profile service and time formatter
 * from outside the class; both are used when the job computes.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.core.api.service.ProfileService;

import app.feed.PrettyTimeFormatter;

/***
 * Injector for {@link StreamCommentsJob}.
 */
@SuppressWarnings({"all"})
public final class StreamCommentsInjector {
    public static void setPrettyTime(StreamCommentsJob m, PrettyTimeFormatter c) {
        m.prettyTime = c;
    }

    public static void setProfileService(StreamCommentsJob m, ProfileService c) {
        m.profileService = c;
    }
}
