/*
 * Inflates or wraps the multiselect_list_dialog layout and exposes its cancel and ok buttons, a
 * RecyclerView and a title text as final fields beside a ConstraintLayout root. Both inflate
 * overloads funnel into bind, which resolves the four children by id in a fixed order and
 * constructs the binding only when all are present; the first missing id is reported in a
 * NullPointerException.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class MultiselectListDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button cancel;

  public final RecyclerView list;

  public final Button ok;

  public final TextView title;

  private MultiselectListDialogBinding(ConstraintLayout rootView, Button cancel,
      RecyclerView list, Button ok, TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.list = list;
    this.ok = ok;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MultiselectListDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MultiselectListDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.multiselect_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MultiselectListDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new MultiselectListDialogBinding((ConstraintLayout) rootView, cancel, list, ok, title);
    }
    // Builds the message from the full resource name, e.g. a missing list view reports the package
    // name followed by :id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
