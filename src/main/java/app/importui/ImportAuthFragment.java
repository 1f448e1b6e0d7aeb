/*
 * First import step. onCreate takes the source from the host, falls back to runtastic when no host
 * is attached, and finishes the activity when the source is null. For health_connect it checks the
 * Health Connect permission, ensures the settings permissions, and reports the outcome to the host
 * through onFragmentDone. Other sources do nothing here. Activity results are passed on to
 * host.onFragmentResult.
 */
package app.importui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.gartenex.healthconnect.HealthConnectManager;

import de.lorletec.databinding.ImportAuthFragmentBinding;

import de.lorletec.ui.importData.work.ImportDataScheduler;

import kotlin.Unit;

import app.callback.UserSettings2;

import app.feed.ServiceUrls;

import app.nav.PreferenceStore;

import app.workout.DataSource;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;

public class ImportAuthFragment extends BaseImportFragment<ImportAuthFragmentBinding> {
  EventBus importService;
  JobManager importRepo;
  PreferenceStore userRepo;
  UserSettings2 settings;
  ServiceUrls healthConnectRepo;

  @Override
  protected void inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    binding = ImportAuthFragmentBinding.inflate(layoutInflater, viewGroup, false);
  }

  @Override
  public String getScreenName() {
    return "Runtastic Authentication";
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (host != null) {
      host.onFragmentResult(this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // onAttach runs before onCreate, so host is already set when the activity implements
    // ImportHost.
    if (host != null) {
      importSource = host.getImportSource();
    } else {
      importSource = DataSource.runtastic;
    }

    if (importSource == null) {
      Activity activity = getActivity();
      if (activity != null) {
        activity.finish();
      }
    } else {
      switch (importSource) {
        case health_connect:
          startHealthConnectImport();
          break;
      }
    }
  }

  private void startHealthConnectImport() {
    // Below API P nothing happens, and the fragment stays open without reporting to the host.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      HealthConnectManager healthConnectManager = new HealthConnectManager(requireActivity());
      if (healthConnectManager.checkPermissionFor(this)) {
        healthConnectManager.ensureSettingsPermissions(userRepo.getSharedPreferences(), this::onPermissionResult);
      } else {
        Activity activity = getActivity();
        if (activity != null) {
          // A failed permission check finishes the activity with result code 274 instead of
          // reporting to the host.
          activity.setResult(274);
          activity.finish();
        }
      }
    }
  }

  /**
   * Kotlin callback, hence the Unit return. When granted, the host gets a null result; when
   * denied, all scheduled imports are cancelled first and the host gets false.
   */
  private Unit onPermissionResult(final Boolean aBoolean) {
    if (aBoolean) {
      host.onFragmentDone(this, null);
    } else {
      ImportDataScheduler.cancelAll(requireContext());
      host.onFragmentDone(this, false);
    }

    return null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Guarded so that unregister is only called on a registered subscriber.
    if (importService.isRegistered(this)) {
      importService.unregister(this);
    }
  }
}
