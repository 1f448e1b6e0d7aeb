/*
 * Sets the EventBus to which a BaseJob's postEvent sends its result and error events.
 */
package de.lorletec.api.job.base;

public final class BaseJobInjector<T> {

    public static <T> void setBus(BaseJob<T> instance, org.greenrobot.eventbus.EventBus bus) {
        instance.bus = bus;
    }
}
