/*
 * Builds and shows an alert dialog around one text field with OK and Cancel buttons, and hands the
 * entered text to a SubmitListener. The with methods set up the inflated views and the builder and
 * return this for chaining, so they must run before show. show wires the buttons, creates the
 * dialog from the builder and displays it. The OK button and the keyboard's submit action both
 * check the text the same way: if required is set and the text is empty, the field shows an error
 * and the dialog stays open. Otherwise the listener gets the text and the dialog closes.
 */
package de.lorletec.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.aiFitness.R;

import app.keyboard.KeyboardUtils;
import app.util2.EmptyChecks;
import app.util2.SimpleTextWatcher;

public class EditTextDialog {

    public interface SubmitListener {
        void onSubmit(String value);
    }

    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private SubmitListener listener;

    private EditText editText;
    private Button okButton;
    private Button cancelButton;
    private boolean required;

    public EditTextDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, null);
        editText = v.findViewById(R.id.edit_text);
        okButton = v.findViewById(R.id.ok);
        cancelButton = v.findViewById(R.id.cancel);
        // Repeats the check in onOkClick. Returning false for an empty required value does not
        // consume the action, so the dialog stays open with the error shown.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (KeyboardUtils.isSubmitAction(actionId, event)) {
                    String value = editText.getText().toString();
                    if (required && EmptyChecks.isEmptyString(value)) {
                        editText.setError(editText.getContext().getString(R.string.this_field_is_mandatory));
                        return false;
                    }
                    listener.onSubmit(value);
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });

        builder = new AlertDialog.Builder(context, R.style.DefaultAlertDialogTheme);
        builder.setView(v);
    }

    private void onCancelClick(View v) {
        dialog.dismiss();
    }

    private void onOkClick(View v) {
        String value = editText.getText().toString();
        if (required && EmptyChecks.isEmptyString(value)) {
            editText.setError(editText.getContext().getString(R.string.this_field_is_mandatory));
            return;
        }
        listener.onSubmit(value);
        dialog.dismiss();
    }

    private void onShow(DialogInterface dialog) {
        // Waits 100 ms on the main thread after the dialog appears, then lets FocusRunnable focus
        // the field and open the keyboard.
        new Handler(Looper.getMainLooper()).postDelayed(new FocusRunnable(this), 100);
    }

    private int okText;

    public EditTextDialog withTitle(int title) {
        // A zero resource id means no title, so the builder sets none.
        if (!EmptyChecks.isNullOrZero(title)) {
            builder.setTitle(title);
        }
        return this;
    }

    public EditTextDialog withValue(float value) {
        // The float goes through String.valueOf, so a value of 2 shows as "2.0".
        editText.setText(String.valueOf(value));
        return this;
    }

    public EditTextDialog withHint(int hint) {
        if (!EmptyChecks.isNullOrZero(hint)) {
            editText.setHint(hint);
        }
        return this;
    }

    public EditTextDialog withInputType(int inputType) {
        editText.setInputType(inputType);
        return this;
    }

    public EditTextDialog withRequired(boolean required) {
        this.required = required;
        return this;
    }

    public EditTextDialog withOkText(int okText) {
        this.okText = okText;
        return this;
    }

    public void show(SubmitListener l) {
        this.listener = l;
    	// When the input type's flag bits equal this value, the field gets at least three lines.
    	if((editText.getInputType() & InputType.TYPE_MASK_FLAGS) == 131072) {
        	editText.setMinLines(3);
        }
        // A zero okText keeps the button text from the layout.
        if (okText != 0) {
            okButton.setText(okText);
        }
        cancelButton.setOnClickListener(v -> onCancelClick(v));
        okButton.setOnClickListener(v -> onOkClick(v));
        // The dialog is created here from the builder, so title and view settings must be made
        // before show.
        this.dialog = builder.create();
        this.dialog.setOnShowListener(d -> onShow(d));
        // Removes the error once the text is non-empty again; only the required check sets the
        // error.
        if (required) {
            editText.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() > 0) {
                            editText.setError(null);
                        }
                    }
                }
            );
        }
        this.dialog.show();
    }

    EditText getEditText() {
        return editText;
    }
}
