/*
 * Builds the rows of a membership profile screen from the user profile and the app configuration,
 * then fills in each row's value text when it is bound. The constructor injects dependencies and
 * then calls onReady. onReady derives visibility flags from the enableMagicline switch and the
 * profile, and appends fields in display order. With enableMagicline on, it adds one block of rows
 * per membership, each backed by its own value provider; otherwise it uses profile-wide rows gated
 * by the flags. Date text comes from formatDate and formatDateRange, which share a lazily created
 * locale date format, and the fee row reads its data through feeOf.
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

import app.callback.BodyMetrics;
import app.callback.PriceFormat;
import app.callback.ThemeStyle;
import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.di.Injector;
import app.eventindex.BooleanConstants;
import app.feed.ServiceUrls;
import app.health.ProfileField;
import app.health.ProfileItem;
import app.model4.Membership;
import app.model4.ProfileList;
import app.nav.PreferenceStore;
import app.util2.EmptyChecks;
import app.util2.FormatUtils;
import app.util2.TextHelper;
import app.util2.TimeFormat;

public class MembershipAdapter extends EditProfileAdapter implements ProfileValueProvider {

    /**
     * True when enableMagicline is off; set in onReady and read later by formatDateRange to pick
     * the range style.
     */
    private boolean legacyMode;
    /**
     * Package-private so MembershipAdapterInjector can assign it; onReady and the fee row read it,
     * so it must be set before onReady runs.
     */
    UserSettings2 appSettings;

    /**
     * Supplies the locale country for the range date format; must be injected before the first
     * range is formatted.
     */
    CountrySettings dateConfig;
    ServiceUrls membershipHelper;


    /**
     * Created on first use by ensureDateFormat and then kept for the adapter's lifetime.
     */
    private DateFormat dateFormat;

    public MembershipAdapter(LifecycleOwner lifecycleOwner, ThemeStyle theme, PreferenceStore settings, UserProfile profile) {
        super(lifecycleOwner, theme, settings, profile);
        // Injection has to come before onReady, because onReady reads appSettings at once and
        // would throw on a null field.
        Injector.inject(this, lifecycleOwner);
        onReady();
    }

    /**
     * Returns an empty string for a null or epoch date, so unset dates show as blank rather than
     * as the epoch.
     */
    private String formatDate(Date date) {
        if (EmptyChecks.isNullOrEpoch(date)) return "";
        return TimeFormat.longDateFormat.format(date);
    }

    /**
     * Empty without a start, and only the start in the long format without an end; otherwise a
     * range in the locale format. With enableMagicline on, a cancellation date replaces the end
     * and adds the canceled label.
     */
    private String formatDateRange(Date start, Date end, Date cancelDate) {
        if (EmptyChecks.isNullOrEpoch(start)) return "";
        if (EmptyChecks.isNullOrEpoch(end)) return TimeFormat.longDateFormat.format(start);
        ensureDateFormat();
        if (!legacyMode) {
            String value = dateFormat.format(start);
            if (!EmptyChecks.isNullOrEpoch(cancelDate)) {
                value += " - " + dateFormat.format(cancelDate) + " (" + getString(R.string.canceled) + ")";
            } else {
                value += " - " + dateFormat.format(end);
            }
            return value;
        } else {
            // Legacy mode shows the day before the stored end, so an end on the first of a month
            // displays as the last day of the previous month; the cancellation date is ignored
            // here.
            DateTime realEndDate = new DateTime(end).minusDays(1);
            return dateFormat.format(start) + " - " + dateFormat.format(realEndDate.toDate());
        }
    }

    /**
     * The membership fee of the profile in the form the price formatter reads: fee, original fee,
     * currency, pay in advance, validity type and number of periods.
     */
    private static BodyMetrics feeOf(UserProfile p) {
        return new BodyMetrics() {
            // Values are matched to slots, not to getter names; keep each profile value in the
            // slot shown, since the price formatter reads the fee through these slots.
            @Override public int getActivityLevel() { return p.getTotalPeriods(); }
            @Override public String getAge() { return p.getCurrency(); }
            @Override public float getWeight() { return p.getOriginalFee(); }
            @Override public boolean isMale() { return p.isPayInAdvance(); }
            @Override public String getGender() { return p.getValidityType(); }
            @Override public float getHeight() { return p.getMembershipFee(); }
        };
    }

    /**
     * Needs dateConfig to be injected; the format is built once from its locale country and reused
     * for every range.
     */
    private void ensureDateFormat() {
        if (dateFormat == null) {
            dateFormat = FormatUtils.dateFormatFor(dateConfig.localeCountry);
        }
    }

    @Override
    public void onReady() {
        boolean magicLine;
        boolean renewPossible;
        boolean openFeesAllowed;
        boolean multimemberButtonAllowed;
        boolean cancelAllowed;
        boolean suspendAllowed;
        boolean purchaseAddonsAllowed;

        // Starts from a fresh list, so a repeated call rebuilds the rows instead of appending to
        // the old ones.
        items = new ArrayList<>();

        // disable if magiclline is enabled
        magicLine = appSettings.getConfig().enableMagicline();
        // Legacy mode is the exact inverse of enableMagicline, and every flag below depends on it.
        legacyMode = !magicLine;

        // Always false with enableMagicline on; in legacy mode, true when the profile is inactive
        // or has a cancellation date. Example: an active legacy profile with no cancellation date
        // gives false, which hides open fees, the multi-member rows, payment history, add-ons, and
        // the cancel and suspend rows.
        boolean membershipCommitted = (!magicLine && (!profile.active || profile.cancellationDate != null));
        boolean canRenewProfile = !profile.isMembershipValid();
        renewPossible = legacyMode && canRenewProfile;

        // A membership counts as existing whenever no renewal is offered, so with enableMagicline
        // on it is always true.
        boolean membershipExists = !renewPossible;
        openFeesAllowed = legacyMode && membershipExists && membershipCommitted && profile.openFees;
        multimemberButtonAllowed = legacyMode && membershipCommitted && profile.active;
        // Cancel and suspend also need their build switch and no current hold; with
        // enableMagicline on they skip the committed check.
        cancelAllowed = BooleanConstants.cancelEnabled && (membershipCommitted || !legacyMode) && membershipExists && !profile.isOnHold();
        suspendAllowed = BooleanConstants.suspendEnabled && (membershipCommitted || !legacyMode) && membershipExists && !profile.isOnHold();
        // Because membershipCommitted is false with enableMagicline on, add-ons can only appear in
        // legacy mode.
        purchaseAddonsAllowed = membershipExists && membershipCommitted && profile.hasNutritionOnboardingDate();

        addField(ProfileField.membership_title_header);
        if (!legacyMode) {
            // Each membership in the list gets its own six rows, whose providers capture that
            // membership; an empty or missing list falls back to the profile-wide rows in the else
            // branch.
            if (profile.membershipList != null && !profile.membershipList.isEmpty()) {
                for (Membership membership : profile.membershipList.list) {
                    // The plan name row answers through asCharSequence, while the date, id, fee
                    // and validity rows below answer through asString.
                    addFieldWithListener(ProfileField.membership_plan_name, new ProfileValueProvider() {
                        @Override
                        public String asCharSequence(ProfileField field) {
                            return getString(R.string.membership_plan) + ": " + TextHelper.nullToEmpty(membership.title);
                        }

                        @Override
                        public String asString(ProfileField field) {
                            return ProfileValueDefaults.asString(this, field);
                        }

                        @Override
                        public Number asNumber(ProfileField field) {
                            return ProfileValueDefaults.asNumber(this, field);
                        }
                    });
                    addFieldWithListener(ProfileField.membership_start, new ProfileValueProvider() {
                        @Override
                        public CharSequence asCharSequence(ProfileField field) {
                            return ProfileValueDefaults.asCharSequence(this, field);
                        }

                        @Override
                        public String asString(ProfileField field) {
                            return formatDate(membership.startDate);
                        }

                        @Override
                        public Number asNumber(ProfileField field) {
                            return ProfileValueDefaults.asNumber(this, field);
                        }
                    });
                    addFieldWithListener(ProfileField.membership_join, new ProfileValueProvider() {
                        @Override
                        public CharSequence asCharSequence(ProfileField field) {
                            return ProfileValueDefaults.asCharSequence(this, field);
                        }

                        @Override
                        public String asString(ProfileField field) {
                            return formatDate(membership.join_date);
                        }

                        @Override
                        public Number asNumber(ProfileField field) {
                            return ProfileValueDefaults.asNumber(this, field);
                        }
                    });
                    addFieldWithListener(ProfileField.member_id_readonly, new ProfileValueProvider() {
                        @Override
                        public CharSequence asCharSequence(ProfileField field) {
                            return ProfileValueDefaults.asCharSequence(this, field);
                        }

                        @Override
                        public String asString(ProfileField field) {
                            // The member id comes from the profile, so every membership block
                            // shows the same id.
                            return profile.memberId;
                        }

                        @Override
                        public Number asNumber(ProfileField field) {
                            return ProfileValueDefaults.asNumber(this, field);
                        }
                    });

                    // Shows the raw fee as String.valueOf renders it, unlike the formatted price
                    // of the profile-wide fee row.
                    addFieldWithListener(ProfileField.membership_fee_variant, new ProfileValueProvider() {
                        @Override
                        public CharSequence asCharSequence(ProfileField field) {
                            return ProfileValueDefaults.asCharSequence(this, field);
                        }

                        @Override
                        public String asString(ProfileField field) {
                            return String.valueOf(membership.getMembershipFee());
                        }

                        @Override
                        public Number asNumber(ProfileField field) {
                            return ProfileValueDefaults.asNumber(this, field);
                        }
                    });
                    addFieldWithListener(ProfileField.membership_vaidity, new ProfileValueProvider() {
                        @Override
                        public CharSequence asCharSequence(ProfileField field) {
                            return ProfileValueDefaults.asCharSequence(this, field);
                        }

                        @Override
                        public String asString(ProfileField field) {
                            // Uses this membership's own dates, so a cancellation date on it shows
                            // as the canceled range.
                            return formatDateRange(membership.startDate, membership.endDate, membership.cancellation_date);
                        }

                        @Override
                        public Number asNumber(ProfileField field) {
                            return ProfileValueDefaults.asNumber(this, field);
                        }
                    });
                }

            } else {
                // The plan name row is always added here, with this adapter as its provider, so
                // asCharSequence supplies its text from the profile.
                addActionFieldIf(ProfileField.membership_plan_name, true, this);
                addField(ProfileField.membership_start);
                addField(ProfileField.membership_join);
                addField(ProfileField.member_id_readonly);
                addField(ProfileField.membership_fee_variant);
                addField(ProfileField.membership_vaidity);
            }
            addField(ProfileField.header_mini);
        } else {
            // Renewal is offered only when the membership is invalid, and in that case every
            // membership detail row below is hidden.
            addFieldIf(ProfileField.membership_renew, renewPossible);
            addActionFieldIf(ProfileField.membership_plan_name, membershipExists, this);
            addFieldIf(ProfileField.membership_start, membershipExists);
            addFieldIf(ProfileField.membership_join, membershipExists);
            addFieldIf(ProfileField.member_id_readonly, membershipExists);
            // Inside this branch !legacyMode is false, so the fee row needs an existing, committed
            // membership.
            addFieldIf(ProfileField.membership_fee_variant, !legacyMode || (membershipExists && membershipCommitted));
            addFieldIf(ProfileField.membership_vaidity, membershipExists);
            addFieldIf(ProfileField.membership_next_payment, legacyMode && membershipExists && membershipCommitted);
            // The check-in limit row is added only for an existing membership in legacy mode.
            if (membershipExists) addField(ProfileField.membership_checkin_limit);
        }
        addFieldIf(ProfileField.membership_addons, purchaseAddonsAllowed);
        addField(ProfileField.contact_data);
        addField(ProfileField.bank_data);
        // The account balance header appears only with enableMagicline on.
        addFieldIf(ProfileField.account_balance_header, !legacyMode);
        addFieldIf(ProfileField.membership_open_fees, openFeesAllowed);
        // The four multi-member rows share one flag, so they appear or vanish together.
        addFieldIf(ProfileField.membership_multimember_allowed, multimemberButtonAllowed);
        addFieldIf(ProfileField.membership_multimember_limit, multimemberButtonAllowed);
        addFieldIf(ProfileField.membership_multimember_count, multimemberButtonAllowed);
        addFieldIf(ProfileField.membership_manage_members, multimemberButtonAllowed);
        // Payment history needs a committed membership, which only legacy mode can have.
        addFieldIf(ProfileField.membership_payment_history, membershipCommitted);
        addFieldIf(ProfileField.membership_suspend, suspendAllowed);
        addFieldIf(ProfileField.membership_cancel, cancelAllowed);
    }

    @Override
    public String asCharSequence(ProfileField field) {
        switch (field) {
            case membership_plan_name: {
                return getString(R.string.membership_plan) + ": " + TextHelper.nullToEmpty(profile.membershipPlanTitle);
            }
        }
        return null;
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
    protected void onBindValue(ValueViewHolder holder, ProfileItem item, int position) {
        // Shown first, so a holder earlier bound to the check-in limit row (which hides the value
        // view) displays its value again.
        holder.valueView.setVisibility(View.VISIBLE);
        switch (item.type) {
            case membership_multimember_limit: {
                holder.setValueText(String.valueOf(profile.multiLimit));
                break;
            }
            case membership_multimember_allowed: {
                holder.setValueText(getString(R.string.yes));
                break;
            }
            case membership_multimember_count: {
                ProfileList members = profile.profiles;
                // Shows an ellipsis until the member list is present.
                holder.setValueText(members == null ? "..." : members.getSizeText());
                break;
            }
            case membership_start: {
                holder.setValueText(formatDate(profile.startDate));
                break;
            }
            case membership_join: {
                holder.setValueText(formatDate(profile.joinDate));
                break;
            }

            case member_id_readonly: {
                holder.setValueText(profile.memberId);
                break;
            }
            case membership_vaidity: {
                // Uses the profile's expiration date as the range end, and its cancellation date
                // when enableMagicline is on.
                holder.setValueText(formatDateRange(profile.startDate, profile.expirationDate, profile.cancellationDate));
                break;
            }
            case membership_next_payment: {
                // A null or epoch next payment shows as blank.
                if (EmptyChecks.isNullOrEpoch(profile.nextPayment)) {
                    holder.setValueText("");
                } else {
                    holder.setValueText(TimeFormat.longDateFormat.format(profile.nextPayment));
                }
                break;
            }
            case membership_checkin_limit: {
                // This row puts its text in the description view and hides the value view instead.
                holder.descriptionView.setText(profile.buildLimitText(context, profile));
                holder.descriptionView.setVisibility(View.VISIBLE);
                holder.valueView.setVisibility(View.GONE);
                break;
            }
            case membership_fee_variant: {
                holder.limitLines();
                // The app config must implement PriceFormat or the cast throws; feeOf supplies the
                // fee data, and the hint flag comes from the build constants.
                holder.setValueText(FormatUtils.formatPriceDetailed(context.getResources(), (PriceFormat) appSettings.getConfig(), feeOf(profile), BooleanConstants.showPriceHint));
                break;
            }
        } // end of switch

    }

    @Override
    protected void onBindMore(MoreViewHolder holder, ProfileItem item, int position) {
        // The open fees row shows its icon; other rows hide it when the holder has an icon view.
        if (item.type == ProfileField.membership_open_fees) {
            holder.iconView.setVisibility(View.VISIBLE);
        } else if (holder.iconView != null) {
            holder.iconView.setVisibility(View.GONE);
        }
    }
}
