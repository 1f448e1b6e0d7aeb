/*
 * Formats every date with the one SimpleDateFormat given at construction, so that formatter's
 * pattern, locale and time zone decide the text.
 */
package app.feed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows dates in the given fixed pattern.
 */
public class DateFormatter2 implements DateFormatter {

    private final SimpleDateFormat format;

    public DateFormatter2(SimpleDateFormat format) {
        this.format = format;
    }

    @Override
    public String format(Date date) {
        return format.format(date);
    }
}
