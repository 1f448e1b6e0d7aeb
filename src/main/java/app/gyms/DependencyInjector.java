/*
 * Static setters that write an AdManager into a BaseSearchFragment's loader field and a
 * PreferenceStore into its searchFilter field, for any binding type.
 */
package app.gyms;

import app.ads.AdManager;
import app.nav.PreferenceStore;

public final class DependencyInjector<B extends androidx.viewbinding.ViewBinding> {
    public static <B extends androidx.viewbinding.ViewBinding> void setPrimaryHandler(BaseSearchFragment<B> fragment, AdManager handler) {
        fragment.loader = handler;
    }

    public static <B extends androidx.viewbinding.ViewBinding> void setSecondaryHandler(BaseSearchFragment<B> fragment, PreferenceStore handler) {
        fragment.searchFilter = handler;
    }
}
