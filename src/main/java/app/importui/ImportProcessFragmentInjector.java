/*
 * Static setters that each assign one dependency, unchanged, to a package-private field of an
 * ImportProcessFragment, giving the injection path access to those fields from outside the
 * fragment class.
 */
package app.importui;

import app.callback.UserSettings2;

import app.nav.PreferenceStore;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;

public final class ImportProcessFragmentInjector {

    public static void setImportService(final ImportProcessFragment instance,
            final EventBus value) {
        instance.importService = value;
    }

    public static void setImportRepo(final ImportProcessFragment instance,
            final JobManager value) {
        instance.importRepo = value;
    }

    public static void setUserRepo(final ImportProcessFragment instance,
            final PreferenceStore value) {
        instance.userRepo = value;
    }

    public static void setSettings(final ImportProcessFragment instance,
            final UserSettings2 value) {
        instance.settings = value;
    }
}
