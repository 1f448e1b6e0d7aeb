/*
 * Shows a selectable list of months, each labelled with the full month name and year in the
 * device's default locale. setMonths fills the list from a TreeMap, so months appear in ascending
 * date order. A tap marks one month selected, rebinds only the rows that changed, and forwards the
 * tapped month to the child click listener, the same way the day list does.
 */
package de.lorletec.ui.livestreams.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import de.aiFitness.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

import app.country.ThemeManager;

import calendar.MonthModel;

import app.util2.EmptyChecks;
import app.util2.ViewTints;

import app.paging.RecyclerAdapterHelper.GenericViewHolder;
import app.paging.RecyclerAdapterHelper.BaseQuickAdapter;

public class LivestreamsMonthsAdapter extends BaseQuickAdapter<MonthModel, LivestreamsMonthsAdapter.LivestreamsMonthsViewHolder> {

    public class LivestreamsMonthsViewHolder extends GenericViewHolder<MonthModel> {

        TextView monthView;

        @Keep
        public LivestreamsMonthsViewHolder(View itemView) {
            super(itemView);

            this.monthView = (TextView) itemView.findViewById(R.id.month);
            // textColor is set in the constructor only when theming is on, which is also the only
            // case in which it is used here.
            if (settings.isThemed()) {
                ViewTints.setCheckedTint(textColor, settings.getTintColor(), monthView);
            }

            itemView.setOnClickListener(this::onMonthClicked);
        }

        private void onMonthClicked(View v) {
            int pos = getAdapterPosition();
            if (pos < 0 || pos > items.size() - 1)
                return;

            // At most one month stays selected: the tapped month is set, any other selected month
            // is cleared, and each change is notified on its own row. An already selected tap
            // stops the loop early.
            for (int i = 0 ; i < items.size() ; i++) {
                MonthModel m = items.get(i);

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

        @Override
        public void bindData(MonthModel item) {
            monthView.setText(monthFormat.format(item.date));
            monthView.setSelected(item.selected);
            // Also stores the selected flag on the view as a Boolean tag.
            monthView.setTag(item.selected);
        }
    }
    private int textColor;
    private ThemeManager settings;
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

    public LivestreamsMonthsAdapter(Context context, ThemeManager settings){
        super(R.layout.activity_livestreams_month_item);
        this.settings = settings;
        if(settings.isThemed()){
            textColor = ContextCompat.getColor(context, R.color.secondary_text);
        }
    }

    /**
     * A null or empty map clears the list. Otherwise items becomes a fresh list of the map's
     * values, and the whole list is rebound.
     */
    public void setMonths(TreeMap<Date, MonthModel> months) {
        if (EmptyChecks.isEmptyMap(months)) {
            clearItems();
            return;
        }
        this.items = new ArrayList<>(months.size());
        this.items.addAll(months.values());
        notifyDataSetChanged();
    }
}
