package de.lorletec.core.service;

import xv.c_2;

/**
 * Gives injection code access to the package-private notifier field.
 */
public final class UploadServiceHelper {

    /**
     * Injects the event notifier.
     */
    public static void setNotifier(AbstractUploadService target, c_2 bus) {
        target.notifier = bus;
    }
}
