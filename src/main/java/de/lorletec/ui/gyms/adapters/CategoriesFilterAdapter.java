/*
 * Keeps the full category list in categories and shows only a filtered part of it in items: the
 * categories with hide set, or the ones without it, depending on showHidden. Checked state is
 * stored on each CategoryDB object. applyCheckedIds sets it from ids, row clicks toggle it, and
 * getCheckedIds reads it back from the visible items. Changing the list or the flag rebuilds
 * items, and a new list is then given the supplied checked ids.
 */
package de.lorletec.ui.gyms.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import de.aiFitness.R;
import de.lorletec.core.db.model.CategoryDB;

import java.util.ArrayList;
import java.util.List;

import app.paging.RecyclerAdapterHelper;
import app.util2.EmptyChecks;
import app.util2.Equality;

/**
 * Adapter for a category filter; shows either the hidden or the visible categories.
 */
public class CategoriesFilterAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<CategoryDB, CategoriesFilterAdapter.CategoriesViewHolder> {
    /**
     * This is the full unfiltered list. setCategories must run before setShowHidden changes the
     * flag, because the rebuild iterates this list.
     */
    private List<CategoryDB> categories;
    /**
     * False by default, so the non-hidden categories are shown first.
     */
    private boolean showHidden;

    public CategoriesFilterAdapter() {
        super(R.layout.activity_search_filter_service_item);
    }

    /**
     * Replaces items with a new list holding exactly one of two disjoint groups. Example: A(hide),
     * B, C gives [B, C] when showHidden is false and [A] when it is true. Checked flags survive
     * because the objects are shared.
     */
    private void rebuildFilteredItems() {
        items = new ArrayList<>();
        for (CategoryDB c : categories) {
            if (c.hide) {
                if (showHidden) {
                    items.add(c);
                }
            } else {
                if (!showHidden) {
                    items.add(c);
                }
            }
        }
    }

    /**
     * Only categories under the current filter are counted, so checked categories that are
     * filtered out are not returned. A new list is returned each time.
     */
    public ArrayList<String> getCheckedIds() {
        if (EmptyChecks.isEmptyCollection(items)) {
            return new ArrayList<>();
        }
        ArrayList<String> ids = new ArrayList<>();
        for (CategoryDB c : items) {
            if (c.checked) {
                ids.add(c.id);
            }
        }
        return ids;
    }

    public void setCategories(List<CategoryDB> categories, ArrayList<String> checkedIds, boolean alwaysNotify) {
        // When Equality.objectsEqual reports the list unchanged, checkedIds are not applied and
        // nothing is notified, even with alwaysNotify set.
        if (Equality.objectsEqual(this.categories, categories)) {
            return;
        }
        this.categories = categories;
        // The rebuild runs first so the ids land on the new visible items. The rebuild itself does
        // not notify; a refresh happens only if applyCheckedIds notifies.
        rebuildFilteredItems();
        applyCheckedIds(checkedIds, alwaysNotify);
    }

    public void setShowHidden(boolean showHidden) {
        if (this.showHidden == showHidden) {
            return;
        }
        this.showHidden = showHidden;
        rebuildFilteredItems();
        notifyDataSetChanged();
    }

    /**
     * Sets checked to ids.contains(id) for each visible item and calls notifyDataSetChanged once
     * if any flag flipped or alwaysNotify is true. Categories outside the current filter are left
     * untouched.
     */
    public void applyCheckedIds(ArrayList<String> ids, boolean alwaysNotify) {
        if (EmptyChecks.isEmptyCollection(items)) {
            if (alwaysNotify) {
                notifyDataSetChanged();
            }
            return;
        }
        boolean idsEmpty = EmptyChecks.isEmptyCollection(ids);
        if (idsEmpty) {
            boolean itemNeedsToUpdate = false;
            for (CategoryDB c : items) {
                if (c.checked) {
                    c.checked = false;
                    itemNeedsToUpdate = true;
                }
            }
            if (alwaysNotify || itemNeedsToUpdate) {
                notifyDataSetChanged();
            }
        } else {
            boolean itemNeedsToUpdate = false;
            for (CategoryDB c : items) {
                boolean sel = ids.contains(c.id);
                if (c.checked != sel) {
                    itemNeedsToUpdate = true;
                    c.checked = sel;
                }
            }
            if (alwaysNotify || itemNeedsToUpdate) {
                notifyDataSetChanged();
            }
        }
    }

    public class CategoriesViewHolder extends RecyclerAdapterHelper.GenericViewHolder<CategoryDB> {
        TextView title;

        @Keep
        public CategoriesViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    if (pos < 0) {
                        return;
                    }
                    // The toggle writes straight into the shown item and updates the title's
                    // selection directly, without notifying the adapter.
                    CategoryDB c = items.get(pos);
                    c.checked = !c.checked;
                    title.setSelected(c.checked);
                }
            });
        }

        @Override
        public void bindData(CategoryDB c) {
            title.setText(c.title);
            title.setSelected(c.checked);
        }
    }
}
