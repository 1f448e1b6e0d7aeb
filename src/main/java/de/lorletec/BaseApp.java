/*
 * Abstract application base whose onCreate runs a fixed sequence: logging, the default EventBus,
 * the DBFlow database, security, a lazily built component, analytics and lifecycle observers. It
 * then checks whether stored data needs migrating. Its dependency fields are package-private and
 * assigned through AppInjector. The component is created once under double-checked locking and is
 * also returned as the event handler. The class also acts as a process-wide ViewModel factory and
 * supplies the WorkManager configuration.
 */
package de.lorletec;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;

import app.analytics.AnalyticsTracker;
import app.cache2.CacheManager;
import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.db.store.AppDatabase;
import de.lorletec.core.jobs.event.AppLifecycleEvent;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.EventBusProvider;
import app.di.EventHandler;
import app.di.Injector;
import app.di.ReflectiveDispatcher;
import org.greenrobot.eventbus.EventBus;
import app.eventindex.EventBusSubscriberIndex;
import io.MigrationJob;
import com.birbit.android.jobqueue.JobManager;
import app.livedata.ViewModelFactory;
import app.intents.LocaleHelper;
import logging.LogConfig;
import app.model4.MembershipList;
import app.model4.ProfileList;
import app.nav.PreferenceStore;
import app.nav.SettingsManager;
import app.patch.AuthInterceptor;
import app.pusher.PusherManager;
import security.SecurityInitializer;
import timber.log.Timber;
import app.util2.CrashLog;
import de.aiFitness.R;

public abstract class BaseApp extends Application implements EventBusProvider, androidx.work.Configuration.Provider, LifecycleOwner, ViewModelFactory {

    PusherManager sessionManager;
    PreferenceStore preferences;

    private ViewModelProvider viewModelStore;

    /**
     * Volatile so that the double-checked locking in ensureComponent publishes the assigned
     * dispatcher to other threads.
     */
    private volatile ReflectiveDispatcher appComponent;

    private static Boolean debugFlag;
    AuthInterceptor languageManager;

    public static boolean isInstrumented() {
        return false;
    }

    /**
     * Lazily defaults to false; nothing in this class sets it otherwise.
     */
    public static boolean getDebugFlag() {
        if (debugFlag == null) {
            debugFlag = Boolean.FALSE;
        }
        return debugFlag;
    }

    public static Context wrapContext(Context base) {
        base = LocaleHelper.applySupportedLocale(base);
        return base;
    }

    @Override
    public EventHandler getEventBus() {
        ensureComponent();
        return appComponent;
    }


    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // The provider and its store are built on first use and never cleared, so each ViewModel
        // class gets one instance for the life of the process.
        if (viewModelStore == null) {
            ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
            viewModelStore = new ViewModelProvider(new ViewModelStore(), factory);
        }

