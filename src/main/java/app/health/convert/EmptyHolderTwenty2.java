/*
 * Final class declaring nothing but a public no-argument constructor.
 */
package app.health.convert;

public final class EmptyHolderTwenty2 {
  public EmptyHolderTwenty2() {}
}
