/*
 * Binds a layout with no child ids: the root view itself is exposed as gridView, so bind only
 * wraps the view it is given. inflate uses item_checkin_history_month_grid and delegates to bind.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.aiFitness.R;

public final class ItemCyneTecMonthGridBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final View gridView;

  private ItemCyneTecMonthGridBinding(@NonNull View rootView, @NonNull View gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCyneTecMonthGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCyneTecMonthGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkin_history_month_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCyneTecMonthGridBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here, despite
    // the annotation, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed, since both fields are typed as View and any root is accepted.
    View gridView = rootView;

    return new ItemCyneTecMonthGridBinding(rootView, gridView);
  }
}
