/*
 * Final class whose static run method returns at once, doing nothing.
 */
package app.health.convert;

public final class NoOpRunnerThirteen {
  public NoOpRunnerThirteen() {}

  public static void run() {}
}
