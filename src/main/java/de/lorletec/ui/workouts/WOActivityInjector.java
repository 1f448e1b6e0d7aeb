/*
 * Static setters that each assign one dependency into a WOActivity field. The method names do not
 * match the fields: setRoutine fills pusher, setVisibility fills webUtils and setWorkoutData fills
 * prefsDb.
 */
package de.lorletec.ui.workouts;

import com.google.gson.Gson;

import app.feed.ServiceUrls;
import app.pusher.PusherManager;
import app.profile.ProfileStore;

public final class WOActivityInjector {
    public static void setGson(WOActivity target, Gson value) {
        target.gson = value;
    }

    public static void setRoutine(WOActivity target, PusherManager value) {
        target.pusher = value;
    }

    public static void setVisibility(WOActivity target, ServiceUrls value) {
        target.webUtils = value;
    }

    public static void setWorkoutData(WOActivity target, ProfileStore value) {
        target.prefsDb = value;
    }
}
