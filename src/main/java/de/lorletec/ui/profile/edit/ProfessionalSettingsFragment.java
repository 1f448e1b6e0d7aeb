/*
 * Professional profile edit screen that turns the profile's isPro flag on when it builds its save
 * job. addSaveJobs records the flag's earlier value in previousProfessional before forcing it on,
 * and loadProfiles seeds that value from the loaded profile. If validateInput fails, it sets the
 * flag back to false unless it was already on. Beyond the base checks, it rejects a non-empty
 * email with a bad format.
 */
package de.lorletec.ui.profile.edit;

import android.widget.Toast;

import app.profile.edit.ProEditFragment;
import app.util2.EmptyChecks;
import app.feed.ValidationUtils;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;

import java.util.List;

public class ProfessionalSettingsFragment extends ProfileEditBaseFragment {

    // Professional flag before saving; restored when validation fails.
    private boolean previousProfessional;

    @Override
    public String getScreenName() {
        return "Professional settings";
    }

    @Override
    protected void addSaveJobs(List<AuthenticatedJob> jobs) {
        // Records the flag as it stands right before it is forced on, so validateInput can tell
        // whether to clear it again.
        previousProfessional = this.profile.isPro;
        this.profile.isPro = true;
        // A null job adds nothing. With an empty list, the base startSaving finishes at once
        // without showing loading.
        ProfileUpdateJob job = ProfileUpdateJob.createGeneralChanges(this.originalProfile, this.profile, this.requestId);
        if (job != null) {
            jobs.add(job);
        }
    }

    @Override
    protected void initAdapter() {
        this.dataSource = new ProEditFragment(this, getChildFragmentManager(), this.settings.getThemeStyle(), this.userSession, this.profile);
    }

    @Override
    protected void loadProfiles() {
        super.loadProfiles();
        UserProfile currentProfile = this.profile;
        if (currentProfile != null) {
            // Loads the cached profile data that validateInput later reads the email from.
            currentProfile.cachedProfile.load();
            // Seeds the remembered flag from the freshly loaded profile, before any save has
            // changed it.
            previousProfessional = currentProfile.isPro;
        }
    }

    @Override
    protected boolean validateInput() {
        if (!super.validateInput()) {
            // The flag is cleared only if it was off before, so an already professional profile
            // keeps it.
            if (!this.previousProfessional) {
                this.profile.isPro = false;
            }
            return false;
        }
        String email = this.profile.cachedProfile.email;
        // An empty email passes; only a non-empty one has to match the email format.
        if (!EmptyChecks.isEmptyString(email) && !ValidationUtils.isValidEmail(email)) {
            Toast.makeText(getContext(), R.string.invalid_mail_format, Toast.LENGTH_SHORT).show();
            if (!this.previousProfessional) {
                this.profile.isPro = false;
            }
            return false;
        }
        return true;
    }
}
