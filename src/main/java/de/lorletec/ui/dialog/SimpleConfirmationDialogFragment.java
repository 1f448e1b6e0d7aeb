/*
 * Shows simple OK-only message dialogs. showMessage builds a plain AlertDialog from a Context,
 * with no callback. The two fragment helpers show at most one instance under a fixed tag. They
 * report either the OK click to a ConfirmListener or every dismissal to a DismissListener. Title
 * and message travel in the arguments and survive recreation, while the listeners are only fields
 * and do not.
 */
package de.lorletec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util2.EmptyChecks;

import de.aiFitness.R;

public class SimpleConfirmationDialogFragment extends DialogFragment {

    private static final String FRAGMENT_TAG = "SimpleConfirmationDialogFragment";

    private ConfirmListener confirmListener;
	private DismissListener dismissListener;

    public static void showMessage(Context c, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c, R.style.DefaultAlertDialogTheme);
        if (!EmptyChecks.isEmptyString(title)) {
            builder.setTitle(title);
        }
        if (!EmptyChecks.isEmptyString(message)) {
            builder.setMessage(message);
        }
        // A null click listener still closes the dialog, since AlertDialog buttons dismiss it
        // after any click.
        builder
                .setPositiveButton("ok", null)
                .create()
                .show();
    }

	/**
	 * Show confirm dialog
	 * @param fm 		FragmentManager
     */
    public static void showConfirmation(FragmentManager fm, String title, String message, ConfirmListener l) {
        // If a dialog under this tag is already attached, the call returns without showing
        // anything and the new listener is dropped. Because both helpers share the tag, an open
        // dialog from either one blocks the other.
        SimpleConfirmationDialogFragment df = (SimpleConfirmationDialogFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (df != null) {
            return;
        }

        df = new SimpleConfirmationDialogFragment();
        Bundle b = new Bundle();
        b.putString("KEY_TITLE", title);
        b.putString("KEY_MESSAGE", message);
        df.setArguments(b);
        df.setConfirmListener(l);
        df.show(fm, FRAGMENT_TAG);
    }

    /**
     * Works like showConfirmation, but OK only dismisses. The listener hears every dismissal,
     * whether by OK, the back key or an outside touch.
     */
    public static void showConfirmationWithDismiss(FragmentManager fm, String title, String message, DismissListener l) {
        SimpleConfirmationDialogFragment df = (SimpleConfirmationDialogFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (df != null) {
            return;
        }

        df = new SimpleConfirmationDialogFragment();
        Bundle b = new Bundle();
        b.putString("KEY_TITLE", title);
        b.putString("KEY_MESSAGE", message);
        df.setArguments(b);
		df.setDismissListener(l);
        df.show(fm, FRAGMENT_TAG);
    }

    public void setConfirmListener(ConfirmListener cl) {
        // A null listener keeps any earlier one in place.
        if (cl != null) {
            this.confirmListener = cl;
        }
    }

    private void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Also runs when the OK button's dismiss closes the dialog, so dismiss listeners see that
        // case too.
        if (dismissListener != null) {
            dismissListener.onDismissed(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DefaultAlertDialogTheme);

        Bundle args = getArguments();
        String title = args.getString("KEY_TITLE");
        String message = args.getString("KEY_MESSAGE");

        // Title and message are set only when the emptiness check passes, so a null argument
        // leaves that part out of the dialog.
        if (!EmptyChecks.isEmptyString(title)) {
            builder.setTitle(title);
        }
        if (!EmptyChecks.isEmptyString(message)) {
            builder.setMessage(message);
        }

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (confirmListener != null) {
                    confirmListener.onConfirmed();
                }
                SimpleConfirmationDialogFragment.this.dismiss();
            }
        });

        return builder.create();
    }

    /**
     * confirm listener
	 */
    public interface ConfirmListener {
		void onConfirmed();
	}

	/**
	 * dismiss listener
	 */
	public interface DismissListener {
		void onDismissed(DialogInterface dialogInterface);
	}
}
