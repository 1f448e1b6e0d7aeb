package de.lorletec.core.model.playlists;

/**
 * How a class playlist runs: automatically, or led by hand.
 */
public enum PlaylistClassType {
    automatic,
    manual
}
