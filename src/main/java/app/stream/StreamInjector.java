/*
 * Static setters that inject dependencies into a StreamPresenter by writing its fields directly;
 * each method sets exactly one field and does nothing else.
 */
package app.stream;

import app.patch.ApiPatchUtils;
import app.callback.UserSettings2;
import app.feed.PrettyTimeFormatter;
import app.jobcache.JobStore;
import app.nav.PreferenceStore;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;

public final class StreamInjector {
    public static void setTracker(StreamPresenter presenter, ApiPatchUtils tracker) {
        presenter.apiUtils = tracker;
    }

    /**
     * Method and parameter names do not follow the field written: setPreferences assigns the
     * EventBus to bus, setDatabase the JobManager to jobManager, setLogger the JobStore to
     * sharedStorage.
     */
    public static void setPreferences(StreamPresenter presenter, EventBus prefs) {
        presenter.bus = prefs;
    }

    public static void setDatabase(StreamPresenter presenter, JobManager bank) {
        presenter.jobManager = bank;
    }

    public static void setSettings(StreamPresenter presenter, PreferenceStore settings) {
        presenter.prefs = settings;
    }

    public static void setSyncState(StreamPresenter presenter, UserSettings2 syncState) {
        presenter.settings = syncState;
    }

    public static void setLogger(StreamPresenter presenter, JobStore logger) {
        presenter.sharedStorage = logger;
    }

    public static void setSession(StreamPresenter presenter, PrettyTimeFormatter session) {
        presenter.dateFormatter = session;
    }

}
