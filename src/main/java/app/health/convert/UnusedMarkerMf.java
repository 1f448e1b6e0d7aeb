/*
 * Declares an empty final class that holds no state and no behavior.
 */
package app.health.convert;

public final class UnusedMarkerMf {
}
