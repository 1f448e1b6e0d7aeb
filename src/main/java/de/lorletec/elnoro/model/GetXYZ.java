package de.lorletec.elnoro.model;

/**
 * A batch of three-axis samples of one sensor.
 */
public interface GetXYZ {
    XYZ[] getXYZ();
}
