/*
 * Changes the password using old, new and confirm fields held in PasswordFields. A click on the
 * button row checks, in order, that all three are filled and the old one matches the stored
 * password, that new and confirm are equal, and that the row at list position 1 passes password
 * validation. Only then does it show progress and dispatch a ChangePasswordJob. The StringRequest
 * reply hides progress, then shows an error, a server message as a toast, or a success dialog that
 * closes the screen.
 */
package de.lorletec.ui.profile.edit;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.ValidationUtils;
import app.health.ProfileItem;
import app.nav.AuthDataStore;
import app.profile.edit.PasswordFields;
import app.request2.StringRequest;
import app.util2.EmptyChecks;

import de.aiFitness.R;
import de.lorletec.core.jobs.user.ChangePasswordJob;
import de.lorletec.ui.dialog.SimpleConfirmationDialogFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePasswordFragment extends ProfileEditBaseFragment {

    /**
     * Set through ChangePasswordInjector. Its getPassword is what the old-password entry is
     * compared against.
     */
    AuthDataStore accountService;


    @Override
    public String getScreenName() {
        return "Change Password";
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setHasOptionsMenu(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null dataSource has no tooltip. Otherwise the tooltip is dismissed together with the
        // view.
        if (dataSource != null) {
            ((PasswordFields) dataSource).dismissTooltip();
        }
    }

    @Override
    protected void initAdapter() {
        this.dataSource = new PasswordFields(this, settings.getThemeStyle(), userSession, profile);
    }

    @Override
    protected void onItemClick(ProfileItem item, int position, View view, RecyclerView.ViewHolder aiv) {
        switch (item.type) {
            case button:
                PasswordFields passwordFields = (PasswordFields) dataSource;
                // An empty field and a wrong old password both give the same invalid-password
                // toast and stop the save.
                if (EmptyChecks.isEmptyString(passwordFields.oldPassword) ||
                    EmptyChecks.isEmptyString(passwordFields.newPassword) ||
                    EmptyChecks.isEmptyString(passwordFields.confirmPassword) ||
                    !passwordFields.oldPassword.equals(accountService.getPassword())) {
                    Toast.makeText(getContext(), R.string.invalid_password, Toast.LENGTH_LONG).show();
                    return;
                }
                if (!passwordFields.newPassword.equals(passwordFields.confirmPassword)) {
                    Toast.makeText(getContext(), R.string.new_password_do_not_match, Toast.LENGTH_LONG).show();
                    return;
                }

                // check for valid password
                EditProfileAdapter.EditableViewHolder holder = (EditProfileAdapter.EditableViewHolder) binding.mainList.findViewHolderForAdapterPosition(1);
                // If the row at position 1 is not laid out, findViewHolderForAdapterPosition
                // returns null and validation is skipped. In that case only the checks above
                // apply.
                boolean valid = holder == null || ValidationUtils.validatePassword(holder.editText, 10000, Gravity.END);

                if (!valid) return;

                showProgress(true);
                dispatchJob(new ChangePasswordJob(passwordFields.oldPassword, passwordFields.newPassword, requestId));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordUpdatedEvent(StringRequest event) {
        // Replies for other requests are skipped before progress is hidden, so they cannot end
        // this screen's progress.
        if (isForeignEvent(event, requestId)) return;
        hideProgress();

        if (showErrorResult(event)) {
            return;
        }

        // A non-empty value2 is shown as a toast and the screen stays open. An empty value2 leads
        // to the success dialog.
        String message = event.value2;
        if (!EmptyChecks.isEmptyString(message)) {

            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        } else {
            SimpleConfirmationDialogFragment.showConfirmation(
                getChildFragmentManager(),
                null,
                getString(R.string.success_password_updated),
                new SimpleConfirmationDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirmed() {
                        finishWithResult();
                    }
                });
        }
    }

}
