/*
 * Binds bookings_list_dialog, a ConstraintLayout with close and dash views, a RecyclerView, a text
 * view named more and an ok button. inflate builds the view tree and passes it to bind. bind
 * checks the five child ids in order and either returns the binding or throws naming the first
 * missing id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class BookingsListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View close;

  @NonNull
  public final View dash;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView more;

  @NonNull
  public final MaterialButton ok;

  private BookingsListDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View close,
      @NonNull View dash, @NonNull RecyclerView list, @NonNull AppCompatTextView more,
      @NonNull MaterialButton ok) {
    this.rootView = rootView;
    this.close = close;
    this.dash = dash;
    this.list = list;
    this.more = more;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingsListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingsListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the dialog root; parent only supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.bookings_list_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingsListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.list;
      // If the view with this id is not a RecyclerView, the generic result fails at this
      // assignment with ClassCastException instead of producing the missing-view message.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new BookingsListDialogBinding((ConstraintLayout) rootView, close, dash, list, more,
          ok);
    }
    // Example: if dash and ok were both missing, lookups stop at dash, and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
