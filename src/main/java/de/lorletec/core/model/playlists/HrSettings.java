package de.lorletec.core.model.playlists;

/**
 * Where a class shows its heart-rate leaderboard: at the left beside the video, or full screen.
 */
public enum HrSettings {
    left,
    full_screen
}
