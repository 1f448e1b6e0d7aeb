/*
 * Muscle distribution screen built on ProfileEditBaseFragment, which supplies profile,
 * originalProfile, settings and userSession. It uses MuscleHealthEditPresenter as its data source,
 * loads the profile's appearance data after the base loads the profiles, and on save adds one
 * muscle-change job when createMuscleChanges returns one. Bodycheck sync results go through the
 * same onProfileUpdated path as other profile updates.
 */
package de.lorletec.ui.profile.edit.training;

import app.profile.bind.MuscleHealthEditPresenter;

import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.BodycheckSyncJob;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MuscleDistributionFragment extends ProfileEditBaseFragment {

    @Override
    public String getScreenTitle() {
        return "Muscle Distribution";
    }

    @Override
    protected void addSaveJobs(List<AuthenticatedJob> params) {
        // A null job adds nothing, so saving with no muscle job from createMuscleChanges queues no
        // job from this screen.
        AuthenticatedJob job = ProfileUpdateJob.createMuscleChanges(originalProfile, profile, requestId);
        if (job != null) {
            params.add(job);
        }
    }

    @Override
    protected void initAdapter() {
        dataSource = new MuscleHealthEditPresenter(this, settings.getThemeStyle(), userSession, profile);
    }

    @Override
    protected void loadProfiles() {
        // The base class loads the profiles first; appearance is loaded only when a profile exists
        // afterwards.
        super.loadProfiles();

        if (profile != null) {
            profile.appearance.load();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodycheckJobEvent(BodycheckSyncJob.BodycheckSyncTask ev) {
        // Hands the Bodycheck sync result to the base class's onProfileUpdated, the same handling
        // other profile updates use.
        onProfileUpdated(ev);
    }
}
