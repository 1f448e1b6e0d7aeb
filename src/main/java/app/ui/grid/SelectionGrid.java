/*
 * GridPicker variant whose grid shows the ProfileTab instance for the view's context instead of
 * the given items. Its constructor replaces the adapter the parent set, so taps then reach only
 * the config's selectedListener. onItemClicked adds an item to that ProfileTab and refreshes the
 * grid.
 */
package app.ui.grid;

import app.config2.ResourceIds;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.GridView;

import app.items.GridItem;

public class SelectionGrid extends GridPicker implements ItemClickCallback {
    private ItemAdapter adapter;
    private boolean multiSelect;

    public SelectionGrid(Context context, GridItem[] items, ItemClickCallback callback, DropdownOption config, boolean showLabels) {
        super(context, items, callback, config, showLabels);
        // The showLabels flag is kept as multiSelect and passed to the new adapter in the same
        // argument position.
        multiSelect = showLabels;
        ProfileTab profile = ProfileTab.getInstance(view.getContext());
        adapter = new ItemAdapter(view.getContext(), profile, multiSelect);
        adapter.setClickListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(GridItem item) {
                OnItemSelectedListener listener = SelectionGrid.this.config.selectedListener;
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });

        ((GridView) view.findViewById(ResourceIds.grid_view)).setAdapter(adapter);

        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(Context context, GridItem item) {
        // Adds through ProfileTab.getInstance for the given context, then notifyDataSetChanged
        // redraws the grid with the added item.
        ProfileTab.getInstance(context).addItem(item);

        if (adapter != null) adapter.notifyDataSetChanged();
    }

}
