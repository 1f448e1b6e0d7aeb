/*
 * Inflates or binds the `frame_routines_old` layout, whose root must itself be a
 * `ConstraintLayout`. Both `inflate` overloads create the view tree and then hand it to `bind`.
 * `bind` casts the root and looks up five required child views in order, throwing on the first one
 * it cannot find.
 */
package de.lorletec.databinding;

import a2.ViewRootHolder;
import a2.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.shimmer.ShimmerLinearLayout;
import de.lorletec.view.TextViewStrikethrough;

public final class FrameRoutinesOldBinding implements ViewRootHolder {
  /**
   * Holds the same object as `contentLayout`, because `bind` passes the cast root for both.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView iconImage;

  public final TextViewStrikethrough strikethroughText;

  public final Group contentGroup;

  public final RecyclerView listView;

  public final ShimmerLinearLayout shimmerLayout;

  private FrameRoutinesOldBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, AppCompatImageView iconImage,
      TextViewStrikethrough strikethroughText, Group contentGroup,
      RecyclerView listView, ShimmerLinearLayout shimmerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.strikethroughText = strikethroughText;
    this.contentGroup = contentGroup;
    this.listView = listView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FrameRoutinesOldBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to generate layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  public static FrameRoutinesOldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with `attachToRoot` false, so the parent only supplies layout params, then attaches
    // by hand. If `attachToParent` is true, `parent` must be non-null or `addView` throws
    // `NullPointerException`.
    View root = inflater.inflate(R.layout.frame_routines_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameRoutinesOldBinding bind(View rootView) {
    int id;
    missingId: {
      // The root itself is the content layout, with no ID lookup. A root of another class throws
      // `ClassCastException` here, before any child lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The ID is `routineIconImage`, not the field name `iconImage`, so a layout change must keep
      // this ID.
      id = R.id.routineIconImage;
      AppCompatImageView iconImage = (AppCompatImageView) ChildViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.strikethroughText;
      TextViewStrikethrough strikethroughText = (TextViewStrikethrough) ChildViewFinder.findChildViewById(rootView, id);
      if (strikethroughText == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = (Group) ChildViewFinder.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = (RecyclerView) ChildViewFinder.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerLinearLayout shimmerLayout = (ShimmerLinearLayout) ChildViewFinder.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Passes the same root object twice, once as the root and once as `contentLayout`.
      return new FrameRoutinesOldBinding(contentLayout, contentLayout, iconImage,
          strikethroughText, contentGroup, listView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing ID. Lookups after it never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
