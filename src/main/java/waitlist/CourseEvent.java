package waitlist;

import app.model.BookingDetails;

/**
 * A course screen's request about a booking's waiting list: type 1 asks to show the waiting-list
 * dialog, type 2 to join the list with these booking details.
 */
public class CourseEvent extends BookingDetails {

    public int type;
}
