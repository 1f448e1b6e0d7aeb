/*
 * Drawable ids for the player controls, in pairs for the two states each toggle button switches
 * between: play and pause, full screen enter and exit, volume on and off.
 */
package app.player;

import de.aiFitness.R;

/**
 * The icons of the player controls.
 */
public final class PlayerIcons {

    public static final int play = R.drawable.ic_player_play;
    public static final int pause = R.drawable.ic_player_pause;
    public static final int fullScreenEnter = R.drawable.ic_player_fullscreen_enter;
    public static final int fullScreenExit = R.drawable.ic_player_fullscreen_exit;
    public static final int volumeOn = R.drawable.ic_player_volume_on;
    public static final int volumeOff = R.drawable.ic_player_volume_off;
}
