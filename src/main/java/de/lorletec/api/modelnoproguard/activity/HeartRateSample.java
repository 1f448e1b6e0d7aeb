package de.lorletec.api.modelnoproguard.activity;

import java.util.Date;

import jf.c_2;

/**
 * Heart-rate sample (hr and time)
 */
public class HeartRateSample {
    @c_2(value = "hr")
    public float hr;
    @c_2(value = "time")
    public Date time;

    /**
     * Stores the caller's Date instance, so later changes to it show here.
     */
    public HeartRateSample(float hr, Date time) {
        this.hr = hr;
        this.time = time;
    }
}
