/*
 * Drives a history list whose first row is a header with a month calendar and whose later rows
 * each show one activity's heart-rate chart and details. updateData stores a date, a loading flag
 * and an activity list in adapter fields, rebinds row 0 and drops every detail row. The header's
 * SummaryHolder passes those fields to a CalendarAdapter. That adapter's callback, onDaysChanged,
 * replaces rows 1..n with the activities of a tapped day. Each ChartHolder binds one
 * ActivitySummary to a stacked bar chart, max and average BPM texts, an exercise table or a source
 * label, and a three-column summary grid. Row 0 holds a placeholder item that SummaryHolder never
 * reads; it takes the adapter fields instead.
 */
package app.history2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chart.BarChartStyler;
import app.chart.DurationLabelFormatter;
import app.chart.HeartRateBarDataSet;
import app.decoration.GridSpacingDecoration;
import app.paging.RecyclerAdapterHelper;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;
import app.resources.ids.StringIds;
import app.resources.ids.ViewIds;
import app.util2.ButtonStyler;
import app.util2.DateUtil;
import app.util2.EmptyChecks;
import app.util2.TextHelper;
import app.workout2.ExerciseEntry;
import app.workout2.ExerciseSet;
import app.workout3.ActivitySummary;

import com.charts.BarChartCompat;

