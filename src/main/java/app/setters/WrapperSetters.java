/*
 * Static helpers that put a BusManager, a CountrySettings and a UserSettings2 into three fields of
 * a MagazineListFragment. Each is one plain assignment, and the parameter names do not describe
 * what is stored.
 */
package app.setters;

import app.callback.UserSettings2;
import app.country.CountrySettings;

import de.lorletec.core.jobs.BusManager;

public final class WrapperSetters {
    public static void setCallback(MagazineListFragment serviceWorkerManager, BusManager syncTokenResponseHandler) {
        serviceWorkerManager.busManager = syncTokenResponseHandler;
    }

    public static void setTarget(MagazineListFragment tabManager, CountrySettings voiceSearchWebUiFactory) {
        tabManager.imageLoader = voiceSearchWebUiFactory;
    }

    public static void setSource(MagazineListFragment websiteAutofillManager, UserSettings2 autofillBackendFactory) {
        websiteAutofillManager.settings = autofillBackendFactory;
    }
}
