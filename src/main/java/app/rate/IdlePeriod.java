package app.rate;

/**
 * Dates stay raw strings; IdlePeriodList copies them into DateRange unparsed.
 */
public class IdlePeriod {
    @jf.c_2("id")
    public String id;
    @jf.c_2("startDate")
    public String startDate;
    @jf.c_2("endDate")
    public String endDate;
}
