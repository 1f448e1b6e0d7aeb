/*
 * Static setters that each place one dependency into a package-private field of an
 * ImportAuthFragment, assigning the argument unchanged. The injection path can fill the fields
 * from outside the fragment class this way, one call per field.
 */
package app.importui;

import app.callback.UserSettings2;

import app.feed.ServiceUrls;

import app.nav.PreferenceStore;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;

public final class ImportAuthFragmentInjector {

    public static void setImportService(final ImportAuthFragment instance, final EventBus value) {
        instance.importService = value;
    }

    public static void setImportRepo(final ImportAuthFragment instance, final JobManager value) {
        instance.importRepo = value;
    }

    public static void setUserRepo(final ImportAuthFragment instance, final PreferenceStore value) {
        instance.userRepo = value;
    }

    public static void setSettings(final ImportAuthFragment instance, final UserSettings2 value) {
        instance.settings = value;
    }

    public static void setHealthConnectRepo(final ImportAuthFragment instance,
            final ServiceUrls healthConnectRepo) {
        instance.healthConnectRepo = healthConnectRepo;
    }
}
