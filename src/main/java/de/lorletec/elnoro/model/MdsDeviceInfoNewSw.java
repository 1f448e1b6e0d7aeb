package de.lorletec.elnoro.model;

/**
 * The device info that sensors with newer firmware report.
 */
public class MdsDeviceInfoNewSw extends MdsDeviceInfo {
}
