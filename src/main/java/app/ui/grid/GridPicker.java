/*
 * Inflates a grid layout and fills its GridView with an ItemAdapter over the items. A tap on a
 * cell goes first to the config's selectedListener and then to the ItemClickCallback with the
 * view's context; either may be null. The inflated root is exposed as view so the caller can place
 * it.
 */
package app.ui.grid;

import app.config2.DefaultsConfig;
import app.config2.ResourceIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import app.items.GridItem;

import java.util.Arrays;

public class GridPicker {
    public GridItem[] items;
    public View view;
    /**
     * Package-visible so that SelectionGrid can read its selectedListener.
     */
    DropdownOption config;
    ItemClickCallback callback;
    private boolean initialized = false;

    public GridPicker(Context context, GridItem[] items, ItemClickCallback callback, DropdownOption config, boolean showLabels) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.config = config;

        // Inflated with no parent, so the caller must attach view to a container.
        view = inflater.inflate(DefaultsConfig.grid_picker, null);
        setCallback(callback);
        GridView gridView = (GridView) view.findViewById(ResourceIds.grid_view);
        // A null array falls back to the shared empty array. Otherwise the array is copied, so
        // later changes to the caller's array do not reach the adapter.
        if (items == null) {
            this.items = app.data.EmptyArrays.GRID_ITEMS;
        } else {
            this.items = Arrays.asList(items).toArray(new GridItem[]{});
        }

        ItemAdapter adapter = new ItemAdapter(view.getContext(), this.items, showLabels);
        adapter.setClickListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(GridItem item) {
                // config is read at tap time, so it must be non-null by then, and its listener
                // runs before the callback.
                OnItemSelectedListener listener = GridPicker.this.config.selectedListener;
                if (listener != null) {
                    listener.onItemSelected(item);
                }
                ItemClickCallback itemCallback = GridPicker.this.callback;
                if (itemCallback != null) {
                    itemCallback.onItemClicked(GridPicker.this.view.getContext(), item);
                }
            }
        });

        gridView.setAdapter(adapter);
    }

    private void setCallback(ItemClickCallback callback) {
        this.callback = callback;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(GridItem item);
    }

}
