/*
 * Keeps typed references to the 25 views of the fragment_home_training layout, whose root is a
 * RelativeLayout. These cover a swipe-refresh container, a scroll view, the steps and
 * photochallenge cards, an ad banner, spacers and six ViewStub placeholders. Either inflate method
 * builds the tree from the layout and hands its root to bind. bind looks up each child by id in a
 * fixed order and returns an instance only if every one is present. Otherwise it throws an
 * exception naming the first id it did not find. The field references are final and set once in
 * the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;
import de.lorletec.view.TextViewStrikethrough;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class FragmentHomeTrainingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to RelativeLayout, so a layout whose
   * root has another type fails in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adBanner;

  /**
   * Holds the ViewStub itself, not the content it stands for. After inflate is called on a stub,
   * the stub leaves the hierarchy and the view that inflate returns must be used instead. Calling
   * inflate a second time on the same stub throws, because the stub no longer has a parent.
   */
  @NonNull
  public final ViewStub aiComingSoonFrame;

  /**
   * Bound to R.id.fn_tracker, so this field's name does not match its id. Look for fn_tracker in
   * the layout when changing it.
   */
  @NonNull
  public final MaterialButton syviFen;

  /**
   * This field and the next three are further ViewStubs. Like aiComingSoonFrame, they stay
   * unexpanded until code inflates them, and importFrame below follows the same rule.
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

  /**
   * A Space takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space paddingBottom;

  @NonNull
  public final AppCompatImageView photochallenge;

  /**
   * The lookup in bind casts to TextViewStrikethrough. The layout element with this id must
   * therefore be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextViewStrikethrough photochallengeBlockTitle;

  /**
   * Same cast rule as above for CardViewConstraint. stepsFrame below has the same type and the
   * same requirement.
   */
  @NonNull
  public final CardViewConstraint photochallengeFrame;

  @NonNull
  public final AppCompatTextView photochallengeSubtitle;

  @NonNull
  public final AppCompatTextView photochallengeTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar steps;

  @NonNull
  public final AppCompatTextView stepsCount;

  @NonNull
  public final CardViewConstraint stepsFrame;

  @NonNull
  public final AppCompatTextView stepsImport;

  @NonNull
  public final Space stepsSpace;

  @NonNull
  public final AppCompatImageView stepsStar;

  @NonNull
  public final AppCompatTextView stepsStar1;

  @NonNull
  public final AppCompatTextView stepsTitle;

  @NonNull
  public final AppCompatTextView stepsTitleInner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private FragmentHomeTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adBanner, @NonNull ViewStub aiComingSoonFrame,
      @NonNull MaterialButton syviFen, @NonNull ViewStub frameCalculate,
      @NonNull ViewStub frameCfAll, @NonNull ViewStub frameCfFn,
      @NonNull ViewStub frameChallengeFn, @NonNull ViewStub importFrame,
      @NonNull Space paddingBottom, @NonNull AppCompatImageView photochallenge,
      @NonNull TextViewStrikethrough photochallengeBlockTitle,
      @NonNull CardViewConstraint photochallengeFrame,
      @NonNull AppCompatTextView photochallengeSubtitle,
      @NonNull AppCompatTextView photochallengeTitle, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar steps, @NonNull AppCompatTextView stepsCount,
      @NonNull CardViewConstraint stepsFrame, @NonNull AppCompatTextView stepsImport,
      @NonNull Space stepsSpace, @NonNull AppCompatImageView stepsStar,
      @NonNull AppCompatTextView stepsStar1, @NonNull AppCompatTextView stepsTitle,
      @NonNull AppCompatTextView stepsTitleInner, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.aiComingSoonFrame = aiComingSoonFrame;
    this.syviFen = syviFen;
    this.frameCalculate = frameCalculate;
    this.frameCfAll = frameCfAll;
    this.frameCfFn = frameCfFn;
    this.frameChallengeFn = frameChallengeFn;
    this.importFrame = importFrame;
    this.paddingBottom = paddingBottom;
    this.photochallenge = photochallenge;
    this.photochallengeBlockTitle = photochallengeBlockTitle;
    this.photochallengeFrame = photochallengeFrame;
    this.photochallengeSubtitle = photochallengeSubtitle;
    this.photochallengeTitle = photochallengeTitle;
    this.scrollView = scrollView;
    this.steps = steps;
    this.stepsCount = stepsCount;
    this.stepsFrame = stepsFrame;
    this.stepsImport = stepsImport;
    this.stepsSpace = stepsSpace;
    this.stepsStar = stepsStar;
    this.stepsStar1 = stepsStar1;
    this.stepsTitle = stepsTitle;
    this.stepsTitleInner = stepsTitleInner;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Returns the view passed to bind, typed as RelativeLayout, with no further lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout parameters from the
   * layout file are not turned into container parameters.
   */
  @NonNull
  public static FragmentHomeTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than parent, which
    // is the view bind needs. A non-null parent is still used to build layout parameters.
    View root = inflater.inflate(R.layout.fragment_home_training, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTrainingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. A break out of this labeled block thus leaves id
    // pointing at the first missing view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.ad_banner;
      // The result type is inferred from the variable. A view that has this id but a different
      // class makes the assignment throw ClassCastException rather than being reported as missing.
      LinearLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.ai_coming_soon_frame;
      ViewStub aiComingSoonFrame = ViewBindings.findChildViewById(rootView, id);
      if (aiComingSoonFrame == null) {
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
      AppCompatImageView photochallenge = ViewBindings.findChildViewById(rootView, id);
      if (photochallenge == null) {
        break missingId;
      }

      id = R.id.photochallenge_block_title;
      TextViewStrikethrough photochallengeBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (photochallengeBlockTitle == null) {
        break missingId;
      }

      id = R.id.photochallenge_frame;
      CardViewConstraint photochallengeFrame = ViewBindings.findChildViewById(rootView, id);
      if (photochallengeFrame == null) {
        break missingId;
      }

      id = R.id.photochallenge_subtitle;
      AppCompatTextView photochallengeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (photochallengeSubtitle == null) {
        break missingId;
      }

      id = R.id.photochallenge_title;
      AppCompatTextView photochallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (photochallengeTitle == null) {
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

      id = R.id.steps_import;
      AppCompatTextView stepsImport = ViewBindings.findChildViewById(rootView, id);
      if (stepsImport == null) {
        break missingId;
      }

      id = R.id.steps_space;
      Space stepsSpace = ViewBindings.findChildViewById(rootView, id);
      if (stepsSpace == null) {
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

      id = R.id.steps_title_inner;
      AppCompatTextView stepsTitleInner = ViewBindings.findChildViewById(rootView, id);
      if (stepsTitleInner == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view. The cast fails with ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentHomeTrainingBinding((RelativeLayout) rootView, adBanner,
          aiComingSoonFrame, syviFen, frameCalculate, frameCfAll, frameCfFn, frameChallengeFn,
          importFrame, paddingBottom, photochallenge, photochallengeBlockTitle,
          photochallengeFrame, photochallengeSubtitle, photochallengeTitle, scrollView, steps,
          stepsCount, stepsFrame, stepsImport, stepsSpace, stepsStar, stepsStar1, stepsTitle,
          stepsTitleInner, swipeRefresh);
    }
    // Converts the stored id into its package:type/entry name. For example, if swipe_refresh were
    // missing, the message would end in id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
