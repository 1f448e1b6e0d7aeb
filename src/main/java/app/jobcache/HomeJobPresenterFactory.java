package app.jobcache;

import android.content.res.Resources;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import app.ads.AdManager;
import app.callback.UserSettings2;
import app.nav.PreferenceStore;

/**
 * Builds the HomeJobPresenter for the app component from the providers of its parts.
 */
public final class HomeJobPresenterFactory implements Provider<HomeJobPresenter> {

    private final Provider<JobManager> jobManager;
    private final Provider<PreferenceStore> prefs;
    private final Provider<EventBus> bus;
    private final Provider<Resources> resources;
    private final Provider<AdManager> adManager;
    private final Provider<UserSettings2> settings;

    private HomeJobPresenterFactory(Provider<JobManager> jobManager, Provider<PreferenceStore> prefs, Provider<EventBus> bus,
            Provider<Resources> resources, Provider<AdManager> adManager, Provider<UserSettings2> settings) {
        this.jobManager = jobManager;
        this.prefs = prefs;
        this.bus = bus;
        this.resources = resources;
        this.adManager = adManager;
        this.settings = settings;
    }

    @Override
    public HomeJobPresenter get() {
        return new HomeJobPresenter(jobManager.get(), prefs.get(), bus.get(), resources.get(), adManager.get(), settings.get());
    }

    public static HomeJobPresenterFactory create(Provider<JobManager> jobManager, Provider<PreferenceStore> prefs,
            Provider<EventBus> bus, Provider<Resources> resources, Provider<AdManager> adManager,
            Provider<UserSettings2> settings) {
        return new HomeJobPresenterFactory(jobManager, prefs, bus, resources, adManager, settings);
    }
}
