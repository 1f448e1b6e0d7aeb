/*
 * Public static setter that puts a DeviceApi into a DsPlaylistStationsJob's api field; the class
 * cannot be instantiated.
 */
package de.lorletec.core.jobs.ds;

import de.lorletec.core.api.interfaces.DeviceApi;

/**
 * Sets DsPlaylistStationsJob's injected fields.
 */
public final class DsPlaylistInjector {

    private DsPlaylistInjector() {
    }

    public static void injectDeviceApi(DsPlaylistStationsJob instance, DeviceApi value) {
        instance.api = value;
    }
}
