/*
 * ListView adapter that inflates the given row layout for each SelectableOption and caches a view
 * holder in each row's tag. It reports row clicks to an optional PickerItemListener. Binding sets
 * the title and shows the delete button only when the option allows deletion. The listener is
 * checked when a holder is created, so it must be set before rows are first inflated. Rows built
 * without a listener get no click handlers, even if one is set later.
 */
package app.selectable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.config2.ResourceIds;
import app.util2.ButtonStyler;

/**
 * Adapter for picker entries shown in a popup list.
 */

public class PickerAdapter<T> extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;

    /**
     * May be null, in which case the adapter reports no rows and getEntry returns null.
     */
    private List<SelectableOption<T>> items;
    private final int layoutRes;
    private PickerItemListener<T> listener;

    public interface PickerItemListener<T> {

        void onEdit(SelectableOption<T> item, View v, final int position);
        void onDelete(SelectableOption<T> item, View v, final int position);
    }

    public PickerAdapter(final Context context, final List<SelectableOption<T>> items, int layoutRes) {
        this.context = context;
        this.items = items;
        this.layoutRes = layoutRes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickerViewHolder h = createOrRecycleViewHolder(convertView, parent);
        // items is used directly here; getCount returns 0 for a null list, so this is only reached
        // when a list is present.
        h.bind(items.get(position), position);
        return h.getRootView();
    }

    private PickerViewHolder createOrRecycleViewHolder(View convertView, ViewGroup parent) {
        if (convertView == null) {
            return createViewHolder(parent);
        }

        // Recycled rows come from createViewHolder, which stores the holder as the tag, so the
        // cast holds for rows this adapter produced.
        return (PickerViewHolder)convertView.getTag();
    }

    public SelectableOption<T> getEntry(int position) {
        if (items == null) {
            return null;
        }

        return items.get(position);
    }

    public void setListener(PickerItemListener<T> listener) {
        this.listener = listener;
    }

    /**
     * The holder reads the listener through this at click time, so a listener replaced later still
     * receives clicks from rows that already have handlers.
     */
    PickerItemListener getListener() {
        return listener;
    }

    Context getContext() {
        return context;
    }

    // holds the views of one picker row
    private class PickerViewHolder {

        private final View itemView;

        // TextView holding the entry's title.
        private final TextView titleView;
        private final View deleteButton;

        /**
         * Updated on every bind so clicks report the row's current position after recycling.
         */
        private int position;

        PickerViewHolder(View itemView) {
            this.itemView = itemView;
            titleView = itemView.findViewById(ResourceIds.pickerTitle);
            deleteButton = itemView.findViewById(ResourceIds.pickerDelete);

            if (getListener() != null) {
                itemView.setOnClickListener(v -> onDeleteClicked(v));

                if (deleteButton != null) {
                    deleteButton.setOnClickListener(v -> onEditClicked(v));
                }
            }
        }

        public void bind(final SelectableOption<T> item, final int position) {
            this.position = position;

            titleView.setText(item.getTitle(getContext()));
            // Visibility is reapplied on each bind because a recycled row keeps the previous
            // option's state.
            ButtonStyler.setVisible(deleteButton, item.allowDelete());
        }

        private void onEditClicked(View v) {
            if (getListener() != null) {
                // Looks the entry up by the stored position at click time rather than capturing
                // the item at bind.
                getListener().onEdit(getEntry(position), v, position);
            }
        }

        private void onDeleteClicked(final View v) {
            if (getListener() != null) {
                getListener().onDelete(getEntry(position), v, position);
            }
        }

        View getRootView() {
            return itemView;
        }
    }

    private PickerViewHolder createViewHolder(ViewGroup parent) {
        // Inflated without attaching because the ListView adds the row itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(layoutRes, parent, false);
        PickerViewHolder h = new PickerViewHolder(view);
        // createOrRecycleViewHolder reads this tag back when the view is recycled.
        view.setTag(h);
        return h;
    }
}
