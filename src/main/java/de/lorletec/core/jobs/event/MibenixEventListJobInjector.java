package de.lorletec.core.jobs.event;

import de.lorletec.core.api.interfaces.MibenixApi;

public final class MibenixEventListJobInjector {
  /**
   * Sets mibenixApi, which compute() dereferences, so it must run first.
   */
  public static void injectMibenixApi(GetMibenixEventListJob job, MibenixApi mibenixApi) {
    job.mibenixApi = mibenixApi;
  }
}
