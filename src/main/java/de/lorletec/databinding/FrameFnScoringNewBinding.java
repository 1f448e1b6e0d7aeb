/*
 * Wraps the frame_fn_scoring_new layout and exposes its root LinearLayout plus 22 required child
 * views as final fields, so callers reach them without their own findViewById calls. Both inflate
 * overloads lead into bind, which looks up every child by ID and then either builds the instance
 * through the private constructor or throws. An instance is created only after all 22 lookups
 * succeed, so none of its fields is null.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;
import de.lorletec.shimmer.ShimmerLinearLayout;
import de.lorletec.view.NumbersBar;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class FrameFnScoringNewBinding implements ViewBinding {
  /**
   * Holds the view the layout was inflated into, or the view passed to bind. It is private and
   * reached only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Barrier discountStartBarrier;

  /**
   * Declared as plain View, so bind accepts a view of any class carrying the level_progress ID.
   * Every other field needs its declared class or a subclass.
   */
  @NonNull
  public final View levelProgress;

  @NonNull
  public final SeekBar levelProgressCircle;

  @NonNull
  public final NumbersBar levelProgressNumbers;

  @NonNull
  public final Space paddingBottom;

  @NonNull
  public final CardViewConstraint productsCard;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final ShimmerLinearLayout productsShimmer;

  @NonNull
  public final MaterialButton productsShowAll;

  @NonNull
  public final AppCompatTextView productsTitle;

  @NonNull
  public final AppCompatTextView rankingCurrentDiscount;

  @NonNull
  public final AppCompatImageView rankingCurrentDiscountIcon;

  @NonNull
  public final AppCompatTextView rankingCurrentDiscountSubtitle;

  @NonNull
  public final AppCompatTextView rankingCurrentLevel;

  @NonNull
  public final AppCompatImageView rankingCurrentLevelIcon;

  @NonNull
  public final AppCompatTextView rankingCurrentLevelSubtitle;

  @NonNull
  public final AppCompatTextView rankingCurrentScore;

  @NonNull
  public final AppCompatImageView rankingCurrentScoreIcon;

  @NonNull
  public final AppCompatTextView rankingCurrentScoreSubtitle;

  @NonNull
  public final CardViewConstraint scoringCard;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialButton toShowLevel;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument.
   * It stores each reference as given and does no lookups of its own.
   */
  private FrameFnScoringNewBinding(@NonNull LinearLayout root,
      @NonNull Barrier discountStartBarrier, @NonNull View levelProgress,
      @NonNull SeekBar levelProgressCircle, @NonNull NumbersBar levelProgressNumbers,
      @NonNull Space paddingBottom, @NonNull CardViewConstraint productsCard,
      @NonNull RecyclerView productsList, @NonNull ShimmerLinearLayout productsShimmer,
      @NonNull MaterialButton productsShowAll, @NonNull AppCompatTextView productsTitle,
      @NonNull AppCompatTextView rankingCurrentDiscount,
      @NonNull AppCompatImageView rankingCurrentDiscountIcon,
      @NonNull AppCompatTextView rankingCurrentDiscountSubtitle,
      @NonNull AppCompatTextView rankingCurrentLevel,
      @NonNull AppCompatImageView rankingCurrentLevelIcon,
      @NonNull AppCompatTextView rankingCurrentLevelSubtitle,
      @NonNull AppCompatTextView rankingCurrentScore,
      @NonNull AppCompatImageView rankingCurrentScoreIcon,
      @NonNull AppCompatTextView rankingCurrentScoreSubtitle,
      @NonNull CardViewConstraint scoringCard, @NonNull AppCompatTextView title,
      @NonNull MaterialButton toShowLevel) {
    this.root = root;
    this.discountStartBarrier = discountStartBarrier;
    this.levelProgress = levelProgress;
    this.levelProgressCircle = levelProgressCircle;
    this.levelProgressNumbers = levelProgressNumbers;
    this.paddingBottom = paddingBottom;
    this.productsCard = productsCard;
    this.productsList = productsList;
    this.productsShimmer = productsShimmer;
    this.productsShowAll = productsShowAll;
    this.productsTitle = productsTitle;
    this.rankingCurrentDiscount = rankingCurrentDiscount;
    this.rankingCurrentDiscountIcon = rankingCurrentDiscountIcon;
    this.rankingCurrentDiscountSubtitle = rankingCurrentDiscountSubtitle;
    this.rankingCurrentLevel = rankingCurrentLevel;
    this.rankingCurrentLevelIcon = rankingCurrentLevelIcon;
    this.rankingCurrentLevelSubtitle = rankingCurrentLevelSubtitle;
    this.rankingCurrentScore = rankingCurrentScore;
    this.rankingCurrentScoreIcon = rankingCurrentScoreIcon;
    this.rankingCurrentScoreSubtitle = rankingCurrentScoreSubtitle;
    this.scoringCard = scoringCard;
    this.title = title;
    this.toShowLevel = toShowLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Calls the three-argument overload with no parent and no attaching. The root's layout_
   * attributes then have no parent to build layout params from, and the caller must add the root
   * somewhere itself.
   */
  @NonNull
  public static FrameFnScoringNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FrameFnScoringNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // that suit the parent's type. It also makes inflate return the layout's own root rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.frame_fn_scoring_new, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a child is missing, the root has already been added
      // to parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by ID in a fixed order and returns a binding that
   * holds all of them. Only the first ID that resolves to null is named in the thrown exception,
   * even if later ones are missing too. A found view of the wrong class instead fails with
   * ClassCastException at its assignment.
   */
  @NonNull
  public static FrameFnScoringNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    // id is set before every lookup, so after a break it still holds the ID that was not found.
    // For example, if discount_start_barrier and level_progress resolve but level_progress_circle
    // does not, id equals R.id.level_progress_circle when the block is left.
    missingId: {
      id = R.id.discount_start_barrier;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. It returns the first match in child order if an ID appears more than once, and
      // null if rootView is not a ViewGroup.
      Barrier discountStartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (discountStartBarrier == null) {
        break missingId;
      }

      id = R.id.level_progress;
      View levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.level_progress_circle;
      SeekBar levelProgressCircle = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressCircle == null) {
        break missingId;
      }

      id = R.id.level_progress_numbers;
      NumbersBar levelProgressNumbers = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressNumbers == null) {
        break missingId;
      }

      id = R.id.padding_bottom;
      Space paddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (paddingBottom == null) {
        break missingId;
      }

      id = R.id.products_card;
      CardViewConstraint productsCard = ViewBindings.findChildViewById(rootView, id);
      if (productsCard == null) {
        break missingId;
      }

      id = R.id.products_list;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.products_shimmer;
      ShimmerLinearLayout productsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (productsShimmer == null) {
        break missingId;
      }

      id = R.id.products_show_all;
      MaterialButton productsShowAll = ViewBindings.findChildViewById(rootView, id);
      if (productsShowAll == null) {
        break missingId;
      }

      id = R.id.products_title;
      AppCompatTextView productsTitle = ViewBindings.findChildViewById(rootView, id);
      if (productsTitle == null) {
        break missingId;
      }

      id = R.id.ranking_current_discount;
      AppCompatTextView rankingCurrentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentDiscount == null) {
        break missingId;
      }

      id = R.id.ranking_current_discount_icon;
      AppCompatImageView rankingCurrentDiscountIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentDiscountIcon == null) {
        break missingId;
      }

      id = R.id.ranking_current_discount_subtitle;
      AppCompatTextView rankingCurrentDiscountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentDiscountSubtitle == null) {
        break missingId;
      }

      id = R.id.ranking_current_level;
      AppCompatTextView rankingCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentLevel == null) {
        break missingId;
      }

      id = R.id.ranking_current_level_icon;
      AppCompatImageView rankingCurrentLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentLevelIcon == null) {
        break missingId;
      }

      id = R.id.ranking_current_level_subtitle;
      AppCompatTextView rankingCurrentLevelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentLevelSubtitle == null) {
        break missingId;
      }

      id = R.id.ranking_current_score;
      AppCompatTextView rankingCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentScore == null) {
        break missingId;
      }

      id = R.id.ranking_current_score_icon;
      AppCompatImageView rankingCurrentScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentScoreIcon == null) {
        break missingId;
      }

      id = R.id.ranking_current_score_subtitle;
      AppCompatTextView rankingCurrentScoreSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentScoreSubtitle == null) {
        break missingId;
      }

      id = R.id.scoring_card;
      CardViewConstraint scoringCard = ViewBindings.findChildViewById(rootView, id);
      if (scoringCard == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_show_level;
      MaterialButton toShowLevel = ViewBindings.findChildViewById(rootView, id);
      if (toShowLevel == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. This cast is the first check of the
      // root's type, so a ViewGroup root of another class throws ClassCastException here rather
      // than the missing-view exception.
      return new FrameFnScoringNewBinding((LinearLayout) rootView, discountStartBarrier,
          levelProgress, levelProgressCircle, levelProgressNumbers, paddingBottom, productsCard,
          productsList, productsShimmer, productsShowAll, productsTitle, rankingCurrentDiscount,
          rankingCurrentDiscountIcon, rankingCurrentDiscountSubtitle, rankingCurrentLevel,
          rankingCurrentLevelIcon, rankingCurrentLevelSubtitle, rankingCurrentScore,
          rankingCurrentScoreIcon, rankingCurrentScoreSubtitle, scoringCard, title, toShowLevel);
    }
    // getResourceName turns the integer ID into its package:id/entry name, so the message shows
    // the layout ID instead of a raw number. The block label and this local share the name
    // missingId without clashing, because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate therefore get either a complete binding or an exception, never a
    // partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
