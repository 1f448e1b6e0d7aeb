package de.lorletec.elnoro.model;

/**
 * A connected sensor: its Bluetooth address and its serial number.
 */
public class MdsDeviceInfo {
    public String mac;
    public String serial;
}
