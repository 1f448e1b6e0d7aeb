/*
 * Binds a detail row: a FrameLayout root holding two AppCompatTextViews under ids date and value.
 * inflate uses the item_checkin_history_detail layout, so bind expects that layout's ids, and a
 * tree from another layout must contain both ids to bind.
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

public final class ItemCyneTecDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView value;

  /**
   * Private; reached only from bind after both children have been found.
   */
  private ItemCyneTecDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.date = date;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCyneTecDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCyneTecDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is item_checkin_history_detail. False makes the inflater return
    // that layout's root, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkin_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCyneTecDetailBinding bind(@NonNull View rootView) {
    int id;
    // date is checked before value, so if both are absent only date is named.
    missingId: {
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new ItemCyneTecDetailBinding((FrameLayout) rootView, date, value);
    }
    // id holds whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
