/*
 * Connects the select-city dialog layout to typed fields: a ConstraintLayout root holding a cancel
 * Button, a RecyclerView list and a title TextView. Both inflate overloads end in bind. bind finds
 * each child by id, casts it and passes all of them to the private constructor, so no instance is
 * built with a view missing.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class SelectCityListDialogBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the view it is given to ConstraintLayout only after all three
   * children are found, so a root of another type fails there with ClassCastException rather than
   * with the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private SelectCityListDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCityListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attachToRoot is false, so LayoutInflater can use it to build
    // the root's layout params, while attaching is left to the next lines. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.select_city_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityListDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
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

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SelectCityListDialogBinding((ConstraintLayout) rootView, cancel, list, title);
    }
    // id still holds the value set just before the lookup that returned null, so the message names
    // the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
