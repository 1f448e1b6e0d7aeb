/*
 * Sets a CommentsActivity's job manager and theme manager by assigning its fields directly; the
 * theme manager is stored in its toolbarHelper field.
 */
package de.lorletec.ui.comments;

import app.country.ThemeManager;
import com.birbit.android.jobqueue.JobManager;

public final class CommentsActivityInjector {
    public static void injectJobManager(CommentsActivity target, JobManager value) {
        target.jobManager = value;
    }

    public static void injectThemeManager(CommentsActivity target, ThemeManager value) {
        target.toolbarHelper = value;
    }

}
