/*
 * Final class offering one static bind entry point for a MediaListAdapter and a GlideUtils model.
 */
package app.search;

import images.GlideUtils;

public final class MediaListAdapterUtil {

    public static void bind(MediaListAdapter listAdapter, GlideUtils model) {
        throw null;
    }
}
