/*
 * Binds one import_data_list_item row: a FrameLayout root holding a SwitchOnOff under id data and
 * an AppCompatTextView under id dropdown. Rows are built through inflate, or through bind when the
 * caller already has the inflated view. Either way bind checks both ids and throws, naming the
 * first one missing, before any binding exists.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.view.SwitchOnOff;

public final class ImportDataListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchOnOff data;

  @NonNull
  public final AppCompatTextView dropdown;

  /**
   * Private; bind is the only caller and passes references it has null-checked.
   */
  private ImportDataListItemBinding(@NonNull FrameLayout rootView, @NonNull SwitchOnOff data,
      @NonNull AppCompatTextView dropdown) {
    this.rootView = rootView;
    this.data = data;
    this.dropdown = dropdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportDataListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportDataListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item's own root rather than parent, which bind then searches.
    View root = inflater.inflate(R.layout.import_data_list_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportDataListItemBinding bind(@NonNull View rootView) {
    int id;
    // data is checked before dropdown, so if both are absent the message names data.
    missingId: {
      id = R.id.data;
      SwitchOnOff data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.dropdown;
      AppCompatTextView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a FrameLayout.
      return new ImportDataListItemBinding((FrameLayout) rootView, data, dropdown);
    }
    // id still holds the id whose lookup returned null, which becomes the readable name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
