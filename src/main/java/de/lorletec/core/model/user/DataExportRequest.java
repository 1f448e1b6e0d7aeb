package de.lorletec.core.model.user;

import java.util.Date;

/**
 * A request to export the user's personal data, with its creation time and status
 * (open, inprogress, done or failed).
 */
public class DataExportRequest {
    public String id;
    public Date created;
    public String status;
}
