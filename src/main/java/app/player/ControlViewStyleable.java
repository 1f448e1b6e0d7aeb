/*
 * Gives the player control view's styleable array and its attribute indices shorter names.
 */
package app.player;

import de.aiFitness.R;

/**
 * The attributes of the player controls, read from the player view's attributes.
 */
public final class ControlViewStyleable {

    /**
     * Each index below is a position in this array, so it only applies to attributes obtained with
     * controlAttrs.
     */
    public static final int[] controlAttrs = R.styleable.PlayerControlView;
    public static final int showControls = R.styleable.PlayerControlView_show_controls;
    public static final int showPlayPause = R.styleable.PlayerControlView_show_play_pause;
    public static final int showProgress = R.styleable.PlayerControlView_show_progress;
    public static final int timeBarOnly = R.styleable.PlayerControlView_time_bar_only;
    public static final int showTimeText = R.styleable.PlayerControlView_show_time_text;
    public static final int timeTextSize = R.styleable.PlayerControlView_time_text_size;
    public static final int showVolume = R.styleable.PlayerControlView_show_volume;
    public static final int enableFullScreen = R.styleable.PlayerControlView_enable_full_screen;
    public static final int showPrevNext = R.styleable.PlayerControlView_show_prev_next;
}
