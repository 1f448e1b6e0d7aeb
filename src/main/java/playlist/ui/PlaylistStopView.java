/*
 * Shows the end of a work round in the shared phase layout. The blur is made visible and the title
 * is chosen again on each bind.
 */
package playlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.player.AudioPlayer;
import de.aiFitness.R;
import de.lorletec.core.model.playlists.Playlist;

import eightbitlab.com.blurview.BlurView;

import workout.WorkoutPlayer;

/**
 * Ends a work round: params[0] 1 announces the break between rounds, 0 the rest between sets.
 */
public class PlaylistStopView extends PlaylistBaseView {

    private TextView stopText;

    public PlaylistStopView(WorkoutPlayer host, BlurView blur, AudioPlayer sound, Playlist playlist,
                            LayoutInflater inflater, ViewGroup parent) {
        super(host, blur, playlist, inflater, parent, R.layout.view_playlist_phase);
    }

    @Override
    protected void bindViews(View view) {
        stopText = view.findViewById(R.id.title);
    }

    @Override
    protected void onBind(long pos, int... params) {
        blur.setVisibility(View.VISIBLE);
        // params needs at least one entry; any value other than 1, such as 2, falls to the rest
        // text.
        stopText.setText(params[0] == 1 ? R.string.work_rest_break : R.string.work_rest_rest);
    }
}
