/*
 * Gson body with a comment; report_types stays null unless it is assigned after construction.
 */
package app.payload;

import com.google.gson.annotations.SerializedName;

public class Report {

    @SerializedName("comment")
    public String comment;

    @SerializedName("report_types")
    public String[] report_types;

    public Report(String comment) {
        this.comment = comment;
    }
}
