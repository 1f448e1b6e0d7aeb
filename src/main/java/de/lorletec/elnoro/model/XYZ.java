package de.lorletec.elnoro.model;

/**
 * One three-axis sample.
 */
public class XYZ {
    public double x;
    public double y;
    public double z;
}
