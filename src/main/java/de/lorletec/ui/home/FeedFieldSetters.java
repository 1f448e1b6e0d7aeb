/*
 * Static helpers that hand dependencies to two kinds of fragment. For HomeTrainingFragment each
 * helper writes a field directly, which compiles because that class sits in this same package and
 * its fields are not private. For BaseFeedFragment they call the fragment's own setters, and the
 * event bus goes through EventBusViewFragmentInjector. Each helper does a single assignment with
 * no null check, and the class keeps no state, so the calls may come in any order.
 */
package de.lorletec.ui.home;

import app.callback.UserSettings2;
import app.feed.DateFormatter;
import app.feed.ServiceUrls;
import app.nav.PreferenceStore;
import app.profile.ProfileStore;
import com.birbit.android.jobqueue.JobManager;
import de.lorletec.ui.base.EventBusViewFragmentInjector;
import org.greenrobot.eventbus.EventBus;
import ui.profile.feed.BaseFeedFragment;

public final class FeedFieldSetters {
    public static void setPrefs(HomeTrainingFragment gridAdapter,
                                PreferenceStore settings) {
        gridAdapter.prefs = settings;
    }

    public static void setPrefsDb(HomeTrainingFragment gridAdapter,
                                  ProfileStore profileStore) {
        gridAdapter.prefsDb = profileStore;
    }

    public static void setSettings(HomeTrainingFragment gridAdapter,
                                   UserSettings2 configurationManager) {
        gridAdapter.settings = configurationManager;
    }

    public static void setWebUtils(HomeTrainingFragment gridAdapter,
                                   ServiceUrls serviceUrls) {
        gridAdapter.webUtils = serviceUrls;
    }

    // The feed pages (BaseFeedFragment and its subclasses).
    public static void setSession(BaseFeedFragment fragment, UserSettings2 settings) {
        // The method is named setSession but calls the fragment's setSettings.
        fragment.setSettings(settings);
    }

    public static void setFormatter(BaseFeedFragment fragment, DateFormatter formatter) {
        fragment.setFormatter(formatter);
    }

    public static void setEventBus(BaseFeedFragment fragment, EventBus eventBus) {
        EventBusViewFragmentInjector.setEventBus(fragment, eventBus);
    }

    public static void setJobDispatcher(BaseFeedFragment fragment, JobManager jobManager) {
        fragment.setJobDispatcher(jobManager);
    }
}
