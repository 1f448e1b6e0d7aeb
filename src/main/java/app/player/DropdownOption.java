package app.player;

import de.aiFitness.R;

/**
 * The layout of the player controls.
 */
public final class DropdownOption {

    public static final int controlView = R.layout.view_player_control;
}
