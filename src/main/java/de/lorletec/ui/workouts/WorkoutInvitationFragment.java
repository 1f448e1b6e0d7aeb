/*
 * Dialog that offers to join a workout. buttonYes opens WOActivity and then closes the dialog,
 * while buttonNo only closes it. When the view is created, notification 102 is cleared, and the
 * title from the arguments is shown, or hidden when it is empty.
 */
package de.lorletec.ui.workouts;

import static app.util2.EmptyChecks.isEmptyString;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.notify.NotificationHelper;

import de.lorletec.databinding.FragmentWorkoutInvitationBinding;
import de.lorletec.ui.dialog.BaseDialogFragment;

public class WorkoutInvitationFragment extends BaseDialogFragment<FragmentWorkoutInvitationBinding> {

    // region Privates

    private void onLaterClicked(View v) {
        joinWorkout();
    }

    private void onJoinClicked(View v) {
        dismissDialog();
    }

    private void dismissDialog() {
        dismiss();
    }

    private void joinWorkout() {
        // WOActivity is launched first, while the dialog is still attached, and only then is the
        // dialog dismissed.
        WOActivity.launchWithUrl(getActivity());
        dismiss();
    }

    // endregion

    // region Overrides

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentWorkoutInvitationBinding.inflate(inflater, container, false);
        binding.buttonYes.setOnClickListener(this::onLaterClicked);
        binding.buttonNo.setOnClickListener(this::onJoinClicked);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs before the argument check, so the notification is cleared even when the dialog
        // has no arguments.
        NotificationHelper.dismissNotificationById(getContext(), 102);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        String title = args.getString("KEY_TITLE");
        // A missing or empty KEY_TITLE hides the title view instead of showing blank text.
        if (isEmptyString(title)) {
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setText(title);
        }
    }

    // endregion
}
