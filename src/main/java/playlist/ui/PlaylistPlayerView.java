/*
 * Shows one playlist video in a player control and fades out a hint view once a video is loaded or
 * turns out to have no URL. Every path picks the video by one rule: with no list the fallback
 * video is used, and an index past the list's end selects the first entry. playAt, showVideoAt and
 * showVideoAtWithHint defer their work as TimedTask objects on the host's queue, while onBind and
 * onResume act at once. currentIndex, changed through setCurrentIndex, is handed to the player as
 * its repeat mode before each bind or reset.
 */
package playlist.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.util2.EmptyChecks;
import de.lorletec.core.model.VideoSimple;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

import ui.fitness.VideoPlayerController;
import workout.TimedTask;
import workout.WorkoutPlayer;

public class PlaylistPlayerView extends PlaylistBaseView {

    private View hintView;

    private VideoPlayerController playerControls;

    private ArrayList<VideoSimple> videos;
    private VideoSimple fallbackVideo;
    private int currentIndex;

    public PlaylistPlayerView(WorkoutPlayer host, BlurView blur, View hintView, ArrayList<VideoSimple> videos, VideoSimple fallbackVideo,
                              VideoPlayerController playerControls) {
        super(host, blur);
        this.hintView = hintView;
        this.playerControls = playerControls;
        this.videos = videos;
        this.fallbackVideo = fallbackVideo;
        // currentIndex starts at 1 and is only ever used as the player's repeat mode value.
        currentIndex = 1;
    }

    /**
     * Fades a view to transparent over duration milliseconds, skipping a null, non-visible or
     * already transparent view, and cancels any running animation first. With
     * setVisibleHiddenOnAnimationEnd the view becomes GONE after the fade; otherwise the listener
     * is cleared, because animate() returns the view's reused animator and an older listener would
     * still fire.
     */
    private void fadeOutView(final View viewToFade, int duration, final boolean setVisibleHiddenOnAnimationEnd) {
        if (viewToFade != null && viewToFade.getVisibility() == View.VISIBLE && viewToFade.getAlpha() != 0) {
            // Start the animation
            viewToFade.animate().cancel();
            ViewPropertyAnimator anim = viewToFade.animate()
                    .alpha(0.0f)
                    .setDuration(duration);
            if (setVisibleHiddenOnAnimationEnd) {
                anim.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        viewToFade.setVisibility(View.GONE);
                    }
                });
            } else
                anim.setListener(null);
            anim.start();
        }
    }

    /**
     * Both outer hint helpers fade the hint over 250 ms and then remove it from layout.
     */
    private void hideHint() {
        fadeOutView(hintView, 250, true);
    }

    private void hideHintOnComplete() {
        fadeOutView(hintView, 250, true);
    }

    /**
     * With a playable URL this shows the player, applies currentIndex, releases prior playback,
     * shows the controls and loads the video, fading the hint on completion. A URL-less video
     * hides the player and the hint only when showIfNull is set, and a null video changes nothing.
     * Example: with three videos, i = 5 selects videos.get(0).
     */
    private void bindVideoAt(int i, boolean showIfNull) {
        VideoSimple v;
        if (videos == null) v = fallbackVideo;
        else if (i < videos.size()) v = videos.get(i);
        else v = videos.get(0);

        if (v != null && !EmptyChecks.isEmptyString(v.url)) {
            playerControls.setVisibility(View.VISIBLE);
            playerControls.setRepeatMode(currentIndex);
            playerControls.release();
            playerControls.showControls();
            playerControls.load(v, false, () -> hideHintOnComplete());
        } else if (v != null && showIfNull) {
            playerControls.setVisibility(View.GONE);
            fadeOutView(hintView, 250, true);
        }
    }

    /**
     * The queued task registers this view as phase listener and hides the blur. It then loads the
     * chosen video when it differs from the current one, passing whether the player is idle, or
     * else resumes play. A null or URL-less video leaves the player untouched.
     */
    public void playAt(int i) {
        host.enqueue(new TimedTask() {
            @Override
            public void onExecute() {
                if (host != null) {
                    host.setPhaseListener(PlaylistPlayerView.this);
                    blur.setVisibility(View.INVISIBLE);

                    VideoSimple v;
                    if (videos == null) v = fallbackVideo;
                    else if (i < videos.size()) v = videos.get(i);
                    else v = videos.get(0);

                    if (v != null && !EmptyChecks.isEmptyString(v.url)) {
                        if (playerControls.isNewVideo(v)) {
                            playerControls.load(v, !playerControls.isPlaying(), () -> hideHint());
                        } else {
                            playerControls.play();
                        }
                    }
                }
            }

            // The lambda above resolves to this method rather than the outer one of the same name;
            // both fade the hint alike.
            private void hideHint() {
                fadeOutView(hintView, 250, true);
            }
        });

    }

    /**
     * Takes effect only at the next bind or resume, where it is sent as the repeat mode.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    protected void onHide() {

    }

    /**
     * params[0] is read as the index only when videos is non-null; with no list the fallback is
     * used. A null video hides the player, and a URL-less one also fades the hint. A playable one
     * resets the player and is loaded with true only if it is not already current.
     */
    @Override
    protected void onBind(long pos, int... params) {
        blur.setVisibility(View.INVISIBLE);

        VideoSimple v;
        if (videos == null) v = fallbackVideo;
        else {
            int index = params[0];
            if (index < videos.size()) v = videos.get(index);
            else v = videos.get(0);
        }

        if (v == null) {
            playerControls.setVisibility(View.GONE);
        } else if (EmptyChecks.isEmptyString(v.url)) {
            playerControls.setVisibility(View.GONE);
            fadeOutView(hintView, 250, true);
        } else {
            playerControls.setRepeatMode(currentIndex);
            playerControls.reset();
            if (playerControls.isNewVideo(v)) {
                playerControls.load(v, true, () -> hideHint());
            }
        }
    }

    /**
     * Reapplies the repeat mode and resets the player without loading a video.
     */
    @Override
    public void onResume() {
        playerControls.setRepeatMode(currentIndex);
        playerControls.reset();
    }

    /**
     * Deferred bind that leaves the player and hint as they are when the chosen video has no URL.
     */
    public void showVideoAt(int i) {
        host.enqueue(new TimedTask() {
            @Override
            public void onExecute() {
                bindVideoAt(i, false);
            }
        });
    }

    /**
     * Deferred bind that also registers this view as phase listener and, for a URL-less video,
     * hides the player and fades the hint; it stops early if host is null when the task runs.
     */
    public void showVideoAtWithHint(int i) {
        host.enqueue(new TimedTask() {
            @Override
            public void onExecute() {
                if (host == null) return;
                host.setPhaseListener(PlaylistPlayerView.this);

                bindVideoAt(i, true);
            }
        });
    }
}
