/*
 * Shows the start of a work round. The title is set once in bindViews because it never changes,
 * and each onBind only hides the blur.
 */
package playlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.aiFitness.R;

import eightbitlab.com.blurview.BlurView;

import workout.WorkoutPlayer;

/**
 * Marks the start of a work round.
 */
public class PlaylistStartView extends PlaylistBaseView {

    private TextView titleText;

    public PlaylistStartView(WorkoutPlayer host, BlurView blur, LayoutInflater inflater, ViewGroup parent) {
        super(host, blur, null, inflater, parent, R.layout.view_playlist_phase);
    }

    @Override
    protected void bindViews(View view) {
        titleText = view.findViewById(R.id.title);
        titleText.setText(R.string.work_rest_work);
    }

    @Override
    protected void onBind(long pos, int... params) {
        // INVISIBLE keeps the blur's space in the layout, unlike GONE.
        blur.setVisibility(View.INVISIBLE);
    }
}
