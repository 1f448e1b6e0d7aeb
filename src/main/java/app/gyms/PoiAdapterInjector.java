/*
 * Static setters that give a PoiTitleAdapter its event bus, JobManager and PreferenceStore; the
 * adapter uses the bus in its constructor, the JobManager for title searches and the store for the
 * user id.
 */
package app.gyms;

import app.nav.PreferenceStore;

import com.birbit.android.jobqueue.JobManager;

public final class PoiAdapterInjector {
    public static void setEventBus(PoiTitleAdapter adapter, org.greenrobot.eventbus.EventBus eventBus) {
        adapter.eventBus = eventBus;
    }

    public static void setSearchService(PoiTitleAdapter adapter, JobManager searchService) {
        adapter.searchService = searchService;
    }

    public static void setAppSettings(PoiTitleAdapter adapter, PreferenceStore appSettings) {
        adapter.appSettings = appSettings;
    }
}
