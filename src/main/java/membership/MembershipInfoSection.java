/*
 * Shows a user's group membership as read-only profile rows, with one label and one value per row.
 * The constructor stores the settings, country settings and membership data, then calls onReady to
 * build the row list at once. onBindValue turns each row type into text from membershipData. The
 * lazily built dateFormat is used only for validity ranges; single dates use
 * TimeFormat.longDateFormat.
 */
package membership;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.EditProfileAdapter;
import de.lorletec.ui.profile.edit.ProfileValueDefaults;
import de.lorletec.ui.profile.edit.ProfileValueProvider;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;

import app.callback.PriceFormat;
import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.eventindex.BooleanConstants;
import app.health.ProfileField;
import app.health.ProfileItem;
import app.model4.GroupMembership;
import app.model4.Membership;
import app.nav.PreferenceStore;
import app.util2.EmptyChecks;
import app.util2.FormatUtils;
import app.util2.TextHelper;
import app.util2.TimeFormat;

/** Adapter for membership details (in profile page) */
public class MembershipInfoSection extends EditProfileAdapter implements ProfileValueProvider {

    /**
     * Supplies the price format used for the fee row.
     */
    private UserSettings2 membershipService;
    private CountrySettings settings;
    /**
     * Read on every bind, so rows show whatever this object holds when they are bound.
     */
    private GroupMembership membershipData;
    /**
     * Stays null until the first validity range is formatted. It then follows the country settings
     * in force at that moment.
     */
    private DateFormat dateFormat;

    public MembershipInfoSection(LifecycleOwner lo, UserSettings2 settingsAndServices, CountrySettings settingsReg, PreferenceStore prefs, UserProfile user, GroupMembership data) {
        super(lo, settingsAndServices.getThemeStyle(), prefs, user);
        this.membershipService = settingsAndServices;
        this.settings = settingsReg;
        this.membershipData = data;
        onReady();
    }

    /**
     * Returns an empty string when EmptyChecks.isNullOrEpoch flags the date, so an unset date
     * shows as a blank value.
     */
    private String formatDate(Date d) {
        return EmptyChecks.isNullOrEpoch(d) ? "" : TimeFormat.longDateFormat.format(d);
    }

    /**
     * With no usable start the result is empty. With a start but no usable end, only the start is
     * shown in the long format. Otherwise the range uses the country format, and the end is moved
     * back one day, so an end on the first of a month shows as the last day of the month before.
     */
    private String formatDateRange(Date start, Date end) {
        if (EmptyChecks.isNullOrEpoch(start)) {
            return "";
        }

        if (EmptyChecks.isNullOrEpoch(end)) {
            return TimeFormat.longDateFormat.format(start);
        }
        initDateFormat();
        return dateFormat.format(start) + " - " + dateFormat.format(new DateTime(end).minusDays(1).toDate());
    }

    private void initDateFormat() {
        if(dateFormat == null) {
            this.dateFormat = FormatUtils.dateFormatFor(settings.localeCountry);
        }
    }

    @Override
    public void onReady() {
        // Makes a new list on each call, so calling this again rebuilds the rows instead of adding
        // to them. The order of the add calls below is the order of the rows.
        this.items = new ArrayList<>();
        addField(ProfileField.membership_title_header);

        // plan name row with its own value provider
        addFieldWithListener(ProfileField.membership_plan_name, new ProfileValueProvider() {
            @Override
            public CharSequence asCharSequence(ProfileField field) {
                // Builds the row as "label: group name", and a null group name gives just the
                // label with its colon.
                return getString(R.string.membership_plan) + ": " + TextHelper.nullToEmpty(MembershipInfoSection.this.membershipData.getGroupName());
            }

            @Override
            public String asString(ProfileField field) {
                // Passes the inner provider, not the adapter, so the defaults use this row's own
                // asCharSequence.
                return ProfileValueDefaults.asString(this, field);
            }

            @Override
            public Number asNumber(ProfileField field) {
                return ProfileValueDefaults.asNumber(this, field);
            }
        });
        addField(ProfileField.membership_start);
        addField(ProfileField.membership_join);
        addField(ProfileField.membership_fee_variant);
        addField(ProfileField.membership_vaidity);
        addField(ProfileField.membership_next_payment);
    }


    @Override
    public CharSequence asCharSequence(ProfileField field) {
        return ProfileValueDefaults.asCharSequence(this, field);
    }

    @Override
    public String asString(ProfileField field) {
        return ProfileValueDefaults.asString(this, field);
    }

    @Override
    public Number asNumber(ProfileField field) {
        return ProfileValueDefaults.asNumber(this, field);
    }

    @Override
    protected void onBindValue(EditProfileAdapter.ValueViewHolder vh, ProfileItem item, int position) {
        // The value view is made visible for every row. Row types not handled below, such as the
        // header and plan name, get no value text here.
        vh.valueView.setVisibility(View.VISIBLE);

        switch (item.type) {
            case membership_start: {
                vh.setValueText(formatDate(membershipData.startDate));
                break;
            }
            case membership_join: {
                vh.setValueText(formatDate(membershipData.join_date));
                break;
            }
            case membership_vaidity: {
                // GroupMembership is assigned to a Membership variable, so membershipData is a
                // Membership.
                Membership data = membershipData;
                vh.setValueText(formatDateRange(data.startDate, data.endDate));
                break;
            }
            case membership_next_payment: {
                if(EmptyChecks.isNullOrEpoch(membershipData.getFirstPaymentDate())) {
                    vh.setValueText("");
                } else {
                    vh.setValueText(TimeFormat.longDateFormat.format(membershipData.getFirstPaymentDate()));
                }
                break;
            }
            case membership_fee_variant: {
                // Limits the line count before the text is set, for the fee text, which can be
                // long.
                vh.limitLines();
                vh.setValueText(FormatUtils.formatPriceDetailed(context.getResources(), membershipService.getPriceFormat(), membershipData, BooleanConstants.feeDisplayFlag));
                break;
            }
        }
    }
}
