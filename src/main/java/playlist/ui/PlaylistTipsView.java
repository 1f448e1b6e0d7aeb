package playlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import app.util2.EmptyChecks;
import de.aiFitness.R;
import de.lorletec.core.model.VideoSimple;
import de.lorletec.core.model.playlists.Playlist;

import eightbitlab.com.blurview.BlurView;

import workout.WorkoutPlayer;

/**
 * At the end of a work round: what to watch out for in the exercise at params[0].
 */
public class PlaylistTipsView extends PlaylistBaseView {

    private final ArrayList<VideoSimple> videos;
    private TextView tipsText;

    public PlaylistTipsView(WorkoutPlayer host, BlurView blur, ArrayList<VideoSimple> videos, Playlist playlist,
                            LayoutInflater inflater, ViewGroup parent) {
        super(host, blur, playlist, inflater, parent, R.layout.activity_playlist_tips);
        this.videos = videos;
    }

    @Override
    protected void bindViews(View view) {
        tipsText = view.findViewById(R.id.text);
    }

    @Override
    protected void onBind(long pos, int... params) {
        blur.setVisibility(View.INVISIBLE);
        int i = params[0];
        if (videos != null && i < videos.size()) {
            VideoSimple v = videos.get(i);
            // Cleared when the exercise has nothing to watch out for.
            tipsText.setText(v != null && !EmptyChecks.isEmptyString(v.attention) ? v.attention : "");
        }
    }
}
