package app.util2;

import java.util.TimeZone;

/**
 * Time zones shared by the date helpers.
 */
public final class DateUtil {

    public static final TimeZone timeZoneUTC = TimeZone.getTimeZone("UTC");

    private DateUtil() {
    }
}
