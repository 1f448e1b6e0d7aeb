/*
 * Task that EditTextDialog posts when its dialog shows; it focuses the dialog's text field and
 * asks AppUtils to open the soft keyboard for it.
 */
package de.lorletec.ui.dialog;

import app.util2.AppUtils;

class FocusRunnable implements Runnable {
    final EditTextDialog editTextDialog;

    FocusRunnable(EditTextDialog editTextDialog) {
        this.editTextDialog = editTextDialog;
    }

    @Override
    public void run() {
        // show keyboard after dialog is visible
        editTextDialog.getEditText().requestFocus();
        AppUtils.showSoftInput(editTextDialog.getEditText().getContext(), editTextDialog.getEditText());
    }
}
