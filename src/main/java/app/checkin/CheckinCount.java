package app.checkin;

/**
 * A membership's check-in limits per day and week, and the check-ins used of each; with training
 * in all locations (or all sub projects), the monthly limit and the check-ins used of it.
 */
public class CheckinCount {
    public int checkin_day_limit;
    public int checkin_in_own_per_day;
    public int checkin_week_limit;
    public int checkin_in_own_per_week;
    public boolean train_in_all_locations;
    public boolean train_in_all_sub_project;
    public int train_in_all_limit;
    public int checkin_in_all_per_month;
}
