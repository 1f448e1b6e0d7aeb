/*
 * Static helper that stores the given GlideUtils in a NotificationsAdapter's glideUtils field.
 */
package notifications;

import de.lorletec.ui.notifications.NotificationsAdapter;

import images.GlideUtils;

public final class NotificationsAdapterBinder {
    public static void bindAdapterCallback(final NotificationsAdapter _adapter,final GlideUtils value) {
        _adapter.glideUtils = value;
    }
}
