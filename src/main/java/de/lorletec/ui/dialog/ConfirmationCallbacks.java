/*
 * Holds a no-op handler that takes a confirmation callback and ignores it.
 */
package de.lorletec.ui.dialog;

public final class ConfirmationCallbacks {

    public static void ignore(ConfirmationDialogFragment.ConfirmationCallback c) {
        // Intentionally empty.
    }
}
