/*
 * Assigns StreamJob's injected api and prettyTime fields directly from the arguments, one field
 * per static method.
 */
package de.lorletec.core.jobs.activity;

import app.feed.PrettyTimeFormatter;
import de.lorletec.core.api.service.ActivityService;

public final class StreamJobInjector {
  public static void injectApi(final StreamJob target, final ActivityService api) {
    target.api = api;
  }

  public static void injectPrettyTime(
      final StreamJob target, final PrettyTimeFormatter prettyTime) {
    target.prettyTime = prettyTime;
  }
}
