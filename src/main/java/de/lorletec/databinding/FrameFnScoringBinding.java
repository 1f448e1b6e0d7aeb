/*
 * Binds a scoring layout to final fields: a level progress group made of a plain view, a seek bar
 * and a numbers bar; three rows of text, icon and subtitle; a products card with list, shimmer
 * layout, title and show-all text; and a title, a level text, a Space and a barrier. inflate
 * creates the layout, attaches it only on request, and passes it to bind. bind resolves twenty-one
 * children by ID in a fixed order, casting each to its field type, and throws on the first one
 * that is absent. Afterwards the object only holds these references.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.shimmer.ShimmerLinearLayout;
import de.lorletec.view.NumbersBar;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class FrameFnScoringBinding implements ViewBinding {
  /**
   * This root is the same object as container; getRoot returns it from here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View with no cast, so any view class with this ID is accepted.
   */
  @NonNull
  public final View levelProgress;

  /**
   * A view with this ID must be a SeekBar, or bind throws ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final SeekBar levelProgressCircle;

  /**
   * NumbersBar is an app view class; the ID must map to an instance of it.
   */
  @NonNull
  public final NumbersBar levelProgressNumbers;

  /**
   * The Space is required, so removing it from the layout makes bind throw even though it draws
   * nothing.
   */
  @NonNull
  public final Space paddingBottom;

  /**
   * The barrier is looked up and required like any drawn child.
   */
  @NonNull
  public final Barrier productsBarrier;

  @NonNull
  public final CardViewConstraint productsCard;

  @NonNull
  public final RecyclerView productsList;

  /**
   * The shimmer layout is required even in states where callers might hide it; bind checks
   * presence only, not visibility.
   */
  @NonNull
  public final ShimmerLinearLayout productsShimmer;

  @NonNull
  public final AppCompatTextView productsShowAll;

  @NonNull
  public final AppCompatTextView productsTitle;

  /**
   * Each of the three ranking rows contributes a text, an icon and a subtitle; all nine views must
   * exist for bind to succeed.
   */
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

  /**
   * Same ConstraintLayout as rootView, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView toShowLevel;

  private FrameFnScoringBinding(@NonNull ConstraintLayout rootView, @NonNull View levelProgress,
      @NonNull SeekBar levelProgressCircle, @NonNull NumbersBar levelProgressNumbers,
      @NonNull Space paddingBottom, @NonNull Barrier productsBarrier,
      @NonNull CardViewConstraint productsCard, @NonNull RecyclerView productsList,
      @NonNull ShimmerLinearLayout productsShimmer, @NonNull AppCompatTextView productsShowAll,
      @NonNull AppCompatTextView productsTitle, @NonNull AppCompatTextView rankingCurrentDiscount,
      @NonNull AppCompatImageView rankingCurrentDiscountIcon,
      @NonNull AppCompatTextView rankingCurrentDiscountSubtitle,
      @NonNull AppCompatTextView rankingCurrentLevel,
      @NonNull AppCompatImageView rankingCurrentLevelIcon,
      @NonNull AppCompatTextView rankingCurrentLevelSubtitle,
      @NonNull AppCompatTextView rankingCurrentScore,
      @NonNull AppCompatImageView rankingCurrentScoreIcon,
      @NonNull AppCompatTextView rankingCurrentScoreSubtitle,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView toShowLevel) {
    this.rootView = rootView;
    this.levelProgress = levelProgress;
    this.levelProgressCircle = levelProgressCircle;
    this.levelProgressNumbers = levelProgressNumbers;
    this.paddingBottom = paddingBottom;
    this.productsBarrier = productsBarrier;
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
    this.container = container;
    this.title = title;
    this.toShowLevel = toShowLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameFnScoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameFnScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, supplies layout params only.
    View root = inflater.inflate(R.layout.frame_fn_scoring, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameFnScoringBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing child view.
    int id;
    // Children are checked from level_progress to to_show_level; if products_list and title are
    // both absent, id holds the products_list ID at the break, so the message names products_list.
    missingId: {
      id = R.id.level_progress;
      // No cast is applied, so the only failure for this child is absence.
      View levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.level_progress_circle;
      SeekBar levelProgressCircle = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (levelProgressCircle == null) {
        break missingId;
      }

      id = R.id.level_progress_numbers;
      NumbersBar levelProgressNumbers = (NumbersBar) ViewBindings.findChildViewById(rootView, id);
      if (levelProgressNumbers == null) {
        break missingId;
      }

      id = R.id.padding_bottom;
      Space paddingBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (paddingBottom == null) {
        break missingId;
      }

      id = R.id.products_barrier;
      Barrier productsBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (productsBarrier == null) {
        break missingId;
      }

      id = R.id.products_card;
      CardViewConstraint productsCard = (CardViewConstraint) ViewBindings.findChildViewById(rootView, id);
      if (productsCard == null) {
        break missingId;
      }

      id = R.id.products_list;
      RecyclerView productsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.products_shimmer;
      // ShimmerLinearLayout is an app class; a view with this ID of any other class throws
      // ClassCastException.
      ShimmerLinearLayout productsShimmer = (ShimmerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (productsShimmer == null) {
        break missingId;
      }

      id = R.id.products_show_all;
      AppCompatTextView productsShowAll = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (productsShowAll == null) {
        break missingId;
      }

      id = R.id.products_title;
      AppCompatTextView productsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (productsTitle == null) {
        break missingId;
      }

      id = R.id.ranking_current_discount;
      AppCompatTextView rankingCurrentDiscount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentDiscount == null) {
        break missingId;
      }

      id = R.id.ranking_current_discount_icon;
      AppCompatImageView rankingCurrentDiscountIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentDiscountIcon == null) {
        break missingId;
      }

      id = R.id.ranking_current_discount_subtitle;
      AppCompatTextView rankingCurrentDiscountSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentDiscountSubtitle == null) {
        break missingId;
      }

      id = R.id.ranking_current_level;
      AppCompatTextView rankingCurrentLevel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentLevel == null) {
        break missingId;
      }

      id = R.id.ranking_current_level_icon;
      AppCompatImageView rankingCurrentLevelIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentLevelIcon == null) {
        break missingId;
      }

      id = R.id.ranking_current_level_subtitle;
      AppCompatTextView rankingCurrentLevelSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentLevelSubtitle == null) {
        break missingId;
      }

      id = R.id.ranking_current_score;
      AppCompatTextView rankingCurrentScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentScore == null) {
        break missingId;
      }

      id = R.id.ranking_current_score_icon;
      AppCompatImageView rankingCurrentScoreIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentScoreIcon == null) {
        break missingId;
      }

      id = R.id.ranking_current_score_subtitle;
      AppCompatTextView rankingCurrentScoreSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingCurrentScoreSubtitle == null) {
        break missingId;
      }

      // Nineteen lookups come before this cast and two after, so a wrong root type is only
      // detected once those nineteen children exist, and an absent title or to_show_level is
      // reported only if the cast succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_show_level;
      AppCompatTextView toShowLevel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toShowLevel == null) {
        break missingId;
      }

      // Most arguments share the types AppCompatTextView or AppCompatImageView, so swapping two of
      // the same type would still compile and silently bind the wrong view; keep this order
      // matching the constructor's parameter list.
      return new FrameFnScoringBinding((ConstraintLayout) rootView, levelProgress,
          levelProgressCircle, levelProgressNumbers, paddingBottom, productsBarrier, productsCard,
          productsList, productsShimmer, productsShowAll, productsTitle, rankingCurrentDiscount,
          rankingCurrentDiscountIcon, rankingCurrentDiscountSubtitle, rankingCurrentLevel,
          rankingCurrentLevelIcon, rankingCurrentLevelSubtitle, rankingCurrentScore,
          rankingCurrentScoreIcon, rankingCurrentScoreSubtitle, container, title, toShowLevel);
    }
    // getResourceName converts the failing ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
