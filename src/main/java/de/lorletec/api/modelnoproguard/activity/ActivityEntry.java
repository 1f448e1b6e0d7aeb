package de.lorletec.api.modelnoproguard.activity;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import java.util.Date;

public class ActivityEntry extends BaseIdModel  {

    @jf.c_2("status")
    public String status;

    @jf.c_2("created")
    public Date created;

    @jf.c_2("updated")
    public Date updated;

    @jf.c_2("body_str")
    public String body_str;

    /**
     * The match ignores case, and a null status gives false.
     */
    public boolean isCompleted() {
        return "completed".equalsIgnoreCase(status);
    }

    /**
     * Returns the later of created and updated, or whichever is non-null. Ties give created, and
     * the current time is used when both are null.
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
