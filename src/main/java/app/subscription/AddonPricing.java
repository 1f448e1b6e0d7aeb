/*
 * Gson-mapped addon pricing: a currency plus a list of subscription options that toPriceItems
 * turns into display items. As a PriceFormat it fixes formatting to a dot decimal separator, a
 * space for grouping and the currency placed first. Each MembershipItem is built from this object
 * together with one Subscription.
 */
package app.subscription;

import android.content.res.Resources;

import java.text.DateFormat;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.util2.CollectionUtils;
import app.util2.EmptyChecks;

import app.callback.PriceFormat;

import app.membership2.MembershipItem;

public class AddonPricing implements PriceFormat {

    @SerializedName("_id")
    public String _id;

    @SerializedName("currency")
    public String currency;

    @SerializedName("addon_settings")
    public List<Subscription> addon_settings;

    @Override
    public String projectCurrency() {
        // A missing currency comes back as an empty string rather than null.
        return currency == null ? "" : currency;
    }

    @Override
    public char getPriceDecimalSeparator() {
        return '.';
    }

    @Override
    public char getPriceGroupingSeparator() {
        return ' ';
    }

    @Override
    public boolean currencyPositionStart() {
        return true;
    }

    public List<MembershipItem> toPriceItems(Resources res, boolean priceWithTax, DateFormat dateFormat) {
            // When EmptyChecks reports the list empty the result is null, not an empty list, so
            // callers must check before iterating.
            if(EmptyChecks.isEmptyCollection(addon_settings)) return null;
            return CollectionUtils.mapToList(addon_settings, si -> toPriceItem(res, priceWithTax, dateFormat, si));
    }

    private MembershipItem toPriceItem(Resources res, boolean priceWithTax, DateFormat dateFormat, Subscription s)
    {
        // The resources, tax flag and date format pass through unchanged alongside this pricing
        // object and the subscription.
        return new MembershipItem(this, s, res, priceWithTax, dateFormat);
    }
}
