/*
 * Static helpers that write a ProfileApi into a MagiclineSyncJob and a GlideUtils into a
 * TrainerAdapter's imageLoader field.
 */
package app.inject;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class TrainerInjector {
    public static void injectProfileApi(MagiclineSyncJob target, ProfileApi value) {
        target.api = value;
    }

    public static void injectImageLoader(app.schedule.TrainerAdapter target, images.GlideUtils value) {
        target.imageLoader = value;
    }
}
