package de.lorletec.elnoro.model;

/**
 * A batch of magnetometer samples.
 */
public class MagneticField implements GetXYZ {
    public XYZ[] samples;

    @Override
    public XYZ[] getXYZ() {
        return samples;
    }
}
