/*
 * The static run method has an empty body, so calling it has no effect.
 */
package app.health.convert;

public final class EmptyTaskEta {
    public static void run() {
    }
}