import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.modelnoproguard.activity.HeartRateSample;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ActivityDetailAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<ActivitySummary, RecyclerAdapterHelper.BaseViewHolder> {
    /**
     * Shared by every ChartHolder title: day, full month name and year, a bar, then 24-hour time,
     * in the locale that is current when the class loads.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMMM yyyy | HH:mm", Locale.getDefault());
    private final Context context;
    private final ColorStateList primaryColors;
    private final ColorStateList secondaryColors;
    /**
     * Keys are upper bounds. zoneColorFor returns the color of the first key, in iteration order,
     * that is at least the value.
     */
    private final Map<Float, Integer> zoneColors;
    /**
     * Used as the calendar marker radius, and scaled for the summary grid decoration.
     */
    private final int width;
    /**
     * Read as labels[0] to labels[6] into the header's seven text views, so fewer than seven
     * strings make SummaryHolder.bindData throw.
     */
    private final String[] labels;
    /**
     * One decoration instance is added to the summary grid of every ChartHolder.
     */
    private final GridSpacingDecoration chartStyle;

    /**
     * Set only by updateData; SummaryHolder.bindData passes it to Calendar.setTime, which throws
     * on null, so updateData must run before row 0 binds.
     */
    private Date date;
    private boolean loading;
    private List<ActivitySummary> entries;
    /**
     * This field and bpmLabel are filled lazily by loadUnitLabel and loadBpmLabel and then reused.
     */
    private String unitLabel;
    private String bpmLabel;

    public ActivityDetailAdapter(Context context, int width, Map<Float, Integer> zoneColors, final ColorStateList primaryColors,
                                 final ColorStateList secondaryColors, final String[] labels) {
        // Rows get their layouts from onCreateViewHolder below.
        super(-1);
        this.primaryColors = primaryColors;
        this.secondaryColors = secondaryColors;
        this.labels = labels;
        this.width = width;
        this.zoneColors = zoneColors;
        this.context = context;
        // The list starts with a single placeholder so position 0, the header, always exists;
        // removeExtraItems never removes it.
        items = new ArrayList<>();
        items.add(new ActivitySummary());
        // Spacing derives from width: for width 10, width / 2 is 5 and the first and last edge
        // spacings are 40.
        chartStyle = new GridSpacingDecoration(3, width / 2,
                false, ContextCompat.getColor(context, ResourceIds.firstResourceId));
        chartStyle.setFirstEdgeSpacing(width * 4);
        chartStyle.setLastEdgeSpacing(width * 4);
        chartStyle.setEdgeSpacingEnabled(true);
    }

    @Override
    public RecyclerAdapterHelper.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 only for position 0, so only the first row is a SummaryHolder.
        if (viewType == 0) {
            return new SummaryHolder(parent, LayoutIds.activityHeader);
        }
        return new ChartHolder(parent, LayoutIds.activityEntry);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * Rebinding row 0 gives the calendar the new entries and month. Removing the detail rows means
     * a previously tapped day's rows disappear until another day is tapped.
     */
    public void updateData(Date date, boolean loading, List<ActivitySummary> entries) {
        this.date = date;
        this.loading = loading;
        this.entries = entries;
        notifyItemChanged(0);
        removeExtraItems();
    }

    public class SummaryHolder extends RecyclerAdapterHelper.GenericViewHolder<ActivitySummary> {
        private final ProgressBar progressBar;
        private final CalendarAdapter calendar;
        private final TextView durationView;
        private final TextView distanceView;
        private final TextView caloriesView;
        private final TextView paceView;
        private final TextView heartView;
        private final TextView averageView;
        private final TextView maxView;

        public SummaryHolder(final ViewGroup parent, final int layoutRes) {
            super(parent, layoutRes);
            final GridView gridView = (GridView) itemView.findViewById(ViewIds.calendarGrid);
            durationView = (TextView) itemView.findViewById(ViewIds.mondayLabel);
            distanceView = (TextView) itemView.findViewById(ViewIds.tuesdayLabel);
            caloriesView = (TextView) itemView.findViewById(ViewIds.wednesdayLabel);
            paceView = (TextView) itemView.findViewById(ViewIds.thursdayLabel);
            heartView = (TextView) itemView.findViewById(ViewIds.fridayLabel);
            averageView = (TextView) itemView.findViewById(ViewIds.saturdayLabel);
            maxView = (TextView) itemView.findViewById(ViewIds.sundayLabel);
            progressBar = (ProgressBar) itemView.findViewById(ViewIds.progressBar);
            // Taps in the calendar flow back through onDaysChanged into this adapter's item list.
            calendar = new CalendarAdapter(itemView.getContext(), width, primaryColors, secondaryColors, ActivityDetailAdapter.SummaryHolder.this::onDaysChanged);
            gridView.setAdapter(calendar);
        }

        /**
         * Replaces the rows after the header with the tapped day's activities. For example, with 3
         * detail rows shown and a day holding 2 activities, 3 rows are removed at 1 and 2 are
         * inserted at 1. An empty or null list leaves only the header.
         */
        private void onDaysChanged(List<ActivitySummary> days) {
            removeExtraItems();
            if (!EmptyChecks.isEmptyCollection(days)) {
                appendEntries(days);
            }
        }

        @Override
        public void bindData(final ActivitySummary data) {
            // The data argument is the placeholder and is unused; the calendar month comes from
            // the adapter's date field in the DateUtil.CALENDAR_DEFAULT settings.
            final Calendar calendarDate = Calendar.getInstance(DateUtil.CALENDAR_DEFAULT);
            calendarDate.setTime(date);
            calendar.setData(entries, calendarDate);
            durationView.setText(labels[0]);
            distanceView.setText(labels[1]);
            caloriesView.setText(labels[2]);
            paceView.setText(labels[3]);
            heartView.setText(labels[4]);
            averageView.setText(labels[5]);
            maxView.setText(labels[6]);
            // Visibility follows the loading flag passed to the last updateData call.
            ButtonStyler.setVisible(progressBar, loading);
        }
    }

    public class ChartHolder extends RecyclerAdapterHelper.GenericViewHolder<ActivitySummary> {
        private final TextView titleView;
        private final TextView subtitleView;
        private final TextView subLabel;
        private final BarChartCompat chart;
        private final View topLine;
        private final View bottomLine;
        private final TextView firstCaloriesView;
        private final TextView secondCaloriesView;
        private final LinearLayout workoutBar;
        private final DurationLabelFormatter xFormat;
        private final SummaryItemAdapter adapter;

        public ChartHolder(final ViewGroup parent, final int layoutRes) {
            super(parent, layoutRes);
            titleView = (TextView) itemView.findViewById(ViewIds.title);
            subtitleView = (TextView) itemView.findViewById(ViewIds.subtitle);
            subLabel = (TextView) itemView.findViewById(ViewIds.sourceLabel);
            chart = (BarChartCompat) itemView.findViewById(ViewIds.chart);
            topLine = itemView.findViewById(ViewIds.topLine);
            bottomLine = itemView.findViewById(ViewIds.bottomLine);
            firstCaloriesView = (TextView) itemView.findViewById(ViewIds.maxBpm);
            secondCaloriesView = (TextView) itemView.findViewById(ViewIds.averageBpm);
            workoutBar = (LinearLayout) itemView.findViewById(ViewIds.exerciseList);
            // buildHeartChartData stacks each bar to hr + 10, so a 220 BPM sample reaches this 230
            // bound.
            new BarChartStyler(chart).setMaxValue(230);

            // Kept as a field so bindData can switch the x labels to minutes for long recordings.
            xFormat = new DurationLabelFormatter();
            chart.getXAxis().M(xFormat);

            final RecyclerView recyclerView = (RecyclerView) itemView.findViewById(ViewIds.summaryList);
            // The summary items are laid out three per row with fixed size; the shared chartStyle
            // spaces them.
            final GridLayoutManager layoutManager = new GridLayoutManager(parent.getContext(), 3);
            adapter = new SummaryItemAdapter();
            final RecyclerAdapterHelper helper = new RecyclerAdapterHelper<>(recyclerView, adapter, false, false, layoutManager);
            helper.setFixedSize(true);
            helper.addItemDecoration(chartStyle);
        }

        /**
         * Makes two passes over the same map. The first builds a joined summary per non-cardio
         * entry and notes whether any entry has repeat, weight or rest text. The second inflates
         * one row per entry and hides each column that no entry uses, so the rows line up with the
         * header. summaries is indexed by a position counted over all entries, so both loops rely
         * on the map iterating in the same order.
         */
        private void addExerciseRows(Map<ExerciseEntry, List<ExerciseSet>> exerciseList, LinearLayout l) {
            int position = 0;
            boolean cardioOnly = true, repeats = false, weight = false, rest = false;
            List<ExerciseSet> summaries = new ArrayList<>();
            for (Map.Entry<ExerciseEntry, List<ExerciseSet>> entry : exerciseList.entrySet()) {
                // Cardio entries still add an empty summary so that indices in summaries match
                // positions in the second loop.
                ExerciseSet summary = new ExerciseSet();
                if (!entry.getKey().hasCardioSettings) {
                    List<ExerciseSet> sets = entry.getValue();
                    summary.repeats = ExerciseSet.joinRepeats(sets);
                    summary.weight = ExerciseSet.joinWeights(sets);
                    summary.rest = ExerciseSet.joinRests(sets);
                    if (!EmptyChecks.isEmptyString(summary.repeats)) {
                        repeats = true;
                    }
                    if (!EmptyChecks.isEmptyString(summary.weight)) {
                        weight = true;
                    }
                    if (!EmptyChecks.isEmptyString(summary.rest)) {
                        rest = true;
                        cardioOnly = false;
                    } else {
                        cardioOnly = false;
                    }
                }
                summaries.add(summary);
            }

            final LayoutInflater inflater = LayoutInflater.from(l.getContext());
            final View header;
            // cardioOnly stays true only when every entry has cardio settings, because each
            // non-cardio entry clears it in either branch.
            if (cardioOnly) {
                header = inflater.inflate(LayoutIds.cardioHeader, null);
            } else {
                header = inflater.inflate(LayoutIds.exerciseHeader, null);
                if (!repeats) {
                    header.findViewById(ViewIds.repeats).setVisibility(View.GONE);
                }
                if (!weight) {
                    header.findViewById(ViewIds.weight).setVisibility(View.GONE);
                }
                if (!rest) {
                    header.findViewById(ViewIds.rest).setVisibility(View.GONE);
                }
            }
            l.addView(header);
            for (Map.Entry<ExerciseEntry, List<ExerciseSet>> entry : exerciseList.entrySet()) {
                final View value;
                if (entry.getKey().hasCardioSettings) {
                    value = inflater.inflate(LayoutIds.cardioRow, null);
                    ((TextView) value.findViewById(ViewIds.exerciseTitle)).setText(entry.getKey().exerciseTitle);
                    ((TextView) value.findViewById(ViewIds.settingsSummary)).setText(entry.getKey().settingsSummary);
                } else {
                    value = inflater.inflate(LayoutIds.exerciseRow, null);
                    ((TextView) value.findViewById(ViewIds.exerciseTitle)).setText(entry.getKey().exerciseTitle);
                    List<ExerciseSet> sets = entry.getValue();
                    ((TextView) value.findViewById(ViewIds.setCount)).setText(String.format(Locale.getDefault(), "%d", sets.size()));
                    TextView tv1 = value.findViewById(ViewIds.repeats), tv2 = value.findViewById(ViewIds.weight), tv3 = value.findViewById(ViewIds.rest);
                    final ExerciseSet summary = summaries.get(position);
                    if (repeats) {
                        tv1.setText(summary.repeats);
                    } else {
                        tv1.setVisibility(View.GONE);
                    }
                    if (weight) {
                        tv2.setText(summary.weight);
                    } else {
                        tv2.setVisibility(View.GONE);
                    }
                    if (rest) {
                        tv3.setText(summary.rest);
                    } else {
                        tv3.setVisibility(View.GONE);
                    }
                }
                // Advances for cardio rows too, keeping it aligned with the summaries list.
                position++;
                l.addView(value);
            }
        }

        @Override
        public void bindData(final ActivitySummary data) {
            titleView.setText(DATE_FORMAT.format(data.date));
            // Without samples the chart and both BPM views are hidden; buildHeartChartData reads
            // entries.get(0), so it needs at least one sample.
            if (EmptyChecks.isEmptyCollection(data.entries)) {
                chart.setVisibility(View.GONE);
                topLine.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);
                firstCaloriesView.setVisibility(View.GONE);
                secondCaloriesView.setVisibility(View.GONE);
            } else {
                chart.setVisibility(View.VISIBLE);
                topLine.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
                firstCaloriesView.setVisibility(View.VISIBLE);
                secondCaloriesView.setVisibility(View.VISIBLE);

                // When entryCount() is above 600, the x-axis labels are switched to minutes.
                xFormat.setShowMinutes(data.entryCount() > 600);
                // Besides returning the chart data, this call writes the max and average BPM texts
                // into the two views.
                chart.setData(buildHeartChartData(data, firstCaloriesView, secondCaloriesView));
                chart.invalidate();
            }
            // Holders are recycled, so rows from a previous binding are cleared before any are
            // added.
            workoutBar.removeAllViews();
            // A non-empty tag selects workout mode, with a formatted subtitle and an exercise
            // table. Otherwise the subtitle is the plain label and a source name may be shown.
            if (!EmptyChecks.isEmptyString(data.tag)) {
                // show workout data
                subtitleView.setText(data.formatRange(loadUnitLabel(), loadBpmLabel()));
                if (EmptyChecks.isEmptyMap(data.valuesByZone)) {
                    workoutBar.setVisibility(View.GONE);
                } else {
                    workoutBar.setVisibility(View.VISIBLE);
                    addExerciseRows(data.valuesByZone, workoutBar);
                }
                subLabel.setVisibility(View.GONE);
            } else {
                subtitleView.setText(data.label);
                // show source
                if (StreamItemType.import_gfit.equals(data.streamType)) {
                    subLabel.setText(StringIds.googleFit);
                    subLabel.setVisibility(View.VISIBLE);
                } else if (StreamItemType.import_runtastic.equals(data.streamType)) {
                    subLabel.setText("Runtastic");
                    subLabel.setVisibility(View.VISIBLE);
                } else if (StreamItemType.import_polar_sleep.equals(data.streamType)) {
                    subLabel.setText("Polar");
                    subLabel.setVisibility(View.VISIBLE);
                } else if (StreamItemType.import_hkit.equals(data.streamType)) {
                    subLabel.setText("Apple Health");
                    subLabel.setVisibility(View.VISIBLE);
                } else if (StreamItemType.import_milon.equals(data.streamType)) {
                    subLabel.setText("Milon");
                    subLabel.setVisibility(View.VISIBLE);
                } else {
                    subLabel.setVisibility(View.GONE);
                }
            }
            // The three-column summary grid is refilled on every bind from data.buildSummary.
            adapter.setItems(data.buildSummary(context));
        }
    }

    /**
     * Each sample becomes one bar of four stacked segments, hr − 5 followed by three segments of
     * 5, topping out at hr + 10. Its x value is the number of seconds since the first sample. For
     * example, samples of 100 at t0 and 120 at t0 + 2500 ms give bars at x 0 and 2.5 with segments
     * [95,5,5,5] and [115,5,5,5], a max of 120 and an average of 110.
     */
    private u8.a_2 buildHeartChartData(final ActivitySummary data, final TextView maxView, final TextView avgView) {
        final HeartRateSample first = data.entries.get(0);
        final int len = data.entries.size();
        final u8.i_2<u8.c_2> heartRateValues;
        final long timeInMillis = first.time.getTime();
        // Sum and max start from the first sample, so the loop starts at index 1.
        float sumBpm, maxBpm = sumBpm = first.hr;
        float yValues[] = new float[4];
        yValues[0] = first.hr - 5;
        yValues[1] = yValues[2] = yValues[3] = 5;
        List<f7.a_2> barEntries = new ArrayList<>();
        barEntries.add(new f7.a_2(0, yValues));
        // The first bar goes in through the constructor list, and the later bars through the loop.
        // zoneColorFor is handed to the data set as its color lookup.
        heartRateValues = new HeartRateBarDataSet(4, barEntries, this::zoneColorFor);
        for (int q = 1; q < len; q++) {
            final HeartRateSample entry = data.entries.get(q);
            if (maxBpm < entry.hr) {
                maxBpm = entry.hr;
            }
            sumBpm += entry.hr;
            yValues = new float[4];
            yValues[0] = entry.hr - 5;
            yValues[1] = yValues[2] = yValues[3] = 5;
            // Dividing by 1000f keeps fractional seconds, so 2500 ms becomes 2.5.
            final float diff = (entry.time.getTime() - timeInMillis) / 1000f;
            heartRateValues.h(new f7.a_2(diff, yValues));
        }
        // %.0f rounds to a whole number. len is at least 1 because bindData skips this method when
        // there are no samples.
        maxView.setText(String.format("%.0f BPM", maxBpm));
        avgView.setText(String.format("%.0f BPM", sumBpm / len));
        final List entries = Collections.singletonList(heartRateValues);
        final u8.a_2 data1 = new u8.a_2(entries);
        data1.v(false);
        return data1;
    }


    /**
     * The string is read from the adapter's context once and then returned from the field.
     */
    private String loadBpmLabel() {
        // check if not loaded
        if (bpmLabel == null) {
            bpmLabel = context.getString(StringIds.bpmLabel);
        }
        return bpmLabel;
    }

    /**
     * The unit string is capitalized once and then cached.
     */
    private String loadUnitLabel() {
        if (unitLabel == null) {
            unitLabel = TextHelper.capitalize(context.getString(StringIds.unitLabel));
        }
        return unitLabel;
    }

    /**
     * With keys iterated as 100, 140 and 180, a value of 130 gets the color for 140, and a value
     * of 200 matches no key and gets 0.
     */
    private Integer zoneColorFor(final Float value) {
        for (Map.Entry<Float, Integer> e : zoneColors.entrySet()) {
            if (value <= e.getKey()) {
                return e.getValue();
            }
        }
        return 0;
    }

    /**
     * Removes items from the end down to index 1, keeping the header, and then sends one range
     * notification. For example, size 4 removes indices 3, 2 and 1 and notifies (1, 3).
     */
    private void removeExtraItems() {
        final int size = items.size();
        if (size > 1) {
            // has more than 1 item - remove extra items
            int c = size - 1;
            for (int q = size - 1; q >= 1; q--) {
                items.remove(q);
            }
            notifyItemRangeRemoved(1, c);
        }
    }

    /**
     * Inserts at index 1. It is called right after removeExtraItems, so only the header precedes
     * these items and the notified range starts at 1.
     */
    private void appendEntries(final List<ActivitySummary> entries) {
        items.addAll(entries);
        notifyItemRangeInserted(1, entries.size());
    }
}
