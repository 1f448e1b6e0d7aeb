package app.gyms;

import app.nav.PreferenceStore;

import t5.k_2;

/**
 * The adapter's constructor reads eventBus and appSettings right after Injector.inject, so both
 * must be set by then.
 */
public final class PoiAdapterInjector {
    public static void setEventBus(PoiTitleAdapter adapter, xv.c_2 eventBus) {
        adapter.eventBus = eventBus;
    }

    public static void setSearchService(PoiTitleAdapter adapter, k_2 searchService) {
        adapter.searchService = searchService;
    }

    public static void setAppSettings(PoiTitleAdapter adapter, PreferenceStore appSettings) {
        adapter.appSettings = appSettings;
    }
}
