/*
 * Assigns the PusherManager to PusherEventJob's pusher field.
 */
package de.lorletec.core.jobs.profile;

import app.pusher.PusherManager;

public final class TrackerInjector {
    public static void injectTracker(PusherEventJob instance, PusherManager pusherManager) {
        instance.pusher = pusherManager;
    }
}
