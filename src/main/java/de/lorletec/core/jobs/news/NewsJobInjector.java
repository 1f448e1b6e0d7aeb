package de.lorletec.core.jobs.news;

import app.callback.UserSettings2;

/**
 * Sets NewsListJob's injected fields.
 */
public final class NewsJobInjector {

    private NewsJobInjector() {
    }

    public static void setSession(NewsListJob instance, UserSettings2 value) {
        instance.settings = value;
    }
}
