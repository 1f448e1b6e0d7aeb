/*
 * Holds what AnalyticsTracker.logScreenEvent logs: a custom event name with optional params, plus
 * an optional screen name that triggers a separate screen view. Fields are public and mutable.
 */
package app.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.BundleUtils;

public class ScreenEvent {

    public String name;
    public String screenName;
    public Bundle params;

    public ScreenEvent(@NonNull String name) {
        this.name = name;
    }

    public ScreenEvent(@NonNull String name, @Nullable String screenName) {
        this(name, screenName, null);
    }

    public ScreenEvent(@NonNull String name, @Nullable String screenName, @Nullable Bundle params) {
        this.name = name;
        this.screenName = screenName;
        this.params = params;
    }

    /**
     * Builds params with the same id, title and place keys as banner events; id is stored even
     * when null, while title and place are added only when non-null.
     */
    public ScreenEvent(@NonNull String name, @Nullable String screenName, @Nullable String id, @Nullable String title, @Nullable String place) {
        this(name, screenName);
        params = new Bundle();
        params.putString("id", id);
        if (title != null) {
            params.putString("title", title);
        }
        if (place != null) {
            params.putString("place", place);
        }

    }

    @Override
    public String toString() {
        return "name='" + name + '\'' + ", screenName='" + screenName + '\'' + ", params=" + BundleUtils.bundleToString(params);
    }
}
