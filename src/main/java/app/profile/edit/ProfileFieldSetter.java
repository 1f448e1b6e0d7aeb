/*
 * Sets the given store as the adapter's prefsDb, replacing any earlier value.
 */
package app.profile.edit;

import app.profile.ProfileStore;

public final class ProfileFieldSetter {

    public static void assign(IntegrationsAdapter adapter, ProfileStore store) {
        adapter.prefsDb = store;
    }
}
