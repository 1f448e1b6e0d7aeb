/*
 * Holds a week of Schedule entries in eight lists, one per weekday plus holiday, which Gson fills
 * using the SerializedName keys and HoursSchedule$$Parcelable carries through a Parcel.
 */
package de.lorletec.api.modelnoproguard.courses;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import app.util2.EmptyChecks;

@Parcel
public class HoursSchedule
{
    @SerializedName("monday")
    public List<Schedule> monday;

    @SerializedName("tuesday")
    public List<Schedule> tuesday;

    @SerializedName("wednesday")
    public List<Schedule> wednesday;

    @SerializedName("thursday")
    public List<Schedule> thursday;

    @SerializedName("friday")
    public List<Schedule> friday;

    @SerializedName("saturday")
    public List<Schedule> saturday;

    @SerializedName("sunday")
    public List<Schedule> sunday;

    @SerializedName("holiday")
    public List<Schedule> holiday;

    /**
     * Maps a zero-based weekday index with Monday first: 0 gives monday and 6 gives sunday. Any
     * other index, negative or above 6, returns null, and holiday has no index, so callers have to
     * read that field directly.
     */
    public List<Schedule> getDay(int index)
    {
        switch(index)
        {
            case 0:
                return monday;
            case 1:
                return tuesday;
            case 2:
                return wednesday;
            case 3:
                return thursday;
            case 4:
                return friday;
            case 5:
                return saturday;
            case 6:
                return sunday;
        }
        return null;
    }

    /**
     * True only when all eight lists, holiday included, pass EmptyChecks.isEmptyCollection; a
     * single day that fails the check makes the result false.
     */
    public boolean isEmpty()
    {
        return EmptyChecks.isEmptyCollection(monday)
                && EmptyChecks.isEmptyCollection(tuesday)
                && EmptyChecks.isEmptyCollection(wednesday)
                && EmptyChecks.isEmptyCollection(thursday)
                && EmptyChecks.isEmptyCollection(friday)
                && EmptyChecks.isEmptyCollection(saturday)
                && EmptyChecks.isEmptyCollection(sunday)
                && EmptyChecks.isEmptyCollection(holiday);
    }

}
