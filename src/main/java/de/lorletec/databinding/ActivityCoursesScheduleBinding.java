/*
 * Binds the activity_courses_schedule layout, whose only required child is the toolbar, to a typed
 * field. inflate creates the tree, and bind checks for the toolbar before wrapping the root.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class ActivityCoursesScheduleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  private ActivityCoursesScheduleBinding(LinearLayout rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCoursesScheduleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCoursesScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root; with attachToParent true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_courses_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCoursesScheduleBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the toolbar is found, so a root of
      // another type fails with ClassCastException at this point.
      return new ActivityCoursesScheduleBinding((LinearLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
