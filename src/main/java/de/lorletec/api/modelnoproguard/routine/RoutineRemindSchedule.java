package de.lorletec.api.modelnoproguard.routine;

import java.util.Date;

import json.JsonName;

import org.parceler.Parcel;

/**
 * One reminder entry of a profile: its date, a routine string and whether it was sent.
 */
@Parcel
public class RoutineRemindSchedule {

    @JsonName("date")
    public Date date;

    @JsonName("routine")
    public String routine;

    @JsonName("is_sent")
    public boolean is_sent;
}
