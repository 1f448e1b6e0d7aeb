/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package app.health.convert;

public final class UnusedMarkerKf {
}
