package de.lorletec.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A studio beacon as the beacon list selects it: the device it belongs to and the target it
 * points at, such as a class playlist.
 */
public class Beacon {

    @SerializedName("device")
    public String device;

    @SerializedName("target")
    public String target;
}
