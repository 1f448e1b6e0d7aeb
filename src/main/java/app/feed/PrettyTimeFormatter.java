package app.feed;

import android.text.format.DateUtils;

import java.util.Date;

/**
 * Shows dates relative to now, such as "5 minutes ago", in the device's language.
 */
public class PrettyTimeFormatter implements DateFormatter {

    @Override
    public String format(Date date) {
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
