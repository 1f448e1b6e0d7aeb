/*
 * Declares a final class that has no fields or methods.
 */
package app.health.convert;

public final class EmptyStub18 {
}
