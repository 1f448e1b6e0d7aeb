/*
 * Injects shared Glide options into the activity's package-visible glideOptions field.
 */
package de.lorletec.ui.routine;

import images.GlideUtils;

public final class RoutinePostDetailBinder {
    public static void bind(RoutinePostDetailActivity activity, GlideUtils glideOptions) {
        activity.glideOptions = glideOptions;
    }
}
