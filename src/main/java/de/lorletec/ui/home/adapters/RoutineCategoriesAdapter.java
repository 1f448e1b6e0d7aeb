/*
 * Shows each routine profile as a row with its category title and a progress bar. The view holder
 * finds both views once in its constructor and tints the bar when the shared theme style has a
 * tint. bind then fills both views for each item.
 */
package de.lorletec.ui.home.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;

import app.paging.RecyclerAdapterHelper;

public class RoutineCategoriesAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<RoutineProfile, RoutineCategoriesAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<RoutineProfile> {

        private final TextView titleView;
        private final ProgressBar progressBar;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            progressBar = itemView.findViewById(R.id.workout_progress);

            if (themeStyle.hasTint()) {
                themeStyle.applyProgressStyle(progressBar);
            }
            setupViewHolder(this);
        }

        @Override
        public void bind(RoutineProfile item) {
            // A profile with no category shows the unknown string instead of a title.
            if (item.getCategory() == null) {
                titleView.setText(R.string.unknown);
            } else {
                titleView.setText(item.getCategory().title);
            }
            // The cast drops any fractional part of the progress value.
            progressBar.setProgress((int) item.progress);
        }
    }
}
