package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

/**
 * The resource a sensor subscription listens to, sent as {"Uri": uri}.
 */
public class MdsUri {
    @SerializedName("Uri")
    public final String uri;

    public MdsUri(String uri) {
        this.uri = uri;
    }
}
