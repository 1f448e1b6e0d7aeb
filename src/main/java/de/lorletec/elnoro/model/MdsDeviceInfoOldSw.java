package de.lorletec.elnoro.model;

/**
 * The device info that sensors with older firmware report.
 */
public class MdsDeviceInfoOldSw extends MdsDeviceInfo {
}
