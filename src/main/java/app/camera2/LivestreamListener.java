package app.camera2;

import java.util.List;

import de.lorletec.common.model.LivestreamUsersEvent;
import de.lorletec.common.model.LivestreamsHrEvent;

/**
 * Callbacks of a livestream's pub/sub channel; a listener overrides the ones it needs.
 */
public interface LivestreamListener {

    default void onConnected() {
    }

    default void onDisconnected() {
    }

    default void onAverageHr(float hr) {
    }

    default void onHrEvents(List<LivestreamsHrEvent> hrEvents) {
    }

    default void onUsersUpdated(LivestreamUsersEvent users) {
    }
}
