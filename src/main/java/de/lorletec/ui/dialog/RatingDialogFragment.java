/*
 * Shows a star-rating dialog and reports the chosen value to a RatingListener. onCreateDialog
 * builds the view and buttons. onStart then replaces the positive button's click handling so the
 * dialog stays open until at least one star is chosen. Cancel reports 0. The listener is held only
 * in a field, so a fragment recreated by the system reports nothing.
 */
package de.lorletec.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.aiFitness.R;

/**
 * Fragment mit einem Rating-Dialog.
 */
public class RatingDialogFragment extends DialogFragment {

    /**
     * Listener für das Rating.
     */
    private RatingListener listener;

    /**
     * Bewertungsbar.
     */
    private RatingBar ratingBar;

    /**
     * Erstellt den Dialog und zeigt diesen an.
     * @param fm       FragmentManager des Fragments, welches den Dialog erstellt.
     * @param listener Listener für das Rating.
     */
    public static void showRateDialog(FragmentManager fm, RatingListener listener) {
        RatingDialogFragment df = new RatingDialogFragment();
        df.setListener(listener);
        df.show(fm, "RATE_DIALOG_FRAGMENT");
    }

    /**
     * Listener für das Rating setzen.
     * @param listener Callback für Rating wird ausgelöst.
     */
    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment shows no dialog. The button exists only after
        // super.onStart has shown the dialog.
        AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            Button btn = d.getButton(DialogInterface.BUTTON_POSITIVE);
            // A View listener set directly on the button replaces the AlertDialog's own handler,
            // which would dismiss the dialog after any click.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A rating of 0 means no star was chosen, so a toast asks for one and the
                    // dialog stays open. With 3 stars, onRated(3.0) is called and the dialog
                    // closes.
                    if (ratingBar.getRating() > 0) {
                        if (listener != null) {
                            listener.onRated(ratingBar.getRating());
                        }
                        RatingDialogFragment.this.dismiss();
                    } else {
                        Toast.makeText(RatingDialogFragment.this.getActivity(), R.string.please_rate, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The layout is inflated through a themed wrapper so the rating view gets the dialog
        // theme, while the builder itself uses the activity's default theme.
        Context wrapper = new ContextThemeWrapper(getActivity(), R.style.DefaultAlertDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(wrapper);
        View v = inflater.inflate(R.layout.dialog_rate, null);
        ratingBar = (RatingBar) v.findViewById(R.id.dialog_rate_ratingbar);
        builder.setView(v)
                .setTitle(getString(R.string.rate_this))
                .setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
                    // This empty handler is still needed so the builder creates the button that
                    // onStart later takes over.
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // do nothing to prevent closing the dialog
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (listener != null) {
                            // Cancel reports 0, a value the positive button never passes on, so a
                            // listener can read 0 as cancelled.
                            listener.onRated(0);
                        }
                        RatingDialogFragment.this.dismiss();
                    }
                });

        return builder.create();
    }

    /**
     * Listener für das Auswerten des Rating.
     */
    public interface RatingListener {

        /**
         * Rating der Sterne auswerten.
         * @param rating Sterne-Wert
         */
        void onRated(float rating);
    }
}
