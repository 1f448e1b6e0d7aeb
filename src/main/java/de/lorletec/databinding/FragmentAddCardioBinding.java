/*
 * Gives typed, final references to the views of the add-cardio layout, so callers can use each
 * field without doing their own id lookups. Both inflate overloads create the view tree and pass
 * its root to bind. bind looks up every required child by id in a fixed order and calls the
 * private constructor only once all of them were found. A caller therefore gets either a fully
 * filled instance or an exception, never a binding with a null field.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;
import de.lorletec.view.Div;

public final class FragmentAddCardioBinding implements ViewBinding {
  /**
   * The root passed to bind, which casts it to ConstraintLayout there; getRoot returns it
   * unchanged.
   */
  private final ConstraintLayout rootView;

  public final Space bottomSpace;

  public final AppCompatEditText calories;

  public final AppCompatTextView caloriesLabel;

  public final View close;

  public final MaterialButton connectToDevice;

  public final View dash;

  public final AppCompatEditText distance;

  public final AppCompatTextView distanceLabel;

  /**
   * Declared as the Div type from de.lorletec.view, so the view under R.id.div must be a Div or
   * the assignment in bind throws a ClassCastException.
   */
  public final Div div;

  public final AppCompatEditText duration;

  public final AppCompatTextView durationLabel;

  public final MaterialButton save;

  public final AppCompatTextView title;

  public final AppCompatEditText watt;

  public final AppCompatTextView wattLabel;

  private FragmentAddCardioBinding(ConstraintLayout rootView, Space bottomSpace,
      AppCompatEditText calories, AppCompatTextView caloriesLabel,
      View close, MaterialButton connectToDevice, View dash,
      AppCompatEditText distance, AppCompatTextView distanceLabel,
      Div div, AppCompatEditText duration,
      AppCompatTextView durationLabel, MaterialButton save,
      AppCompatTextView title, AppCompatEditText watt,
      AppCompatTextView wattLabel) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.calories = calories;
    this.caloriesLabel = caloriesLabel;
    this.close = close;
    this.connectToDevice = connectToDevice;
    this.dash = dash;
    this.distance = distance;
    this.distanceLabel = distanceLabel;
    this.div = div;
    this.duration = duration;
    this.durationLabel = durationLabel;
    this.save = save;
    this.title = title;
    this.watt = watt;
    this.wattLabel = wattLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAddCardioBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static FragmentAddCardioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent, when given, only supplies layout params and
    // attaching happens below. A true attachToParent needs a non-null parent, otherwise addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_cardio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before binding, so if bind throws it stays attached.
    return bind(root);
  }

  public static FragmentAddCardioBinding bind(View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step sets id, searches the descendants of rootView and breaks on null, so the first
    // missing view in this order is the one reported. Example: with calories absent, the break
    // leaves id at R.id.calories and the later thirteen ids are never searched.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.calories;
      AppCompatEditText calories = ViewBindings.findChildViewById(rootView, id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.calories_label;
      AppCompatTextView caloriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (caloriesLabel == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.connect_to_device;
      MaterialButton connectToDevice = ViewBindings.findChildViewById(rootView, id);
      if (connectToDevice == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.distance;
      AppCompatEditText distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_label;
      AppCompatTextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.div;
      Div div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatEditText duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_label;
      AppCompatTextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watt;
      AppCompatEditText watt = ViewBindings.findChildViewById(rootView, id);
      if (watt == null) {
        break missingId;
      }

      id = R.id.watt_label;
      AppCompatTextView wattLabel = ViewBindings.findChildViewById(rootView, id);
      if (wattLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the root must be a ConstraintLayout
      // or this cast fails.
      return new FragmentAddCardioBinding((ConstraintLayout) rootView, bottomSpace, calories,
          caloriesLabel, close, connectToDevice, dash, distance, distanceLabel, div, duration,
          durationLabel, save, title, watt, wattLabel);
    }
    // Maps the numeric id to its full resource name so the message tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
