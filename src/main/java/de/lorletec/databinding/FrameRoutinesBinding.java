/*
 * Wraps the frame_routines layout, whose root is a ConstraintLayout, and exposes that root
 * together with five required children. inflate hands the inflated root to bind, which first casts
 * the root and then checks each child ID in turn before calling the private constructor. root and
 * rootLayout end up as the same object.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.shimmer.ShimmerLinearLayout;

public final class FrameRoutinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root, taken from the cast in bind. It is public, while root is reached only
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView routinesList;

  @NonNull
  public final AppCompatTextView routinesOverview;

  @NonNull
  public final ShimmerLinearLayout routinesShimmer;

  @NonNull
  public final AppCompatTextView routinesTitle;

  @NonNull
  public final Barrier titleBottomBarrier;

  private FrameRoutinesBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView routinesList, @NonNull AppCompatTextView routinesOverview,
      @NonNull ShimmerLinearLayout routinesShimmer, @NonNull AppCompatTextView routinesTitle,
      @NonNull Barrier titleBottomBarrier) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.routinesList = routinesList;
    this.routinesOverview = routinesOverview;
    this.routinesShimmer = routinesShimmer;
    this.routinesTitle = routinesTitle;
    this.titleBottomBarrier = titleBottomBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameRoutinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameRoutinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root even when parent is
    // given; parent only supplies the layout params.
    View root = inflater.inflate(R.layout.frame_routines, parent, false);
    // attachToParent true needs a non-null parent, since the root is then added with
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRoutinesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // before any missing child can be reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups run in the order routines_list, routines_overview, routines_shimmer,
      // routines_title, title_bottom_barrier. If routines_shimmer and title_bottom_barrier are
      // both absent, only routines_shimmer is named.
      id = R.id.routines_list;
      RecyclerView routinesList = ViewBindings.findChildViewById(rootView, id);
      if (routinesList == null) {
        break missingId;
      }

      id = R.id.routines_overview;
      AppCompatTextView routinesOverview = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title_bottom_barrier;
      Barrier titleBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomBarrier == null) {
        break missingId;
      }

      return new FrameRoutinesBinding((ConstraintLayout) rootView, rootLayout, routinesList,
          routinesOverview, routinesShimmer, routinesTitle, titleBottomBarrier);
    }
    // id still holds the last ID tried, which is the one that resolved to null. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
