/*
 * Declares a final class with no fields or methods, so it holds nothing.
 */
package app.health.convert;

public final class EmptyHolderTwentyOne {
}
