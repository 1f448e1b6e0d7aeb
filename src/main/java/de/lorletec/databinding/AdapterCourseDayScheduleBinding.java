/*
 * Binds adapter_course_day_schedule, a ConstraintLayout row with two guidelines and three
 * SizeAwareTextView fields. inflate builds the tree and passes it to bind. bind checks each child
 * id in a fixed order and either returns a complete binding or throws naming the first absent id.
 * getRoot returns the ConstraintLayout the row was inflated from.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.common.text.SizeAwareTextView;

public final class AdapterCourseDayScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final SizeAwareTextView room;

  @NonNull
  public final SizeAwareTextView time;

  @NonNull
  public final SizeAwareTextView trainer;

  private AdapterCourseDayScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull SizeAwareTextView room, @NonNull SizeAwareTextView time,
      @NonNull SizeAwareTextView trainer) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.room = room;
    this.time = time;
    this.trainer = trainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCourseDayScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCourseDayScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row root and not parent; parent only supplies
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.adapter_course_day_schedule, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCourseDayScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Guidelines are invisible helpers, but they are still required here; a layout without them
      // fails binding like any other missing view.
      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.room;
      SizeAwareTextView room = ViewBindings.findChildViewById(rootView, id);
      if (room == null) {
        break missingId;
      }

      id = R.id.time;
      SizeAwareTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.trainer;
      SizeAwareTextView trainer = ViewBindings.findChildViewById(rootView, id);
      if (trainer == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException, and only after all five lookups succeed.
      return new AdapterCourseDayScheduleBinding((ConstraintLayout) rootView, guideline1,
          guideline2, room, time, trainer);
    }
    // Example: if room and trainer both lacked their ids, lookups would stop at room, so the
    // message names room only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
