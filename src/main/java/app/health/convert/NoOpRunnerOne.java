/*
 * Final class whose static run method returns at once, doing nothing.
 */
package app.health.convert;

public final class NoOpRunnerOne {
  public NoOpRunnerOne() {}

  public static void run() {}
}
