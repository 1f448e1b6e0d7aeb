/*
 * Binds the fitness tracker layout: a FrameLayout root holding one required FrameLayout, found by
 * R.id.content_frame.
 */
package de.lannera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class ActivityFitnessTrackerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A descendant of rootView and never the root itself, because findChildViewById searches only
   * below the root.
   */
  @NonNull
  public final FrameLayout contentFrame;

  private ActivityFitnessTrackerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitnessTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitnessTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fitness_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitnessTrackerBinding bind(@NonNull View rootView) {
    // With a single lookup, no labelled block is needed. A missing view throws directly with the
    // id's full resource name.
    int id = R.id.content_frame;
    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
    if (contentFrame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new ActivityFitnessTrackerBinding((FrameLayout) rootView, contentFrame);
  }
}
