/*
 * Binds the fragment_training_new_historic_item layout, whose root is a ConstraintLayout, to six
 * child views: four text views, a plain View and a MaterialButton. Inflation always ends in bind.
 * bind either returns an instance with every field set or throws, naming the first id it could not
 * find. The fields are public and final, so callers read them directly once the instance exists.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class FragmentTrainingNewHistoricItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateTitle;

  /**
   * Declared as plain View, so bind accepts a view of any class under the div id, and callers get
   * only View methods from it.
   */
  @NonNull
  public final View div;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final TextView value;

  /**
   * Only bind calls this, after all six lookups have succeeded, so no field is ever null.
   */
  private FragmentTrainingNewHistoricItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull TextView dateTitle, @NonNull View div,
      @NonNull MaterialButton save, @NonNull TextView typeTitle, @NonNull TextView value) {
    this.rootView = rootView;
    this.date = date;
    this.dateTitle = dateTitle;
    this.div = div;
    this.save = save;
    this.typeTitle = typeTitle;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingNewHistoricItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingNewHistoricItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the parent only shapes the layout params;
    // attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_training_new_historic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingNewHistoricItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups stop at the first failure and run in alphabetical order, so if both date and value
      // are missing, the message names date.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the root must itself be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new FragmentTrainingNewHistoricItemBinding((ConstraintLayout) rootView, date,
          dateTitle, div, save, typeTitle, value);
    }
    // Turns the id left in place by the failed step into its package:type/entry resource name for
    // the message, for example one ending in id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
