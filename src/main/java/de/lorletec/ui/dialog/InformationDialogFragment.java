package de.lorletec.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.aiFitness.R;

public class InformationDialogFragment extends DialogFragment {

    /**
     * Keys for the string resource ids that onCreateDialog reads back.
     */
    private static final String TITLE_TAG = "TITLE_TAG";
    private static final String MESSAGE_TAG = "MESSAGE_TAG";

    public static void show(FragmentManager fm, int title, int message, ConfirmListener confirmListener) {
        // While findFragmentByTag returns a fragment for this tag, nothing happens, and the listener passed in
        // that call is dropped.
        if (fm.findFragmentByTag("INFORMATION_DIALOG_FRAGMENT") == null) {
            InformationDialogFragment informationDialogFragment = new InformationDialogFragment();

            Bundle args = new Bundle();
            args.putInt(TITLE_TAG, title);
            args.putInt(MESSAGE_TAG, message);

            informationDialogFragment.setArguments(args);
            // The listener lives only in a field, not in the arguments. A fragment recreated from
            // saved state has none, so OK then only runs dismiss.
            if (null != confirmListener) {
                informationDialogFragment.setConfirmListener(confirmListener);
            }
            informationDialogFragment.show(fm, "INFORMATION_DIALOG_FRAGMENT");
        }
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private ConfirmListener confirmListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(getArguments().getInt(TITLE_TAG)));
        builder.setMessage(getString(getArguments().getInt(MESSAGE_TAG)));
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // dismiss runs whether or not a listener is set.
                if (null != getConfirmListener()) {
                    getConfirmListener().onConfirm();
                }
                dismiss();
            }
        });

        return builder.create();
    }

    public static interface ConfirmListener {
        void onConfirm();
    }

    InformationDialogFragment.ConfirmListener getConfirmListener() {
        return confirmListener;
    }
}
