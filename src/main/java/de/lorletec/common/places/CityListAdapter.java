/*
 * Shows PlaceItem entries as rows bound through ActivityCommunityFilterCityItemBinding, putting
 * each item's primary and secondary text into the row's two TextViews. Each view holder registers
 * with the adapter's click handling when it is constructed, so taps on a row reach the adapter's
 * listener.
 */
package de.lorletec.common.places;

import de.lorletec.common.databinding.ActivityCommunityFilterCityItemBinding;

import app.paging.RecyclerAdapterHelper;

import androidx.annotation.Keep;

public class CityListAdapter extends RecyclerAdapterHelper.BindingQuickAdapter<PlaceItem, CityListAdapter.CityViewHolder> {

    public class CityViewHolder extends RecyclerAdapterHelper.BindingQuickAdapter.DataBindingViewHolder<ActivityCommunityFilterCityItemBinding, PlaceItem> {

        @Keep
        public CityViewHolder(ActivityCommunityFilterCityItemBinding binding) {
            super(binding);
            CityListAdapter.this.bindClickListener(this);
        }

        @Override
        public void bindData(PlaceItem item) {
            binding.primaryText.setText(item.getPrimaryText());
            binding.secondaryText.setText(item.getSecondaryText());
        }
    }
}
