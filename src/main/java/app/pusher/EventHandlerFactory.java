/*
 * Builds PusherManager instances from four injected providers. create stores the providers in a
 * new factory. Each get call takes one value from every provider and passes them, in constructor
 * order, to newInstance, which calls the PusherManager constructor. newInstance can also be called
 * directly with ready values.
 */
package app.pusher;

import com.google.gson.Gson;

import app.nav.PreferenceStore;
import app.profile.ProfileStore;
import inject.ScopedProvider;
import inject.ValueProvider;
import com.birbit.android.jobqueue.JobManager;

public final class EventHandlerFactory implements ScopedProvider<PusherManager> {
    /**
     * apiProvider supplies the PreferenceStore and prefsProvider the JobManager, matching the
     * argument order of the PusherManager constructor.
     */
    private final ValueProvider<PreferenceStore> apiProvider;
    private final ValueProvider<ProfileStore> repositoryProvider;
    private final ValueProvider<JobManager> prefsProvider;
    private final ValueProvider<Gson> gsonProvider;

    private EventHandlerFactory(ValueProvider<PreferenceStore> apiProvider, ValueProvider<ProfileStore> repositoryProvider, ValueProvider<JobManager> prefsProvider, ValueProvider<Gson> gsonProvider) {
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.prefsProvider = prefsProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public PusherManager get() {
        // Nothing is cached here, so each get asks every provider again and constructs a new
        // PusherManager.
        return newInstance(apiProvider.get(), repositoryProvider.get(), prefsProvider.get(), gsonProvider.get());
    }

    public static EventHandlerFactory create(ValueProvider<PreferenceStore> apiProvider, ValueProvider<ProfileStore> repositoryProvider, ValueProvider<JobManager> prefsProvider, ValueProvider<Gson> gsonProvider) {
        return new EventHandlerFactory(apiProvider, repositoryProvider, prefsProvider, gsonProvider);
    }

    public static PusherManager newInstance(PreferenceStore api, ProfileStore repository, JobManager prefs, Gson gson) {
        return new PusherManager(api, repository, prefs, gson);
    }
}
