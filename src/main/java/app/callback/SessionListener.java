/*
 * Notified when a session starts, and when its id updates, possibly after a restart.
 */
package app.callback;

public interface SessionListener {
    void onSessionUpdate(String sessionId, boolean restarted);
    void onSessionStart();
}
