package de.lorletec.elnoro.model;

/**
 * A batch of accelerometer samples (m/s²).
 */
public class Acceleration implements GetXYZ {
    public XYZ[] samples;

    @Override
    public XYZ[] getXYZ() {
        return samples;
    }
}
