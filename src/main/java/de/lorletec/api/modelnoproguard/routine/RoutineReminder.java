package de.lorletec.api.modelnoproguard.routine;

import java.util.Date;

import json.JsonName;

import org.parceler.Parcel;

/**
 * Reminder model. The done flag is transient and is not part of the parcel.
 */
@Parcel
public class RoutineReminder {
    @JsonName("date")
    public Date date;

    @JsonName("references")
    public RoutineReminderReferences references;

    @JsonName("id")
    public String id;

    @JsonName("day")
    public int day;

    /**
     * Never parcelled, so it is always false on an instance created by read.
     */
    public transient boolean done;


}
