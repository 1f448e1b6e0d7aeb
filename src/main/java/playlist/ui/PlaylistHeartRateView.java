/*
 * Shows the heart rate and segment time during a playlist. The caller turns it on with setActive,
 * feeds readings to updateHeartRate and times to setTime. The zone of each reading, taken from an
 * estimator built on the user profile, picks the text colour.
 */
package playlist.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfile;

import eightbitlab.com.blurview.BlurView;

import ui.fitness.CalorieEstimator;
import workout.WorkoutPlayer;

/**
 * The user's heart rate, coloured by its zone, with the running segment time. Shown only while a
 * heart rate sensor is active.
 */
public class PlaylistHeartRateView extends PlaylistBaseView {

    private final CalorieEstimator zones;
    private final int[] zoneColors;
    private final int noZoneColor;
    private TextView bpmText;
    private TextView timeText;
    /**
     * Stays false until setActive(true), so the phase hides itself until then.
     */
    private boolean active;

    public PlaylistHeartRateView(WorkoutPlayer host, BlurView blur, Context context, UserProfile userProfile,
                                 ViewGroup container, LayoutInflater inflater, ViewGroup parent) {
        super(host, blur, null, inflater, parent, R.layout.view_playlist_phase);
        zones = new CalorieEstimator(userProfile);
        // Indexed by CalorieEstimator.zoneFor: 0 green, 1 red, 2 yellow, 3 blue.
        zoneColors = new int[]{ContextCompat.getColor(context, R.color.hr_zone_green),
                ContextCompat.getColor(context, R.color.hr_zone_red),
                ContextCompat.getColor(context, R.color.hr_zone_yellow),
                ContextCompat.getColor(context, R.color.hr_zone_blue)};
        noZoneColor = ContextCompat.getColor(context, R.color.hr_zone_none);
    }

    @Override
    protected void bindViews(View view) {
        bpmText = view.findViewById(R.id.title);
        timeText = view.findViewById(R.id.text);
    }

    @Override
    protected void onBind(long pos, int... params) {
        // The base class makes the view visible just before onBind when enabled, so an inactive
        // view is hidden again here.
        if (!active) {
            view.setVisibility(View.GONE);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setTime(String value) {
        timeText.setText(value);
    }

    public void updateHeartRate(float bpm, String text) {
        bpmText.setText(text);
        int zone = zones.zoneFor(bpm);
        // A zone outside the four colours, such as a negative one, falls back to the no-zone
        // colour.
        bpmText.setTextColor(zone >= 0 && zone < zoneColors.length ? zoneColors[zone] : noZoneColor);
    }
}
