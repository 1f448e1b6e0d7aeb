/*
 * Passes a confirmation dialog's answer to PrivacySettingsFragment: the positive button runs its
 * account deletion, and the negative one goes to ConfirmationCallbacks.ignore.
 */
package de.lorletec.ui.profile.edit;

import de.lorletec.ui.dialog.ConfirmationCallbacks;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;

public final class DialogCallbackAdapter implements ConfirmationDialogFragment.ConfirmationCallback {

	public final PrivacySettingsFragment owner;

	public DialogCallbackAdapter(PrivacySettingsFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onPositive() {
		owner.runDeleteAccount();
	}

	@Override
	public void onNegative() {
		ConfirmationCallbacks.ignore(this);
	}

}
