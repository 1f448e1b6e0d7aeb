/*
 * Declares a final class whose one static method does nothing.
 */
package app.health.convert;

public final class ReservedIb {
    public static void doNothing() {}
}
