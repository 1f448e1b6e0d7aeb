/*
 * Final class whose static run method returns at once, doing nothing.
 */
package app.health.convert;

public final class NoOpRunnerSeven {
  public NoOpRunnerSeven() {}

  public static void run() {}
}
