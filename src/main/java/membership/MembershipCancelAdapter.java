/*
 * Lists the cancel option and the cancellation periods of a profile, and lets a caller highlight
 * one period by its text. Rows are built in onContextReady, not in the constructor. A title and a
 * cancel row appear only when the membership is committed, cannot be renewed and cancelling is
 * enabled; one row per cancellation period follows. Periods that have not passed carry their text
 * as a tag, which selectPeriod and onBindAction both use to tell them apart from passed ones.
 */
package membership;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.EditProfileAdapter;
import de.lorletec.ui.profile.edit.ProfileValueDefaults;
import de.lorletec.ui.profile.edit.ProfileValueProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import app.callback.ThemeStyle;
import app.eventindex.BooleanConstants;
import app.health.ProfileField;
import app.health.ProfileItem;
import app.membership2.DatedLabel;
import app.nav.PreferenceStore;
import app.util2.Equality;
import app.util2.EmptyChecks;

public class MembershipCancelAdapter extends EditProfileAdapter implements ProfileValueProvider {

    /**
     * Built lazily by ensureDateFormat from the profile language and reused for every period row.
     */
    private SimpleDateFormat dateFormat;

    public MembershipCancelAdapter(
            LifecycleOwner lifecycleOwner,
            ThemeStyle theme,
            PreferenceStore settings,
            UserProfile profile) {
        super(lifecycleOwner, theme, settings, profile);
    }

    /**
     * Does nothing when cancelling is unavailable or the profile lists no cancellation periods.
     */
    private void addCancelPeriods(boolean available) {
        if (available) {
            List<DatedLabel> periods = profile.getCancellations();
            if (!EmptyChecks.isEmptyCollection(periods)) {
                // Today holds the current time, so a period dated at midnight today is already
                // before it and gets no tag.
                Date today = DateTime.now().toDate();
                ensureDateFormat();
                for (DatedLabel date : periods) {
                    ProfileItem p = new ProfileItem<>(
                            dateFormat.format(date.date),
                            ProfileField.membership_cancel_period_item);
                    // only dates that have not passed carry their text as tag
                    if (!date.date.before(today)) {
                        p.tag = date.text;
                    }
                    items.add(p);
                }
            }
        }
    }

    private void ensureDateFormat() {
        if (dateFormat == null) {
            // The sv language code gets a year-first pattern and every other language a day-first
            // one; both use the default locale.
            if ("sv".equals(profile.language)) {
                dateFormat = new SimpleDateFormat("yyyy.MM.dd");
            } else {
                dateFormat = new SimpleDateFormat("dd.MM.yyyy");
            }
        }
    }

    @Override
    public void onContextReady(Context context) {
        boolean cancelButtonAvailable;
        boolean membershipCommitted;
        boolean canRenew;
        items = new ArrayList<>();

        // Committed means inactive, or already given a cancellation date.
        membershipCommitted = !profile.active || profile.cancellationDate != null;
        canRenew = profile.canRenew();
        cancelButtonAvailable = membershipCommitted && !canRenew && BooleanConstants.cancelEnabled;

        addFieldIf(ProfileField.membership_cancel_title, cancelButtonAvailable);
        addFieldIf(ProfileField.membership_cancel, cancelButtonAvailable);

        addCancelPeriods(cancelButtonAvailable);
    }

    public void selectPeriod(String text) {
        // Empty text matches nothing; otherwise the first period row whose tag equals the text is
        // highlighted, so a passed period without a tag can never be selected.
        if (EmptyChecks.isEmptyString(text)) return;
        for (int i = 0; i < items.size(); i++) {
            ProfileItem item = items.get(i);
            if (item.type != ProfileField.membership_cancel_period_item) continue;
            Object tag = item.tag;
            if (tag instanceof String && Equality.equalNonEmpty((String) tag, text)) {
                highlightItem(i);
                return;
            }
        }
    }

    // region ProfileValueProvider impl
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
    // endregion

    @Override
    protected void onBindAction(ProfileItem item, int position, ActionViewHolder holder) {
        // Only period rows with a non-empty tag, that is periods not yet passed, get the withdraw
        // label.
        if (item.type == ProfileField.membership_cancel_period_item) {
            Object tag = item.tag;
            if (tag instanceof String && !EmptyChecks.isEmptyString((String) tag)) {
                holder.actionView.setText(R.string.withdraw);
            }
        }
    }
}
