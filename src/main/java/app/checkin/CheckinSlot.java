package app.checkin;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * One check-in of the chart, or one month's count of check-ins. date and value are the two texts
 * a history row shows.
 */
public class CheckinSlot {

    @SerializedName("created")
    public Date checkin;

    @SerializedName("updated")
    public Date checkout;

    /** 1..12, or 0 for the slot that holds the total */
    public int month;

    public int count;

    public int total;

    public String date;

    public String value;

    public CheckinSlot() {
    }

    public CheckinSlot(int month, int count) {
        this.month = month;
        this.count = count;
    }

    /**
     * The month (1..12) of the check-in in UTC, the zone of the chart's date range.
     */
    public int computeMonth() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTime(checkin);
        return cal.get(Calendar.MONTH) + 1;
    }
}
