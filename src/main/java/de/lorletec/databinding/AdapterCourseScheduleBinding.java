/*
 * Binds adapter_course_schedule, a ConstraintLayout item holding two ShapeableImageViews, text
 * views, a dropdown icon, a Barrier and three Spaces. inflate creates the tree and delegates to
 * bind. bind resolves each id in alphabetical order of the id names and either constructs the
 * binding or throws naming the first absent id. The root appears twice: privately as rootView for
 * getRoot and publicly as rlContainer. All fields are final and set once in the private
 * constructor.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.aiFitness.R;

public final class AdapterCourseScheduleBinding implements ViewBinding {
  /**
   * Same instance as rlContainer; both come from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bookNow;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView dropdown;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final AppCompatTextView scheduleTime;

  @NonNull
  public final AppCompatTextView scheduleTitle;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceHeaderTop;

  @NonNull
  public final Space spaceTop;

  /**
   * Called only by bind, once every lookup has returned a view.
   */
  private AdapterCourseScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bookNow, @NonNull Barrier bottomBarrier,
      @NonNull TextView description, @NonNull AppCompatImageView dropdown,
      @NonNull ShapeableImageView header, @NonNull ConstraintLayout rlContainer,
      @NonNull AppCompatTextView scheduleTime, @NonNull AppCompatTextView scheduleTitle,
      @NonNull Space spaceBottom, @NonNull Space spaceHeaderTop, @NonNull Space spaceTop) {
    this.rootView = rootView;
    this.bookNow = bookNow;
    this.bottomBarrier = bottomBarrier;
    this.description = description;
    this.dropdown = dropdown;
    this.header = header;
    this.rlContainer = rlContainer;
    this.scheduleTime = scheduleTime;
    this.scheduleTitle = scheduleTitle;
    this.spaceBottom = spaceBottom;
    this.spaceHeaderTop = spaceHeaderTop;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, unlike the
    // three-argument form given a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned value is the item root; parent only supplies its
    // LayoutParams, and any attaching is done by hand.
    View root = inflater.inflate(R.layout.adapter_course_schedule, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCourseScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each search lets the failure path name the view that was actually
      // missing.
      id = R.id.book_now;
      ShapeableImageView bookNow = ViewBindings.findChildViewById(rootView, id);
      if (bookNow == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      // The Barrier and Space helpers are required like the visible views, so removing any of them
      // from the layout makes bind throw.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dropdown;
      AppCompatImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.header;
      ShapeableImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by id; a root that is not a ConstraintLayout
      // throws ClassCastException here, before the later lookups run.
      ConstraintLayout rlContainer = (ConstraintLayout) rootView;

      id = R.id.schedule_time;
      AppCompatTextView scheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTime == null) {
        break missingId;
      }

      id = R.id.schedule_title;
      AppCompatTextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_header_top;
      Space spaceHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceHeaderTop == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new AdapterCourseScheduleBinding((ConstraintLayout) rootView, bookNow, bottomBarrier,
          description, dropdown, header, rlContainer, scheduleTime, scheduleTitle, spaceBottom,
          spaceHeaderTop, spaceTop);
    }
    // Example: with both schedule_time and space_top missing, lookups stop at schedule_time, and
    // getResourceName turns its int into a package:id/schedule_time string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
