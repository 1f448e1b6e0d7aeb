/*
 * Binds the fragment_home layout. The static inflate methods build the view tree from that
 * resource and hand its root to bind, which looks up each required child by ID and packs the
 * results into a new instance. Lookups run in a fixed order and stop at the first absent ID. So
 * bind either returns an object whose every field is non-null or throws NullPointerException
 * naming the missing resource. Callers read the public fields directly and use getRoot for the
 * top-level RelativeLayout.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;
import de.lorletec.view.cardViews.CardViewConstraint;

/**
 * Typed handle on one inflated copy of the layout; every field is final and set once by the
 * private constructor, so each new inflation needs its own instance.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top-level view of the inflated tree, exposed through getRoot.
   */
  private final RelativeLayout rootView;

  public final LinearLayout adBanner;

  /**
   * ViewStub fields such as this one point at the stub itself; calling inflate() on a stub
   * replaces it in the hierarchy with its layout, but this field keeps the old stub reference, so
   * use the View returned by inflate() to reach the new content.
   */
  public final ViewStub aiComingSoonFrame;

  public final ViewStub bodycheckFrame;

  public final ViewStub bodycheckFrameNoProfessionals;

  public final AppCompatImageView fitnessprogram;

  public final AppCompatTextView fitnessprogramBlockTitle;

  public final CardViewConstraint fitnessprogramFrame;

  public final View fitnessprogramGradient;

  public final AppCompatTextView fitnessprogramSubtitle;

  public final AppCompatTextView fitnessprogramTitle;

  public final ViewStub frameAiNutrition;

  public final ViewStub frameAiProfessionalTop;

  public final ViewStub frameAiTraining;

  public final View homeBg;

  /**
   * Bound without an adapter or layout manager; a RecyclerView shows no items until both are set.
   */
  public final RecyclerView homeButtons;

  public final View homeButtonsBottomDecorBottomRound;

  public final View homeButtonsBottomDecorTopRound;

  /**
   * A Space takes up room in the layout but draws nothing.
   */
  public final Space homeButtonsPadding;

  public final MaterialButton magiclineYourYear;

  public final ConstraintLayout rootLl;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an ID lookup.
   */
  public final RelativeLayout rootView_;

  public final ViewStub routinesFrame;

  public final MaterialButton scanQr;

  public final NestedScrollView scrollView;

  public final SwipeRefreshLayout swipeRefresh;

  public final ViewStub topFrame;

  public final View topFrameBg;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * parameter.
   */
  private FragmentHomeBinding(RelativeLayout rootView, LinearLayout adBanner,
      ViewStub aiComingSoonFrame, ViewStub bodycheckFrame,
      ViewStub bodycheckFrameNoProfessionals,
      AppCompatImageView fitnessprogram,
      AppCompatTextView fitnessprogramBlockTitle,
      CardViewConstraint fitnessprogramFrame, View fitnessprogramGradient,
      AppCompatTextView fitnessprogramSubtitle,
      AppCompatTextView fitnessprogramTitle, ViewStub frameAiNutrition,
      ViewStub frameAiProfessionalTop, ViewStub frameAiTraining,
      View homeBg, RecyclerView homeButtons,
      View homeButtonsBottomDecorBottomRound,
      View homeButtonsBottomDecorTopRound, Space homeButtonsPadding,
      MaterialButton magiclineYourYear, ConstraintLayout rootLl,
      RelativeLayout rootView_, ViewStub routinesFrame,
      MaterialButton scanQr, NestedScrollView scrollView,
      SwipeRefreshLayout swipeRefresh, ViewStub topFrame,
      View topFrameBg) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.aiComingSoonFrame = aiComingSoonFrame;
    this.bodycheckFrame = bodycheckFrame;
    this.bodycheckFrameNoProfessionals = bodycheckFrameNoProfessionals;
    this.fitnessprogram = fitnessprogram;
    this.fitnessprogramBlockTitle = fitnessprogramBlockTitle;
    this.fitnessprogramFrame = fitnessprogramFrame;
    this.fitnessprogramGradient = fitnessprogramGradient;
    this.fitnessprogramSubtitle = fitnessprogramSubtitle;
    this.fitnessprogramTitle = fitnessprogramTitle;
    this.frameAiNutrition = frameAiNutrition;
    this.frameAiProfessionalTop = frameAiProfessionalTop;
    this.frameAiTraining = frameAiTraining;
    this.homeBg = homeBg;
    this.homeButtons = homeButtons;
    this.homeButtonsBottomDecorBottomRound = homeButtonsBottomDecorBottomRound;
    this.homeButtonsBottomDecorTopRound = homeButtonsBottomDecorTopRound;
    this.homeButtonsPadding = homeButtonsPadding;
    this.magiclineYourYear = magiclineYourYear;
    this.rootLl = rootLl;
    this.rootView_ = rootView_;
    this.routinesFrame = routinesFrame;
    this.scanQr = scanQr;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.topFrame = topFrame;
    this.topFrameBg = topFrameBg;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root are not resolved against a
   * container, and the result is left detached.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that match the
    // parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching by hand keeps root as the layout's own top view; with attachToRoot true,
    // LayoutInflater.inflate would return parent instead. parent must be non-null when
    // attachToParent is true, or addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated copy of this layout; ViewBindings.findChildViewById searches the
   * children of rootView and their descendants, but not rootView itself.
   */
  public static FragmentHomeBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, skipping the remaining
    // lookups and the constructor; only the return inside the block avoids the throw.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that was not
      // found. For example, if ad_banner is present but ai_coming_soon_frame is absent, the
      // message names ai_coming_soon_frame and no later ID is checked.
      id = R.id.ad_banner;
      LinearLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.ai_coming_soon_frame;
      ViewStub aiComingSoonFrame = ViewBindings.findChildViewById(rootView, id);
      if (aiComingSoonFrame == null) {
        break missingId;
      }

      id = R.id.bodycheck_frame;
      ViewStub bodycheckFrame = ViewBindings.findChildViewById(rootView, id);
      if (bodycheckFrame == null) {
        break missingId;
      }

      id = R.id.bodycheck_frame_no_professionals;
      ViewStub bodycheckFrameNoProfessionals = ViewBindings.findChildViewById(rootView, id);
      if (bodycheckFrameNoProfessionals == null) {
        break missingId;
      }

      id = R.id.fitnessprogram;
      AppCompatImageView fitnessprogram = ViewBindings.findChildViewById(rootView, id);
      if (fitnessprogram == null) {
        break missingId;
      }

      id = R.id.fitnessprogram_block_title;
      AppCompatTextView fitnessprogramBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessprogramBlockTitle == null) {
        break missingId;
      }

      id = R.id.fitnessprogram_frame;
      CardViewConstraint fitnessprogramFrame = ViewBindings.findChildViewById(rootView, id);
      if (fitnessprogramFrame == null) {
        break missingId;
      }

      id = R.id.fitnessprogram_gradient;
      View fitnessprogramGradient = ViewBindings.findChildViewById(rootView, id);
      if (fitnessprogramGradient == null) {
        break missingId;
      }

      id = R.id.fitnessprogram_subtitle;
      AppCompatTextView fitnessprogramSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessprogramSubtitle == null) {
        break missingId;
      }

      id = R.id.fitnessprogram_title;
      AppCompatTextView fitnessprogramTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessprogramTitle == null) {
        break missingId;
      }

      id = R.id.frame_ai_nutrition;
      ViewStub frameAiNutrition = ViewBindings.findChildViewById(rootView, id);
      if (frameAiNutrition == null) {
        break missingId;
      }

      id = R.id.frame_ai_professional_top;
      ViewStub frameAiProfessionalTop = ViewBindings.findChildViewById(rootView, id);
      if (frameAiProfessionalTop == null) {
        break missingId;
      }

      id = R.id.frame_ai_training;
      ViewStub frameAiTraining = ViewBindings.findChildViewById(rootView, id);
      if (frameAiTraining == null) {
        break missingId;
      }

      id = R.id.home_bg;
      View homeBg = ViewBindings.findChildViewById(rootView, id);
      if (homeBg == null) {
        break missingId;
      }

      id = R.id.home_buttons;
      RecyclerView homeButtons = ViewBindings.findChildViewById(rootView, id);
      if (homeButtons == null) {
        break missingId;
      }

      id = R.id.home_buttons_bottom_decor_bottom_round;
      View homeButtonsBottomDecorBottomRound = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonsBottomDecorBottomRound == null) {
        break missingId;
      }

      id = R.id.home_buttons_bottom_decor_top_round;
      View homeButtonsBottomDecorTopRound = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonsBottomDecorTopRound == null) {
        break missingId;
      }

      id = R.id.home_buttons_padding;
      Space homeButtonsPadding = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonsPadding == null) {
        break missingId;
      }

      id = R.id.magicline_your_year;
      MaterialButton magiclineYourYear = ViewBindings.findChildViewById(rootView, id);
      if (magiclineYourYear == null) {
        break missingId;
      }

      id = R.id.root_ll;
      ConstraintLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

      // Casts the root instead of searching for it; a root that is not a RelativeLayout throws
      // ClassCastException here, after the lookups above have passed.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.routines_frame;
      ViewStub routinesFrame = ViewBindings.findChildViewById(rootView, id);
      if (routinesFrame == null) {
        break missingId;
      }

      id = R.id.scan_qr;
      MaterialButton scanQr = ViewBindings.findChildViewById(rootView, id);
      if (scanQr == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top_frame;
      ViewStub topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.top_frame_bg;
      View topFrameBg = ViewBindings.findChildViewById(rootView, id);
      if (topFrameBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null; the same cast is
      // repeated for the private rootView field.
      return new FragmentHomeBinding((RelativeLayout) rootView, adBanner, aiComingSoonFrame,
          bodycheckFrame, bodycheckFrameNoProfessionals, fitnessprogram, fitnessprogramBlockTitle,
          fitnessprogramFrame, fitnessprogramGradient, fitnessprogramSubtitle, fitnessprogramTitle,
          frameAiNutrition, frameAiProfessionalTop, frameAiTraining, homeBg, homeButtons,
          homeButtonsBottomDecorBottomRound, homeButtonsBottomDecorTopRound, homeButtonsPadding,
          magiclineYourYear, rootLl, rootView_, routinesFrame, scanQr, scrollView, swipeRefresh,
          topFrame, topFrameBg);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the null lookup result, so no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
