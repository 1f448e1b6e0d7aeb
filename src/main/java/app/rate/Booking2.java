package app.rate;

import java.util.Date;
import java.util.List;

import app.util2.EmptyChecks;

import app.model4.DateRange;

public class Booking2 {

    @jf.c_2("id")
    public String id;

    @jf.c_2("price")
    public float price;

    @jf.c_2("rateName")
    public String rateName;

    @jf.c_2("startDate")
    public Date startDate;

    @jf.c_2("endDate")
    public Date endDate;

    @jf.c_2("cancelationDate")
    public Date cancelationDate;

    @jf.c_2("cancelationStatus")
    public String cancelationStatus;

    /**
     * Transient, so serialization skips it; it must be set separately before getIdleRequests
     * returns anything.
     */
    public transient IdlePeriodList idlePeriods;

    public Booking2() {
    }

    public Date getCancelationDate() {
        return cancelationDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Both null and the epoch date count as no cancellation.
     */
    public boolean hasCancelation() {
        return !EmptyChecks.isNullOrEpoch(cancelationDate);
    }

    /**
     * Null when idlePeriods is unset or both of its lists are empty.
     */
    public List<DateRange> getIdleRequests() {
        if (idlePeriods == null) {
            return null;
        }

        return idlePeriods.toMembershipRequests();
    }
}
