/*
 * Runs one import job and shows its progress. onViewCreated enqueues the work through
 * ImportDataScheduler. Runtastic uses the string passed to newInstance; Health Connect passes no
 * data. The job's WorkInfo LiveData is observed for the lifetime of the view. Each update shows an
 * output message, refreshes the progress text, or on a terminal state clears the stored work id
 * and shows the outcome. A success carrying result strings opens the share dialog, whose choice is
 * run with a SharingListener.
 */
package app.importui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import de.aiFitness.R;
import de.lorletec.databinding.ImportProcessFragmentBinding;
import de.lorletec.ui.importData.work.ImportDataScheduler;
import de.lorletec.ui.woym.model.WOYM;

import java.util.Locale;
import java.util.UUID;

import androidx.core.graphics.ColorUtils;

import app.callback.UserSettings2;

import app.nav.PreferenceStore;

import app.util2.EmptyChecks;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;

public class ImportProcessFragment extends BaseImportFragment<ImportProcessFragmentBinding> {
  EventBus importService;
  JobManager importRepo;
  UserSettings2 settings;
  PreferenceStore userRepo;
  /**
   * Taken from the last running, enqueued or blocked update; both stay 0 until one arrives.
   */
  private int progress;
  private int maxProgress;

  /**
   * Only String data is kept. Any other type leaves no arguments, so a runtastic import then gets
   * null and enqueues nothing.
   */
  public static Fragment newInstance(Object data) {
    ImportProcessFragment fragment = new ImportProcessFragment();

    if (data instanceof String) {
      Bundle args = new Bundle();
      args.putString("EXTRA_DATA", (String) data);
      fragment.setArguments(args);
    }

    return fragment;
  }

  @Override
  protected void inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    binding = ImportProcessFragmentBinding.inflate(layoutInflater, viewGroup, false);
  }

  @Override
  public String getScreenName() {
    String screenName = "Import Progress";
    switch (importSource) {
      case runtastic:
        // The prefix is joined without a space, for example "RuntasticImport Progress".
        screenName = "Runtastic" + screenName;
        break;
      case health_connect:
        screenName = "Health Connect" + screenName;
        break;
    }
    return screenName;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    addBackPressedCallback(new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        // The callback disables itself so later presses reach other handlers while the activity
        // finishes.
        if (backPressedCallback != null) {
          backPressedCallback.setEnabled(false);
        }

        getActivity().finish();
      }
    });

    Bundle args = getArguments();
    // importSource was read from the host in super.onViewCreated just above.
    switch (importSource) {
      case runtastic:
        String data = args != null ? args.getString("EXTRA_DATA") : null;
        loadFromData(data);
        break;
      case health_connect:
        showGoogleFitIcon();
        break;
    }

    // Before any work update maxProgress is 0, so this shows the plain in-progress text.
    updateProgressText();
  }

  private void showGoogleFitIcon() {
    binding.logo.setImageResource(R.drawable.ic_google_fit);
    // Besides setting the logo, this also starts the Health Connect import with no data.
    startImport(null);
  }

  @Override
  protected void onViewReady() {
    // The three circles use the primary color at full alpha, at 128 and at 64.
    if (settings.getThemeStyle().hasCustomColor()) {
      this.binding.logoOuter.setCircle1Color(settings.getThemeStyle().getPrimaryColor());
      this.binding.logoOuter.setCircle2Color(ColorUtils.setAlphaComponent(settings.getThemeStyle().getPrimaryColor(), 128));
      this.binding.logoOuter.setCircle3Color(ColorUtils.setAlphaComponent(settings.getThemeStyle().getPrimaryColor(), 64));
      binding.logoOuter.requestLayout();
    }
  }

  private void loadFromData(String data) {
    // Null or empty data enqueues nothing, and the screen keeps the in-progress text.
    if (EmptyChecks.isEmptyString(data)) {
      return;
    }

    startImport(data);
  }

  private void startImport(String data) {
    Context app = requireContext().getApplicationContext();

    UUID id = ImportDataScheduler.enqueueImport(app, importSource, userRepo, data, true);
    observeWork(app, id);
  }

  private void observeWork(Context applicationContext, UUID id) {
    WorkManager w = WorkManager.getInstance(applicationContext);
    // Bound to the view lifecycle owner, so updates stop once the view is destroyed.
    w.getWorkInfoByIdLiveData(id).observe(getViewLifecycleOwner(), this::onWorkInfoChanged);
  }

  private void onWorkInfoChanged(WorkInfo workInfo) {
    if (workInfo == null) {
      return;
    }

    final Activity activity = getActivity();
    // Updates that arrive while the activity is missing or finishing, or the fragment is detached,
    // are dropped.
    if (activity == null || activity.isFinishing() || isDetached()) {
      // detached so no more listening
      return;
    }

    int type = workInfo.getProgress().getInt("EXTRA_TYPE", 0);
    Data output = workInfo.getOutputData();
    int newType = output.getInt("EXTRA_TYPE", 0);
    if (newType != 0) {
      type = output.getInt("EXTRA_TYPE", 0);
    }

    String newMessage = output.getString("EXTRA_MESSAGE");
    // A non-empty output message takes precedence over state handling, so the work id is not
    // cleared on that update.
    if (!EmptyChecks.isEmptyString(newMessage)) {
      binding.title2.setText(newMessage);
      return;
    }

    switch (workInfo.getState()) {
      case RUNNING:
      case ENQUEUED:
      case BLOCKED:
        // Example: progress 40 of max 100 shows the in-progress text followed by "40%".
        progress = workInfo.getProgress().getInt("EXTRA_PROGRESS", 0);
        maxProgress = workInfo.getProgress().getInt("EXTRA_MAX_PROGRESS", 0);
        updateProgressText();
        break;
      case SUCCEEDED:
        // Every terminal state clears the stored import work id.
        userRepo.clearImportWorkId();

        binding.title2.setText(R.string.training_import_completed);
        showResultDialog(output);
        break;
      case FAILED:
        userRepo.clearImportWorkId();

        binding.title2.setText(R.string.training_import_failed);
        break;
      case CANCELLED:
        userRepo.clearImportWorkId();

        binding.title2.setText(R.string.training_import_canceled);
        break;
    }
  }

  private void showResultDialog(Data output) {
    String[] workoutData = output.getStringArray("EXTRA_RESULT");
    // Without result strings no dialog is shown.
    if (EmptyChecks.isEmptyArray(workoutData)) {
      return;
    }

    ImportShareWorkoutsDialog.show(getChildFragmentManager(), workoutData,
        false, false, false, false, false, false, this::startSharing);
  }

  private void startSharing(WOYM workoutSharing) {
    // A null choice starts no sharing.
    if (workoutSharing == null) {
      return;
    }

    workoutSharing.startCreating(this, settings, importRepo, importService, new SharingListener(this));
  }

  private void updateProgressText() {
    // Checked in order. A max of 0 shows plain in-progress text; progress equal to max, for
    // example 100 of 100, shows the completed text; otherwise the raw progress value is shown with
    // a percent sign.
    if (maxProgress == 0) {
      binding.title2.setText(R.string.in_progress);
    } else if (progress == maxProgress) {
      binding.title2.setText(R.string.training_import_completed);
    } else {
      binding.title2.setText(getString(R.string.in_progress) + " " + String.format(Locale.ROOT, "%d%%", progress));
    }
  }
}
