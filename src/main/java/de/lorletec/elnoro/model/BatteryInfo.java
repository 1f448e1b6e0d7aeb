package de.lorletec.elnoro.model;

/**
 * The sensor's battery level in percent.
 */
public class BatteryInfo {
    public int percent;
}
