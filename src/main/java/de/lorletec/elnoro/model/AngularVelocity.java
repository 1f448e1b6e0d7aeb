package de.lorletec.elnoro.model;

/**
 * A batch of gyroscope samples (degrees/s).
 */
public class AngularVelocity implements GetXYZ {
    public XYZ[] samples;

    @Override
    public XYZ[] getXYZ() {
        return samples;
    }
}
