/*
 * Shows CategoryDB items as rows with a title and, when the layout has one, an image loaded with
 * Glide. Checked state lives in each item's checked field. updateCheckedIds sets it from a list of
 * ids and notifies only the rows whose flag changes. bind turns the flag into the title's selected
 * state. If the item layout has a root view, clicks go to the base adapter's createClickListener;
 * otherwise the holder keeps exactly one category checked and reports the click to
 * itemChildClickListener.
 */
package de.lorletec.ui.gyms.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.db.model.CategoryDB;

import java.util.ArrayList;
import java.util.List;

import app.paging.RecyclerAdapterHelper;
import app.util2.EmptyChecks;

/**
 * Adapter to display {@link de.lorletec.core.db.model.CategoryDB}s.
 * Without a root view, a click checks the clicked category, unchecks the previously checked one
 * and passes the clicked category and its position to the item click listener.
 */
public class CategoriesDbAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<CategoryDB, CategoriesDbAdapter.ViewHolder> {


    /**
     * Glide loader used in bind whenever the item layout contains an image view.
     */
    private RequestManager requestManager;

    /**
     * The given list becomes the backing items by reference, so checked flags changed here are
     * visible to whoever holds the same list.
     */
    public CategoriesDbAdapter(List<CategoryDB> list) {
        super(R.layout.view_category_item);
        this.items = list;
    }


    /**
     * Sets each item's checked to whether its id is in ids, and a null or empty ids unchecks
     * everything. Example: items a, b, c with b checked and ids [c] leaves b unchecked and c
     * checked, with notifyItemChanged at positions 1 and 2 only.
     */
    public void updateCheckedIds(ArrayList<String> ids) {
        if (EmptyChecks.isEmptyCollection(items)) {
            return;
        }
        boolean empty = EmptyChecks.isEmptyCollection(ids);
        for (int i = 0; i < items.size(); i++) {
            CategoryDB c = items.get(i);
            if (empty) {
                if (c.checked) {
                    c.checked = false;
                    notifyItemChanged(i);
                }
            }
            else {
                if (c.checked) {
                    // contains is a linear lookup, so the cost grows with the number of items
                    // times the number of ids.
                    if (!ids.contains(c.id)) {
                        c.checked = false;
                        notifyItemChanged(i);
                    }
                } else {
                    if (ids.contains(c.id)) {
                        c.checked = true;
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }


    /**
     * ViewHolder for {@link CategoryDB}.
     */
    public class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<CategoryDB> {

        ViewGroup root;

        ImageView image;

        TextView title;

        @Keep
        public ViewHolder(View v) {
            super(v);
            root = v.findViewById(R.id.root);
            image = v.findViewById(R.id.image);
            title = v.findViewById(R.id.title);
            // With a root view the base helper handles clicks; the manual single-select below is
            // used only when the layout has no root.
            if (root != null) {
                root.setOnClickListener(createClickListener(this));
            } else {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        // getAdapterPosition is negative while the holder has no position, for
                        // example during a removal animation.
                        if (position < 0 || EmptyChecks.isEmptyCollection(getItems2())) {
                            return;
                        }
                        CategoryDB c = getItemAt(position);
                        // Tapping the already checked category does nothing and the listener is
                        // not called, so a tap can never clear the selection.
                        if (c == null || c.checked) {
                            return;
                        }
                        // mark everything unchecked except the new one
                        for (int i = 0; i < items.size(); i++) {
                            CategoryDB cv = items.get(i);
                            if (i == position) {
                                c.checked = true;
                                notifyItemChanged(i);
                            } else {
                                if (cv.checked) {
                                    cv.checked = false;
                                    notifyItemChanged(i);
                                }
                            }
                        }
                        // The listener receives the category, its position and the clicked view,
                        // with null as the fourth argument.
                        if (itemChildClickListener != null) {
                            itemChildClickListener.onItemChildClick(c, position, v, null);
                        }
                    }
                });
            }
        }

        @Override
        public void bind(CategoryDB c, final int position) {
            title.setText(c.title);
            // The selected state lets the title's selector styling show whether the category is
            // checked.
            title.setSelected(c.checked);
            if (image != null) {
                requestManager.load(c.imageUrl).into(image);
            }
        }
    }

}
