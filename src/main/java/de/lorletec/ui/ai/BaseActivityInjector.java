package de.lorletec.ui.ai;

import app.country.CountrySettings;

import androidx.viewbinding.ViewBinding;

import app.profile.ProfileStore;

import app.callback.UserSettings2;

import app.feed.ServiceUrls;

import app.pusher.PusherManager;

import com.birbit.android.jobqueue.JobManager;

/**
 * Each setter assigns one field of the given BaseAiActivity. Go by the field assigned, not the
 * method or parameter name: setTracker sets webUtils, and setRouter sets countrySettings.
 */
public final class BaseActivityInjector<B extends ViewBinding> {

    public static <B extends ViewBinding> void setConfig(BaseAiActivity<B> instance, PusherManager repository) {
        instance.pusherManager = repository;
    }

    public static <B extends ViewBinding> void setDispatcher(BaseAiActivity<B> instance, UserSettings2 listener) {
        instance.settings = listener;
    }

    public static <B extends ViewBinding> void setListener(BaseAiActivity<B> instance, ProfileStore config) {
        instance.prefs = config;
    }

    public static <B extends ViewBinding> void setRepository(BaseAiActivity<B> instance, JobManager router) {
        instance.jobManager = router;
    }

    public static <B extends ViewBinding> void setRouter(BaseAiActivity<B> instance, CountrySettings tracker) {
        instance.countrySettings = tracker;
    }

    public static <B extends ViewBinding> void setTracker(BaseAiActivity<B> instance, ServiceUrls dispatcher) {
        instance.webUtils = dispatcher;
    }
}
