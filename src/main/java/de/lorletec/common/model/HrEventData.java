package de.lorletec.common.model;

/**
 * The heart rate a member sends to a livestream: the current rate.
 */
public class HrEventData {
    public float curr;
}
