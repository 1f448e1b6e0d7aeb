package de.lorletec.core.jobs.event;

import androidx.lifecycle.Lifecycle;

/**
 * Posted on the default EventBus when the whole app moves between foreground and background.
 */
public class AppLifecycleEvent {

    public final Lifecycle.Event event;

    public AppLifecycleEvent(Lifecycle.Event event) {
        this.event = event;
    }
}
