/*
 * Gson model of an event's title, date and time ranges, whose getDisplayTitle appends the date in
 * dotted format when one is present.
 */
package app.booking;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import app.model.TimeRange;
import app.util2.TimeFormat;

public class EventTitle {

    @SerializedName("title")
    public String title;

    @SerializedName("date")
    public Date date;

    @SerializedName("times")
    public List<TimeRange> times;

    public String getDisplayTitle() {
        if(date == null) {
            return title;
        }

        // The local variable shadows the field, hence this.date; without a date the bare title is
        // returned, which may itself be null.
        String date = TimeFormat.dotDateFormat.format(this.date);
        return title + " (" + date + ")";
    }
}
