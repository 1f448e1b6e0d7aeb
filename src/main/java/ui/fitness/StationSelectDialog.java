/*
 * Shows a cancellable dialog of title/value items for choosing a station and reports the pick to
 * an ItemListDialogFragment.ItemClickListener. show() wraps the list with Parceler into the
 * fragment arguments. The listener lives only in a field and is not stored with those arguments.
 * onCreateDialog unwraps the list into both the adapter and the items field, and the click handler
 * indexes that field by row position.
 */
package ui.fitness;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.ui.dialog.ItemListDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Dialog that lets the user pick a station from a list.
 */
public class StationSelectDialog extends DialogFragment {

    private ItemListDialogFragment.ItemClickListener listener;
    private ArrayList<TitleValue> items;

    private View createTitleView(String title) {
		// Inflated with no parent, so the root's layout params from a parent are not applied; the
		// view becomes the dialog's custom title.
		View view = getLayoutInflater().inflate(R.layout.view_station_select_title, null, false);
        ((TextView) view.findViewById(R.id.title)).setText(title);
		return view;
	}

	/**
	 * 
	 * @param fm "DIALOG_FRAGMENT" is used
	 * @param items List of title/value items
	 * @param listener Is notified when the user clicks or on cancel
	 */
	public static void show(FragmentManager fm, List<TitleValue> items, ItemListDialogFragment.ItemClickListener listener) {
        StationSelectDialog dialog = new StationSelectDialog();
        dialog.setListener(listener);

        Bundle args = new Bundle();
        // Parcels.wrap makes the list parcelable; onCreateDialog reads it back under the same key.
        args.putParcelable("ITEMS_TITLE_VAL_TAG", Parcels.wrap(items));
        dialog.setArguments(args);

        dialog.show(fm, "DIALOG_FRAGMENT");
	}

    /**
     *
     * @param listener Is notified when the user clicks or on cancel
     */
	public void setListener(ItemListDialogFragment.ItemClickListener listener) {
		this.listener = listener;
	}
	
	
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Cancel is forwarded only when a listener has been set.
		if(listener!=null) {
			listener.onCancel(dialog);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DefaultAlertDialogTheme);
		Bundle args = getArguments();
		builder.setCustomTitle(createTitleView(getString(R.string.select_station)));

		ArrayAdapter<TitleValue> arrayAdapter = new ArrayAdapter<TitleValue>(getActivity(), R.layout.view_fragment_dialog_item);
		
		// Without the key, the adapter stays empty and items stays null, so a click reaches only
		// listener.onClick.
		if (args.containsKey("ITEMS_TITLE_VAL_TAG")) {
			// The adapter is filled from this same list in order, so a row position is a valid
			// index into items.
			items = ((ArrayList<TitleValue>) Parcels.unwrap(args.getParcelable("ITEMS_TITLE_VAL_TAG")));
			arrayAdapter.addAll(items);
		}
		
		builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// onItemSelected fires before onClick, and neither fires without a listener.
				if (listener != null) {
					if(items != null) {
						listener.onItemSelected(items.get(which));
					}
					listener.onClick(dialog, which);
				}

			}
		});
		
		// The fragment and the builder are both marked cancelable, so a back press cancels the
		// dialog and reaches onCancel above.
		setCancelable(true);
		builder.setCancelable(true);
		return builder.create();
	}

}
