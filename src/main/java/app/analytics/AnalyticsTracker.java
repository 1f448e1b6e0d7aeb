/*
 * Sends analytics events to Firebase Analytics through one lazily created tracker and mirrors the
 * user id to CrashLog. Only initAndSetUserId creates that tracker; every other public static entry
 * point returns without effect until it exists, so it must run first. Screen views come from a
 * ready ScreenEvent, from a TrackableScreen's getters or its Activity extras or Fragment
 * arguments, or from a LifecycleOwner once resumed, and they reach logScreenView, which quotes the
 * names before logging SCREEN_VIEW. Banner and item-select calls build small string Bundles and
 * log them directly.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.util2.BundleUtils;
import app.util2.CrashLog;
import app.util2.EmptyChecks;

public class AnalyticsTracker {

    /**
     * Contract for screens passed to trackScreen: isTrackable gates logging, getScreenEventInfo is
     * tried first, and hasScreenArguments chooses between reading the analytics_screen keys from
     * extras or arguments and calling getScreenName and getScreenClassName.
     */
    public interface TrackableScreen {
        boolean isTrackable();

        boolean hasScreenArguments();

        String getScreenName();

        String getScreenClassName();

        ScreenEvent getScreenEventInfo();
    }

    final static String TYPE_BANNER_CLICK = "banner_click";
    final static String TYPE_BANNER_VIEW = "banner_view";

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built tracker to
     * threads that read it without locking.
     */
    private static volatile AnalyticsTracker instance;
    private FirebaseAnalytics firebaseAnalytics;
    private final boolean disabled = false;

    private AnalyticsTracker(Context applicationContext) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);
    }

    /**
     * The unlocked check skips synchronization once created, and the second check inside the lock
     * stops two racing threads from each building a tracker; later calls ignore the context they
     * pass.
     */
    private static AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker(context);
                }
            }
        }
        return instance;
    }

    public static void initAndSetUserId(final Context context, final String userId) {
        getInstance(context).setUserIdInternal(userId);
    }

    private void logEvent(String name, Bundle params) {
        if (disabled) {
            return;
        }
        firebaseAnalytics.logEvent(name, params);
    }

    private void logItemSelectEvent(String name, String itemId, String itemName) {
        if (disabled) {
            return;
        }
        Bundle params = new BundleUtils.BundleBuilder()
                .addString("item_id", itemId)
                .addString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                .getBundle();
        logEvent(name, params);
    }

    /**
     * Returns true if anything was logged, which lets trackScreenOf stop there. A non-empty
     * screenName logs a screen view using it as both class and name, and a non-null name logs that
     * custom event with params; e.g. ScreenEvent("promo_open", "Home") logs both and returns true,
     * while a null event or one with neither logs nothing and returns false.
     */
    private boolean logScreenEvent(ScreenEvent event) {
        if (disabled) {
            return false;
        }
        if (event == null) {
            return false;
        }
        boolean handled = false;
        if (!EmptyChecks.isEmptyString(event.screenName)) {
            logScreenView(event.screenName, event.screenName);
            handled = true;
        }
        if (event.name != null) {
            logEvent(event.name, event.params);
            handled = true;
        }
        return handled;
    }

    private void logScreenView(String screenClass, String screenName) {
        if (disabled) {
            return;
        }
        if (EmptyChecks.isEmptyString(screenName)) {
            return;// bail out early if bad screen name given
        }
        // Wraps each value in quotes plus a suffix, so Home is sent as "Home" screen in both
        // SCREEN_CLASS and SCREEN_NAME.
        screenClass = "\"" + screenClass + "\" screen";
        screenName = "\"" + screenName + "\" screen";
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass);
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    private void setUserIdInternal(String id) {
        if (disabled) {
            return;
        }
        firebaseAnalytics.setUserId(id);
        // same id for CrashLog
        CrashLog.setUserIdentifier(id);
    }

    private void resetUserInternal() {
        if (disabled) {
            return;
        }
        firebaseAnalytics.setUserId(null);
        // same id for CrashLog
        CrashLog.setUserIdentifier(null);
    }

    private void trackScreenWhenResumed(final LifecycleOwner owner, String screenName) {
        if (disabled) {
            return;
        }
        // An owner already at RESUMED is logged at once, without registering an observer.
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            logScreenView(screenName, screenName);
            return;
        }
        // log once the owner is resumed, stop observing when resumed or destroyed
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // Removing the observer before logging means a later pause and resume of the same
                // owner does not log the screen again.
                if (event == Lifecycle.Event.ON_RESUME) {
                    source.getLifecycle().removeObserver(this);
                    logScreenViewFromStatic(AnalyticsTracker.this, screenName, screenName);
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    private void trackScreenOf(TrackableScreen screen) {
        if (disabled) {
            return;
        }
        if (!screen.isTrackable()) {
            return;
        }
        // First try use custom prepared info
        ScreenEvent event = screen.getScreenEventInfo();
        // A custom event takes priority; when it logs anything, the name-based fallback below is
        // skipped.
        boolean logged = logScreenEvent(event);
        if (logged) {
            return;
        }
        String screenName;
        String screenClassName;
        // With arguments, names come from the analytics_screen and analytics_screen_class keys of
        // an Activity's intent extras or a Fragment's arguments; an Activity lacking the screen
        // extra, a Fragment with null arguments, or any other screen type logs nothing.
        if (screen.hasScreenArguments()) {
            if (screen instanceof Activity) {
                Activity act = (Activity) screen;
                Intent intent = act.getIntent();
                if (!intent.hasExtra("analytics_screen")) {
                    return;
                }
                screenName = intent.getStringExtra("analytics_screen");
                screenClassName = intent.getStringExtra("analytics_screen_class");
            } else if (screen instanceof Fragment) {
                Fragment f = (Fragment) screen;
                BaseBundle args = f.getArguments();
                if (args == null) {
                    return;
                }
                screenName = args.getString("analytics_screen");
                screenClassName = args.getString("analytics_screen_class");
            } else {
                return;
            }
        } else {
            screenName = screen.getScreenName();
            screenClassName = screen.getScreenClassName();
        }
        // An empty class falls back to the screen name, e.g. arguments holding only
        // analytics_screen="Cart" log both as "Cart" screen; an empty screen name is then dropped
        // by logScreenView.
        if (EmptyChecks.isEmptyString(screenClassName)) {
            screenClassName = screenName;
        }
        logScreenView(screenClassName, screenName);
    }

    //
    // Public static method section
    //

    public static void logScreen(ScreenEvent event) {
        // This null check, repeated in each public entry point below, turns calls made before
        // initAndSetUserId into silent no-ops.
        if (instance == null) {
            return;
        }
        instance.logScreenEvent(event);
    }

    /**
     * Used by the lifecycle observer, which passes the tracker that registered it.
     */
    static void logScreenViewFromStatic(AnalyticsTracker instance, String screenClass, String screenName) {
        instance.logScreenView(screenClass, screenName);
    }

    public static void setUserId(String identifier) {
        if (instance == null) {
            return;
        }
        instance.setUserIdInternal(identifier);
    }

    public static void resetUser() {
        if (instance == null) {
            return;
        }
        instance.resetUserInternal();
    }

    public static void trackScreenOnResume(LifecycleOwner owner, String screenName) {
        if (instance == null) {
            return;
        }
        instance.trackScreenWhenResumed(owner, screenName);
    }

    public static void trackScreen(TrackableScreen screen) {
        if (instance == null) {
            return;
        }
        instance.trackScreenOf(screen);
    }

    public static void logSelectItem(String itemId, String itemName) {
        if (instance == null) {
            return;
        }
        instance.logItemSelectEvent(FirebaseAnalytics.Event.SELECT_ITEM, itemId, itemName);
    }

    /**
     * Banner view and click send the same id, place and title keys and differ only in event name.
     */
    public static void logBannerView(String itemId, String itemName, String placement) {
        if (instance == null) {
            return;
        }
        Bundle params = new BundleUtils.BundleBuilder()
                .addString("id", itemId)
                .addString("place", placement)
                .addString("title", itemName)
                .getBundle();
        instance.logEvent(TYPE_BANNER_VIEW, params);
    }

    public static void logBannerClick(String itemId, String itemName, String placement) {
        if (instance == null) {
            return;
        }
        Bundle params = new BundleUtils.BundleBuilder()
                .addString("id", itemId)
                .addString("place", placement)
                .addString("title", itemName)
                .getBundle();
        instance.logEvent(TYPE_BANNER_CLICK, params);
    }
}
