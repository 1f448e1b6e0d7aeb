/*
 * Holds a time string and a day number mapped from JSON, with no logic of its own.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RoutinePublish {
    @SerializedName("time")
    public String time;

    @SerializedName("day")
    public int day;
}
