/*
 * Keeps typed references to the 23 views of the fragment_home_training_new layout, rooted in a
 * RelativeLayout. Among them are five ViewStub placeholders, a photochallenge card with two
 * RoundedImageView images, a Barrier and a button, a steps card, and an ad banner. The inflate
 * methods create the tree from the layout and pass its root to bind. bind resolves each child by
 * id in a fixed order and constructs the instance only when none is missing. Otherwise it throws
 * an exception naming the first id that was not found.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class FragmentHomeTrainingNewBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adBanner;

  /**
   * Bound to R.id.fn_tracker rather than an id matching the field name. Search the layout for
   * fn_tracker when changing it.
   */
  @NonNull
  public final MaterialButton syviFen;

  /**
   * This field and the next four are ViewStubs, ending with importFrame. Each field keeps the
   * stub, not the view that inflate on it produces. Once inflated, a stub is removed from the
   * hierarchy and cannot be inflated again.
   */
  @NonNull
  public final ViewStub frameCalculate;

  @NonNull
  public final ViewStub frameCfAll;

  @NonNull
  public final ViewStub frameCfFn;

  @NonNull
  public final ViewStub frameChallengeFn;

  @NonNull
  public final ViewStub importFrame;

  @NonNull
  public final Space paddingBottom;

  /**
   * A RoundedImageView from the makeramen library. bind casts to this type, so the layout element
   * must be of it.
   */
  @NonNull
  public final RoundedImageView photochallenge;

  @NonNull
  public final AppCompatTextView photochallengeBlockTitle;

  @NonNull
  public final RoundedImageView photochallengeCat1;

  @NonNull
  public final RoundedImageView photochallengeCat2;

  /**
   * A ConstraintLayout Barrier that helps position other views and draws nothing itself.
   */
  @NonNull
  public final Barrier photochallengeCats;

  /**
   * The lookup in bind casts to CardViewConstraint. The element with this id must be that class or
   * a subclass, or bind throws ClassCastException. stepsFrame has the same requirement.
   */
  @NonNull
  public final CardViewConstraint photochallengeFrame;

  @NonNull
  public final MaterialButton photochallengeSeeAll;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar steps;

  @NonNull
  public final AppCompatTextView stepsCount;

  @NonNull
  public final CardViewConstraint stepsFrame;

  @NonNull
  public final AppCompatImageView stepsStar;

  @NonNull
  public final AppCompatTextView stepsStar1;

  @NonNull
  public final AppCompatTextView stepsTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so every instance is created by bind after each argument has passed its null check.
   */
  private FragmentHomeTrainingNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adBanner, @NonNull MaterialButton syviFen,
      @NonNull ViewStub frameCalculate, @NonNull ViewStub frameCfAll, @NonNull ViewStub frameCfFn,
      @NonNull ViewStub frameChallengeFn, @NonNull ViewStub importFrame,
      @NonNull Space paddingBottom, @NonNull RoundedImageView photochallenge,
      @NonNull AppCompatTextView photochallengeBlockTitle,
      @NonNull RoundedImageView photochallengeCat1, @NonNull RoundedImageView photochallengeCat2,
      @NonNull Barrier photochallengeCats, @NonNull CardViewConstraint photochallengeFrame,
      @NonNull MaterialButton photochallengeSeeAll, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar steps, @NonNull AppCompatTextView stepsCount,
      @NonNull CardViewConstraint stepsFrame, @NonNull AppCompatImageView stepsStar,
      @NonNull AppCompatTextView stepsStar1, @NonNull AppCompatTextView stepsTitle,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.syviFen = syviFen;
    this.frameCalculate = frameCalculate;
    this.frameCfAll = frameCfAll;
    this.frameCfFn = frameCfFn;
    this.frameChallengeFn = frameChallengeFn;
    this.importFrame = importFrame;
    this.paddingBottom = paddingBottom;
    this.photochallenge = photochallenge;
    this.photochallengeBlockTitle = photochallengeBlockTitle;
    this.photochallengeCat1 = photochallengeCat1;
    this.photochallengeCat2 = photochallengeCat2;
    this.photochallengeCats = photochallengeCats;
    this.photochallengeFrame = photochallengeFrame;
    this.photochallengeSeeAll = photochallengeSeeAll;
    this.scrollView = scrollView;
    this.steps = steps;
    this.stepsCount = stepsCount;
    this.stepsFrame = stepsFrame;
    this.stepsStar = stepsStar;
    this.stepsStar1 = stepsStar1;
    this.stepsTitle = stepsTitle;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the layout file are not turned
   * into container parameters.
   */
  @NonNull
  public static FragmentHomeTrainingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTrainingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent. The root is then
    // attached by hand only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_home_training_new, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTrainingNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it names the view that was missing.
    int id;
    // Lookups run in field order and break out at the first view not found, so later ids are never
    // checked and only one missing id is reported.
    missingId: {
      id = R.id.ad_banner;
      // The result type comes from the variable. A view with this id but of another class throws
      // ClassCastException here instead of counting as missing.
      LinearLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.fn_tracker;
      MaterialButton syviFen = ViewBindings.findChildViewById(rootView, id);
      if (syviFen == null) {
        break missingId;
      }

      id = R.id.frame_calculate;
      ViewStub frameCalculate = ViewBindings.findChildViewById(rootView, id);
      if (frameCalculate == null) {
        break missingId;
      }

      id = R.id.frame_cf_all;
      ViewStub frameCfAll = ViewBindings.findChildViewById(rootView, id);
      if (frameCfAll == null) {
        break missingId;
      }

      id = R.id.frame_cf_fn;
      ViewStub frameCfFn = ViewBindings.findChildViewById(rootView, id);
      if (frameCfFn == null) {
        break missingId;
      }

      id = R.id.frame_challenge_fn;
      ViewStub frameChallengeFn = ViewBindings.findChildViewById(rootView, id);
      if (frameChallengeFn == null) {
        break missingId;
      }

      id = R.id.import_frame;
      ViewStub importFrame = ViewBindings.findChildViewById(rootView, id);
      if (importFrame == null) {
        break missingId;
      }

      id = R.id.padding_bottom;
      Space paddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (paddingBottom == null) {
        break missingId;
      }

      id = R.id.photochallenge;
      RoundedImageView photochallenge = ViewBindings.findChildViewById(rootView, id);
      if (photochallenge == null) {
        break missingId;
      }

      id = R.id.photochallenge_block_title;
      AppCompatTextView photochallengeBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (photochallengeBlockTitle == null) {
        break missingId;
      }

      id = R.id.photochallenge_cat_1;
      RoundedImageView photochallengeCat1 = ViewBindings.findChildViewById(rootView, id);
      if (photochallengeCat1 == null) {
        break missingId;
      }

      id = R.id.photochallenge_cat_2;
      RoundedImageView photochallengeCat2 = ViewBindings.findChildViewById(rootView, id);
      if (photochallengeCat2 == null) {
        break missingId;
      }

      id = R.id.photochallenge_cats;
      Barrier photochallengeCats = ViewBindings.findChildViewById(rootView, id);
      if (photochallengeCats == null) {
        break missingId;
      }

      id = R.id.photochallenge_frame;
      CardViewConstraint photochallengeFrame = ViewBindings.findChildViewById(rootView, id);
      if (photochallengeFrame == null) {
        break missingId;
      }

      id = R.id.photochallenge_see_all;
      MaterialButton photochallengeSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (photochallengeSeeAll == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.steps;
      ProgressBar steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.steps_count;
      AppCompatTextView stepsCount = ViewBindings.findChildViewById(rootView, id);
      if (stepsCount == null) {
        break missingId;
      }

      id = R.id.steps_frame;
      CardViewConstraint stepsFrame = ViewBindings.findChildViewById(rootView, id);
      if (stepsFrame == null) {
        break missingId;
      }

      id = R.id.steps_star;
      AppCompatImageView stepsStar = ViewBindings.findChildViewById(rootView, id);
      if (stepsStar == null) {
        break missingId;
      }

      id = R.id.steps_star_1;
      AppCompatTextView stepsStar1 = ViewBindings.findChildViewById(rootView, id);
      if (stepsStar1 == null) {
        break missingId;
      }

      id = R.id.steps_title;
      AppCompatTextView stepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepsTitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentHomeTrainingNewBinding((RelativeLayout) rootView, adBanner, syviFen,
          frameCalculate, frameCfAll, frameCfFn, frameChallengeFn, importFrame, paddingBottom,
          photochallenge, photochallengeBlockTitle, photochallengeCat1, photochallengeCat2,
          photochallengeCats, photochallengeFrame, photochallengeSeeAll, scrollView, steps,
          stepsCount, stepsFrame, stepsStar, stepsStar1, stepsTitle, swipeRefresh);
    }
    // getResourceName yields the package:type/entry form of the id. For example, a missing
    // photochallenge_see_all leads to a message ending in id/photochallenge_see_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
