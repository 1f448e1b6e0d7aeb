/*
 * Shows the title of one exercise from the given video list during a playlist phase, with an
 * optional label marking it as the next one.
 */
package playlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import de.aiFitness.R;
import de.lorletec.core.model.VideoSimple;

import eightbitlab.com.blurview.BlurView;

import workout.WorkoutPlayer;

/**
 * Names the exercise at params[0]. With params[1] set to 1 it is the coming exercise, shown
 * under the "Next" label.
 */
public class PlaylistExerciseView extends PlaylistBaseView {

    private final ArrayList<VideoSimple> videos;
    private TextView labelText;
    private TextView nameText;

    public PlaylistExerciseView(WorkoutPlayer host, BlurView blur, ArrayList<VideoSimple> videos,
                                LayoutInflater inflater, ViewGroup parent) {
        super(host, blur, null, inflater, parent, R.layout.view_playlist_phase);
        this.videos = videos;
    }

    @Override
    protected void bindViews(View view) {
        labelText = view.findViewById(R.id.title);
        nameText = view.findViewById(R.id.text);
    }

    @Override
    protected void onBind(long pos, int... params) {
        // Only a second value equal to 1 marks the next exercise; a single value or any other
        // number leaves the label empty.
        boolean next = params.length > 1 && params[1] == 1;
        labelText.setText(next ? view.getContext().getString(R.string.next) : null);
        VideoSimple v = null;
        // A null list, or an index at or past the list's end, blanks the name instead of reading
        // out of range.
        if (videos != null && params[0] < videos.size()) {
            v = videos.get(params[0]);
        }
        nameText.setText(v == null ? null : v.title);
    }
}
