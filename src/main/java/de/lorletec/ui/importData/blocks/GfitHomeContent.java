/*
 * Shows the latest user activity as a workout summary: two circular progress bars with the step
 * and calorie counts, plus a list of the metrics the user has switched on. onInit runs from the
 * base constructor and loads the per-metric toggles from shared preferences. bindViews runs once,
 * when the base class first inflates the layout, and looks up the views. refreshContent turns
 * userActivity into a StreamItem and fills the views from it. The RecyclerView adapter is built on
 * the first refresh, and later refreshes only swap its items.
 */
package de.lorletec.ui.importData.blocks;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.TimeFormat;
import app.config2.DurationFormat;
import app.workout.MetricEntry;
import app.workout.WorkoutMetric;
import app.nav.PreferenceStore;
import app.paging.RecyclerAdapterHelper;
import app.callback.UserSettings2;
import ui.workout.TimerStatsAdapter;

import de.aiFitness.R;
import de.gartenex.healthconnect.HealthConnectSettings;
import de.lorletec.api.model.StreamItemType;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.view.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GfitHomeContent extends TimerContentBase {

    private HealthConnectSettings gfitData;

    /**
     * isAiFitness picks the layout variant, and R.id.gfit_frame is the id attachView checks to
     * tell whether this block already sits in the container.
     */
    public GfitHomeContent(Resources resources, UserSettings2 userSettings, ViewGroup container, LayoutInflater layoutInflater, PreferenceStore provider, Callbacks listener, TextView primaryToggle, ImageView toggleIcon) {
        super(resources, provider, userSettings, container, layoutInflater, isAiFitness ? R.layout.fragment_home_content_timer_gfit_new : R.layout.fragment_home_content_timer_gfit, R.id.gfit_frame, listener, primaryToggle, toggleIcon);
    }

    @Override
    protected void bindViews(View inflatedView) {
        super.bindViews(inflatedView);
        noItemsView = inflatedView.findViewById(R.id.no_items);
        valuesList = (RecyclerView) inflatedView.findViewById(R.id.values);

        caloriesText = (TextView) inflatedView.findViewById(R.id.calories);
        stepsText = (TextView) inflatedView.findViewById(R.id.steps);

        stepsDivider = inflatedView.findViewById(R.id.steps_div);
        stepsTitle = inflatedView.findViewById(R.id.steps_title);
        caloriesTitle = inflatedView.findViewById(R.id.calories_title);

        stepsProgress = (CircularProgressBar) inflatedView.findViewById(R.id.progress_steps);
        caloriesProgress = (CircularProgressBar) inflatedView.findViewById(R.id.progress_calories);

        // Whenever the steps text is laid out again, its pixel text size is copied to the calories
        // text so the two numbers stay the same size.
        stepsText.addOnLayoutChangeListener(this::onStepsLayoutChanged);
    }

    private View noItemsView;
    private RecyclerView valuesList;
    private TextView caloriesText;
    private TextView stepsText;
    private View stepsDivider;
    private View stepsTitle;
    private View caloriesTitle;
    private CircularProgressBar stepsProgress;
    private CircularProgressBar caloriesProgress;
    private RecyclerAdapterHelper<MetricEntry, TimerStatsAdapter.TimerStatsViewHolder> metricsAdapter;

    /**
     * Adds one line to metrics only when enabled is true. value decides between the placeholder
     * and text, and text is what gets displayed; with an empty unit, 8500 steps becomes "8500", a
     * space and the steps string.
     */
    private void appendMetric(boolean enabled, int value, Context context, int resId, String text, String unit, WorkoutMetric icon, List<MetricEntry> metrics) {
        if (!enabled) {
            return;
        }

        // A value of zero or less shows "/ " instead of the text. For example, 0 km reads "/  km"
        // plus the label rather than "0.00".
        StringBuilder sb = new StringBuilder(value <= 0? "/ " : text);
        // With an empty unit no extra space is added, so exactly one space separates the value
        // from the label.
        if(!unit.isEmpty()) {
            sb.append(" ").append(unit);
        }
        sb.append(" ").append(context.getString(resId));

        MetricEntry item = new MetricEntry(sb.toString(), icon);
        metrics.add(item);
    }

    private void updateCaloriesTextSize() {
        caloriesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, stepsText.getTextSize());
    }

    private void onStepsLayoutChanged(View view, int l, int t, int r, int b, int oL, int oT, int oR, int oB) {
        // The copy is posted rather than run inside the layout-change callback, so the size change
        // happens after the current layout pass.
        caloriesText.post(this::updateCaloriesTextSize);
    }

    @Override
    protected void refreshContent() {
        // In the no-activity branch items stays null and is handed to the adapter unchanged.
        List<MetricEntry> items = null;
        // With no activity, only the placeholder view stays visible, and all data views and both
        // action buttons are hidden.
        if (userActivity == null) {
            noItemsView.setVisibility(View.VISIBLE);

            valuesList.setVisibility(View.GONE);
            caloriesText.setVisibility(View.GONE);
            stepsText.setVisibility(View.GONE);
            stepsDivider.setVisibility(View.GONE);
            stepsTitle.setVisibility(View.GONE);
            caloriesTitle.setVisibility(View.GONE);
            stepsProgress.setVisibility(View.GONE);
            caloriesProgress.setVisibility(View.GONE);

            calendarButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);

        } else {

            noItemsView.setVisibility(View.GONE);
            valuesList.setVisibility(View.VISIBLE);

            caloriesText.setVisibility(View.VISIBLE);
            stepsText.setVisibility(View.VISIBLE);
            stepsDivider.setVisibility(View.VISIBLE);
            stepsTitle.setVisibility(View.VISIBLE);
            caloriesTitle.setVisibility(View.VISIBLE);
            stepsProgress.setVisibility(View.VISIBLE);
            caloriesProgress.setVisibility(View.VISIBLE);

            calendarButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);


            // The RecyclerView's context is used to resolve the metric label strings in
            // appendMetric.
            Context context = this.valuesList.getContext();

            items = new ArrayList<>();

            StreamItem strip = new StreamItem();
            // toStreamItem fills strip with the workout values, taking the sport-type and distance
            // toggles into account.
            userActivity.toStreamItem(strip, StreamItemType.import_gfit, gfitData.isSportTypeEnabled(), gfitData.isDistanceEnabled());

            //20K steps should be the max for a progress bar
            if (strip.woSteps > 0) {
                // The bars are capped at 20000 steps and 2000 kcal. A zero value resets the
                // progress to zero.
                stepsProgress.setMaximum(20000f);
                stepsProgress.setProgress(strip.woSteps);
            } else {
                stepsProgress.setProgress(0);
            }
            if (strip.woCalories > 0) {
                caloriesProgress.setMaximum(2000f);
                caloriesProgress.setProgress(strip.woCalories);
            } else {
                caloriesProgress.setProgress(0);
            }
            // Both numbers are shown raw, so a zero count reads "0" here even though the metric
            // list shows "/ " for it.
            caloriesText.setText(String.valueOf(strip.woCalories));
            stepsText.setText(String.valueOf(strip.woSteps));

            // Duration is shown only under the sport-type toggle, and its value is in seconds, so
            // a workout of 0 seconds shows the placeholder.
            appendMetric(gfitData.isSportTypeEnabled(), strip.woDurationSec, context, R.string.duration, TimeFormat.formatDurationText(strip.woDurationSec, getHourShortLabel(), getMinShortLabel()), "", WorkoutMetric.duration, items);
            // Distance and speed are rounded up, so any positive value such as 0.99 km is shown.
            appendMetric(gfitData.isDistanceEnabled(), (int) Math.ceil(strip.woDistance), context, R.string.distance, String.format(Locale.ROOT, "%.2f", strip.woDistance), "km", WorkoutMetric.distance, items);
            appendMetric(gfitData.isSpeedEnabled(), (int) Math.ceil(strip.woSpeed), context, R.string.speed, String.format(Locale.ROOT, "%.2f", strip.woSpeed), "km/h", WorkoutMetric.speed, items);

            // Pace needs both the sport-type and distance toggles, and the int cast truncates, so
            // a pace of 0.5 becomes 0 and shows "/ ".
            appendMetric(gfitData.isSportTypeEnabled() && gfitData.isDistanceEnabled(), (int) strip.woPace, context, R.string.pace, DurationFormat.formatDuration(strip.woPace), "min/km", WorkoutMetric.pace, items);
            // The remaining metrics each follow one toggle, and the int values are passed directly
            // as the placeholder test.
            appendMetric(gfitData.isStepsEnabled(), strip.woSteps, context, R.string.steps, String.valueOf(strip.woSteps), "", WorkoutMetric.steps, items);
            appendMetric(gfitData.isCaloriesEnabled(), strip.woCalories, context, R.string.calories, String.valueOf(strip.woCalories), "Kcal", WorkoutMetric.calories, items);
            appendMetric(gfitData.isHeartRateEnabled(), strip.woHeartbeat, context, R.string.hearth_rate, String.valueOf(strip.woHeartbeat), "", WorkoutMetric.hr, items);
        }
        // The helper is created on the first refresh, after bindViews has supplied valuesList.
        // Later refreshes pass the new list through setItems.
        if (metricsAdapter == null) {
            Context context = valuesList.getContext();
            TimerStatsAdapter adapter = new TimerStatsAdapter(context, userSettings.getTheme(), items);
            metricsAdapter = new RecyclerAdapterHelper<>(valuesList, adapter, false, true);
        } else {
            metricsAdapter.setItems(items);
        }
    }

    @Override
    public void onInit() {
        // This runs from the base constructor before this class's constructor body, so gfitData is
        // ready before any bindViews or refreshContent call.
        gfitData =new HealthConnectSettings(provider.getSharedPreferences());
    }
}
