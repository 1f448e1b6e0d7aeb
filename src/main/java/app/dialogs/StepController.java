/*
 * Drives a step-by-step dialog flow on a host activity. Each step change shows the matching
 * fragment or dialog, then posts an UPDATE_UI_ON_STEP event carrying the new step through the
 * shared StepViewModel. goBack lets the caller send the back key here first.
 */
package app.dialogs;

import androidx.fragment.app.FragmentActivity;

import static app.dialogs.StepEvent.STEP_ADD_CREDIT_CARD;
import static app.dialogs.StepEvent.STEP_MAIN;
import static app.dialogs.StepEvent.STEP_SELECT_AVATAR;
import static app.dialogs.StepEvent.UPDATE_UI_ON_STEP;

public class StepController {
    private final FragmentActivity host;
    /**
     * Starts at 0, which matches no step constant, so the constructor's move to STEP_MAIN is not
     * skipped as a repeat.
     */
    private int step = 0;
    private final StepViewModel viewModel;

    public StepController(FragmentActivity host, StepViewModel viewModel) {
        this.host = host;
        this.viewModel = viewModel;
        setStep(STEP_MAIN);
    }

    /**
     * Returns true when it handled back by going from the avatar or credit-card step to the main
     * step; false tells the caller to handle back itself.
     */
    public boolean goBack() {
        switch (step) {
            case STEP_SELECT_AVATAR: {
                setStep(STEP_MAIN);
                return true;
            }

            case STEP_ADD_CREDIT_CARD: {
                setStep(STEP_MAIN);
                return true;
            }

            default: return false;
        }
    }

    public void setStep(int step) {
        goToStep(step, null);
    }

    public void goToStep(int step, String url) {
        // Asking for the current step does nothing: no second dialog is shown and no event is
        // posted.
        if (this.step == step) return;

        this.step = step;

        // A step with no case here is still recorded and posted, but it opens nothing.
        switch (step) {
            case STEP_MAIN: {
                CompleteProfileFragment.show(host.getSupportFragmentManager());
                break;
            }

            case STEP_SELECT_AVATAR: {
                AvatarPopupFragment.showDialog(host.getSupportFragmentManager());
                break;
            }

            // Only this step uses url; setStep passes null.
            case STEP_ADD_CREDIT_CARD: {
                WebPageDialog.Companion.show(host.getSupportFragmentManager(), url);
                break;
            }
        }

        viewModel.postEvent(new StepEvent(UPDATE_UI_ON_STEP, step));
    }
}
