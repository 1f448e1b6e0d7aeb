package app.payload;

import json.JsonName;

public class Report {

    @JsonName("comment")
    public String comment;

    @JsonName("report_types")
    public String[] report_types;

    /**
     * Only the comment is set here; report_types stays null until assigned.
     */
    public Report(String comment) {
        this.comment = comment;
    }
}
