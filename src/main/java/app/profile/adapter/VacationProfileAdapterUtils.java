/*
 * Assigns the package-visible image loader that VacationProfileAdapter rows use to load avatars.
 */
package app.profile.adapter;

import images.GlideUtils;

public final class VacationProfileAdapterUtils {

    public static void setImageLoader(VacationProfileAdapter adapter, GlideUtils imageLoader) {
        adapter.imageLoader = imageLoader;
    }
}
