package app.feed;

import java.util.Date;

/**
 * Turns the date of a stream entry, comment or event into the text shown beside it.
 */
public interface DateFormatter {

    String format(Date date);
}
