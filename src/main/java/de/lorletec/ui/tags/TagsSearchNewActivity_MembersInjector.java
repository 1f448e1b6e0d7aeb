/*
 * Static setter that stores the given BusManager in TagsSearchNewActivity's jobManager field; the
 * class cannot be instantiated.
 */
package de.lorletec.ui.tags;

import de.lorletec.core.jobs.BusManager;

/**
 * Sets TagsSearchNewActivity's injected job launcher.
 */
public final class TagsSearchNewActivity_MembersInjector {

    private TagsSearchNewActivity_MembersInjector() {
    }

    public static void injectJobLauncher(TagsSearchNewActivity instance, BusManager busManager) {
        instance.jobManager = busManager;
    }
}
