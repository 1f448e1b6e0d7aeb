/*
 * Popup picker callback for Gender options that forwards each action: onDelete goes to
 * PickerCallbacks.onPick with this listener, and onEdit goes to
 * CompleteProfileFragment.onCountryEvent with the owning fragment.
 */
package app.dialogs;

import app.selectable.PickerCallbacks;
import app.selectable.PopupPicker;
import app.model3.Gender;
import app.selectable.SelectableOption;

public final class MessageListener implements PopupPicker.PopupActionCallback<Gender> {
    /**
     * The fragment handed to onCountryEvent on every edit.
     */
    public final CompleteProfileFragment owner;

    public MessageListener(CompleteProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDelete(SelectableOption<Gender> selectableOption) {
        PickerCallbacks.onPick(this, selectableOption);
    }

    @Override
    public final void onEdit(SelectableOption<Gender> selectableOption) {
        CompleteProfileFragment.onCountryEvent(owner, selectableOption);
    }
}
