/*
 * Declares a final class with no declared fields or methods.
 */
package app.health.convert;

public final class ReservedFe {}
