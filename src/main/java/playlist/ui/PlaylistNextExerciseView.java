/*
 * Fills the shared phase layout between rounds and sets. The position line is built from the
 * zero-based round and set in params and the totals in the timer, and below it goes the title of
 * the video at the set index. No playlist is passed to the base, so only videos and timer feed the
 * text.
 */
package playlist.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import de.aiFitness.R;
import de.lorletec.core.model.VideoSimple;
import de.lorletec.core.model.playlists.PlaylistTimer;

import eightbitlab.com.blurview.BlurView;

import workout.WorkoutPlayer;

/**
 * Between rounds and sets: where the workout stands (round params[0], set params[1], both from
 * 0) and the exercise that comes next.
 */
public class PlaylistNextExerciseView extends PlaylistBaseView {

    private final ArrayList<VideoSimple> videos;
    private final PlaylistTimer timer;
    private TextView positionText;
    private TextView nameText;

    public PlaylistNextExerciseView(WorkoutPlayer host, BlurView blur, ArrayList<VideoSimple> videos, PlaylistTimer timer,
                                    LayoutInflater inflater, ViewGroup parent) {
        super(host, blur, null, inflater, parent, R.layout.view_playlist_phase);
        this.videos = videos;
        this.timer = timer;
    }

    @Override
    protected void bindViews(View view) {
        positionText = view.findViewById(R.id.title);
        nameText = view.findViewById(R.id.text);
    }

    @Override
    protected void onBind(long pos, int... params) {
        blur.setVisibility(View.VISIBLE);
        Resources res = view.getResources();
        // params needs at least two entries; a shorter array throws here.
        int round = params[0];
        int set = params[1];
        // For example "round 1/3 | set 2/4".
        positionText.setText(String.format(Locale.ROOT, "%s %d/%d | %s %d/%d",
                res.getQuantityString(R.plurals.rounds_plurals, 1), round + 1, timer.rounds,
                res.getQuantityString(R.plurals.set_plurals, 1), set + 1, timer.sets));
        // The video is picked by set, not by round, so every round walks the same list: set 1
        // shows videos.get(1). A null list, or a set past its end, leaves the name line empty.
        VideoSimple v = null;
        if (videos != null && set < videos.size()) {
            v = videos.get(set);
        }
        nameText.setText(v == null ? null : v.title);
    }
}
