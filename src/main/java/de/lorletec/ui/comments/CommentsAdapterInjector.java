/*
 * Sets the session, date formatter and image loader fields of a CommentsAdapter by direct
 * assignment. The adapter's constructor depends on session being set.
 */
package de.lorletec.ui.comments;

import app.feed.DateFormatter;
import images.GlideUtils;

import app.nav.PreferenceStore;

public final class CommentsAdapterInjector {
    public static void injectSession(CommentsAdapter target, PreferenceStore value) {
        target.session = value;
    }

    public static void injectDateFormatter(CommentsAdapter target, DateFormatter value) {
        target.dateFormatter = value;
    }

    public static void injectImageLoader(CommentsAdapter target, GlideUtils value) {
        target.imageLoader = value;
    }

}
