/*
 * Turns a routine profile's schedule into rows. setData attaches to each schedule entry the
 * Routine whose id matches its routine field, then each row shows the day label, the routine title
 * and a done mark. The entries are the profile's own objects, so both this join and updateDone
 * change the profile's schedule in place.
 */
package de.lorletec.ui.routine.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import app.paging.RecyclerAdapterHelper;
import app.util2.Equality;
import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.api.modelnoproguard.routine.RoutineSchedule;

/**
 * The days of a routine profile's schedule, each with the routine of that day and whether it is
 * done.
 */
public class RoutinesPostAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<RoutineSchedule, RoutinesPostAdapter.ViewHolder> {

    /**
     * Read once from resources and reused for every row.
     */
    private final String dayText;

    public RoutinesPostAdapter(Context context, RoutineProfile profile, List<Routine> routines) {
        super(R.layout.view_routine_post_item);
        this.dayText = context.getString(R.string.day);
        this.items = new ArrayList<>();
        // No notify while constructing, since nothing can be observing a new adapter yet.
        setData(profile, routines, false);
    }

    /**
     * The list becomes the profile's schedule, each day joined with its routine from routines.
     */
    public void setData(RoutineProfile profile, List<Routine> routines, boolean notify) {
        // Clearing first makes the schedule replace the list; a null profile or schedule leaves
        // the list empty.
        items.clear();
        if (profile != null && profile.schedule != null) {
            for (RoutineSchedule s : profile.schedule) {
                if (routines != null) {
                    for (Routine r : routines) {
                        // The first match wins. An entry with no match, or any entry when routines
                        // is null, keeps whatever routineModel it had before.
                        if (Equality.equalStrings(r.id, s.routine)) {
                            s.routineModel = r;
                            break;
                        }
                    }
                }
                items.add(s);
            }
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Marks the days of the given routine as done or not.
     */
    public void updateDone(String routineId, boolean isDone) {
        // This does not stop at the first hit, so a routine scheduled on days 1 and 4 updates and
        // refreshes both rows.
        for (int i = 0; i < items.size(); i++) {
            RoutineSchedule s = items.get(i);
            if (Equality.equalStrings(s.routine, routineId)) {
                s.is_done = isDone;
                notifyItemChanged(i);
            }
        }
    }

    public class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<RoutineSchedule> {

        private final TextView dayView;
        private final TextView titleView;
        private final ImageView doneView;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.day);
            titleView = itemView.findViewById(R.id.title);
            doneView = itemView.findViewById(R.id.done);
            itemView.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindData(RoutineSchedule item) {
            // With day 3, the row shows the day string, a space and 3.
            dayView.setText(dayText + " " + item.day);
            // A day with no joined routine shows an empty title.
            titleView.setText(item.routineModel == null ? null : item.routineModel.title);
            // INVISIBLE, not GONE, keeps the mark's space so the row layout stays the same.
            doneView.setVisibility(item.is_done ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
