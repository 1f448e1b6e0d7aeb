/*
 * Final class declaring nothing but a public no-argument constructor.
 */
package app.health.convert;

public final class EmptyHolderEleven2 {
  public EmptyHolderEleven2() {}
}
