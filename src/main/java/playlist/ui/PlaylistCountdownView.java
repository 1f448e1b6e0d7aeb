package playlist.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.player.AudioPlayer;
import de.aiFitness.R;

import eightbitlab.com.blurview.BlurView;

import workout.WorkoutPlayer;

/**
 * Counts seconds down within a segment. Values: the segment length in seconds, the colour while
 * counting and the colour of the last seconds, the count from and to, the seconds gone at start
 * and end (for the progress bar), and optionally how many last seconds take the second colour
 * (otherwise only the last one).
 */
public class PlaylistCountdownView extends PlaylistBaseView {

    private TextView countText;
    private ProgressBar progressBar;
    private int[] values;
    private int second;
    private final Runnable tick = this::showSecond;

    public PlaylistCountdownView(WorkoutPlayer host, BlurView blur, Context context, AudioPlayer sound,
                                 LayoutInflater inflater, ViewGroup parent, PlaylistHeartRateView heartRate) {
        super(host, blur, null, inflater, parent, R.layout.view_playlist_countdown);
    }

    @Override
    protected void bindViews(View view) {
        countText = view.findViewById(R.id.title);
        progressBar = view.findViewById(R.id.progress_bar);
    }

    @Override
    protected void onBind(long pos, int... params) {
        blur.setVisibility(View.INVISIBLE);
        values = params;
        second = 0;
        progressBar.setMax(params[0]);
        showSecond();
    }

    private void showSecond() {
        int from = values[3];
        int to = values[4];
        int remaining = Math.max(from - second, to);
        int lastSeconds = values.length > 7 ? values[7] : 1;
        countText.setText(String.valueOf(remaining));
        countText.setTextColor(remaining - to < lastSeconds ? values[2] : values[1]);
        progressBar.setProgress(Math.min(values[5] + second, values[6]));
        if (remaining > to) {
            second++;
            view.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onHide() {
        view.removeCallbacks(tick);
    }

    @Override
    public void onPause() {
        view.removeCallbacks(tick);
    }

    @Override
    public void onResume() {
        if (values != null && view.getVisibility() == View.VISIBLE) {
            view.postDelayed(tick, 1000);
        }
    }

    @Override
    public void onDestroy() {
        view.removeCallbacks(tick);
        super.onDestroy();
    }
}
