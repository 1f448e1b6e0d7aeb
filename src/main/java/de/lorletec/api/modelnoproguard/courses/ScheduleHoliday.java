/*
 * Holds one holiday schedule entry, mapped from JSON by Gson, whose instructor is a full
 * SimpleProfile; Schedule's ScheduleHoliday constructor flattens it into a Schedule.
 */
package de.lorletec.api.modelnoproguard.courses;

import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ScheduleHoliday
{
    @SerializedName("uid")
    public String uid;

    @SerializedName("location")
    public String location;

    @SerializedName("start")
    public String start;

    @SerializedName("stop")
    public String stop;

    @SerializedName("date")
    public Date date;

    @SerializedName("instructor")
    public SimpleProfile instructor;

}
