package waitlist;

import app.callback.ThemeStyle;
import app.model.BookingDetails;

/**
 * A course screen's request about a booking's waiting list: type 1 asks to show the waiting-list
 * dialog, type 2 to join the list with these booking details.
 */
public class CourseEvent extends BookingDetails {

    public int type;

    /**
     * Shown at the top of the waiting-list dialog; transient, so they are not sent with the
     * booking details.
     */
    public transient String title;
    public transient String subtitle;
    public transient ThemeStyle style;
}
