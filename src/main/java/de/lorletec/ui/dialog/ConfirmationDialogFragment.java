/*
 * Offers two ways to ask the user to confirm. The static helpers build and show a plain
 * AlertDialog straight from a Context. showConfirmationFragment instead creates a fragment whose
 * dialog is rebuilt from its title argument. On both paths a ConfirmationCallback gets onPositive
 * for the yes button, and only the fragment path calls onNegative. The fragment keeps its callback
 * only in a field, so a fragment recreated by the system has a null callback and its buttons just
 * dismiss.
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

/**
 * Dialog, welischer eine Rückfrage beim Benutzer nach einer Aktion durchführt.
 */
@Deprecated
public class ConfirmationDialogFragment extends DialogFragment {

    public interface ConfirmationCallback {

        /**
         * Aktion-1 ausführen.
         */
        void onPositive();

        /**
         * Aktion-2 ausführen. Nothing by default: most callers act only on the positive answer.
         */
        default void onNegative() {
        }
    }

    /**
     * Callback für Aktion-Listener.
     */
    private ConfirmationCallback callback;

    /**
     * A resource id of 0 yields an empty string instead of a resource lookup. The buttons are
     * always yes and no, and no click listener is passed, so only onPositive reaches the caller.
     */
    public static void showConfirmDialog(Context context, int title, int text, ConfirmationCallback c) {
        showAlertDialog(context,
                title != 0 ? context.getString(title) : "",
                text != 0 ? context.getString(text) : "",
                context.getString(R.string.yes),
                context.getString(R.string.no),
                c,
                null);
    }

    /**
     * Each part is added only when its text passes the emptiness check, so a null negative label
     * gives a dialog without a negative button. The optional listener hears every button click
     * with its button code. It also gets a BUTTON_NEUTRAL call on every dismissal, so after a
     * button click it is called twice: once for the button and once more as neutral when the
     * dialog closes.
     */
    public static void showAlertDialog(Context context, String title, CharSequence text,
                                       String positive, String negative,
                                       final ConfirmationCallback callback,
                                       final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DefaultAlertDialogTheme);
        if (!EmptyChecks.isEmptyString(title)) {
            builder.setTitle(title);
        }

        if (!EmptyChecks.isEmptyText(text)) {
            builder.setMessage(text);
        }

        if (!EmptyChecks.isEmptyString(positive)) {
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The listener runs before the callback, so its work is done by the time
                    // onPositive fires.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    if (callback != null) {
                        callback.onPositive();
                    }
                }
            });
        }

        if (!EmptyChecks.isEmptyString(negative)) {
            // The negative button reaches only the listener and never calls onNegative on this
            // path.
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    // Dismissal by the back key or an outside touch also arrives here, reported as
                    // BUTTON_NEUTRAL.
                    listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            }
        });
        builder.show();
    }

    /**
     * Erzeugt ein {@link ConfirmationDialogFragment} um eine Aktion nochmals
     * bestätigen zu lassen.
     * @param fm             FragmentManager, irgendein FragmentManager.
     * @param titleResId     ResourceId string für den Titel ohne einen Kontext zu verwenden.
     * @param c              Callback für die Aktionen.
     */
    public static void showConfirmationFragment(FragmentManager fm, int titleResId, ConfirmationCallback c) {
        // The title id goes into the arguments so onCreateDialog can read it again after
        // recreation, while the callback is held only in a field.
        ConfirmationDialogFragment df = new ConfirmationDialogFragment();
        Bundle b = new Bundle();
        b.putInt("KEY_TITLE", titleResId);
        df.setArguments(b);
        df.setCallback(c);
        df.show(fm, "TAG_CONFIRMATION_DIALOG_FRAGMENT");
    }

    public void setCallback(ConfirmationCallback c) {
        this.callback = c;
    }

    @Override
    public Dialog onCreateDialog(Bundle inState) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(), R.style.DefaultAlertDialogTheme);
        // getInt returns 0 when the key is missing, so KEY_TITLE must hold a valid string resource
        // for getString to succeed.
        alertBuilder.setTitle(getString(getArguments().getInt("KEY_TITLE")));
        alertBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onPositive();
                }
                ConfirmationDialogFragment.this.dismiss();
            }
        });
        alertBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onNegative();
                }
                ConfirmationDialogFragment.this.dismiss();
            }
        });
        return alertBuilder.create();
    }
}
