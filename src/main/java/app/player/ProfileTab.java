/*
 * Gives the view ids of the player control layout's widgets short names, so the controls can find
 * their buttons, time texts and progress bars.
 */
package app.player;

import de.aiFitness.R;

/**
 * The view ids of the player controls.
 */
public final class ProfileTab {

    public static final int buffering = R.id.buffering;
    public static final int duration = R.id.duration;
    public static final int position = R.id.position;
    public static final int fullScreen = R.id.fullScreen;
    public static final int progress = R.id.progress;
    public static final int playPause = R.id.playPause;
    public static final int previous = R.id.previous;
    public static final int next = R.id.next;
    public static final int volume = R.id.volume;
    public static final int volumeBar = R.id.volumeBar;
}
