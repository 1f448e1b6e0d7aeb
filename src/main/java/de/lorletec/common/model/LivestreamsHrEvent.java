package de.lorletec.common.model;

/**
 * One entry of a livestream's "member_list_hr" message: a user's id and heart rate.
 */
public class LivestreamsHrEvent {

    public String id;

    public HeartRate hr;

    public static class HeartRate {
        /** the current heart rate */
        public float curr;
    }
}
