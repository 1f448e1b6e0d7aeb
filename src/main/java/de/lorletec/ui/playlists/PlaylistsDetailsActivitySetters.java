/*
 * Injects the given PusherManager straight into the activity's helper field.
 */
package de.lorletec.ui.playlists;

import app.pusher.PusherManager;

public final class PlaylistsDetailsActivitySetters {
    public static void setTarget(PlaylistsDetailsActivity target, PusherManager value) {
        target.helper = value;
    }
}
