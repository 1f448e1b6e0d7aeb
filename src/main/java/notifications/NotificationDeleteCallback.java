/*
 * Confirmation-dialog callback bound to one notification: a positive answer passes the stored id
 * to the owner fragment's requestOlderPage, and a negative one hands this callback to
 * ConfirmationCallbacks.ignore.
 */
package notifications;

import de.lorletec.ui.dialog.ConfirmationCallbacks;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.ui.notifications.NotificationsFragment;

public final class NotificationDeleteCallback implements ConfirmationDialogFragment.ConfirmationCallback {
    public final NotificationsFragment owner;
    public final long notificationId;

    public NotificationDeleteCallback(NotificationsFragment _owner, long _notificationId) {
        this.owner = _owner;
        this.notificationId = _notificationId;
    }

    @Override
    public void onNegative() {
        ConfirmationCallbacks.ignore(this);
    }

    @Override
    public final void onPositive() {
        this.owner.requestOlderPage(this.notificationId);
    }
}
