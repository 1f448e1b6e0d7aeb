/*
 * Holds a copy of the given routine profiles and binds each one to a row with its category title
 * and a progress bar. The row whose position equals the one fixed at construction is marked
 * selected. updateProfile swaps in a new profile object by id and refreshes only that row.
 */
package de.lorletec.ui.routine.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import app.paging.RecyclerAdapterHelper;
import app.util2.Equality;
import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;

/**
 * The routine profiles of a category screen: each shows its category title and progress, and
 * the one at the given position is the selected one.
 */
public class RoutinesCategoryAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<RoutineProfile, RoutinesCategoryAdapter.ViewHolder> {

    private final int selectedPosition;

    public RoutinesCategoryAdapter(List<RoutineProfile> profiles, int selectedPosition) {
        super(R.layout.view_routine_category_item);
        // Copying means later changes to the caller's list don't reach the adapter; a null list
        // becomes an empty one.
        this.items = profiles == null ? new ArrayList<>() : new ArrayList<>(profiles);
        this.selectedPosition = selectedPosition;
    }

    /**
     * Replaces the entry with the same id by the given profile.
     */
    public void updateProfile(RoutineProfile profile) {
        // A linear scan: only the first entry with a matching id is replaced, and no match changes
        // nothing. A null profile throws on profile.id.
        for (int i = 0; i < items.size(); i++) {
            if (Equality.equalStrings(items.get(i).id, profile.id)) {
                items.set(i, profile);
                notifyItemChanged(i);
                return;
            }
        }
    }

    public class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<RoutineProfile> {

        private final TextView titleView;
        private final ProgressBar progressBar;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            progressBar = itemView.findViewById(R.id.workout_progress);
            itemView.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bind(RoutineProfile item, int position) {
            if (item.getCategory() == null) {
                titleView.setText(R.string.unknown);
            } else {
                titleView.setText(item.getCategory().title);
            }
            // The bar takes whole numbers, so a fractional progress such as 42.9 is cut to 42.
            progressBar.setProgress((int) item.progress);
            // Set on every bind, so a recycled row does not keep a stale selected state.
            itemView.setSelected(position == selectedPosition);
        }
    }
}
