/*
 * Holds one membership record as Gson maps it from JSON, with each field bound to its key by
 * @SerializedName. The status string decides isClosed, and isActive is its negation. Fee reads and
 * writes go through the membershipCosts object, which the setter creates when it is absent.
 * getSuspensionReasons and getFirstPaymentDate derive values from the suspension and period lists.
 * equals and hashCode compare the same ten fields and leave the others out, such as join_date,
 * addons, the period list and pay_in_advance.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;
import app.util2.EmptyChecks;
import java.util.Objects;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Membership {
    @SerializedName("_id")
    public String _id;

    @SerializedName("status")
    public String status;
    @SerializedName("currency")
    public String currency;

    @SerializedName("start_date")
    public Date startDate;
    @SerializedName("expiration_date")
    public Date endDate;

    @SerializedName("created")
    public Date created;
    @SerializedName("join_date")
    public Date join_date;

    /**
     * Can be null after parsing; getMembershipFee then reports 0, and setMembershipFee creates a
     * fresh FeeInfo before writing.
     */
    @SerializedName("temp_costs")
    public FeeInfo membershipCosts;

    @SerializedName("multi_limit")
    public int multi_limit;

    @SerializedName("membership_periods")
    public List<PaymentRecord> membership_periods;

    @SerializedName("total_periods")
    public int total_periods;

    @SerializedName("is_multimember")
    public boolean is_multimember;

    @SerializedName("profile")
    public String profile;

    /**
     * true -> Pay in advance
     */
    @SerializedName("pay_in_advance")
    public boolean pay_in_advance;

    @SerializedName("membership_case")
    public String membership_case;

    @SerializedName("validity_type")
    public String validity_type;

    @SerializedName("title")
    public String title;

    @SerializedName("addons")
    public List<String> addons;

    @SerializedName("cancellation_request")
    public String cancellation_request;
    @SerializedName("cancellation_date")
    public Date cancellation_date;

    @SerializedName("suspensions")
    public List<DateRange> suspensions;


    /**
     * Any status other than the three closed values counts as active, including a null status.
     */
    public boolean isActive() {
        return !isClosed();
    }

    public boolean isClosed() {
        // The literal goes first in each equals call, so a null status simply fails all three
        // tests.
        return "declined_by_admin".equals(status) ||
                "canceled".equals(status) || "finished".equals(status);
    }

    public Set<String> getSuspensionReasons() {
        // A list that EmptyChecks reports empty gives null rather than an empty set, so callers
        // must tell the two apart.
        if (EmptyChecks.isEmptyCollection(suspensions)) {
            return null;
        }

        // A set, so two suspensions that serialize to the same string count once; if every entry
        // is null or serializes to null, the result is an empty set, not null.
        Set<String> reasons = new HashSet<>();
        for (DateRange s : suspensions) {
            if (s == null) {
                continue;
            }
            final String sr = s.serialize();
            if (sr != null) {
                reasons.add(sr);
            }
        }
        return reasons;
    }

    /**
     * The payment date of the first membership period that passes the order check.
     */
    public Date getFirstPaymentDate() {
        if (EmptyChecks.isEmptyCollection(membership_periods)) {
            return null;
        }
        for (PaymentRecord p : membership_periods) {
            // Picks the first period whose order string EmptyChecks reports empty, so list order
            // decides which date wins; null comes back when every period has an order.
            if (EmptyChecks.isEmptyString(p.order)) {
                return p.payment_date;
            }
        }
        return null;
    }

    public float getMembershipFee() {
        return membershipCosts == null ? 0 : membershipCosts.fee;
    }

    public void setMembershipFee(Float value) {
        if (membershipCosts == null) {
            membershipCosts = new FeeInfo();
        }
        // A null value stores 0, matching what getMembershipFee returns when no costs exist.
        membershipCosts.fee = value == null ? 0 : value;
    }

    /**
     * true -> Pay in advance
     * false -> Pay in arrears
     */
    public boolean isPayInAdvance() {
        return pay_in_advance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so a GroupMembership never equals a plain Membership
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Membership that = (Membership) o;

        if (!Objects.equals(_id, that._id)) {
            return false;
        }
        if (!Objects.equals(status, that.status)) {
            return false;
        }
        if (!Objects.equals(currency, that.currency)) {
            return false;
        }
        if (!Objects.equals(startDate, that.startDate)) {
            return false;
        }
        if (!Objects.equals(endDate, that.endDate)) {
            return false;
        }
        if (!Objects.equals(membershipCosts, that.membershipCosts)) {
            return false;
        }
        if (!Objects.equals(suspensions, that.suspensions)) {
            return false;
        }
        if (!Objects.equals(cancellation_date, that.cancellation_date)) {
            return false;
        }
        if (!Objects.equals(cancellation_request, that.cancellation_request)) {
            return false;
        }
        return Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields equals compares, with null counted as 0, so equal objects share
        // a hash; the 31 multiplier makes field order matter.
        int result = _id != null ? _id.hashCode() : 0;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (membershipCosts != null ? membershipCosts.hashCode() : 0);
        result = 31 * result + (suspensions != null ? suspensions.hashCode() : 0);
        result = 31 * result + (cancellation_date != null ? cancellation_date.hashCode() : 0);
        result = 31 * result + (cancellation_request != null ? cancellation_request.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }
}
