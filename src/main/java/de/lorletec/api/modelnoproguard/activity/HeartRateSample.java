/*
 * Single heart-rate reading with its timestamp. Gson maps it by the hr and time keys, and code can
 * build it directly with the two-argument constructor.
 */
package de.lorletec.api.modelnoproguard.activity;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * Heart-rate sample (hr and time)
 */
public class HeartRateSample {
    @SerializedName(value = "hr")
    public float hr;
    @SerializedName(value = "time")
    public Date time;

    public HeartRateSample(float hr, Date time) {
        this.hr = hr;
        this.time = time;
    }
}
