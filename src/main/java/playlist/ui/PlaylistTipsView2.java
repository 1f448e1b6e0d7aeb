/*
 * Shows the training tips of the selected playlist video in italics inside a text view from the
 * tips layout.
 */
package playlist.ui;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.util2.EmptyChecks;
import app.util2.TextHelper;
import de.aiFitness.R;
import de.lorletec.core.model.VideoSimple;
import de.lorletec.core.model.playlists.Playlist;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

import workout.WorkoutPlayer;

public class PlaylistTipsView2 extends PlaylistBaseView {

    private ArrayList<VideoSimple> videos;

    private AppCompatTextView tipsText;

    public PlaylistTipsView2(WorkoutPlayer host, BlurView blur, ArrayList<VideoSimple> videos, Playlist playlist,
                             LayoutInflater inflater, ViewGroup parent) {
        super(host, blur, playlist, inflater, parent, R.layout.activity_playlist_tips);
        this.videos = videos;

        // Halves the view's configured maximum autosize and, if that reaches the minimum, uses
        // minimum + 1 so the range stays valid; e.g. min 12, max 20 gives 10, which becomes 13.
        // Step 1 is in unit 0, which TypedValue defines as pixels.
        int minSize = androidx.core.widget.TextViewCompat.getAutoSizeMinTextSize(tipsText);
        int maxSize = (int) (androidx.core.widget.TextViewCompat.getAutoSizeMaxTextSize(tipsText) * 0.5);
        if (maxSize <= minSize) maxSize = minSize + 1;
        androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tipsText, minSize, maxSize, 1, 0);
    }

    @Override
    protected void bindViews(View view) {
        // Sets tipsText, which the constructor's autosize setup and onBind both use.
        tipsText = view.findViewById(R.id.text);
    }

    @Override
    public void onBind(long pos, int... params) {
        super.onBind(pos, params);

        blur.setVisibility(View.INVISIBLE);

        // params[0] is the video index; an index past the end leaves the previous text showing,
        // while a null video or empty tip clears it.
        int i = params[0];
        if (i < videos.size()) {
            VideoSimple v = videos.get(i);
            if (v != null && !EmptyChecks.isEmptyString(v.training_tips)) {
                tipsText.setMaxLines(Integer.MAX_VALUE);
                tipsText.setText(TextHelper.spanWhole(v.training_tips, new StyleSpan(Typeface.ITALIC)));

            } else {
                tipsText.setText("");
            }
        }
    }
}
