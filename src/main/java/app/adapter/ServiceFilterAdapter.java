/*
 * Shows service items as selectable filter entries and tracks their selection in each
 * ServiceItem's own selected flag. setItems stores the list and applySelection marks items whose
 * ids appear in the selected list. Row taps flip the flag, and getSelectedIds reads the flags back
 * as ids in list order.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import de.aiFitness.R;
import de.lorletec.core.db.model.ServiceItem;

import java.util.ArrayList;

import app.util2.EmptyChecks;

import app.paging.RecyclerAdapterHelper;

public class ServiceFilterAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<ServiceItem, ServiceFilterAdapter.ServiceFilterViewHolder> {

    public ServiceFilterAdapter() {
        super(R.layout.activity_search_filter_service_item);
    }


    /**
     * Returns a new list each time, in the order the items appear; with null or empty items it
     * returns an empty list.
     */
    public ArrayList<String> getSelectedIds() {
        if (EmptyChecks.isEmptyCollection(items)) return new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        for (ServiceItem item : items) {
            if (item.selected) ids.add(item.id);
        }
        return ids;
    }

    @Override
    public void onBindItem(ServiceFilterViewHolder holder, int position, ServiceItem item) {
        // The selected state of the title view drives its selected look, so it is set from the
        // item on every bind.
        holder.titleView.setText(item.title);
        holder.titleView.setSelected(item.selected);
    }

    @Override
    public ServiceFilterViewHolder createViewHolderWithView(View view, int viewType) {
        return new ServiceFilterViewHolder(view);
    }

    /**
     * Selection is applied to the new list at once, so ids from selectedItems carry over to
     * matching items.
     */
    public void setItems(ArrayList<ServiceItem> items, ArrayList<String> selectedItems, boolean notify) {
        this.items = items;
        applySelection(selectedItems, notify);
    }

    /**
     * An empty or null selection clears every flag; otherwise each item is selected only if its id
     * is in the list, e.g. items a, b, c with selection [c] leave only c selected. With no items
     * nothing changes and nothing is notified; with notify false the caller must refresh the
     * views.
     */
    public void applySelection(ArrayList<String> selectedItems, boolean notify) {
        if (!EmptyChecks.isEmptyCollection(items)) {
            if (EmptyChecks.isEmptyCollection(selectedItems)) {
                for (ServiceItem item : items) {
                    item.selected = false;
                }
            } else {
                for (ServiceItem item : items) {
                    item.selected = selectedItems.contains(item.id);
                }
            }
            if (notify) {
                notifyDataSetChanged();
            }
        }
    }

    public class ServiceFilterViewHolder extends RecyclerAdapterHelper.BaseViewHolder {
        TextView titleView;

        public ServiceFilterViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            itemView.setOnClickListener(this::toggleSelection);
        }

        private void toggleSelection(View v) {
            // A negative position means the holder has no valid adapter position, so the tap is
            // ignored.
            int position = getAdapterPosition();
            if (position < 0) return;
            ServiceItem item = items.get(position);
            // The flag is changed on the shared item and only this row's view is updated, with no
            // adapter notify.
            item.selected = !item.selected;
            titleView.setSelected(item.selected);
        }
    }
}
