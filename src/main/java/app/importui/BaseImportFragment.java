/*
 * Shared base for import screens. On attach it injects dependencies unless injected is already
 * true, and keeps the activity as host when it implements ImportHost. Once the view exists it
 * reads the import source from that host. Subclasses register back handling through
 * addBackPressedCallback, and onDestroy removes that callback.
 */
package app.importui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBinding;

import app.di.Injector;

import app.ui.BindingFragment;

import app.workout.DataSource;

public class BaseImportFragment<B extends ViewBinding> extends BindingFragment<B> {
  protected ImportHost host;
  protected DataSource importSource;
  protected OnBackPressedCallback backPressedCallback;

  protected boolean injected;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    if (!injected) {
      Injector.inject(this);
    }

    if (context instanceof ImportHost) {
      this.host = (ImportHost) context;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (backPressedCallback != null) {
      backPressedCallback.remove();
      backPressedCallback = null;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Without a host, importSource keeps whatever value it already had.
    if (host != null) {
      importSource = host.getImportSource();
    }
  }

  protected void addBackPressedCallback(final OnBackPressedCallback callback) {
    backPressedCallback = callback;
    // Registered with this fragment as lifecycle owner, so the dispatcher also drops it when the
    // fragment is destroyed.
    requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
  }
}
