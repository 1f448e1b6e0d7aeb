package playlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.lorletec.core.model.playlists.Playlist;

import eightbitlab.com.blurview.BlurView;

import workout.TimedTask;
import workout.WorkoutPlayer;

/**
 * One phase of an automatic playlist. submit queues it on the host's task queue: when its turn
 * comes it shows its view and binds the given values, and when its time is up it hides again.
 * Phases are shown only while enabled (landscape).
 */
public abstract class PlaylistBaseView {

    protected WorkoutPlayer host;
    protected final BlurView blur;
    protected Playlist playlist;
    /**
     * The phase's own view, added to the parent hidden; null for phases without one.
     */
    protected View view;
    private boolean enabled = true;

    protected PlaylistBaseView(WorkoutPlayer host, BlurView blur) {
        this.host = host;
        this.blur = blur;
    }

    protected PlaylistBaseView(WorkoutPlayer host, BlurView blur, Playlist playlist, LayoutInflater inflater,
                               ViewGroup parent, int layoutRes) {
        this(host, blur);
        this.playlist = playlist;
        view = inflater.inflate(layoutRes, parent, false);
        view.setVisibility(View.GONE);
        parent.addView(view);
        bindViews(view);
    }

    /**
     * Looks up the views of the phase's layout.
     */
    protected void bindViews(View view) {
    }

    /**
     * Queues the phase for durationMs; the values reach onBind.
     */
    public void submit(long durationMs, int... params) {
        host.enqueue(new TimedTask(durationMs, params) {
            @Override
            public void onExecute() {
                show(durationMs, values);
            }

            @Override
            public void onTick() {
                hide();
            }
        });
    }

    private void show(long durationMs, int... params) {
        if (host == null) return;
        host.setPhaseListener(this);
        if (view != null && enabled) {
            view.setVisibility(View.VISIBLE);
        }
        onBind(durationMs, params);
    }

    private void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        onHide();
    }

    /**
     * @param pos the phase's length in ms
     */
    protected void onBind(long pos, int... params) {
    }

    protected void onHide() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onFocus(boolean enabled) {
        this.enabled = enabled;
        if (!enabled && view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void onDestroy() {
        host = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
