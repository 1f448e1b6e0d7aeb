/*
 * Assigns a caching media source factory to a Player's mDataSource field from outside the class.
 */
package player;

import app.media2.CachingMediaSourceFactory;
import app.player.Player;

/**
 * Sets Player's injected fields.
 */
public final class PlayerInjector {

    private PlayerInjector() {
    }

    public static void setCacheProvider(Player instance, CachingMediaSourceFactory value) {
        instance.mDataSource = value;
    }
}
