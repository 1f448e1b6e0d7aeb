package app.booking;

import java.util.Date;
import java.util.List;

import app.json.JsonName;
import app.model.TimeRange;
import app.util2.TimeFormat;

public class EventTitle {

    @JsonName("title")
    public String title;

    @JsonName("date")
    public Date date;

    @JsonName("times")
    public List<TimeRange> times;

    /**
     * Returns title alone when date is null, otherwise title + " (" + formatted date + ")".
     */
    public String getDisplayTitle() {
        if(date == null) {
            return title;
        }

        // This local shadows the field, so this.date is needed to reach the Date.
        String date = TimeFormat.dotDateFormat.format(this.date);
        return title + " (" + date + ")";
    }
}
