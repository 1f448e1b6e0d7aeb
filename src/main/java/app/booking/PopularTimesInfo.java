/*
 * Gson model holding a venue's current check-in count and one list of popularity values per
 * weekday. getDayValues picks the list for a Calendar day constant. It never returns null, giving
 * an empty list for missing data.
 */
package app.booking;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PopularTimesInfo {

    @SerializedName("current_checkins_number")
    public int current_checkins_number;

    @SerializedName("popular_times")
    public WeeklyPopularTimes popular_times;

    public static class WeeklyPopularTimes {

        @SerializedName("monday")
        public List<Float> monday;

        @SerializedName("tuesday")
        public List<Float> tuesday;

        @SerializedName("wednesday")
        public List<Float> wednesday;

        @SerializedName("thursday")
        public List<Float> thursday;

        @SerializedName("friday")
        public List<Float> friday;

        @SerializedName("saturday")
        public List<Float> saturday;

        @SerializedName("sunday")
        public List<Float> sunday;

        /**
         * dayOfWeek is read as a Calendar.DAY_OF_WEEK constant. Any value other than MONDAY to
         * SATURDAY selects sunday, including SUNDAY itself and out-of-range numbers such as 0 or
         * 8.
         */
        public static List<Float> getDayValues(final WeeklyPopularTimes infos, int dayOfWeek) {
            if (infos == null) {
                // With no weekly data at all, an empty immutable list is returned rather than
                // null.
                return Collections.emptyList();
            }

            List<Float> values;
            switch (dayOfWeek) {
                case Calendar.MONDAY:
                    values = infos.monday;
                    break;

                case Calendar.TUESDAY:
                    values = infos.tuesday;
                    break;

                case Calendar.WEDNESDAY:
                    values = infos.wednesday;
                    break;

                case Calendar.THURSDAY:
                    values = infos.thursday;
                    break;

                case Calendar.FRIDAY:
                    values = infos.friday;
                    break;

                case Calendar.SATURDAY:
                    values = infos.saturday;
                    break;

                default:
                    values = infos.sunday;
                    break;
            }

            // A day missing from the JSON yields an empty immutable list. Otherwise the model's
            // own list is returned, so a caller that modifies it changes the model.
            if (values == null) {
                return Collections.emptyList();
            }

            return values;
        }
    }
}
