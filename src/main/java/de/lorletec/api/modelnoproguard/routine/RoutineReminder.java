/*
 * Holds one reminder as mapped by Gson: its date, references to the routine, id and day.
 */
package de.lorletec.api.modelnoproguard.routine;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RoutineReminder {
    @SerializedName("date")
    public Date date;

    @SerializedName("references")
    public RoutineReminderReferences references;

    @SerializedName("id")
    public String id;

    @SerializedName("day")
    public int day;

    /**
     * Transient, so Gson skips it. RoutineReminder$$Parcelable does not write it either, so after
     * a parcel round trip it is false.
     */
    public transient boolean done;


}
