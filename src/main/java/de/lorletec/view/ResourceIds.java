/*
 * Holds a single integer resource id constant written as a literal.
 */
package de.lorletec.view;

public final class ResourceIds {

    public static final int RES_ID = 2130969841;
}
