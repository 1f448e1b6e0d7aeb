/*
 * Lists a user's contract suspension periods and shows a web page for asking for a new suspension.
 * The constructor only stores its inputs; the rows are built in onContextReady, which adds the
 * period rows first, then the title row, then the request row. Each period row carries its
 * DateRange as a tag. A period that has already started has its request id cleared, so it gets no
 * withdraw action and removeSuspendPeriod can never remove it. onBindWeb loads the request page
 * for the contract.
 */
package membership;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwner;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.EditProfileAdapter;
import de.lorletec.ui.profile.edit.ProfileValueDefaults;
import de.lorletec.ui.profile.edit.ProfileValueProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TreeSet;

import org.joda.time.DateTime;

import app.callback.ThemeStyle;
import app.eventindex.BooleanConstants;
import app.feed.ServiceUrls;
import app.health.ProfileField;
import app.health.ProfileItem;
import app.model4.DateRange;
import app.nav.PreferenceStore;
import app.util2.Equality;
import app.util2.EmptyChecks;

public class MembershipSuspendSection extends EditProfileAdapter implements ProfileValueProvider {
    /**
     * Gives the detail URL loaded into the suspension request web row.
     */
    private final ServiceUrls suspendUrls;

    /**
     * Made on first use and then kept, so a language change after that first call does not change
     * the format.
     */
    private SimpleDateFormat dateFormat;

    public MembershipSuspendSection(LifecycleOwner lo, ServiceUrls urls, ThemeStyle style, PreferenceStore prefs, UserProfile user) {
        super(lo, style, prefs, user);
        this.suspendUrls = urls;
    }

    private void addSuspendPeriods(boolean show) {
        if (!show) {
            return;
        }
        // The TreeSet keeps the periods sorted, so rows appear in the set's order and no two
        // periods are equal.
        TreeSet<DateRange> set = DateRange.parseSet(profile.getSuspensions());
        if(EmptyChecks.isEmptyCollection(set)) {
            // With no periods, the header row is left out as well.
            return;
        }
        addField(ProfileField.membership_suspend_periods);

        Date now = DateTime.now().toDate();
        for (DateRange dateRange : set) {
            // Runs on each pass but builds the format only once.
            initDateFormat();
            ProfileItem item = new ProfileItem<>(
                    dateFormat.format(dateRange.parsedStart) + (dateRange.parsedEnd == null ? "" : " - " + dateFormat.format(dateRange.parsedEnd)),
                    ProfileField.membership_suspend_period_item);
            // The tag links the row back to its period for onBindAction and removeSuspendPeriod.
            item.tag = dateRange;
            // The request is cleared on the same DateRange object the tag points to, so the row
            // sees the change.
            if (dateRange.parsedStart.before(now)) {
                // already started: no withdraw action for this period
                dateRange.membership_request = null;
            }
            items.add(item);
        }
    }

    private void initDateFormat() {
        if(dateFormat == null) {
            // Swedish profiles get year first with dots, and all others get day first with dots.
            if ("sv".equals(profile.language)) {
                dateFormat = new SimpleDateFormat("yyyy.MM.dd");
            } else {
                dateFormat = new SimpleDateFormat("dd.MM.yyyy");
            }
        }
    }

    @Override
    protected void onBindWeb(WebView w, final ProgressBar pb, ProfileItem item) {
        // Only the suspension request row gets a web page; other web rows are left as they are.
        if (item.type == ProfileField.membership_suspend_request) {
            ServiceUrls.configureWebView(w, new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The progress bar is hidden once the page has finished loading.
                    pb.setVisibility(View.GONE);
                }
            });
            w.loadUrl(suspendUrls.getDetailUrl(profile.getContractId()));
        }
    }

    @Override
    public void onContextReady(Context ctx) {
        // Rebuilds the row list from the profile each time the context becomes ready.
        this.items = new ArrayList<>();
        // Periods and the request rows appear only with a contract id, no running contract (one
        // with a cancellation date ends), no current suspension and the flag enabled.
        boolean hasMembership = profile.hasContract() && profile.cancellationDate == null;
        boolean suspended = profile.isOnHold();
        boolean ok = !EmptyChecks.isEmptyString(profile.getContractId()) && !hasMembership && !suspended && BooleanConstants.suspendEnabled;
        addSuspendPeriods(ok);

        addFieldIf(ProfileField.membership_suspend_title, ok);
        addFieldIf(ProfileField.membership_suspend_request, ok);
    }

    /**
     * Removes the suspension period whose request id matches the given one
     */
    public void removeSuspendPeriod(String requestId) {
        // An empty id never matches, so it is ignored before the loop.
        if (EmptyChecks.isEmptyString(requestId)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ProfileItem item = items.get(i);
            if (item.type != ProfileField.membership_suspend_period_item) {
                continue;
            }
            if (item.tag instanceof DateRange && Equality.equalNonEmpty(((DateRange) item.tag).membership_request, requestId)) {
                // Only the first matching row is removed.
                removeItem(i);
                break;
            }
        }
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
    protected void onBindValue(ValueViewHolder vh, ProfileItem item, int position) {
        switch (item.type) {
            case membership_suspend_periods: {
                // The period header gets a single space as its value, and other types get no value
                // text here.
                vh.setValueText(" ");
                break;
            }
        }
    }

    @Override
    protected void onBindAction(ProfileItem item, int position, ActionViewHolder vh) {
        // The withdraw label is set only for periods that still hold a request id, so periods that
        // have started show no label.
        if (item.type == ProfileField.membership_suspend_period_item && item.tag instanceof DateRange && !EmptyChecks.isEmptyString(((DateRange) item.tag).membership_request)) {
            vh.actionView.setText(R.string.withdraw);
        }
    }
}
