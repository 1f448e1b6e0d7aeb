package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

/**
 * A sensor's answer or notification; its content is the body.
 */
public class MdsResponse<T> {
    @SerializedName("Body")
    public T body;

    public T getBody() {
        return body;
    }
}
