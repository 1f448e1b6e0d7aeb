package de.lorletec.core.jobs.event;

import de.lorletec.core.api.interfaces.MibenixApi;

/**
 * Sets mibenixService, which compute() dereferences, so it must run first.
 */
public final class MibenixJobInjector {
  public static void injectMibenixService(MibenixJob job, MibenixApi mibenixService) {
    job.mibenixService = mibenixService;
  }
}
