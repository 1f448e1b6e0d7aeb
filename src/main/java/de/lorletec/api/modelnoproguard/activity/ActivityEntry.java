/*
 * Gson-mapped activity record with a status, two timestamps and body text, plus helpers that test
 * for a completed status and pick the newer of its dates.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import java.util.Date;

public class ActivityEntry extends BaseIdModel  {

    @SerializedName("status")
    public String status;

    @SerializedName("created")
    public Date created;

    @SerializedName("updated")
    public Date updated;

    @SerializedName("body_str")
    public String body_str;

    public boolean isCompleted() {
        return "completed".equalsIgnoreCase(status);
    }

    /**
     * A null date is ignored; when both are null the current time is returned.
     */
    public Date getLatestDate() {
        if (created == null) {
            return updated == null ? new Date() : updated;
        }
        if (updated == null) {
            return created;
        }
        return updated.after(created) ? updated : created;
    }
}
