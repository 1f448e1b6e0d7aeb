/*
 * Final class whose static run method returns at once, doing nothing.
 */
package app.health.convert;

public final class NoOpRunnerFourteen {
  public NoOpRunnerFourteen() {}

  public static void run() {}
}
