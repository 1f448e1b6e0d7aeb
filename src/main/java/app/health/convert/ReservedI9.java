/*
 * Declares a final class whose one static method does nothing.
 */
package app.health.convert;

public final class ReservedI9 {
    public static void doNothing() {}
}
