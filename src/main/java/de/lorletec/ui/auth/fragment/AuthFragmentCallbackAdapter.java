/*
 * Routes picker popup callbacks to the registration form: an edit passes the chosen option,
 * together with the held form, to RegistrationForm.onGenderChanged, and a delete hands this
 * adapter and the option to PickerCallbacks.onPick.
 */
package de.lorletec.ui.auth.fragment;

import app.selectable.PickerCallbacks;
import app.selectable.PopupPicker;
import app.selectable.SelectableOption;

public final class AuthFragmentCallbackAdapter implements PopupPicker.PopupActionCallback {

    public final RegistrationForm fragment;

    public AuthFragmentCallbackAdapter(RegistrationForm fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEdit(SelectableOption selectable) {
        RegistrationForm.onGenderChanged(fragment, selectable);
    }

    @Override
    public void onDelete(SelectableOption selectableOption) {
        PickerCallbacks.onPick(this, selectableOption);
    }
}
