/*
 * Binds item_steps_bar, a layout with no child ids whose root view is exposed as bar. bind only
 * null-checks the given view and wraps it, and inflate delegates to bind.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.aiFitness.R;

public final class ItemStepsBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final View bar;

  private ItemStepsBarBinding(@NonNull View rootView, @NonNull View bar) {
    this.rootView = rootView;
    this.bar = bar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_steps_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepsBarBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because no lookup would otherwise fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed, so any view type is accepted as the root.
    View bar = rootView;

    return new ItemStepsBarBinding(rootView, bar);
  }
}
