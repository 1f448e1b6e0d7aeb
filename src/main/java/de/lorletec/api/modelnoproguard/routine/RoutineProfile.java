/*
 * Holds one routine profile, with its schedule and reminder lists and its references, and is
 * mapped by Gson through the SerializedName keys and marked for Parceler.
 */
package de.lorletec.api.modelnoproguard.routine;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RoutineProfile {

    /**
     * Status value that isActive compares against.
     */
    public static final String STATUS_ACTIVE = "active";

    @SerializedName("id")
    public String id;
    @SerializedName("schedule")
    public List<RoutineSchedule> schedule;
    @SerializedName("references")
    public RoutineProfileReferences references;
    @SerializedName("created")
    public Date created;
    @SerializedName("progress")
    public float progress;
    @SerializedName("routine_category")
    public String routine_category;
    @SerializedName("status")
    public String status;
    @SerializedName("reminds")
    public List<RoutineRemindSchedule> reminds;

    public RoutineCategory getCategory() {
        // Null-safe: returns null when references is absent instead of throwing.
        return references == null ? null : references.routine_category;
    }

    public boolean isActive() {
        // Calling equals on the constant makes a null status simply inactive rather than an
        // exception.
        return STATUS_ACTIVE.equals(status);
    }
}
