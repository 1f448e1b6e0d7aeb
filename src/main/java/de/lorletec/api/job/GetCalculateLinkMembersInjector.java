/*
 * Static setters used by injection to fill a GetCalculateLinkJob's subscription API and
 * preferences fields.
 */
package de.lorletec.api.job;

import app.api.SubscriptionApi;
import app.callback.Preferences;

public final class GetCalculateLinkMembersInjector {
  public static void setApi(final GetCalculateLinkJob instance, final SubscriptionApi api) {
    instance.api = api;
  }

  public static void setPrefs(final GetCalculateLinkJob instance, final Preferences prefs) {
    instance.prefs = prefs;
  }
}
