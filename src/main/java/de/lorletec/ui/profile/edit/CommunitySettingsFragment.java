/*
 * Edits partner preferences, favourite sports and preference chips, through
 * PartnerPreferencesAdapter. On save, the chip values are written into the cached profile as
 * comma-separated strings. ProfileUpdateJob then builds a job from the differences to the original
 * profile, and nothing is added when it returns null. Replies to body-check sync and to
 * body-measurement requests both go to onProfileUpdated.
 */
package de.lorletec.ui.profile.edit;

import parsing.ListParser;
import app.query.UserListRequest;
import app.profile.edit.PartnerPreferencesAdapter;

import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.BodycheckSyncJob;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunitySettingsFragment extends ProfileEditBaseFragment {

    @Override
    public String getScreenName() {
        return "Community settings";
    }

    @Override
    protected void initAdapter() {
        dataSource = new PartnerPreferencesAdapter(this, profile, settings.getThemeStyle(), userSession);
    }

    @Override
    protected void addSaveJobs(List<AuthenticatedJob> jobs) {
        // The values are written before the job is built, because the job compares profile against
        // originalProfile.
        profile.cachedProfile.favoriteSports = ListParser.toCsv(((PartnerPreferencesAdapter) dataSource).getSportsChipValues());
        profile.cachedProfile.preferences = ListParser.toCsv(((PartnerPreferencesAdapter) dataSource).getPrefsChipValues());
        ProfileUpdateJob job = ProfileUpdateJob.createTrain2GetherChanges(originalProfile, profile, requestId);
        if (job != null) {
            jobs.add(job);
        }
    }

    @Override
    protected void confirmAndSave() {
        PartnerPreferencesAdapter partnerAdapter = (PartnerPreferencesAdapter) dataSource;
        // When hasSelectedChips is true the save does not run. Only the save button is enabled
        // again.
        if (partnerAdapter.hasSelectedChips()) {
            enableSaveButton();
        } else super.confirmAndSave();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodycheckJobEvent(BodycheckSyncJob.BodycheckSyncTask event) {
        onProfileUpdated(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyMeasurementsEvent(UserListRequest event) {
        onProfileUpdated(event);
    }
}
