/*
 * Wraps the frame_routines_new layout: a ConstraintLayout root and four required children, with
 * routines_overview bound as a MaterialButton. inflate produces the root view and passes it to
 * bind. bind casts the root, looks up the children in order and only then builds the instance, so
 * every public field is non-null once an instance exists.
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
import de.lorletec.shimmer.ShimmerLinearLayout;

public final class FrameRoutinesNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Refers to the same ConstraintLayout as root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView routinesList;

  @NonNull
  public final MaterialButton routinesOverview;

  @NonNull
  public final ShimmerLinearLayout routinesShimmer;

  @NonNull
  public final AppCompatTextView routinesTitle;

  private FrameRoutinesNewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView routinesList,
      @NonNull MaterialButton routinesOverview, @NonNull ShimmerLinearLayout routinesShimmer,
      @NonNull AppCompatTextView routinesTitle) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.routinesList = routinesList;
    this.routinesOverview = routinesOverview;
    this.routinesShimmer = routinesShimmer;
    this.routinesTitle = routinesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameRoutinesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameRoutinesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching, when asked for, happens on the next
    // lines, so the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.frame_routines_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRoutinesNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.routines_list;
      RecyclerView routinesList = ViewBindings.findChildViewById(rootView, id);
      if (routinesList == null) {
        break missingId;
      }

      id = R.id.routines_overview;
      // The found view must be a MaterialButton or a subclass. A view of another class under this
      // ID throws ClassCastException at this assignment instead of the missing-view exception.
      MaterialButton routinesOverview = ViewBindings.findChildViewById(rootView, id);
      if (routinesOverview == null) {
        break missingId;
      }

      id = R.id.routines_shimmer;
      ShimmerLinearLayout routinesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (routinesShimmer == null) {
        break missingId;
      }

      id = R.id.routines_title;
      AppCompatTextView routinesTitle = ViewBindings.findChildViewById(rootView, id);
      if (routinesTitle == null) {
        break missingId;
      }

      return new FrameRoutinesNewBinding((ConstraintLayout) rootView, rootLayout, routinesList,
          routinesOverview, routinesShimmer, routinesTitle);
    }
    // Only the first missing ID reaches this point. For example, a missing routines_list stops the
    // lookups before routines_overview is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
