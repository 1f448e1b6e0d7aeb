/*
 * Represents one reminder entry for a routine: when it is due, which routine it refers to, and
 * whether it has been sent, mapped by Gson through the SerializedName keys.
 */
package de.lorletec.api.modelnoproguard.routine;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RoutineRemindSchedule {

    @SerializedName("date")
    public Date date;

    @SerializedName("routine")
    public String routine;

    /**
     * Travels in the parcel as an int, 1 for true and 0 for false.
     */
    @SerializedName("is_sent")
    public boolean is_sent;
}
