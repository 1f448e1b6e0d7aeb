/*
 * Recycler adapter that shows one row per TimeRange with alternating background colours. The
 * constructor copies the non-null entries of the given list into the inherited items list, so
 * nulls are dropped and later changes to the caller's list are not seen. It also resolves both
 * colours once. createViewHolderWithView wraps an inflated row in a holder, and onBindItem
 * delegates to that holder's bind.
 */
package ui.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.aiFitness.R;

import java.util.ArrayList;
import java.util.List;

import app.model.TimeRange;
import app.paging.RecyclerAdapterHelper;

public class ScheduleListAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<TimeRange, ScheduleListAdapter.ScheduleViewHolder> {
    private final int secondaryColor;
    private final int mainColor;


    public ScheduleListAdapter(Context context, List<TimeRange> timeRangeList) {
        super(R.layout.activity_schedule_list_item);
        items = new ArrayList<>();
        if (timeRangeList != null) {
            for(TimeRange timeRange : timeRangeList){
                if(timeRange != null) {
                    items.add(timeRange);
                }
            }
        }
        secondaryColor = ContextCompat.getColor(context, R.color.secondary_background);
        mainColor = ContextCompat.getColor(context,R.color.main_background);
    }

    @Override
    public void onBindItem(ScheduleViewHolder holder, int position, TimeRange item) {
        holder.bind(item, position);
    }

    @Override
    public ScheduleViewHolder createViewHolderWithView(View view, int viewType) {
        return new ScheduleViewHolder(view);
    }


    /**
     * A non-static inner class, so bind can read the adapter's colour fields.
     */
    public class ScheduleViewHolder extends RecyclerAdapterHelper.BaseViewHolder {
        private final TextView dayNameView;
        private final TextView valueView;
        private final ViewGroup rootView;
        public ScheduleViewHolder(View itemView) {
            super(itemView);
            dayNameView = itemView.findViewById(R.id.day_name);
            valueView =  itemView.findViewById(R.id.schedule_value);
            rootView = itemView.findViewById(R.id.root);
        }

        public void bind(TimeRange timeRange, int position) {
            // Even positions use the main colour and odd ones the secondary colour, so rows 0, 2
            // and 4 are main and rows 1 and 3 secondary.
            if (position % 2 == 0){
                rootView.setBackgroundColor(mainColor);
            }else{
                rootView.setBackgroundColor(secondaryColor);
            }
            // Falls back to groupSize when the range has no label.
            if (timeRange.label != null) {
                dayNameView.setText(timeRange.label);
            } else {
                dayNameView.setText(timeRange.groupSize);
            }
            // The value column shows TimeRange.toString(), so that class sets its format.
            valueView.setText(timeRange.toString());
        }
    }

}
