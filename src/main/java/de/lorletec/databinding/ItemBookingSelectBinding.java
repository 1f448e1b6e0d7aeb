/*
 * Binds one item_booking_select row. A FrameLayout root holds a nested ConstraintLayout, exposed
 * as root, and six text views. inflate builds the row and delegates to bind, which looks up all
 * seven children by id in field order. bind throws a NullPointerException naming the first absent
 * id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class ItemBookingSelectBinding implements ViewBinding {
  /**
   * The outer FrameLayout returned by getRoot; it is a different view from the public field root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView info;

  /**
   * A child looked up under R.id.root, not the layout's top-level view. Code that needs the row's
   * outer view should use getRoot instead of this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView seats;

  @NonNull
  public final TextView seats2;

  @NonNull
  public final TextView title;

  private ItemBookingSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull TextView error, @NonNull TextView info, @NonNull ConstraintLayout root,
      @NonNull TextView seats, @NonNull TextView seats2, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.error = error;
    this.info = info;
    this.root = root;
    this.seats = seats;
    this.seats2 = seats2;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is required when attachToParent is true; the inflater is told not to attach, so it
    // returns the row's own root.
    View root = inflater.inflate(R.layout.item_booking_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so if error and seats2 are both absent the message names error.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Looked up like the other children, so it must be a descendant carrying that id; the outer
      // FrameLayout does not satisfy this lookup.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.seats;
      TextView seats = ViewBindings.findChildViewById(rootView, id);
      if (seats == null) {
        break missingId;
      }

      id = R.id.seats2;
      TextView seats2 = ViewBindings.findChildViewById(rootView, id);
      if (seats2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The outer cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemBookingSelectBinding((FrameLayout) rootView, date, error, info, root, seats,
          seats2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
