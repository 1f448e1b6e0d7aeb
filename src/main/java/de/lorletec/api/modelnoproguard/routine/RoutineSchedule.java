/*
 * Holds one scheduled day of a routine as mapped by Gson: date, day number, done flag and the
 * routine as a string.
 */
package de.lorletec.api.modelnoproguard.routine;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RoutineSchedule {

    @SerializedName("date")
    public Date date;

    @SerializedName("day")
    public int day;

    @SerializedName("is_done")
    public boolean is_done;

    @SerializedName("routine")
    public String routine;

    /**
     * Transient, so Gson skips it. RoutineSchedule$$Parcelable does not write it either, so after
     * parceling it is null and must be set again.
     */
    transient public Routine routineModel;
}
