package de.lorletec.api.model;

/**
 * A number that the server sends as text; FloatAsStrAdapter parses it.
 */
public class FloatAsStr {

    public float value;

    public FloatAsStr(float value) {
        this.value = value;
    }
}
