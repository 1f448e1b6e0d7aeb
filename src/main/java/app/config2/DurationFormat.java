package app.config2;

import java.util.Locale;

public class DurationFormat {

    /**
     * The int cast truncates toward zero; e.g. 2 × 70 × (7200 / 3600f) = 280.
     */
    public static int calcEnergy(float intensity, float weight, long milis) {
        return (int) (intensity * weight * (milis / 3600f));
    }

    /**
     * format time as hh:mm:ss
     *
     * @param secs - time in seconds
     * @return string representation
     */
    public static String formatHms(float secs) {
        if (secs == 0) {
            return "00:00:00";
        }
        // Rounds to the nearest second, and hours do not wrap at 24: 90061.4 gives 25:01:01.
        int total = Math.round(secs);
        int hours = total / 3600;
        int remainder = total % 3600;
        int minutes = remainder / 60;
        int seconds = remainder % 60;
        // Locale.ROOT keeps ASCII digits whatever the default locale is.
        return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * format time to the shortest string like: [h:]mm:ss
     *
     * @param min - duration in minutes to format
     * @return formatted duration string
     */
    public static String formatDuration(float min) {
        if (min <= 0) {
            return "00:00";
        }
        // Minutes become whole seconds: 1.5 gives 1:30, 75.25 gives 1:15:15, 0.5 gives 00:30.
        int total = Math.round(min * 60f);
        int hours = total / 3600;
        int remainder = total % 3600;
        int minutes = remainder / 60;
        int seconds = remainder % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds);
        }
        if (minutes > 0) {
            return String.format(Locale.ROOT, "%d:%02d", minutes, seconds);
        }
        return String.format(Locale.ROOT, "00:%02d", seconds);
    }
}
