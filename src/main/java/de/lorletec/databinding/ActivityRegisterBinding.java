/*
 * Wraps the activity_register layout, whose root is a CoordinatorLayout with no required child
 * views, so bind only checks the root for null and casts it.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import de.aiFitness.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView, giving public access to the root, while getRoot returns the
   * private field.
   */
  @NonNull
  public final CoordinatorLayout rootView0;

  private ActivityRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout rootView0) {
    this.rootView = rootView;
    this.rootView0 = rootView0;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // An explicit check, because with no child lookups nothing else would fail early on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not a CoordinatorLayout.
    CoordinatorLayout rootView0 = (CoordinatorLayout) rootView;

    return new ActivityRegisterBinding((CoordinatorLayout) rootView, rootView0);
  }
}
