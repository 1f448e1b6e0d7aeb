/*
 * Adapter for a list of measurements, each row showing a date, a value with its unit, a
 * description and a clear button. Each view holder turns a finger release on the date or value,
 * and a click on clear, into calls on the OnItemActionListener passed to the constructor. Rows
 * that come from a record show the description, hide clear and mark date and value not clickable.
 * removeItemById drops the first row with a matching id and notifies the list of the removal.
 */
package de.lorletec.ui.profile.edit.adapters;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.model3.Measurement;
import app.paging.RecyclerAdapterHelper;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.TimeFormat;

import de.aiFitness.R;

import java.util.Locale;

public class TrainingHistoricalDataAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Measurement, TrainingHistoricalDataAdapter.TrainingHistoricalDataViewHolder> {
    /**
     * Receives every row action and is called without a null check.
     */
    private OnItemActionListener listener;
    /**
     * Unit text appended after each formatted value.
     */
    private String unit;

    public class TrainingHistoricalDataViewHolder extends RecyclerAdapterHelper.GenericViewHolder<Measurement> {
        View clearView;
        TextView dateView;
        TextView descrView;
        TextView valueView;

        @SuppressLint("ClickableViewAccessibility")
        @Keep
        public TrainingHistoricalDataViewHolder(View itemView) {
            super(itemView);
            this.dateView = (TextView) itemView.findViewById(R.id.date);
            this.descrView = (TextView) itemView.findViewById(R.id.descr);
            this.valueView = (TextView) itemView.findViewById(R.id.value);
            this.clearView = itemView.findViewById(R.id.clear);
            this.dateView.setOnTouchListener((view, motionEvent) -> onDateTouch(view, motionEvent));
            this.valueView.setOnTouchListener((view, motionEvent) -> onValueTouch(view, motionEvent));
            this.clearView.setOnClickListener(view -> onClearClick(view));
        }

        private void onClearClick(View view) {
            int adapterPosition = getAdapterPosition();
            // getAdapterPosition can return -1 while a row is being removed, so out-of-range
            // positions are ignored.
            if (adapterPosition >= 0 && adapterPosition <= TrainingHistoricalDataAdapter.this.items.size() - 1) {
                TrainingHistoricalDataAdapter.this.listener.onClearClicked(TrainingHistoricalDataAdapter.this.items.get(adapterPosition), adapterPosition);
            }
        }

        private boolean onDateTouch(View view, MotionEvent motionEvent) {
            Log.d("DBG", "onDateClick: " + motionEvent.getAction());
            // Only the release triggers the callback, and other events are not consumed.
            if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // The item comes from getItem3 for this holder, not from the bounds-checked position
            // that clear uses.
            TrainingHistoricalDataAdapter.this.listener.onDateClicked(TrainingHistoricalDataAdapter.this.getItem3(this));
            return true;
        }

        private boolean onValueTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            TrainingHistoricalDataAdapter.this.listener.onValueClicked(TrainingHistoricalDataAdapter.this.getItem3(this));
            return true;
        }

        @Override
        public void bindData(Measurement measurement) {
            // Null or epoch dates show as blank text instead of a formatted date.
            if (!EmptyChecks.isNullOrEpoch(measurement.date)) {
                this.dateView.setText(TimeFormat.formatDottedDate(measurement.date));
            } else {
                this.dateView.setText("");
            }
            // Uses one decimal place and the German locale, so a value of 72.46 with unit kg shows
            // as "72,5 kg".
            this.valueView.setText(String.format(Locale.GERMAN, "%.1f %s", measurement.value, TrainingHistoricalDataAdapter.this.unit));
            if (measurement.fromRecord) {
                this.descrView.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the clear button's space in the layout while hiding it.
                this.clearView.setVisibility(View.INVISIBLE);
                this.dateView.setClickable(false);
                this.valueView.setClickable(false);
                return;
            }
            // Every other row resets all four views, which matters because holders are reused for
            // different rows.
            this.descrView.setVisibility(View.GONE);
            this.clearView.setVisibility(View.VISIBLE);
            this.dateView.setClickable(true);
            this.valueView.setClickable(true);
        }
    }

    public interface OnItemActionListener {
        void onClearClicked(Measurement measurement, int position);

        void onDateClicked(Measurement measurement);

        void onValueClicked(Measurement measurement);
    }

    public TrainingHistoricalDataAdapter(OnItemActionListener listener, String unit) {
        // Each row is inflated from view_item_date_value.
        super(R.layout.view_item_date_value);
        this.listener = listener;
        this.unit = unit;
    }

    public void removeItemById(String id) {
        // With an empty list, nothing happens.
        if (!EmptyChecks.isEmptyCollection(this.items)) {
            int i = 0;
            while (true) {
                if (i >= this.items.size()) {
                    break;
                } else if (Equality.equalStrings(this.items.get(i).id, id)) {
                    this.items.remove(i);
                    notifyItemRemoved(i);
                    break;
                } else {
                    i++;
                }
            }
        }
    }
}
