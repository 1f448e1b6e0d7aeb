/*
 * Holds typed references to a frame root and its card, list and progress indicator, so callers
 * look each one up only once. Both inflate overloads end in bind, which finds the three children
 * in a fixed order and stops at the first one that is absent. The returned object only keeps these
 * references and has no other state, so it belongs to the hierarchy it was built from.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.view.PositionIndicatorView;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class FrameAiComingSoonBinding implements ViewBinding {
  /**
   * getRoot returns this view; container below holds the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardViewConstraint comingSoonCard;

  @NonNull
  public final RecyclerView comingSoonList;

  @NonNull
  public final PositionIndicatorView progress;

  @NonNull
  public final FrameLayout container;

  private FrameAiComingSoonBinding(@NonNull FrameLayout rootView,
      @NonNull CardViewConstraint comingSoonCard, @NonNull RecyclerView comingSoonList,
      @NonNull PositionIndicatorView progress, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.comingSoonCard = comingSoonCard;
    this.comingSoonList = comingSoonList;
    this.progress = progress;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameAiComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameAiComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.frame_ai_coming_soon, parent, false);
    // When the flag is true the parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameAiComingSoonBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing child view.
    int id;
    // Each step stores its ID in id before searching, so after a break id names the child that was
    // not found.
    missingId: {
      id = R.id.coming_soon_card;
      CardViewConstraint comingSoonCard = (CardViewConstraint) ViewBindings.findChildViewById(rootView, id);
      if (comingSoonCard == null) {
        break missingId;
      }

      id = R.id.coming_soon_list;
      RecyclerView comingSoonList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (comingSoonList == null) {
        break missingId;
      }

      id = R.id.progress;
      PositionIndicatorView progress = (PositionIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout or this cast throws ClassCastException, which is
      // reached only once all three children were found.
      FrameLayout container = (FrameLayout) rootView;

      return new FrameAiComingSoonBinding((FrameLayout) rootView, comingSoonCard, comingSoonList,
          progress, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
