package app.checkin;

/**
 * A membership's check-in limits per day and week, and the check-ins used of each.
 */
public class CheckinCount {
    public int checkin_day_limit;
    public int checkin_in_own_per_day;
    public int checkin_week_limit;
    public int checkin_in_own_per_week;
}
