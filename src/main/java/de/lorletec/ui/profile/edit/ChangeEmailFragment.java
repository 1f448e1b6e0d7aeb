/*
 * Edits the account email through AccountEmailFields. A click on the button row calls
 * confirmAndSave. addSaveJobs queues a ChangeEmailJob only when the entered address differs from
 * the current one. The job's VoidRequest reply is first given to handleResult. If handleResult
 * does not stop it, a success dialog appears, and confirming it closes the screen with a result.
 */
package de.lorletec.ui.profile.edit;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.health.ProfileField;
import app.health.ProfileItem;
import app.nav.AuthDataStore;
import app.profile.edit.AccountEmailFields;
import app.request2.VoidRequest;
import app.util2.Equality;

import de.aiFitness.R;
import app.util2.BuildConfigUtils;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.user.ChangeEmailJob;
import de.lorletec.ui.dialog.SimpleConfirmationDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeEmailFragment extends ProfileEditBaseFragment {

    /**
     * Set through ChangeEmailInjector. Both initAdapter and addSaveJobs read it.
     */
    protected AuthDataStore userService;

    @Override
    public String getScreenName() {
        return "Change Email";
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setHasOptionsMenu(false);

    }

    @Override
    protected void initAdapter() {
        this.dataSource = new AccountEmailFields(getContext(), settings.getThemeStyle(), userSession, userService, profile);
    }

    @Override
    protected void addSaveJobs(List<AuthenticatedJob> jobs) {
        String accountEmail = ((AccountEmailFields) dataSource).accountEmail;
        // In a DEBUG build the stored login email is the baseline; otherwise it is the email of
        // the profile as first loaded. An unchanged address adds no job.
        if (!Equality.equalStrings(BuildConfigUtils.getBoolean("DEBUG") ? userService.getEmail() : originalProfile.email, accountEmail)) {
            jobs.add(new ChangeEmailJob(accountEmail, requestId));
        }
    }


    @Override
    protected void onItemClick(ProfileItem item, int position, View view, RecyclerView.ViewHolder aiv) {
        if (item.type == ProfileField.button) {
            confirmAndSave();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUpdateUserEmailEvent(VoidRequest event) {
        // Ends the progress and shows a failure instead of the success dialog.
        if (handleResult(event, requestId)) return;

        SimpleConfirmationDialogFragment.showConfirmation(
            getChildFragmentManager(),
            null,
            getString(R.string.success_email_updated),
            this::finishWithResult);
    }
}
