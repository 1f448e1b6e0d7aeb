/*
 * Fills the shared phase layout for the playlist's opening: the playlist name goes in the title
 * line, the title of the class item at stationIndex goes in the text line, and the blur behind
 * them is made visible. onBind needs the text views that bindViews finds, and it ignores pos and
 * params.
 */
package playlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.aiFitness.R;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.playlists.PlaylistClassItem;

import eightbitlab.com.blurview.BlurView;

import workout.WorkoutPlayer;

/**
 * Opens the workout with the playlist's name and the chosen station.
 */
public class PlaylistIntroView extends PlaylistBaseView {

    /**
     * Zero-based position in playlist.class_items, fixed for the life of the view.
     */
    private final int stationIndex;
    private TextView titleText;
    private TextView stationText;

    public PlaylistIntroView(WorkoutPlayer host, BlurView blur, Playlist playlist, int stationIndex,
                             LayoutInflater inflater, ViewGroup parent) {
        super(host, blur, playlist, inflater, parent, R.layout.view_playlist_phase);
        this.stationIndex = stationIndex;
    }

    @Override
    protected void bindViews(View view) {
        titleText = view.findViewById(R.id.title);
        stationText = view.findViewById(R.id.text);
    }

    @Override
    protected void onBind(long pos, int... params) {
        blur.setVisibility(View.VISIBLE);
        titleText.setText(playlist.name);
        // The station line stays empty when the playlist has no such station.
        PlaylistClassItem station = null;
        // With three class items, index 3 fails the size check just as a null list does, so both
        // cases fall through to the empty line.
        if (playlist.class_items != null && stationIndex < playlist.class_items.size()) {
            station = playlist.class_items.get(stationIndex);
        }
        stationText.setText(station == null ? null : station.title);
    }
}
