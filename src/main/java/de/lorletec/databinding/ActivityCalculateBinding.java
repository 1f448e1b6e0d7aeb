/*
 * Binds the views of the activity_calculate layout to typed, final fields, so callers can reach
 * each view without doing their own lookups. Either inflate overload turns the layout resource
 * into a view tree and hands its root to bind. A caller can also pass an already inflated root to
 * bind directly. bind looks up each required child ID in a fixed order, stops at the first one
 * that is absent, and throws with that ID's resource name. Only when every ID is found does it
 * call the private constructor, which stores the root and each child; the object holds these
 * references and no other state.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the presence and type check for each listed ID. Implementing ViewBinding lets code that handles
 * bindings in general fetch the root through getRoot.
 */
public final class ActivityCalculateBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to FrameLayout before storing it here,
   * so a root of any other class fails with ClassCastException and no instance is created.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so the lookup in bind accepts a view of any class under this ID; the same
   * holds for bg1Gradient, bg2 and imageManDiv.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg1Gradient;

  @NonNull
  public final View bg2;

  /**
   * Space draws nothing, yet bind requires this ID like every other one, so removing a Space from
   * the layout makes binding throw; the same applies to every Space field in this class.
   */
  @NonNull
  public final Space bg2SpaceBottom;

  @NonNull
  public final Space bg2SpaceTop;

  /**
   * Barrier is a ConstraintLayout helper rather than a visible widget, but it is still a View and
   * is required and looked up by ID exactly like the visible views.
   */
  @NonNull
  public final Barrier bottomButtonBarrier;

  /**
   * bind accepts only an AppCompatImageView or a subclass here; a view of an unrelated class under
   * this ID makes the assignment in bind throw ClassCastException before the null check is
   * reached.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatTextView image1Title;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final Space image2SpaceBottom;

  @NonNull
  public final AppCompatTextView image2Title;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatTextView image3Title;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final AppCompatTextView image4Title;

  @NonNull
  public final AppCompatImageView imageGirl;

  @NonNull
  public final Space imageGirlAnchorCenter;

  @NonNull
  public final AppCompatImageView imageGirlCheckmark;

  @NonNull
  public final Space imageGirlCheckmarkSpaceBottom;

  @NonNull
  public final Space imageGirlCheckmarkSpaceEnd;

  @NonNull
  public final AppCompatTextView imageGirlTitle1;

  @NonNull
  public final Space imageGirlTitle1Top;

  @NonNull
  public final AppCompatTextView imageGirlTitle2;

  @NonNull
  public final AppCompatTextView imageGirlTitle3;

  @NonNull
  public final Space imageGirlTitle3Top;

  @NonNull
  public final AppCompatTextView imageGirlTitle4;

  @NonNull
  public final Space imageGirlTitle4Top;

  @NonNull
  public final AppCompatImageView imageMan;

  @NonNull
  public final View imageManDiv;

  @NonNull
  public final Space imageManPaddingTop;

  @NonNull
  public final Space imageManSpaceBottom;

  @NonNull
  public final Space imageManSpaceTop;

  @NonNull
  public final AppCompatTextView imageManTitle1;

  @NonNull
  public final AppCompatTextView imageManTitle2;

  @NonNull
  public final AppCompatTextView imageManTitle3;

  @NonNull
  public final AppCompatImageView imageStep1;

  @NonNull
  public final AppCompatTextView imageStep1Title1;

  @NonNull
  public final AppCompatTextView imageStep1Title2;

  @NonNull
  public final AppCompatImageView imageStep2;

  @NonNull
  public final AppCompatTextView imageStep2Title1;

  @NonNull
  public final AppCompatTextView imageStep2Title2;

  @NonNull
  public final AppCompatImageView imageStep3;

  @NonNull
  public final Space imageStep3SpaceTop;

  @NonNull
  public final AppCompatTextView imageStep3Title1;

  @NonNull
  public final AppCompatTextView imageStep3Title2;

  @NonNull
  public final AppCompatImageView imageStep4;

  @NonNull
  public final Space imageStep4SpaceTop;

  @NonNull
  public final AppCompatTextView imageStep4Title1;

  @NonNull
  public final AppCompatTextView imageStep4Title2;

  @NonNull
  public final AppCompatTextView imageStep4Title4;

  @NonNull
  public final Space imageStepsBottom;

  /**
   * Guideline is a ConstraintLayout helper that is never drawn; like every Guideline field here,
   * bind still requires it, so deleting it from the layout stops binding.
   */
  @NonNull
  public final Guideline leftPadding005;

  @NonNull
  public final Guideline leftPadding01;

  @NonNull
  public final Guideline leftPadding028;

  /**
   * Bound as the base ProgressBar class, so any ProgressBar subclass carrying this ID satisfies
   * the lookup.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Must be a MaterialButton or a subclass; a button of another class with this ID makes bind
   * throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MaterialButton purchase;

  @NonNull
  public final Guideline rightPadding071;

  @NonNull
  public final Guideline rightPadding09;

  @NonNull
  public final Guideline rightPadding095;

  @NonNull
  public final Space statusBarPadding;

  /**
   * Like the other text fields, this needs a view whose runtime class is AppCompatTextView or a
   * subclass of it, or the typed lookup in bind fails.
   */
  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final Space title2TopPadding;

  @NonNull
  public final AppCompatTextView title3;

  @NonNull
  public final AppCompatTextView title4;

  @NonNull
  public final AppCompatTextView title5;

  @NonNull
  public final Space title5TopPadding;

  @NonNull
  public final AppCompatTextView title6;

  @NonNull
  public final AppCompatTextView title7;

  @NonNull
  public final Space title7SpaceBottom;

  @NonNull
  public final AppCompatTextView title8;

  /**
   * A nested ConstraintLayout. bind searches every level below the root, so this container and any
   * views inside it are found the same way as direct children, and moving a view into or out of
   * this block does not change how it is bound.
   */
  @NonNull
  public final ConstraintLayout topBlock;

  @NonNull
  public final Space topBlockBottomPadding;

  /**
   * Last ID checked in bind, so when several views are missing, this one is reported only if all
   * earlier IDs were found.
   */
  @NonNull
  public final AppCompatTextView tos;

  private ActivityCalculateBinding(@NonNull FrameLayout rootView, @NonNull View bg1,
      @NonNull View bg1Gradient, @NonNull View bg2, @NonNull Space bg2SpaceBottom,
      @NonNull Space bg2SpaceTop, @NonNull Barrier bottomButtonBarrier,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView image1,
      @NonNull AppCompatTextView image1Title, @NonNull AppCompatImageView image2,
      @NonNull Space image2SpaceBottom, @NonNull AppCompatTextView image2Title,
      @NonNull AppCompatImageView image3, @NonNull AppCompatTextView image3Title,
      @NonNull AppCompatImageView image4, @NonNull AppCompatTextView image4Title,
      @NonNull AppCompatImageView imageGirl, @NonNull Space imageGirlAnchorCenter,
      @NonNull AppCompatImageView imageGirlCheckmark, @NonNull Space imageGirlCheckmarkSpaceBottom,
      @NonNull Space imageGirlCheckmarkSpaceEnd, @NonNull AppCompatTextView imageGirlTitle1,
      @NonNull Space imageGirlTitle1Top, @NonNull AppCompatTextView imageGirlTitle2,
      @NonNull AppCompatTextView imageGirlTitle3, @NonNull Space imageGirlTitle3Top,
      @NonNull AppCompatTextView imageGirlTitle4, @NonNull Space imageGirlTitle4Top,
      @NonNull AppCompatImageView imageMan, @NonNull View imageManDiv,
      @NonNull Space imageManPaddingTop, @NonNull Space imageManSpaceBottom,
      @NonNull Space imageManSpaceTop, @NonNull AppCompatTextView imageManTitle1,
      @NonNull AppCompatTextView imageManTitle2, @NonNull AppCompatTextView imageManTitle3,
      @NonNull AppCompatImageView imageStep1, @NonNull AppCompatTextView imageStep1Title1,
      @NonNull AppCompatTextView imageStep1Title2, @NonNull AppCompatImageView imageStep2,
      @NonNull AppCompatTextView imageStep2Title1, @NonNull AppCompatTextView imageStep2Title2,
      @NonNull AppCompatImageView imageStep3, @NonNull Space imageStep3SpaceTop,
      @NonNull AppCompatTextView imageStep3Title1, @NonNull AppCompatTextView imageStep3Title2,
      @NonNull AppCompatImageView imageStep4, @NonNull Space imageStep4SpaceTop,
      @NonNull AppCompatTextView imageStep4Title1, @NonNull AppCompatTextView imageStep4Title2,
      @NonNull AppCompatTextView imageStep4Title4, @NonNull Space imageStepsBottom,
      @NonNull Guideline leftPadding005, @NonNull Guideline leftPadding01,
      @NonNull Guideline leftPadding028, @NonNull ProgressBar progress,
      @NonNull MaterialButton purchase, @NonNull Guideline rightPadding071,
      @NonNull Guideline rightPadding09, @NonNull Guideline rightPadding095,
      @NonNull Space statusBarPadding, @NonNull AppCompatTextView title1,
      @NonNull AppCompatTextView title2, @NonNull Space title2TopPadding,
      @NonNull AppCompatTextView title3, @NonNull AppCompatTextView title4,
      @NonNull AppCompatTextView title5, @NonNull Space title5TopPadding,
      @NonNull AppCompatTextView title6, @NonNull AppCompatTextView title7,
      @NonNull Space title7SpaceBottom, @NonNull AppCompatTextView title8,
      @NonNull ConstraintLayout topBlock, @NonNull Space topBlockBottomPadding,
      @NonNull AppCompatTextView tos) {
    // Plain reference assignments: each field shares the same view object as the displayed tree,
    // so changes made through a field show up in the layout directly.
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg1Gradient = bg1Gradient;
    this.bg2 = bg2;
    this.bg2SpaceBottom = bg2SpaceBottom;
    this.bg2SpaceTop = bg2SpaceTop;
    this.bottomButtonBarrier = bottomButtonBarrier;
    this.image = image;
    this.image1 = image1;
    this.image1Title = image1Title;
    this.image2 = image2;
    this.image2SpaceBottom = image2SpaceBottom;
    this.image2Title = image2Title;
    this.image3 = image3;
    this.image3Title = image3Title;
    this.image4 = image4;
    this.image4Title = image4Title;
    this.imageGirl = imageGirl;
    this.imageGirlAnchorCenter = imageGirlAnchorCenter;
    this.imageGirlCheckmark = imageGirlCheckmark;
    this.imageGirlCheckmarkSpaceBottom = imageGirlCheckmarkSpaceBottom;
    this.imageGirlCheckmarkSpaceEnd = imageGirlCheckmarkSpaceEnd;
    this.imageGirlTitle1 = imageGirlTitle1;
    this.imageGirlTitle1Top = imageGirlTitle1Top;
    this.imageGirlTitle2 = imageGirlTitle2;
    this.imageGirlTitle3 = imageGirlTitle3;
    this.imageGirlTitle3Top = imageGirlTitle3Top;
    this.imageGirlTitle4 = imageGirlTitle4;
    this.imageGirlTitle4Top = imageGirlTitle4Top;
    this.imageMan = imageMan;
    this.imageManDiv = imageManDiv;
    this.imageManPaddingTop = imageManPaddingTop;
    this.imageManSpaceBottom = imageManSpaceBottom;
    this.imageManSpaceTop = imageManSpaceTop;
    this.imageManTitle1 = imageManTitle1;
    this.imageManTitle2 = imageManTitle2;
    this.imageManTitle3 = imageManTitle3;
    this.imageStep1 = imageStep1;
    this.imageStep1Title1 = imageStep1Title1;
    this.imageStep1Title2 = imageStep1Title2;
    this.imageStep2 = imageStep2;
    this.imageStep2Title1 = imageStep2Title1;
    this.imageStep2Title2 = imageStep2Title2;
    this.imageStep3 = imageStep3;
    this.imageStep3SpaceTop = imageStep3SpaceTop;
    this.imageStep3Title1 = imageStep3Title1;
    this.imageStep3Title2 = imageStep3Title2;
    this.imageStep4 = imageStep4;
    this.imageStep4SpaceTop = imageStep4SpaceTop;
    this.imageStep4Title1 = imageStep4Title1;
    this.imageStep4Title2 = imageStep4Title2;
    this.imageStep4Title4 = imageStep4Title4;
    this.imageStepsBottom = imageStepsBottom;
    this.leftPadding005 = leftPadding005;
    this.leftPadding01 = leftPadding01;
    this.leftPadding028 = leftPadding028;
    this.progress = progress;
    this.purchase = purchase;
    this.rightPadding071 = rightPadding071;
    this.rightPadding09 = rightPadding09;
    this.rightPadding095 = rightPadding095;
    this.statusBarPadding = statusBarPadding;
    this.title1 = title1;
    this.title2 = title2;
    this.title2TopPadding = title2TopPadding;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title5TopPadding = title5TopPadding;
    this.title6 = title6;
    this.title7 = title7;
    this.title7SpaceBottom = title7SpaceBottom;
    this.title8 = title8;
    this.topBlock = topBlock;
    this.topBlockBottomPadding = topBlockBottomPadding;
    this.tos = tos;
  }

  /**
   * Returns the FrameLayout stored at construction, the view to place on screen, for example
   * through setContentView. The interface declares View, and the narrower return type lets callers
   * use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form for use when no parent is known. It delegates with a null parent and no attachment, so
   * the root is added nowhere and gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_calculate and binds the result. Passing a parent lets the inflater create
   * layout parameters that suit that parent's type even when the view is not attached.
   * Precondition: parent must be non-null whenever attachToParent is true, because the attachment
   * step calls addView on it.
   */
  @NonNull
  public static ActivityCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below. With false, the inflater
    // returns the layout's own root rather than the parent, and bind needs that root to cast it to
    // FrameLayout and search beneath it.
    View root = inflater.inflate(R.layout.activity_calculate, parent, false);
    // Attachment happens before binding, so if bind then throws, the inflated tree has already
    // been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view a caller passes in, so a
    // layout variant lacking any required ID fails here.
    return bind(root);
  }

  /**
   * Works on a tree built by the caller or by inflate. Each required ID is resolved in turn
   * through ViewBindings.findChildViewById, which searches the descendants of rootView; the first
   * ID not found ends the labeled block and leads to the exception below. Example: if title3 were
   * absent but every earlier ID present, the block exits at that check, id still holds
   * R.id.title3, and the message names that resource.
   */
  @NonNull
  public static ActivityCalculateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last attempted ID stays in scope after a break.
    // Every step writes it before its lookup, so after a break it names the view whose check
    // failed.
    int id;
    // A labeled block used as a single exit: any break skips the remaining lookups and the
    // constructor call and jumps straight to building the error. Control cannot leave the block
    // normally without a break, because the block ends with a return.
    missingId: {
      // Lookup order is fixed and decides which ID is reported when several are missing; views
      // found before the failing one are simply dropped.
      id = R.id.bg1;
      // Declared as View, so for this ID the null check is the only condition the layout must
      // meet.
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg1_gradient;
      View bg1Gradient = ViewBindings.findChildViewById(rootView, id);
      if (bg1Gradient == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg2_space_bottom;
      // The generic return type is inferred from the declared local type, so a view of an
      // unrelated class under this ID throws ClassCastException at this assignment instead of
      // reaching the null check.
      Space bg2SpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (bg2SpaceBottom == null) {
        break missingId;
      }

      id = R.id.bg2_space_top;
      Space bg2SpaceTop = ViewBindings.findChildViewById(rootView, id);
      if (bg2SpaceTop == null) {
        break missingId;
      }

      // Helpers such as this Barrier and the Guideline lookups further down are views too, found
      // by ID in the same search.
      id = R.id.bottom_button_barrier;
      Barrier bottomButtonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonBarrier == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image1_title;
      AppCompatTextView image1Title = ViewBindings.findChildViewById(rootView, id);
      if (image1Title == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image2_space_bottom;
      Space image2SpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (image2SpaceBottom == null) {
        break missingId;
      }

      id = R.id.image2_title;
      AppCompatTextView image2Title = ViewBindings.findChildViewById(rootView, id);
      if (image2Title == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image3_title;
      AppCompatTextView image3Title = ViewBindings.findChildViewById(rootView, id);
      if (image3Title == null) {
        break missingId;
      }

      id = R.id.image4;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image4_title;
      AppCompatTextView image4Title = ViewBindings.findChildViewById(rootView, id);
      if (image4Title == null) {
        break missingId;
      }

      id = R.id.image_girl;
      AppCompatImageView imageGirl = ViewBindings.findChildViewById(rootView, id);
      if (imageGirl == null) {
        break missingId;
      }

      id = R.id.image_girl_anchor_center;
      Space imageGirlAnchorCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageGirlAnchorCenter == null) {
        break missingId;
      }

      id = R.id.image_girl_checkmark;
      AppCompatImageView imageGirlCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imageGirlCheckmark == null) {
        break missingId;
      }

      id = R.id.image_girl_checkmark_space_bottom;
      Space imageGirlCheckmarkSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageGirlCheckmarkSpaceBottom == null) {
        break missingId;
      }

      id = R.id.image_girl_checkmark_space_end;
      Space imageGirlCheckmarkSpaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageGirlCheckmarkSpaceEnd == null) {
        break missingId;
      }

      id = R.id.image_girl_title1;
      AppCompatTextView imageGirlTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (imageGirlTitle1 == null) {
        break missingId;
      }

      id = R.id.image_girl_title1_top;
      Space imageGirlTitle1Top = ViewBindings.findChildViewById(rootView, id);
      if (imageGirlTitle1Top == null) {
        break missingId;
      }

      id = R.id.image_girl_title2;
      AppCompatTextView imageGirlTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (imageGirlTitle2 == null) {
        break missingId;
      }

      id = R.id.image_girl_title3;
      AppCompatTextView imageGirlTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (imageGirlTitle3 == null) {
        break missingId;
      }

      id = R.id.image_girl_title3_top;
      Space imageGirlTitle3Top = ViewBindings.findChildViewById(rootView, id);
      if (imageGirlTitle3Top == null) {
        break missingId;
      }

      id = R.id.image_girl_title4;
      AppCompatTextView imageGirlTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (imageGirlTitle4 == null) {
        break missingId;
      }

      id = R.id.image_girl_title4_top;
      Space imageGirlTitle4Top = ViewBindings.findChildViewById(rootView, id);
      if (imageGirlTitle4Top == null) {
        break missingId;
      }

      id = R.id.image_man;
      AppCompatImageView imageMan = ViewBindings.findChildViewById(rootView, id);
      if (imageMan == null) {
        break missingId;
      }

      id = R.id.image_man_div;
      View imageManDiv = ViewBindings.findChildViewById(rootView, id);
      if (imageManDiv == null) {
        break missingId;
      }

      id = R.id.image_man_padding_top;
      Space imageManPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (imageManPaddingTop == null) {
        break missingId;
      }

      id = R.id.image_man_space_bottom;
      Space imageManSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageManSpaceBottom == null) {
        break missingId;
      }

      id = R.id.image_man_space_top;
      Space imageManSpaceTop = ViewBindings.findChildViewById(rootView, id);
      if (imageManSpaceTop == null) {
        break missingId;
      }

      id = R.id.image_man_title1;
      AppCompatTextView imageManTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (imageManTitle1 == null) {
        break missingId;
      }

      id = R.id.image_man_title2;
      AppCompatTextView imageManTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (imageManTitle2 == null) {
        break missingId;
      }

      id = R.id.image_man_title3;
      AppCompatTextView imageManTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (imageManTitle3 == null) {
        break missingId;
      }

      // Resource IDs here mix spellings such as image_step_1 and image_step1_title1. Each lookup
      // must match the layout's ID exactly, underscores included, or it returns null and binding
      // stops at that step.
      id = R.id.image_step_1;
      AppCompatImageView imageStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep1 == null) {
        break missingId;
      }

      id = R.id.image_step1_title1;
      AppCompatTextView imageStep1Title1 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep1Title1 == null) {
        break missingId;
      }

      id = R.id.image_step1_title2;
      AppCompatTextView imageStep1Title2 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep1Title2 == null) {
        break missingId;
      }

      id = R.id.image_step_2;
      AppCompatImageView imageStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep2 == null) {
        break missingId;
      }

      id = R.id.image_step2_title1;
      AppCompatTextView imageStep2Title1 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep2Title1 == null) {
        break missingId;
      }

      id = R.id.image_step2_title2;
      AppCompatTextView imageStep2Title2 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep2Title2 == null) {
        break missingId;
      }

      id = R.id.image_step_3;
      AppCompatImageView imageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep3 == null) {
        break missingId;
      }

      id = R.id.image_step_3_space_top;
      Space imageStep3SpaceTop = ViewBindings.findChildViewById(rootView, id);
      if (imageStep3SpaceTop == null) {
        break missingId;
      }

      id = R.id.image_step3_title1;
      AppCompatTextView imageStep3Title1 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep3Title1 == null) {
        break missingId;
      }

      id = R.id.image_step3_title2;
      AppCompatTextView imageStep3Title2 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep3Title2 == null) {
        break missingId;
      }

      id = R.id.image_step_4;
      AppCompatImageView imageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep4 == null) {
        break missingId;
      }

      id = R.id.image_step_4_space_top;
      Space imageStep4SpaceTop = ViewBindings.findChildViewById(rootView, id);
      if (imageStep4SpaceTop == null) {
        break missingId;
      }

      id = R.id.image_step4_title1;
      AppCompatTextView imageStep4Title1 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep4Title1 == null) {
        break missingId;
      }

      id = R.id.image_step4_title2;
      AppCompatTextView imageStep4Title2 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep4Title2 == null) {
        break missingId;
      }

      id = R.id.image_step4_title4;
      AppCompatTextView imageStep4Title4 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep4Title4 == null) {
        break missingId;
      }

      id = R.id.image_steps_bottom;
      Space imageStepsBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageStepsBottom == null) {
        break missingId;
      }

      id = R.id.left_padding_005;
      Guideline leftPadding005 = ViewBindings.findChildViewById(rootView, id);
      if (leftPadding005 == null) {
        break missingId;
      }

      id = R.id.left_padding_01;
      Guideline leftPadding01 = ViewBindings.findChildViewById(rootView, id);
      if (leftPadding01 == null) {
        break missingId;
      }

      id = R.id.left_padding_028;
      Guideline leftPadding028 = ViewBindings.findChildViewById(rootView, id);
      if (leftPadding028 == null) {
        break missingId;
      }

      // Bound as ProgressBar, the base class, so the check accepts any progress bar subclass
      // carrying this ID.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.purchase;
      MaterialButton purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.right_padding_071;
      Guideline rightPadding071 = ViewBindings.findChildViewById(rootView, id);
      if (rightPadding071 == null) {
        break missingId;
      }

      id = R.id.right_padding_09;
      Guideline rightPadding09 = ViewBindings.findChildViewById(rootView, id);
      if (rightPadding09 == null) {
        break missingId;
      }

      id = R.id.right_padding_095;
      Guideline rightPadding095 = ViewBindings.findChildViewById(rootView, id);
      if (rightPadding095 == null) {
        break missingId;
      }

      id = R.id.status_bar_padding;
      Space statusBarPadding = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPadding == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title2_top_padding;
      Space title2TopPadding = ViewBindings.findChildViewById(rootView, id);
      if (title2TopPadding == null) {
        break missingId;
      }

      id = R.id.title3;
      AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      AppCompatTextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      AppCompatTextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title5_top_padding;
      Space title5TopPadding = ViewBindings.findChildViewById(rootView, id);
      if (title5TopPadding == null) {
        break missingId;
      }

      id = R.id.title6;
      AppCompatTextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title7;
      AppCompatTextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title7_space_bottom;
      Space title7SpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (title7SpaceBottom == null) {
        break missingId;
      }

      id = R.id.title8;
      AppCompatTextView title8 = ViewBindings.findChildViewById(rootView, id);
      if (title8 == null) {
        break missingId;
      }

      // top_block is itself a container. Lookups before and after it still reach views placed
      // inside it, because the search covers the whole subtree under the root and not only its
      // direct children.
      id = R.id.top_block;
      ConstraintLayout topBlock = ViewBindings.findChildViewById(rootView, id);
      if (topBlock == null) {
        break missingId;
      }

      id = R.id.top_block_bottom_padding;
      Space topBlockBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (topBlockBottomPadding == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means that all required IDs were found and each
      // had a compatible type.
      id = R.id.tos;
      AppCompatTextView tos = ViewBindings.findChildViewById(rootView, id);
      if (tos == null) {
        break missingId;
      }

      // The root is cast only after every child check has passed, so a wrong root class shows up
      // as ClassCastException and only for a tree that contains all required IDs. The argument
      // order mirrors the constructor's parameter list exactly. Swapping two arguments of the same
      // type, such as two Space views, would still compile, so any edit here must keep the order
      // aligned with the constructor.
      return new ActivityCalculateBinding((FrameLayout) rootView, bg1, bg1Gradient, bg2,
          bg2SpaceBottom, bg2SpaceTop, bottomButtonBarrier, image, image1, image1Title, image2,
          image2SpaceBottom, image2Title, image3, image3Title, image4, image4Title, imageGirl,
          imageGirlAnchorCenter, imageGirlCheckmark, imageGirlCheckmarkSpaceBottom,
          imageGirlCheckmarkSpaceEnd, imageGirlTitle1, imageGirlTitle1Top, imageGirlTitle2,
          imageGirlTitle3, imageGirlTitle3Top, imageGirlTitle4, imageGirlTitle4Top, imageMan,
          imageManDiv, imageManPaddingTop, imageManSpaceBottom, imageManSpaceTop, imageManTitle1,
          imageManTitle2, imageManTitle3, imageStep1, imageStep1Title1, imageStep1Title2,
          imageStep2, imageStep2Title1, imageStep2Title2, imageStep3, imageStep3SpaceTop,
          imageStep3Title1, imageStep3Title2, imageStep4, imageStep4SpaceTop, imageStep4Title1,
          imageStep4Title2, imageStep4Title4, imageStepsBottom, leftPadding005, leftPadding01,
          leftPadding028, progress, purchase, rightPadding071, rightPadding09, rightPadding095,
          statusBarPadding, title1, title2, title2TopPadding, title3, title4, title5,
          title5TopPadding, title6, title7, title7SpaceBottom, title8, topBlock,
          topBlockBottomPadding, tos);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    // getResourceName turns it into the full package:type/entry name for the message, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String name = rootView.getResources().getResourceName(id);
    // Signals the absent view as a NullPointerException. No partly filled binding is ever
    // returned, so the only state the caller is left with is the view tree it passed in.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
