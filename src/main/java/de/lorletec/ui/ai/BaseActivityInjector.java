/*
 * Static setters that write dependencies into an AiBaseFragment's fields: setConfig sets
 * pusherManager, setDispatcher sets settings, setListener sets prefs, and setRepository sets
 * jobManager. Each method declares its own B to match the fragment's binding type, so the
 * class-level type parameter plays no part in the calls.
 */
package de.lorletec.ui.ai;

import app.country.CountrySettings;

import androidx.viewbinding.ViewBinding;

import app.profile.ProfileStore;

import app.callback.UserSettings2;

import app.feed.ServiceUrls;

import app.pusher.PusherManager;

import com.birbit.android.jobqueue.JobManager;

/**
 * Each setter assigns one field of the given AiBaseFragment. Go by the field assigned, not the
 * method or parameter name: setTracker sets webUtils, and setRouter sets countrySettings.
 */
public final class BaseActivityInjector<B extends ViewBinding> {

    /**
     * Parameter names do not match their types either; here repository is the PusherManager.
     */
    public static <B extends ViewBinding> void setConfig(AiBaseFragment<B> instance, PusherManager repository) {
        instance.pusherManager = repository;
    }

    public static <B extends ViewBinding> void setDispatcher(AiBaseFragment<B> instance, UserSettings2 listener) {
        instance.settings = listener;
    }

    public static <B extends ViewBinding> void setListener(AiBaseFragment<B> instance, ProfileStore config) {
        instance.prefs = config;
    }

    public static <B extends ViewBinding> void setRepository(AiBaseFragment<B> instance, JobManager router) {
        instance.jobManager = router;
    }

    public static <B extends ViewBinding> void setRouter(AiBaseFragment<B> instance, CountrySettings tracker) {
        instance.countrySettings = tracker;
    }

    public static <B extends ViewBinding> void setTracker(AiBaseFragment<B> instance, ServiceUrls dispatcher) {
        instance.webUtils = dispatcher;
    }
}
