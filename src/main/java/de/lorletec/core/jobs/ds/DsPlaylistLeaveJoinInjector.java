/*
 * Public static setter that puts a DeviceApi into a DsPlaylistLeaveJoinJob's api field; the
 * private constructor prevents instances.
 */
package de.lorletec.core.jobs.ds;

import de.lorletec.core.api.interfaces.DeviceApi;

/**
 * Sets DsPlaylistLeaveJoinJob's injected fields.
 */
public final class DsPlaylistLeaveJoinInjector {

    private DsPlaylistLeaveJoinInjector() {
    }

    public static void injectDeviceApi(DsPlaylistLeaveJoinJob instance, DeviceApi value) {
        instance.api = value;
    }
}
