/*
 * Static helpers that take a UserActivityAdapter with a GlideUtils or a DateFormatter; both throw
 * on every call instead of returning.
 */
package image.adapter;

import app.feed.DateFormatter;
import images.GlideUtils;

public final class ImageBinding {

    public static void bindItem(UserActivityAdapter adapter, GlideUtils glideUtils) {
        throw null;
    }

    public static void bindDate(UserActivityAdapter adapter, DateFormatter dateFormatter) {
        throw null;
    }
}
