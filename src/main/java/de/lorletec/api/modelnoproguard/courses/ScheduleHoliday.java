package de.lorletec.api.modelnoproguard.courses;

import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

import java.util.Date;

import json.JsonName;

import org.parceler.Parcel;

/**
 * API model for a holiday slot. The Schedule(ScheduleHoliday) constructor turns it into a
 * Schedule, dropping uid.
 */
@Parcel
public class ScheduleHoliday
{
    @JsonName("uid")
    public String uid;

    @JsonName("location")
    public String location;

    @JsonName("start")
    public String start;

    @JsonName("stop")
    public String stop;

    @JsonName("date")
    public Date date;

    @JsonName("instructor")
    public SimpleProfile instructor;

}
