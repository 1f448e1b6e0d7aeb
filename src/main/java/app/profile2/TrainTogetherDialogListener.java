/*
 * Only the positive answer acts: it calls TrainTogetherActivity.sendDeclineFor with the held
 * activity. The negative answer does nothing.
 */
package app.profile2;

import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.ui.profile.TrainTogetherActivity;

// Dialog listener for TrainTogetherActivity.

public final class TrainTogetherDialogListener implements ConfirmationDialogFragment.ConfirmationCallback {
    public final TrainTogetherActivity activity;

    public TrainTogetherDialogListener(TrainTogetherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositive() {
        TrainTogetherActivity.sendDeclineFor(activity);
    }

    @Override
    public final void onNegative() {
    }
}
