/*
 * Shows ProfilePoi entries whose view type is each item's type field: types 1 and 2 get a header
 * holder, every other type a row holder. When addEmptyHeader is set, one blank ProfilePoi is added
 * to the list, and rows whose id is empty show the placeholder text from AddressFormatter instead
 * of a title and address.
 */
package app.profile.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.feed.AddressFormatter;
import app.paging.RecyclerAdapterHelper;
import app.util2.EmptyChecks;

import de.aiFitness.R;
import de.lorletec.ui.profile.ProfilePoi;

import java.util.ArrayList;
import java.util.List;

public class ProfilePoiAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<ProfilePoi, RecyclerAdapterHelper.BaseViewHolder> {

    private final boolean addEmptyHeader;
    private final String emptyText;

    public ProfilePoiAdapter(Resources resources, boolean addEmptyHeader) {
        super(R.layout.activity_profile_select_poi_item);
        this.addEmptyHeader = addEmptyHeader;
        if (addEmptyHeader) {
            // The starting list holds only the blank entry, so it is present before setItems is
            // called.
            items = new ArrayList<>();
            // insert empty header item
            items.add(new ProfilePoi());
        }
        emptyText = AddressFormatter.getPlaceholderText(resources);
    }

    @Override
    public RecyclerAdapterHelper.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 share the same header layout and holder.
        switch (viewType) {
            case 1:
                return new PoiHeaderViewHolder(parent, R.layout.activity_profile_select_poi_header_item);
            case 2:
                return new PoiHeaderViewHolder(parent, R.layout.activity_profile_select_poi_header_item);
            default:
                return new PoiViewHolder(parent, layoutResId);
        }
    }

    @Override
    public void setItems(List<ProfilePoi> items) {
        // Changes the caller's list in place. Example: types [1, 2, 3, 3] become [1, 2, blank, 3,
        // 3]; a list with no type 2 gets the blank at index 0, and an empty list becomes just the
        // blank.
        if (addEmptyHeader) {
            boolean emptyItem = false;
            for (int i = 0; i < items.size(); i++) {
                ProfilePoi p = items.get(i);
                // insert the empty item right after the first item of type 2
                if (p.type == 2) {
                    // break stops at the first type-2 item, so exactly one blank is added per
                    // call.
                    items.add(i + 1, new ProfilePoi());
                    emptyItem = true;
                    break;
                }
            }

            // still not added, add on top
            if (!emptyItem) {
                items.add(0, new ProfilePoi());
            }
        }
        super.setItems(items);
    }

    @Override
    public int getItemViewType(int position) {
        ProfilePoi i = getItemAt(position);
        return i.type;
    }

    /**
     * Non-static so bindData can read the adapter's emptyText.
     */
    public class PoiViewHolder extends RecyclerAdapterHelper.GenericViewHolder<ProfilePoi> {
        TextView titleView;
        TextView addressView;

        public PoiViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            this.titleView = (TextView) itemView.findViewById(R.id.title);
            this.addressView = (TextView) itemView.findViewById(R.id.address);

            bindClickListener(this);
        }

        @Override
        public void bindData(ProfilePoi item) {
            // Clickable and enabled both follow useAnimation, so rows are tappable only while it
            // is true.
            itemView.setClickable(useAnimation);
            itemView.setEnabled(useAnimation);
            // An empty id marks the blank entry added by this adapter.
            if (EmptyChecks.isEmptyString(item.id)) {
                this.titleView.setText(emptyText);
                addressView.setVisibility(View.GONE);
            }
            else {
                this.titleView.setText(item.title);
                this.addressView.setText(item.address);
                // Visibility is set again here because recycled holders may still have the address
                // hidden from a blank row.
                addressView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class PoiHeaderViewHolder extends RecyclerAdapterHelper.GenericViewHolder<ProfilePoi> {
        TextView titleView;

        public PoiHeaderViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            this.titleView = (TextView) itemView.findViewById(R.id.title);
        }

        /**
         * Header rows show only the item's title; no click listener is bound.
         */
        @Override
        public void bindData(ProfilePoi item) {
            this.titleView.setText(item.title);
        }
    }
}
