/*
 * Adapts a popup picker's callbacks for one row of an EditProfileAdapter, keeping the adapter, the
 * row's action listener and its position. Choosing edit calls EditProfileAdapter.runActionOn with
 * these and the picked option. Delete is passed to PickerCallbacks.onPick.
 */
package de.lorletec.ui.profile.edit;

import app.selectable.PickerCallbacks;
import app.selectable.PopupPicker;
import app.selectable.SelectableOption;

public final class SettingsItemClickListener implements PopupPicker.PopupActionCallback {

	public final EditProfileAdapter owner;

	public final EditProfileAdapter.ItemActionListener item;

	public final int position;

	public SettingsItemClickListener(EditProfileAdapter owner, EditProfileAdapter.ItemActionListener item, int position) {
		this.owner = owner;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onEdit(SelectableOption item) {
		// The parameter item hides the field of the same name, so this.item is the row's listener
		// and item is the picked option.
		EditProfileAdapter.runActionOn(owner, this.item, position, item);
	}

	@Override
	public void onDelete(SelectableOption option) {
		PickerCallbacks.onPick(this, option);
	}

}
