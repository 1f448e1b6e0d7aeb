package de.lorletec.api.modelnoproguard.routine;

import java.util.Date;

import json.JsonName;

import org.parceler.Parcel;

/**
 * One scheduled entry of a profile. routineModel is transient and is not part of the parcel.
 */
@Parcel
public class RoutineSchedule {

    @JsonName("date")
    public Date date;

    @JsonName("day")
    public int day;

    @JsonName("is_done")
    public boolean is_done;

    @JsonName("routine")
    public String routine;

    /**
     * Never parcelled, so it is always null on an instance created by read.
     */
    transient public Routine routineModel;
}
