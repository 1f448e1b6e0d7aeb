/*
 * Shows a row of selectable days where one day stays selected after a tap. A click updates the
 * selected flags in the shared items list and rebinds only the rows whose flag changed. It then
 * forwards the tapped day to the child click listener. Binding turns the flag into the root view's
 * selected state, and the theme tint is applied once per created holder.
 */
package de.lorletec.ui.livestreams.adapters;

import app.country.ThemeManager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;

import de.aiFitness.R;
import de.lorletec.ui.livestreams.model.DayModel;

import app.util2.ViewTints;

import app.paging.RecyclerAdapterHelper.GenericViewHolder;
import app.paging.RecyclerAdapterHelper.BaseQuickAdapter;

public class LivestreamsDaysAdapter extends BaseQuickAdapter<DayModel, LivestreamsDaysAdapter.LivestreamsDaysViewHolder> {

    public class LivestreamsDaysViewHolder extends GenericViewHolder<DayModel> {

        TextView dayOfMonthView, dayOfWeekView;
        ViewGroup rootView;

        @Keep
        public LivestreamsDaysViewHolder(View itemView) {
            super(itemView);

            this.dayOfMonthView = (TextView) itemView.findViewById(R.id.day_of_month);
            this.dayOfWeekView = (TextView) itemView.findViewById(R.id.day_of_week);
            this.rootView = (ViewGroup) itemView.findViewById(R.id.root);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // Ignores clicks that arrive while the holder has no valid adapter position,
                    // such as during removal or before a pending layout pass.
                    if (pos < 0 || pos > items.size() - 1)
                        return;

                    // Example: day 2 is selected and day 4 is tapped, so index 2 is cleared, index
                    // 4 is set and both rows are notified. When the tapped day is already selected
                    // the loop stops there, relying on no other day being selected at the same
                    // time.
                    for (int i = 0 ; i < items.size() ; i++) {
                        DayModel m = items.get(i);

                        if (pos == i) {
                            if (m.selected)
                                break;

                            m.selected = true;
                            notifyItemChanged(i);
                            continue;
                        }

                        if (m.selected) {
                            m.selected = false;
                            notifyItemChanged(i);
                        }
                    }

                    if (itemChildClickListener != null)
                        itemChildClickListener.onItemChildClick(getItemAt(pos), pos, v, null);
                }
            });

            // Holders are reused across binds, so tinting here rather than in bindData applies the
            // theme color once per holder.
            if(listener.isThemed()){
                ViewTints.setBackgroundTint(this.rootView, listener.getTintColor());
            }

        }

        @Override
        public void bindData(DayModel item) {
            dayOfMonthView.setText(item.dayOfMonth);
            dayOfWeekView.setText(item.dayOfWeek);
            rootView.setSelected(item.selected);
        }
    }
    private ThemeManager listener;

    public LivestreamsDaysAdapter(ThemeManager listener){
        super(R.layout.activity_livestreams_day_item);
        this.listener = listener;
    }
}
