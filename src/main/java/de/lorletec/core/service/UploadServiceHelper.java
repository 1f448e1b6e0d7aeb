/*
 * Assigns the EventBus that AbstractUploadService posts its upload results and failures to.
 */
package de.lorletec.core.service;

import org.greenrobot.eventbus.EventBus;

public final class UploadServiceHelper {

    /**
     * Injects the event notifier.
     */
    public static void setNotifier(AbstractUploadService target, EventBus bus) {
        target.notifier = bus;
    }
}
