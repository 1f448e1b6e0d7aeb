/*
 * Holds one float value and nothing else; it stores no text.
 */
package de.lorletec.api.model;

public class StringMultilingual {
    public float value;
}
