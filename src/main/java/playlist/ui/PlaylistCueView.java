/*
 * Shows a text cue for one playlist phase: the base class inflates the phase layout and calls
 * bindViews, and each queued run hands the cue's string resource id to onBind.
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
 * A call to the user, the string resource params[0] ("Get ready", "Come on!").
 */
public class PlaylistCueView extends PlaylistBaseView {

    private TextView cueText;

    public PlaylistCueView(WorkoutPlayer host, BlurView blur, AudioPlayer sound, Playlist playlist,
                           LayoutInflater inflater, ViewGroup parent) {
        super(host, blur, playlist, inflater, parent, R.layout.view_playlist_phase);
    }

    @Override
    protected void bindViews(View view) {
        cueText = view.findViewById(R.id.title);
    }

    @Override
    protected void onBind(long pos, int... params) {
        // The int overload of setText reads params[0] as a string resource id.
        cueText.setText(params[0]);
    }
}
