/*
 * Shows a dialog without a title that asks for an email address and passes the entered text back
 * through a Listener, together with an error code. The error code travels in the arguments and in
 * the saved state, so it survives recreation. The listener is held only in a field and is set only
 * by show.
 */
package de.lorletec.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import de.lorletec.databinding.FragmentDialogAskEmailBinding;
import de.lorletec.ui.base.BaseBindingDialogFragment;

public class AskEmailDialogFragment extends BaseBindingDialogFragment<FragmentDialogAskEmailBinding> {

    private Listener listener;
    private int errorCode;

    public interface Listener {
        void onEmailSubmitted(String email, int errorCode);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSubmitClick(View v) {
        submitEmail();
    }

    /**
     * The button is disabled before the callback so a second tap cannot submit again before
     * dismiss takes effect. Without a listener the text is dropped and the dialog still closes.
     */
    private void submitEmail() {
        binding.confirmButton.setEnabled(false);

        if (listener != null) {
            listener.onEmailSubmitted(binding.emailAddress.getText().toString(), errorCode);
        }
        dismiss();
    }

    /**
     * The error code is put under the same key that onCreate and onSaveInstanceState use.
     */
    public static void show(FragmentManager fm, Listener listener, int error) {
        Bundle args = new Bundle();
        args.putInt("key_error_code", error);
        AskEmailDialogFragment fragment = new AskEmailDialogFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        fragment.show(fm, "tag_ask_email_dialog_fragment");
    }

    @Override
    protected void inflateBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        binding = FragmentDialogAskEmailBinding.inflate(layoutInflater, parent, false);
        binding.cancelButton.setOnClickListener(view -> onCloseClick(view));
        binding.confirmButton.setOnClickListener(view -> onSubmitClick(view));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is read before the arguments because onSaveInstanceState writes the current
        // code there. A missing key reads as 0, and having neither bundle closes the dialog at
        // once.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) {
            errorCode = args.getInt("key_error_code");
        } else {
            dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key_error_code", errorCode);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onStart() {
        super.onStart();

        Dialog dlg = getDialog();
        if (dlg != null) {
            // The window size is set in onStart because the window is being shown by then. It
            // makes the dialog full width with wrap-content height.
            dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dlg = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the window gets its content, which is why it is done
        // here, right after the dialog is created.
        dlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dlg;
    }
}