        return viewModelStore.get(cls);
    }

    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // Level 5 is android.util.Log.WARN, so WorkManager logs only warnings and errors.
        return new androidx.work.Configuration.Builder()
            .setMinimumLoggingLevel(5)
                .build();
    }

    public AppComponent createComponent() {
        return AppComponent2.factory().create(this, this, this.getResources());
    }

    protected void initImageLoader() {
        AnalyticsTracker.initAndSetUserId(this, preferences.getLegacyToken());
    }

    @Override
    public Lifecycle getLifecycle() {
        // The process lifecycle, so observers see app-wide foreground and background moves rather
        // than those of a single activity.
        return ProcessLifecycleOwner.get().getLifecycle();
    }

    protected void initLogging() {
        Timber.plant(new CrashReportingTree());
        LogConfig.setLogLevel(Integer.MAX_VALUE);
        CrashLog.enableCollection();
    }

    protected void initStartup() {
        ensureComponent();
        registerTypeConverters();
    }

    protected void registerLifecycleObservers() {
        getLifecycle().addObserver(new SessionLifecycleObserver(sessionManager, startupTasks));
    }

    private void configureCrashReporting() {
        // installDefaultEventBus fails if EventBus.getDefault() has already been used, so this
        // runs early in onCreate, before the lifecycle observer posts to the default bus.
        // Subscriber errors and events with no subscriber are neither logged nor posted as events.
        EventBus.builder().logSubscriberExceptions(false).sendSubscriberExceptionEvent(false).logNoSubscriberMessages(false).sendNoSubscriberEvent(false).addIndex(new EventBusSubscriberIndex()).installDefaultEventBus();
    }

    protected void initSecurity() {
        SecurityInitializer.init(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Refreshes the locale country first, so the language manager receives the updated value.
        configManager.updateLocaleCountry();
        languageManager.setLanguage(configManager.localeCountry);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Logging and the event bus come first, so the later steps can log and the observer can
        // post.
        initLogging();
        configureCrashReporting();

        initDatabase();
        initSecurity();
        initStartup();
        // From here on the steps read injected fields (regionSettings, analyticsManager,
        // preferences, sessionManager, startupTasks, jobQueue), so they follow initStartup.
        initAnalytics();
        initImageLoader();
        registerLifecycleObservers();
        checkDataMigration();
    }

    protected void checkDataMigration() {
        long lastVersion = preferences.getVersion();
        // A negative stored version counts as a fresh install: it stores 353254400 under "VERSION"
        // and runs no migration. Otherwise a version below the threshold, for example 300000000,
        // queues a MigrationJob with that value in the background. A version of 342251401 or above
        // does nothing.
        if (lastVersion < 0) {
            preferences.edit().putLong("VERSION", 353254400L).apply();
        } else if (lastVersion < 342251401) {
            jobQueue.addJobInBackground(new MigrationJob(lastVersion));
        }
    }

    public PreferenceStore getPreferences() {
        return preferences;
    }

    JobManager jobQueue;

    CacheManager analyticsManager;

    SettingsManager startupTasks;

    CountrySettings configManager;

    UserSettings2 regionSettings;

    private void initAnalytics() {
        // The analytics manager starts only when the region config allows the country.
        if (this.regionSettings.getConfig().isCountryAllowed()) {
            this.analyticsManager.init(this, R.string.places_api_key);
        }
    }

    private void initDatabase() {
        FlowManager.init(FlowConfig.builder(this)
            .addDatabaseConfig(DatabaseConfig.builder(AppDatabase.class).build())
            .build());
    }

    private void registerTypeConverters() {

        // Looks each converter up from DBFlow, so initDatabase must have run first, then passes it
        // with this app to Injector.inject.
        ArrayList<TypeConverter> cl = new ArrayList<>(2);
        cl.add(FlowManager.getTypeConverterForClass(ProfileList.class));
        cl.add(FlowManager.getTypeConverterForClass(MembershipList.class));
        for (TypeConverter c : cl) {
            Injector.inject(c, BaseApp.this);
        }
    }

    private void ensureComponent() {
        // The unlocked check skips locking once the component exists, and the second check inside
        // the lock stops two threads from both creating it. dispatch(this) runs only for the
        // component that is created.
        if (appComponent == null) {
            synchronized (this) {
                if (appComponent == null) {
                    appComponent = new ReflectiveDispatcher(createComponent());
                    appComponent.dispatch(this);
                }
            }
        }
    }

    protected static class CrashReportingTree extends Timber.Tree {

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Only warnings and errors reach the crash log. With a throwable the exception is
            // recorded; without one, the priority, tag and message are.
            if (priority == Log.ERROR || priority == Log.WARN) {
                if (t != null) {
                    CrashLog.logException(t);
                } else {
                    CrashLog.logPriority(priority, tag, message);
                }
            }
        }
    }

    private static class SessionLifecycleObserver implements DefaultLifecycleObserver {

        private final PusherManager sessionManager;
        private final SettingsManager startupTasks;

        public SessionLifecycleObserver(PusherManager sessionManager, SettingsManager startupTasks) {
            this.sessionManager = sessionManager;
            this.startupTasks = startupTasks;
        }

        @Override
        public void onStart(LifecycleOwner owner) {

            // Posted to the default bus on every move to the foreground, before the session
            // resumes and membership refreshes.
            EventBus.getDefault().post(new AppLifecycleEvent(Lifecycle.Event.ON_START));

            sessionManager.resume();
            startupTasks.refreshMembership();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            // Pauses when the app goes to the background, pairing with resume in onStart.
            sessionManager.pause();
        }
    }

    public static boolean isHealthSyncEnabled() {
        return true;
    }

    public static boolean isAnalyticsEnabled() {
        return true;
    }

    public static boolean isBetaBuild() { return false; }

    public static boolean isDevBuild() {
        return false;
    }
}
