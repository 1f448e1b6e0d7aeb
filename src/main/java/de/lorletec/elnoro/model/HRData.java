package de.lorletec.elnoro.model;

/**
 * A heart rate reading: the average in beats per minute.
 */
public class HRData {
    public float average;
}
