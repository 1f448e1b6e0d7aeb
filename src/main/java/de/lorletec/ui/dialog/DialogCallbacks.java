/*
 * Declares one static callback for MultiSelectListDialog listeners; its body is empty.
 */
package de.lorletec.ui.dialog;

/**
 * @see MultiSelectListDialog
 */
public final class DialogCallbacks {

    public static void onDialogCallback(MultiSelectListDialog.Listener listener, String clickedValue) {}
}
