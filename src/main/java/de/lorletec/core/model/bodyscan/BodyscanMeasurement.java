package de.lorletec.core.model.bodyscan;

/**
 * The raw values of a body scan (kg, cm, years; gender 1 is male) that BodyScanParsed reads.
 */
public class BodyscanMeasurement {
    public int gender;
    public float age;
    public float weight;
    public float height;
    public float impedance;
    public float BMI;
    public float bodyFatMass;
    public float visceralFatMass;
    public float visceralFatLevel;
    public float totalBodyWater;
    public float ICW;
    public float ECW;
    public float leftArmSoftLeanMass;
    public float rightArmSoftLeanMass;
    public float leftLegSoftLeanMass;
    public float rightLegSoftLeanMass;
    public float trunkSoftLeanMass;
}
