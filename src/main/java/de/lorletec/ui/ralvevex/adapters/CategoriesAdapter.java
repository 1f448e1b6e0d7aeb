/*
 * Shows categories as a list in which at most one can be selected. A tap on an unselected row
 * selects it, clears the previous selection, redraws only the changed rows and reports the
 * category and its position to the item-child click listener. A tap on the already selected row
 * does nothing.
 */
package de.lorletec.ui.ralvevex.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import de.aiFitness.R;
import de.lorletec.core.model.Category;

import java.util.List;

import app.paging.RecyclerAdapterHelper;
import app.util2.EmptyChecks;

public class CategoriesAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Category, CategoriesAdapter.ViewHolder> {

    public CategoriesAdapter(List<Category> items) {
        super(R.layout.view_category_item);
        this.items = items;
    }

    public class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<Category> {

        TextView titleView;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A negative position means the holder is no longer bound to a row, so the tap
                    // is ignored, as it is when the list is empty.
                    int pos = getAdapterPosition();
                    if (pos < 0 || EmptyChecks.isEmptyCollection(getItems2())) {
                        return;
                    }
                    Category category = getItemAt(pos);
                    if (category != null && !category.selected) {
                        // Only rows whose flag changes are redrawn. Selecting position 2 while
                        // position 0 is selected redraws just rows 0 and 2.
                        for (int i = 0; i < items.size(); i++) {
                            Category cat = items.get(i);
                            if (i == pos) {
                                category.selected = true;
                                notifyItemChanged(i);
                            } else if (cat.selected) {
                                cat.selected = false;
                                notifyItemChanged(i);
                            }
                        }
                        if (itemChildClickListener != null) {
                            // The listener gets the category, its position and the tapped view;
                            // the fourth argument is always null.
                            itemChildClickListener.onItemChildClick(category, pos, v, null);
                        }
                    }
                }
            });
        }

        @Override
        public void bind(Category data, int position) {
            titleView.setText(data.title);
            titleView.setSelected(data.selected);
        }
    }
}
