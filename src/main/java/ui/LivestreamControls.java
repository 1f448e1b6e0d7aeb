package ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.ui.ExoPlayerView;

import app.util2.AppUtils;

/**
 * The views around a livestream's player: the watched label, the join/leave button and the
 * member list follow the player's controller, and the fullscreen mode hides the page views and
 * turns the screen to landscape.
 */
public class LivestreamControls {

    private final Activity activity;
    private final TextView watchedView;
    private final RecyclerView usersList;
    private final ExoPlayerView player;
    private final View actionButton;
    private final int rightPadding;
    private final FrameLayout fullscreenContent;
    private final Group nonFullscreenViews;
    private final TextView title;
    private final TextView description;
    private final TextView date;
    private boolean watched;
    private boolean fullscreen;

    /**
     * actionButton is null when the stream offers no join or watched toggle.
     */
    public LivestreamControls(Activity activity, boolean watched, TextView watchedView, ConstraintLayout root,
                              RecyclerView usersList, ExoPlayerView player, View actionButton, int rightPadding,
                              FrameLayout fullscreenContent, Group nonFullscreenViews, TextView title,
                              TextView description, TextView date) {
        this.activity = activity;
        this.watchedView = watchedView;
        this.usersList = usersList;
        this.player = player;
        this.actionButton = actionButton;
        this.rightPadding = rightPadding;
        this.fullscreenContent = fullscreenContent;
        this.nonFullscreenViews = nonFullscreenViews;
        this.title = title;
        this.description = description;
        this.date = date;
        setWatched(watched);
    }

    /**
     * Back leaves the fullscreen mode first; only then does the screen close.
     */
    public boolean handleBackPressed() {
        if (fullscreen) {
            updateShuffleMode(false);
            return true;
        }
        return false;
    }

    /**
     * Called with the controller's fullscreen button state.
     */
    public void updateShuffleMode(boolean fullscreen) {
        this.fullscreen = fullscreen;
        nonFullscreenViews.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
        fullscreenContent.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
        player.setFullscreenState(fullscreen);
        // In fullscreen the member list keeps clear of the end edge.
        usersList.setPaddingRelative(0, 0, fullscreen ? rightPadding : 0, 0);
        if (fullscreen) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            AppUtils.hideSystemUi(activity);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            AppUtils.setLayoutFullscreen(activity);
        }
    }

    /**
     * Portrait video fills the width; other video is fitted inside the player.
     */
    public void setFitWidth(boolean fitWidth) {
        player.setResizeMode(fitWidth ? 2 : 4);
    }

    /**
     * The overlays show with the player's controller.
     */
    public void show(boolean withList) {
        if (watched) {
            watchedView.setVisibility(View.VISIBLE);
        }
        if (actionButton != null) {
            actionButton.setVisibility(View.VISIBLE);
        }
        if (withList) {
            usersList.setVisibility(View.VISIBLE);
        }
        if (!fullscreen) {
            title.setVisibility(View.VISIBLE);
            description.setVisibility(View.VISIBLE);
            date.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In fullscreen the overlays go with the controller, so only the video stays.
     */
    public void hide() {
        if (!fullscreen) return;
        watchedView.setVisibility(View.GONE);
        usersList.setVisibility(View.GONE);
        if (actionButton != null) {
            actionButton.setVisibility(View.GONE);
        }
    }

    public void setWatched(boolean watched) {
        this.watched = watched;
        watchedView.setVisibility(watched ? View.VISIBLE : View.GONE);
    }

    public void onStart() {
        if (fullscreen) {
            AppUtils.hideSystemUi(activity);
        }
    }

    public void onStop() {
        player.pausePlayer();
    }

    /**
     * The player itself is released by the screen.
     */
    public void release() {
        fullscreen = false;
    }
}
