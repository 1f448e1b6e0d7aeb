/*
 * Static setters for LivestreamDetailActivity's jobManager, pusherConfig and streamUrlBuilder
 * fields, which must be reachable from this package. Each call simply overwrites the field, null
 * included.
 */
package de.lorletec.ui.livestreams;

import de.lorletec.core.jobs.BusManager;
import app.feed.ServiceUrls;
import app.pusher.PusherManager;

public final class LivestreamDetailInjector {
    /**
     * Injects the dependencies into LivestreamDetailActivity
     */
    public static void setJobs(LivestreamDetailActivity instance, BusManager Jobs) {
        instance.jobManager = Jobs;
    }

    public static void setPresenter(LivestreamDetailActivity instance, PusherManager Presenter) {
        instance.pusherConfig = Presenter;
    }

    public static void setLoader(LivestreamDetailActivity instance, ServiceUrls Loader) {
        instance.streamUrlBuilder = Loader;
    }
}
