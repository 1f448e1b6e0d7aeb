/*
 * Shows the sleep record attached to the latest user activity: a subtitle with its date, the start
 * and end times, the total duration, the number of awakenings, and a circular bar with the sleep
 * score. The subtitle label is loaded once in the constructor. bindViews looks up the views after
 * the base class inflates the layout and, for themed settings, colours the progress bar and styles
 * the texts and icons. refreshContent hides the whole frame when there is no activity or no sleep
 * data, and otherwise formats each field through TimeFormat.
 */
package de.lorletec.ui.importData.blocks;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.TimeFormat;
import app.nav.PreferenceStore;
import app.callback.UserSettings2;
import colors.ColorMixer;

import de.aiFitness.R;
import de.lorletec.view.CircularProgressBar;

import java.util.Locale;

public class SleepHomeContent extends TimerContentBase {

    private String sleepDataLabel;

    public SleepHomeContent(Resources resources, UserSettings2 userSettings, ViewGroup container, LayoutInflater layoutInflater, PreferenceStore provider, Callbacks listener, TextView primaryToggle, ImageView toggleIcon) {
        // isAiFitness picks the layout, and R.id.polar_frame is the id attachView matches against
        // the child already in the container.
        super(resources, provider, userSettings, container, layoutInflater, isAiFitness ? R.layout.fragment_home_content_timer_polar_new : R.layout.fragment_home_content_timer_polar, R.id.polar_frame, listener, primaryToggle, toggleIcon);
        resources.getString(R.string.last_available_sleep_data);
         sleepDataLabel = resources.getString(R.string.last_available_sleep_data);
    }

    @Override
    protected void bindViews(View inflatedView) {
        super.bindViews(inflatedView);
        // polarFrame is looked up inside the inflated layout so that refreshContent can hide or
        // show the whole sleep block at once.
        polarFrame = (ViewGroup) inflatedView.findViewById(R.id.polar_frame);
        sleepSubtitle = (TextView) inflatedView.findViewById(R.id.sleep_main_subtitle);
        sleepProgress = (CircularProgressBar) inflatedView.findViewById(R.id.sleep_progress);
        sleepValue = (TextView) inflatedView.findViewById(R.id.sleep_value);
        sleepStartText = (TextView) inflatedView.findViewById(R.id.sleep_start);
        sleepEndText = (TextView) inflatedView.findViewById(R.id.sleep_end);
        durationText = (TextView) inflatedView.findViewById(R.id.sleep_duration);
        awakeCountText = (TextView) inflatedView.findViewById(R.id.sleep_awake_count);

        ImageView sleepStartIcon = (ImageView) inflatedView.findViewById(R.id.sleep_start_icon);
        ImageView sleepEndIcon = (ImageView) inflatedView.findViewById(R.id.sleep_end_icon);
        ImageView sleepDurationIcon = (ImageView) inflatedView.findViewById(R.id.sleep_duration_icon);
        ImageView sleepAwakeCountIcon = (ImageView) inflatedView.findViewById(R.id.sleep_awake_count_icon);
        TextView awakeCountX = (TextView) inflatedView.findViewById(R.id.sleep_awake_count_x);

        TextView durationClock = (TextView) inflatedView.findViewById(R.id.sleep_duration_clock);
        TextView sleepEndClock = (TextView) inflatedView.findViewById(R.id.sleep_end_clock);
        TextView sleepStartClock = (TextView) inflatedView.findViewById(R.id.sleep_start_clock);

        // Theming applies only when the current theme reports itself as themed. The bar's
        // foreground uses the styler colour, and its background uses that colour blended by
        // ColorMixer with -1 at a factor of 0.7.
        if (userSettings.getTheme().isThemed()) {
            int color = userSettings.getStyler().getColor();
            sleepProgress.setForegroundStrokeColor(color);
            sleepProgress.setBackgroundStrokeColor(ColorMixer.blend(color, -1, 0.7f));
            // The aiFitness layout skips applyStyle, so only the progress bar colours change
            // there.
            if(!isAiFitness) {
                userSettings.getTheme().applyStyle(sleepValue, sleepAwakeCountIcon, sleepDurationIcon, sleepEndIcon, sleepStartIcon, sleepStartText, sleepEndText, durationText, awakeCountText, awakeCountX, durationClock, sleepEndClock, sleepStartClock);
            }
        }
    }

    private ViewGroup polarFrame;
    private TextView sleepSubtitle;
    private TextView sleepValue;
    private TextView sleepStartText;
    private TextView sleepEndText;
    private TextView durationText;
    private TextView awakeCountText;
    private CircularProgressBar sleepProgress;

    @Override
    protected void refreshContent() {
        // Either a missing activity or an activity without sleep data hides the block, so the
        // sleep fields are read only when both are present.
        if (userActivity == null || userActivity.sleep_data == null) {
            polarFrame.setVisibility(View.GONE);
        } else {
            polarFrame.setVisibility(View.VISIBLE);
            // The date comes from the sleep start time, and this format call uses the default
            // locale, unlike the score text below.
            sleepSubtitle.setText(String.format("%s: %s", sleepDataLabel, TimeFormat.formatDottedDate(userActivity.sleep_data.sleep_start_time)));
            sleepStartText.setText(TimeFormat.formatHourMinute(userActivity.sleep_data.sleep_start_time));
            sleepEndText.setText(TimeFormat.formatHourMinute(userActivity.sleep_data.sleep_end_time));
            durationText.setText(TimeFormat.formatHoursMinutes(userActivity.sleep_data.total_sleep_duration));
            // The int cast truncates the awakenings count before it is displayed.
            awakeCountText.setText(String.valueOf((int) userActivity.sleep_data.awakenings_number));

            // The bar gets the truncated score while the text is rounded: a score of 83.6 sets
            // progress 83 but reads "84%".
            sleepProgress.setProgress((int) userActivity.sleep_data.sleep_score);
            sleepValue.setText(String.format(Locale.ROOT, "%.0f%%", userActivity.sleep_data.sleep_score));
        }
    }
}
