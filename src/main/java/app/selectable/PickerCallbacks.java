/*
 * Static onPick hook taking a popup callback and a selection; its body performs no action.
 */
package app.selectable;

public final class PickerCallbacks {

    public static void onPick(final PopupPicker.PopupActionCallback callback, final SelectableOption selection) {
    }
}
