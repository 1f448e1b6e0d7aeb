/*
 * Flattens an AddonPricing and a Subscription into display strings for one membership row. The
 * constructor fills all of them: the title, the status, three formatted dates, a validity kind
 * with its detail, the price and an optional discount label. Fields left unset stay null, or 0 for
 * validityType.
 */
package app.membership2;

import android.content.res.Resources;

import java.text.DateFormat;
import java.util.Date;

import org.joda.time.LocalDate;

import app.util2.FormatUtils;
import app.util2.TextHelper;

import app.subscription.AddonPricing;
import app.subscription.Subscription;

public class MembershipItem {

    public String id;
    public String addonTitle;

    public String status;

    public String joinDate;
    public String startDate;
    public String expirationDate;

    public int validityType;
    public String validityDetail;

    public String price;
    public String discountLabel;

    public MembershipItem(AddonPricing pricing, Subscription subscription, Resources r, boolean distinguishTax, DateFormat dateFormat) {
        id = subscription._id;
        addonTitle = subscription.addon.title;
        // Underscores are turned into spaces after capitalizing, so the raw status becomes
        // readable words.
        status = TextHelper.capitalize(subscription.addon_status).replace("_", " ");

        // A missing date becomes an empty string rather than null, so the three date fields are
        // never null.
        joinDate = subscription.join_date == null ? "" : dateFormat.format(subscription.join_date);
        startDate = subscription.start_date == null ? "" : dateFormat.format(subscription.start_date);
        // The expiration is shown one day before the stored date, through inclusiveEndDate.
        expirationDate = subscription.expiration_date == null ? "" : dateFormat.format(inclusiveEndDate(subscription.expiration_date));

        // The flags are tested in this order, so the first true one wins. If none is set,
        // validityType stays 0 and validityDetail stays null. A one-time subscription gets type 1
        // but no detail.
        if (subscription.is_onetime) {
            validityType = 1;
        } else if (subscription.is_custom) {
            validityType = 2;
            validityDetail = String.valueOf(subscription.custom_validity_period);
        } else if (subscription.is_specific) {
            validityType = 3;
            validityDetail = TextHelper.joinIntegers(subscription.specific_periods);
        } else if (subscription.is_own_validity) {
            validityType = 4;
            validityDetail = subscription.formatValidity(r);
        }

        price = FormatUtils.formatPriceDetailed(r, pricing, subscription, distinguishTax).toString();

        Subscription.Discount discount = subscription.discount;
        // discountLabel stays null when the discount value is zero. subscription.discount is read
        // without a null check, so it must be present.
        if (discount.value != 0) {
            discountLabel = FormatUtils.formatValue(discount.value, discount.is_percentage);
        }
    }

    private Date inclusiveEndDate(Date endDate) {
        // Drops the time of day in the default time zone, moves back one calendar day and returns
        // midnight of that day.
        return LocalDate.fromDateFields(endDate).minusDays(1).toDate();
    }
}
