package de.lorletec.api.modelnoproguard.routine;

import json.JsonName;

import org.parceler.Parcel;

/**
 * A time string paired with a day number, parcelled by RoutinePublish$$Parcelable.
 */
@Parcel
public class RoutinePublish {
    @JsonName("time")
    public String time;

    @JsonName("day")
    public int day;
}
