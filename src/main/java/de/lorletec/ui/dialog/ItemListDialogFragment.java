package de.lorletec.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.parceler.Parcels;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Dialog-Fragment um eine Liste von Elementen anzuzeigen.
 */
public class ItemListDialogFragment extends DialogFragment {

    /**
     * Wird aktiviert, wenn ein Element in der Liste ausgewählt wird.
     */
    private ItemClickListener listener;

    /**
     * Liste von selektierbaren Elementen.
     */
    private ArrayList<TitleValue> items;

    /**
     * Zeigt einen Dialog mit einer auswählbaren Liste von Elementen an.
     * @param fm        FragmentManager dem das Dialog hinzugefügt wird.
     * @param titleId   ResId des Titels des Dialog-Fragments.
     * @param items     Liste von Elementen, welche angezeigt werden sollen.
     * @param cancel    Flag für Abbrechen.
     * @param l         Listener für einen Klick auf ein Element.
     */
    public static void showItemList(FragmentManager fm, int titleId, List<TitleValue> items, boolean cancel, ItemClickListener l) {
        // The listener is only a field, not an argument, so it is null after recreation and every
        // listener call below is guarded.
        ItemListDialogFragment df = new ItemListDialogFragment();
        df.setListener(l);
        Bundle b = new Bundle();
        b.putInt("TITLE_TAG", titleId);
        b.putParcelable("ITEMS_TITLE_VAL_TAG", Parcels.wrap(items));
        b.putBoolean("CANCELABLE_TAG", cancel);
        df.setArguments(b);
        df.show(fm, "DIALOG_FRAGMENT");
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }

    /**
     * Erzeugt eine View, welches den Titel als TextView enthält.
     * @param text Text des Titels.
     * @return View mit Titel-Text.
     */
    private View createTitleView(String text) {
        View titleView = getLayoutInflater().inflate(R.layout.view_fragment_dialog_title, null, false);
        TextView titleTextView = (TextView) titleView.findViewById(R.id.view_fragment_dialog_title_value);
        titleTextView.setText(text);
        return titleView;
    }

    @Override
    public Dialog onCreateDialog(Bundle inState) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(), R.style.DefaultAlertDialogTheme);
        Bundle b = getArguments();

        // Titel erzeugen, sofern vorhanden.
        int titleTextId = b.getInt("TITLE_TAG");
        // A title id of 0, also the default when the key is absent, means no title view.
        if (titleTextId > 0) {
            alertBuilder.setCustomTitle(createTitleView(getString(titleTextId)));
        }

        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.view_fragment_dialog_item);
        // Item sources in order: TitleValue list, then a string list, then a string-array resource
        // id. Only the first fills items, so only it leads to onItemSelected.
        if (b.containsKey("ITEMS_TITLE_VAL_TAG")) {
            this.items = (ArrayList<TitleValue>) Parcels.unwrap(b.getParcelable("ITEMS_TITLE_VAL_TAG"));
            adapter.addAll(this.items);
        } else if (b.containsKey("ITEMS_ARR_TAG")) {
            adapter.addAll((ArrayList<String>) b.getSerializable("ITEMS_ARR_TAG"));
        } else {
            adapter.addAll(Arrays.asList(getResources().getStringArray(b.getInt("ITEMS_TAG"))));
        }

        alertBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    if (items != null) {
                        // which is the adapter position, which matches the index in items because
                        // they were added in the same order.
                        listener.onItemSelected(items.get(which));
                    }

                    // Runs for every item source, after onItemSelected when there is one.
                    listener.onClick(dialog, which);
                }
            }
        });

        boolean cancelable = b.getBoolean("CANCELABLE_TAG");
        setCancelable(cancelable);
        alertBuilder.setCancelable(cancelable);

        return alertBuilder.create();
    }

    /**
     * Callback für Item-Klick.
     */
    public static class ItemClickListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {


        /**
         * Wird ausgerufen wenn ein Element aus der Liste geklickt wurde.
         * @param item Element, dass geklickt wurde.
         */
        public void onItemSelected(TitleValue item) {
            throw new NullPointerException();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // keine Aktion.
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // keine Aktion.
        }
    }
}
