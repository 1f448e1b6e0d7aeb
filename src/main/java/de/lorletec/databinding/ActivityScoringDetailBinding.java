/*
 * Wraps a view tree built from the activity_scoring_detail layout and exposes its named child
 * views as typed, non-null fields. The inflate methods build the tree from the layout resource and
 * hand the root to bind. bind looks up each required child by id in a fixed order and only
 * constructs the binding once every lookup has succeeded. If any view cannot be found, no binding
 * is returned and a NullPointerException naming the first missing id is thrown instead.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import de.aiFitness.R;
import de.lorletec.view.ratingbar.BaseRatingBar;

/**
 * Instances are immutable holders of view references, and bind is the only path that creates them,
 * so every field is guaranteed to have been found in the tree.
 */
public final class ActivityScoringDetailBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It must be a LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fn;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView gym;

  @NonNull
  public final AppCompatImageView header;

  @NonNull
  public final ConstraintLayout hearderContainer;

  @NonNull
  public final Barrier leftTextsBarrier;

  @NonNull
  public final AppCompatTextView level;

  @NonNull
  public final Space levelCenter;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView rank;

  @NonNull
  public final AppCompatImageView rankingCurrentIconLeft;

  @NonNull
  public final AppCompatImageView rankingCurrentIconRight;

  @NonNull
  public final BaseRatingBar ratingLevel;

  @NonNull
  public final Barrier rightTextsBarrier;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView users;

  /**
   * Private so that callers cannot build a binding with views that were never checked. It only
   * stores the references it is given.
   */
  private ActivityScoringDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView fn,
      @NonNull Guideline guidelineTop, @NonNull TextView gym, @NonNull AppCompatImageView header,
      @NonNull ConstraintLayout hearderContainer, @NonNull Barrier leftTextsBarrier,
      @NonNull AppCompatTextView level, @NonNull Space levelCenter, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView rank, @NonNull AppCompatImageView rankingCurrentIconLeft,
      @NonNull AppCompatImageView rankingCurrentIconRight, @NonNull BaseRatingBar ratingLevel,
      @NonNull Barrier rightTextsBarrier, @NonNull AppCompatTextView score,
      @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView users) {
    this.rootView = rootView;
    this.fn = fn;
    this.guidelineTop = guidelineTop;
    this.gym = gym;
    this.header = header;
    this.hearderContainer = hearderContainer;
    this.leftTextsBarrier = leftTextsBarrier;
    this.level = level;
    this.levelCenter = levelCenter;
    this.progress = progress;
    this.rank = rank;
    this.rankingCurrentIconLeft = rankingCurrentIconLeft;
    this.rankingCurrentIconRight = rankingCurrentIconRight;
    this.ratingLevel = ratingLevel;
    this.rightTextsBarrier = rightTextsBarrier;
    this.score = score;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.users = users;
  }

  /**
   * Returns the same root view that was passed to bind, typically for use with setContentView or
   * as the item returned to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityScoringDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoringDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still supplying parent lets the inflater compute layout params from
    // parent without attaching the view. Attaching is then done explicitly below, under the
    // caller's flag.
    View root = inflater.inflate(R.layout.activity_scoring_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolves the child views of the new tree, so a layout without the expected ids fails right
    // after inflation.
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call searches the descendants of rootView for one id and
   * returns null when it is not found. There are eighteen lookups, and any null result leaves the
   * labelled block at once.
   */
  @NonNull
  public static ActivityScoringDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break, it still contains the id that failed,
    // so the error message can name it.
    int id;
    // The block either returns a complete binding or is exited by break. Code after the block
    // therefore runs only when a lookup has failed.
    missingId: {
      id = R.id.fn;
      TextView fn = ViewBindings.findChildViewById(rootView, id);
      if (fn == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.gym;
      TextView gym = ViewBindings.findChildViewById(rootView, id);
      if (gym == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hearder_container;
      ConstraintLayout hearderContainer = ViewBindings.findChildViewById(rootView, id);
      if (hearderContainer == null) {
        break missingId;
      }

      id = R.id.left_texts_barrier;
      Barrier leftTextsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftTextsBarrier == null) {
        break missingId;
      }

      id = R.id.level;
      AppCompatTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_center;
      Space levelCenter = ViewBindings.findChildViewById(rootView, id);
      if (levelCenter == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rank;
      AppCompatTextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.ranking_current_icon_left;
      AppCompatImageView rankingCurrentIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentIconLeft == null) {
        break missingId;
      }

      id = R.id.ranking_current_icon_right;
      AppCompatImageView rankingCurrentIconRight = ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentIconRight == null) {
        break missingId;
      }

      id = R.id.ratingLevel;
      BaseRatingBar ratingLevel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLevel == null) {
        break missingId;
      }

      id = R.id.right_texts_barrier;
      Barrier rightTextsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightTextsBarrier == null) {
        break missingId;
      }

      id = R.id.score;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.users;
      RecyclerView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded. The cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ActivityScoringDetailBinding((LinearLayout) rootView, fn, guidelineTop, gym,
          header, hearderContainer, leftTextsBarrier, level, levelCenter, progress, rank,
          rankingCurrentIconLeft, rankingCurrentIconRight, ratingLevel, rightTextsBarrier, score,
          scrollView, toolbar, users);
    }
    // Turns the failing numeric id into its full resource name. For example, if the header view is
    // missing, id still holds R.id.header and the result has the package:id/header form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of returning a binding with a null field, so callers never receive a
    // partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
