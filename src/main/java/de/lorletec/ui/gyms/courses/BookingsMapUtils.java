/*
 * Static helper whose one method returns null for any listener.
 */
package de.lorletec.ui.gyms.courses;

import java.util.HashMap;

public final class BookingsMapUtils {
    public static HashMap getBookingsMap(CourseBookingsListener courseBookingsListener) {
        return null;
    }
}
