/*
 * Adapts popup picker actions for one activity-type row. Edits go to the row's static value-change
 * handler along with the owning row, and deletes go to PickerCallbacks.onPick with this bridge.
 */
package de.lorletec.ui.importData.blocks;

import app.selectable.PopupPicker;
import app.selectable.PickerCallbacks;
import app.selectable.SelectableOption;

/** PopupActionCallback forwarding edits to the owning ActivityTypeRow. */
public final class ListenerBridge implements PopupPicker.PopupActionCallback {

    public final ActivityTypeRow owner;

    public ListenerBridge(ActivityTypeRow owner) {
        this.owner = owner;
    }

    @Override
    public final void onEdit(SelectableOption option) {
        ActivityTypeRow.onValueChanged(owner, option);
    }

    @Override
    public void onDelete(SelectableOption value) {
        PickerCallbacks.onPick(this, value);
    }
}
