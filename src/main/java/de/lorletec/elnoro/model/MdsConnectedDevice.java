package de.lorletec.elnoro.model;

/**
 * A change of a sensor's link: its device info, and the connection while it is connected (null
 * once it is gone).
 */
public class MdsConnectedDevice<T extends MdsDeviceInfo> {
    public T deviceInfo;
    public Object connection;

    public MdsDeviceInfo getCompatDeviceInfo() {
        return deviceInfo;
    }

    public Object getConnection() {
        return connection;
    }
}
