/*
 * Callbacks for a host that owns bookings keyed by string: loaded, refreshed and cancelled maps
 * arrive here, and the host answers getBookings and isBooked.
 */
package de.lorletec.ui.gyms.courses;

import de.lorletec.api.modelnoproguard.courses.Booking;

import java.util.HashMap;
import java.util.List;

public interface CourseBookingsListener {

    void onBookingsLoaded(HashMap<String, Booking> c);

    void onBookingsRefreshed(HashMap<String, Booking> c);

    HashMap<String, Booking> getBookings();

    boolean isBooked(Booking b);

    void onBookingsCancelled(HashMap<String, Booking> c, List<String> l);
}
