/*
 * Holds a contract's past and current-or-upcoming idle periods as parsed by Gson and flattens both
 * into DateRange entries keyed by period and contract. The contract id is transient, so Gson never
 * sets it. Call setContractId before toMembershipRequests, or every key ends in the text "null",
 * since Java string concatenation prints a null reference that way.
 */
package app.rate;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.util2.EmptyChecks;

import app.model4.DateRange;

public class IdlePeriodList {

    @SerializedName("pastIdlePeriods")
    public List<IdlePeriod> pastIdlePeriods;

    @SerializedName("currentAndUpcomingIdlePeriods")
    public List<IdlePeriod> currentAndUpcomingIdlePeriods;

    private transient String contractId;

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public List<DateRange> toMembershipRequests() {
        // Returns null, not an empty list, when both lists are null or empty.
        if (EmptyChecks.isEmptyCollection(pastIdlePeriods) && EmptyChecks.isEmptyCollection(currentAndUpcomingIdlePeriods)) {
            return null;
        }
        List<DateRange> ranges = new ArrayList<>();
        if (!EmptyChecks.isEmptyCollection(pastIdlePeriods)) {
            for (IdlePeriod idlePeriod : pastIdlePeriods) {
                DateRange dateRange = new DateRange();
                dateRange.start = idlePeriod.startDate;
                dateRange.end = idlePeriod.endDate;
                // The key joins the period id and the contract id with three underscores. For
                // example, period p1 and contract c9 give p1___c9.
                dateRange.membership_request = idlePeriod.id + "___" + contractId;
                ranges.add(dateRange);
            }
        }
        // Runs after the past loop, so past periods come first in the result and each list keeps
        // its own order.
        if (!EmptyChecks.isEmptyCollection(currentAndUpcomingIdlePeriods)) {
            for (IdlePeriod idlePeriod : currentAndUpcomingIdlePeriods) {
                DateRange dateRange = new DateRange();
                dateRange.start = idlePeriod.startDate;
                dateRange.end = idlePeriod.endDate;
                dateRange.membership_request = idlePeriod.id + "___" + contractId;
                ranges.add(dateRange);
            }
        }
        return ranges;

    }
}
