/*
 * Holds one booking as read from JSON, with Gson mapping each field to the key in its annotation:
 * id, price, rate name, start, end and cancellation data. Idle periods are not part of that
 * mapping. They are turned into date ranges only on request.
 */
package app.rate;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import app.util2.EmptyChecks;

import app.model4.DateRange;

public class Booking2 {

    @SerializedName("id")
    public String id;

    @SerializedName("price")
    public float price;

    @SerializedName("rateName")
    public String rateName;

    @SerializedName("startDate")
    public Date startDate;

    @SerializedName("endDate")
    public Date endDate;

    @SerializedName("cancelationDate")
    public Date cancelationDate;

    @SerializedName("cancelationStatus")
    public String cancelationStatus;

    /**
     * Transient, so Gson neither fills nor writes it. It stays null until other code assigns it.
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
     * A cancellation counts only when the date is neither null nor the epoch value that
     * EmptyChecks.isNullOrEpoch tests for.
     */
    public boolean hasCancelation() {
        return !EmptyChecks.isNullOrEpoch(cancelationDate);
    }

    public List<DateRange> getIdleRequests() {
        // Returns null rather than an empty list. The list's own conversion can also return null,
        // so callers must handle null either way.
        if (idlePeriods == null) {
            return null;
        }

        return idlePeriods.toMembershipRequests();
    }
}
