package app.gyms;

import app.ads.AdManager;
import app.nav.PreferenceStore;

/**
 * Static setters that assign a search fragment's fields from outside the fragment; each call
 * replaces any earlier value.
 */
public final class DependencyInjector<B extends c5.a_2> {
    public static <B extends c5.a_2> void setPrimaryHandler(BaseSearchFragment<B> fragment, AdManager handler) {
        fragment.loader = handler;
    }

    public static <B extends c5.a_2> void setSecondaryHandler(BaseSearchFragment<B> fragment, PreferenceStore handler) {
        fragment.searchFilter = handler;
    }
}
