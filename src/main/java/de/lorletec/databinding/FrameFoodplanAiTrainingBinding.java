/*
 * Binds the foodplan AI training frame: inflate creates it from
 * R.layout.frame_foodplan_ai_training and passes the root to bind. bind looks up twelve child ids
 * in order and breaks out at the first null result, so the exception names that id. On success it
 * hands everything to the private constructor. The root must be a ConstraintLayout and is returned
 * both from a() and as contentLayout. The two ViewStub fields are held as stubs, and nothing here
 * inflates them.
 */
package de.lorletec.databinding;

import a2.a_2;
import a2.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.lorletec.R;
import de.lorletec.view.TextViewStrikethrough;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class FrameFoodplanAiTrainingBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatImageView iconTraining;

  @NonNull
  public final TextViewStrikethrough priceStrikethrough;

  @NonNull
  public final CardViewConstraint cardContainer;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final AppCompatTextView titleTraining;

  @NonNull
  public final AppCompatTextView subtitleTraining;

  /**
   * The three separator fields below are filled from the ids divider1, divider2 and divider3 in
   * that order, so their names do not match the ids used in the layout.
   */
  @NonNull
  public final View separatorMiddle;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorFooter;

  /**
   * Same object as rootLayout: it is the root view cast to ConstraintLayout, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so after that these fields still
   * point at the detached stubs rather than at the inflated content.
   */
  @NonNull
  public final ViewStub stubOne;

  @NonNull
  public final ViewStub stubTwo;

  private FrameFoodplanAiTrainingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Space spacer, @NonNull AppCompatImageView iconTraining,
      @NonNull TextViewStrikethrough priceStrikethrough,
      @NonNull CardViewConstraint cardContainer, @NonNull View separatorTop,
      @NonNull AppCompatTextView titleTraining, @NonNull AppCompatTextView subtitleTraining,
      @NonNull View separatorMiddle, @NonNull View separatorBottom, @NonNull View separatorFooter,
      @NonNull ConstraintLayout contentLayout, @NonNull ViewStub stubOne,
      @NonNull ViewStub stubTwo) {
    this.rootLayout = rootLayout;
    this.spacer = spacer;
    this.iconTraining = iconTraining;
    this.priceStrikethrough = priceStrikethrough;
    this.cardContainer = cardContainer;
    this.separatorTop = separatorTop;
    this.titleTraining = titleTraining;
    this.subtitleTraining = subtitleTraining;
    this.separatorMiddle = separatorMiddle;
    this.separatorBottom = separatorBottom;
    this.separatorFooter = separatorFooter;
    this.contentLayout = contentLayout;
    this.stubOne = stubOne;
    this.stubTwo = stubTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout a() {
    return rootLayout;
  }

  @NonNull
  public static FrameFoodplanAiTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameFoodplanAiTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, is done afterwards by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.frame_foodplan_ai_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameFoodplanAiTrainingBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first required view that is missing.
    missingId: {
      id = R.id.spacer;
      Space spacer = b_2.a(rootView, R.id.spacer);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.iconTraining;
      AppCompatImageView iconTraining = b_2.a(rootView, R.id.iconTraining);
      if (iconTraining == null) {
        break missingId;
      }

      id = R.id.priceStrikethrough;
      TextViewStrikethrough priceStrikethrough = b_2.a(rootView, R.id.priceStrikethrough);
      if (priceStrikethrough == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardViewConstraint cardContainer = b_2.a(rootView, R.id.cardContainer);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.separatorTop;
      View separatorTop = b_2.a(rootView, R.id.separatorTop);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.titleTraining;
      AppCompatTextView titleTraining = b_2.a(rootView, R.id.titleTraining);
      if (titleTraining == null) {
        break missingId;
      }

      id = R.id.subtitleTraining;
      AppCompatTextView subtitleTraining = b_2.a(rootView, R.id.subtitleTraining);
      if (subtitleTraining == null) {
        break missingId;
      }

      // If divider1 is missing, the message names divider1, not separatorMiddle, so search the
      // layout by id.
      id = R.id.divider1;
      View separatorMiddle = b_2.a(rootView, R.id.divider1);
      if (separatorMiddle == null) {
        break missingId;
      }

      id = R.id.divider2;
      View separatorBottom = b_2.a(rootView, R.id.divider2);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.divider3;
      View separatorFooter = b_2.a(rootView, R.id.divider3);
      if (separatorFooter == null) {
        break missingId;
      }

      // The cast runs before the stub lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even when a stub is missing, and the missing-view message is never
      // built for the stubs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The stubs are checked last of the twelve ids, so their absence is reported only once all
      // ten views above were found.
      id = R.id.stubOne;
      ViewStub stubOne = b_2.a(rootView, R.id.stubOne);
      if (stubOne == null) {
        break missingId;
      }

      id = R.id.stubTwo;
      ViewStub stubTwo = b_2.a(rootView, R.id.stubTwo);
      if (stubTwo == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed first; contentLayout, passed near the end,
      // is that same object.
      return new FrameFoodplanAiTrainingBinding((ConstraintLayout) rootView, spacer, iconTraining,
          priceStrikethrough, cardContainer, separatorTop, titleTraining, subtitleTraining,
          separatorMiddle, separatorBottom, separatorFooter, contentLayout, stubOne, stubTwo);
    }
    // Reached only through a break; id then holds the failing lookup's id, which getResourceName
    // turns into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
