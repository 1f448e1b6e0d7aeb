package de.lorletec.api.modelnoproguard.routine;

import java.util.Date;
import java.util.List;

import json.JsonName;

import org.parceler.Parcel;

/**
 * Parcel and JSON model of a routine profile. The field order in RoutineProfile$$Parcelable must
 * stay in step with this class.
 */
@Parcel
public class RoutineProfile {

    public static final String STATUS_ACTIVE = "active";

    @JsonName("id")
    public String id;
    @JsonName("schedule")
    public List<RoutineSchedule> schedule;
    @JsonName("references")
    public RoutineProfileReferences references;
    @JsonName("created")
    public Date created;
    @JsonName("progress")
    public float progress;
    @JsonName("routine_category")
    public String routine_category;
    @JsonName("status")
    public String status;
    @JsonName("reminds")
    public List<RoutineRemindSchedule> reminds;

    /**
     * Returns null when references is absent.
     */
    public RoutineCategory getCategory() {
        return references == null ? null : references.routine_category;
    }

    /**
     * The constant is on the left, so a null status counts as inactive.
     */
    public boolean isActive() {
        return STATUS_ACTIVE.equals(status);
    }
}
