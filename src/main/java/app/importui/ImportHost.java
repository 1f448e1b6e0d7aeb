/*
 * Contract an import activity implements: it supplies the import source, receives fragment results
 * and completion, and takes sharing-option updates.
 */
package app.importui;

import androidx.fragment.app.Fragment;

import app.workout.DataSource;

public interface ImportHost {
  DataSource getImportSource();

  void onFragmentResult(Fragment fragment);

  void onFragmentDone(Fragment fragment, Object res);

  void updateSharingOptions(boolean hasGlobal, boolean hasProfessionals, boolean hasGym, boolean hasGymChain);
}
