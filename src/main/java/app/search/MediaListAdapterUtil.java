package app.search;

import app.media.GlideUtils;

public final class MediaListAdapterUtil {

    public static void bind(MediaListAdapter listAdapter, GlideUtils model) {
        throw null;
    }
}
