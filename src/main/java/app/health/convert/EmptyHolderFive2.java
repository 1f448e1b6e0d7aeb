/*
 * Final class declaring nothing but a public no-argument constructor.
 */
package app.health.convert;

public final class EmptyHolderFive2 {
  public EmptyHolderFive2() {}
}
