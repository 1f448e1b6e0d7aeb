/*
 * Receives the outcome of a workout share started by ImportProcessFragment. On creation it shows a
 * toast. Unless the fragment is being removed or has no host, it also passes the four sharing
 * flags to the host. Target updates are ignored.
 */
package app.importui;

import android.widget.Toast;

import de.aiFitness.R;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.woym.model.WOYM;

class SharingListener implements WOYM.Callback {
  final ImportProcessFragment fragment;

  SharingListener(ImportProcessFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCreated(WOYM workoutSharing) {
    Toast.makeText(fragment.getContext(), R.string.sharing_completed, Toast.LENGTH_SHORT).show();
    // The toast is shown first, even when the fragment is being removed.
    if (!fragment.isRemoving() && fragment.host != null) {
      fragment.host.updateSharingOptions(workoutSharing.hasGlobal, workoutSharing.hasProfessionals, workoutSharing.hasGym,
          workoutSharing.hasGymChain);
    }
  }

  @Override
  public void onTargetUpdated(UserActivity activityHashCode, WOYM workoutSharing, String updatedTarget) {
  }
}
