/*
 * Assigns the five injected fields of an AiBaseFragment from outside that class, with one static
 * setter per field. The setter names differ from the fields they set; for example, setRouter sets
 * jobManager.
 */
package de.lorletec.ui.ai;

import app.callback.UserSettings2;
import app.feed.ServiceUrls;
import app.profile.ProfileStore;
import app.pusher.PusherManager;

import com.birbit.android.jobqueue.JobManager;

/**
 * Sets AiBaseFragment's injected members.
 */
public final class BaseActivityInjector2 {

    /**
     * The private constructor stops instantiation, so only the static setters are called.
     */
    private BaseActivityInjector2() {
    }

    public static void setListener(AiBaseFragment<?> instance, UserSettings2 settings) {
        instance.settings = settings;
    }

    public static void setConfig(AiBaseFragment<?> instance, ProfileStore prefs) {
        instance.prefs = prefs;
    }

    public static void setDispatcher(AiBaseFragment<?> instance, ServiceUrls webUtils) {
        instance.webUtils = webUtils;
    }

    public static void setRepository(AiBaseFragment<?> instance, PusherManager pusherManager) {
        instance.pusherManager = pusherManager;
    }

    public static void setRouter(AiBaseFragment<?> instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
