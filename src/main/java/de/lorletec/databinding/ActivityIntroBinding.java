/*
 * Binds the activity_intro layout to typed fields so callers can reach its views without doing
 * their own lookups. Either inflate overload creates the layout and hands the root to bind. bind
 * can also be called directly on a view hierarchy that already exists. It resolves every required
 * child by id, then builds the immutable holder through the private constructor. Lookups run in a
 * fixed order, and the first id that finds nothing aborts the whole bind with a
 * NullPointerException naming that id, so a partly filled binding is never returned.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

/**
 * Holds one final reference per bound view plus the root; every field is set once in the
 * constructor and never reassigned.
 */
public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with this ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton guestPass;

  @NonNull
  public final Guideline guideBottom1;

  @NonNull
  public final Guideline guideBottom2;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final MaterialButton onlineMembership;

  /**
   * Same object as the root: bind fills it by casting the root view, not by searching among the
   * children.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space spaceButtons;

  @NonNull
  public final AppCompatTextView titleBottom1;

  @NonNull
  public final AppCompatTextView titleBottom2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull Space bottomSpace,
      @NonNull MaterialButton continueButton, @NonNull MaterialButton guestPass,
      @NonNull Guideline guideBottom1, @NonNull Guideline guideBottom2,
      @NonNull Guideline guideTop, @NonNull AppCompatImageView logo,
      @NonNull MaterialButton onlineMembership, @NonNull ConstraintLayout rootLayout,
      @NonNull Space spaceButtons, @NonNull AppCompatTextView titleBottom1,
      @NonNull AppCompatTextView titleBottom2) {
    this.rootView = rootView;
    this.background = background;
    this.bottomSpace = bottomSpace;
    this.continueButton = continueButton;
    this.guestPass = guestPass;
    this.guideBottom1 = guideBottom1;
    this.guideBottom2 = guideBottom2;
    this.guideTop = guideTop;
    this.logo = logo;
    this.onlineMembership = onlineMembership;
    this.rootLayout = rootLayout;
    this.spaceButtons = spaceButtons;
    this.titleBottom1 = titleBottom1;
    this.titleBottom2 = titleBottom2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a standalone root that has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the attaching is done separately below. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup writes its id to id before searching, so when a break lands after the block, id
    // still names the failing view. For example, if bg and bottom_space resolve but continue_btn
    // does not, the message carries the resource name of continue_btn.
    missingId: {
      id = R.id.bg;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.guest_pass;
      MaterialButton guestPass = ViewBindings.findChildViewById(rootView, id);
      if (guestPass == null) {
        break missingId;
      }

      id = R.id.guide_bottom1;
      Guideline guideBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom1 == null) {
        break missingId;
      }

      id = R.id.guide_bottom2;
      Guideline guideBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom2 == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.online_membership;
      MaterialButton onlineMembership = ViewBindings.findChildViewById(rootView, id);
      if (onlineMembership == null) {
        break missingId;
      }

      // The root itself serves as rootLayout; this cast throws ClassCastException if the given
      // view is not a ConstraintLayout, before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.space_buttons;
      Space spaceButtons = ViewBindings.findChildViewById(rootView, id);
      if (spaceButtons == null) {
        break missingId;
      }

      id = R.id.title_bottom1;
      AppCompatTextView titleBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom1 == null) {
        break missingId;
      }

      id = R.id.title_bottom2;
      AppCompatTextView titleBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom2 == null) {
        break missingId;
      }

      return new ActivityIntroBinding((ConstraintLayout) rootView, background, bottomSpace,
          continueButton, guestPass, guideBottom1, guideBottom2, guideTop, logo, onlineMembership,
          rootLayout, spaceButtons, titleBottom1, titleBottom2);
    }
    // Reached only through a break, so id holds the first view that failed; getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
