/*
 * ArrayAdapter that shows each GridItem's label in a grid cell and reports taps on the label to a
 * single OnItemSelectedListener.
 */
package app.ui.grid;

import app.config2.DefaultsConfig;
import app.config2.ResourceIds;
import app.ui.grid.GridPicker.OnItemSelectedListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.items.GridItem;

import java.util.List;

class ItemAdapter extends ArrayAdapter<GridItem> {

    private boolean showLabels;
    /**
     * Must be set before any label is tapped, because onClick calls it without a null check.
     */
    private OnItemSelectedListener clickListener;

    public ItemAdapter(Context context, List<GridItem> objects, boolean showLabels) {
        super(context, DefaultsConfig.grid_item, objects);
        this.showLabels = showLabels;
    }

    public ItemAdapter(Context context, GridItem[] objects, boolean showLabels) {
        super(context, DefaultsConfig.grid_item, objects);
        this.showLabels = showLabels;
    }

    public void setClickListener(OnItemSelectedListener listener) {
        this.clickListener = listener;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Only a new cell is inflated and given a holder in its tag; a recycled cell reuses its
        // holder and skips the findViewById lookup.
        if (view == null) {
            view = View.inflate(getContext(), DefaultsConfig.grid_item, null);
            ItemViewHolder holder = new ItemViewHolder();
            holder.label = (TextView) view.findViewById(ResourceIds.item_label);
            view.setTag(holder);
        }
        final GridItem item = getItem(position);
        ItemViewHolder holder = (ItemViewHolder) view.getTag();
        holder.label.setText(item.getLabel());
        // The listener is set again on every bind so that it captures the current position;
        // otherwise a recycled cell would report the item it showed before.
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the item up by position when tapped instead of reusing the item captured
                // above.
                ItemAdapter.this.clickListener.onItemSelected(getItem(position));
            }
        });

        return view;
    }

    class ItemViewHolder {
        TextView label;
    }
}
