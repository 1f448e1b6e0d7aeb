/*
 * Offers a static run method that returns at once, doing nothing.
 */
package app.health.convert;

public final class NoOpTaskFour {
    public static void run() {}
}
