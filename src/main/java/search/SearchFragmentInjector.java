/*
 * Lets code outside SearchFragment fill its fields without a constructor. Each setter writes
 * straight into one of the fragment's package-visible fields, so the fragment must exist before
 * these run, and its fields hold their values only after the matching setter has been called.
 */
package search;

import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.country.ThemeManager;
import app.feed.DateFormatter;
import app.jobcache.JobStore;
import app.nav.PreferenceStore;

/**
 * Static setters that fill SearchFragment's injected fields one at a time. Each one only stores the given
 * reference.
 */
public final class SearchFragmentInjector {
  /**
   * Nothing checks for null or for a field that is already set, so a later call replaces the
   * earlier reference.
   */
  public static void setProfileManager(SearchFragment instance, PreferenceStore profileManager) {
    instance.profileManager = profileManager;
  }

  public static void setMediaHelper(SearchFragment instance, DateFormatter mediaHelper) {
    instance.mediaHelper = mediaHelper;
  }

  public static void setUserSession(SearchFragment instance, UserSettings2 userSession) {
    instance.userSession = userSession;
  }

  public static void setAppConfig(SearchFragment instance, CountrySettings appConfig) {
    instance.appConfig = appConfig;
  }

  public static void setAdsHelper(SearchFragment instance, ThemeManager adsHelper) {
    instance.adsHelper = adsHelper;
  }

  public static void setItemCache(SearchFragment instance, JobStore itemCache) {
    instance.itemCache = itemCache;
  }
}
