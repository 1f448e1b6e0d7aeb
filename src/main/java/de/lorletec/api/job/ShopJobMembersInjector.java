/*
 * Static setters used by injection to fill a PoiCheckinJob's fields. shopApi goes to api, tracker
 * goes to apiUtils, store goes to prefsDb and session goes to settings.
 */
package de.lorletec.api.job;

import app.api.ProfileApi2;
import app.patch.ApiPatchUtils;
import app.callback.DataStore;
import app.callback.UserSettings2;

public final class ShopJobMembersInjector {
    public static void setShopApi(final PoiCheckinJob instance, final ProfileApi2 shopApi) {
        instance.api = shopApi;
    }

    public static void setTracker(final PoiCheckinJob instance, final ApiPatchUtils tracker) {
        instance.apiUtils = tracker;
    }

    public static void setStore(final PoiCheckinJob instance, final DataStore store) {
        instance.prefsDb = store;
    }

    public static void setSession(final PoiCheckinJob instance, final UserSettings2 session) {
        instance.settings = session;
    }
}
