package app.dialogs;

import app.selectable.PickerCallbacks;
import app.selectable.PopupPicker;
import app.selectable.SelectableOption;

/**
 * Routes picker actions. Delete goes to PickerCallbacks with this listener, and edit goes to the
 * owner's country handler.
 */
public final class MessageListener implements PopupPicker.PopupActionCallback {
    public final CompleteProfileFragment owner;

    public MessageListener(CompleteProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDelete(SelectableOption selectableOption) {
        PickerCallbacks.onPick(this, selectableOption);
    }

    @Override
    public final void onEdit(SelectableOption selectableOption) {
        CompleteProfileFragment.onCountryEvent(owner, selectableOption);
    }
}
