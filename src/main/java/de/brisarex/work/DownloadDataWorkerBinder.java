/*
 * Sets the HTTP client that a DownloadDataWorker uses for its request.
 */
package de.brisarex.work;

import app.api.RawRequestApi;

public final class DownloadDataWorkerBinder {
  public static void setHttpClient(DownloadDataWorker component, RawRequestApi c) {
    component.httpClient = c;
  }
}
