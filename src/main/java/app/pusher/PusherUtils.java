/*
 * Static helper that takes a PusherManager.IncomingListener with an event name and its data;
 * calling it has no effect.
 */
package app.pusher;

public final class PusherUtils {
    public static void handleEvent(PusherManager.IncomingListener listener, String event, String data) {
    }
}
