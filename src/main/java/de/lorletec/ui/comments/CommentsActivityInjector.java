package de.lorletec.ui.comments;

import app.country.ThemeManager;
import jobs.JobManager;

/**
 * Writes CommentsActivity's package-visible fields directly.
 */
public final class CommentsActivityInjector {
    public static void injectJobManager(CommentsActivity target, JobManager value) {
        target.jobManager = value;
    }

    public static void injectThemeManager(CommentsActivity target, ThemeManager value) {
        target.themeManager = value;
    }

}
