/*
 * Binds the views of the fragment_home_bodycheck_frame_no_professional layout to typed final
 * fields, so callers can reach them without doing their own lookups. Callers get an instance from
 * either inflate overload, which inflates the layout and hands its root to bind, or by calling
 * bind directly on a view tree they already have. bind looks up each required child by id in a
 * fixed order and casts it to its field type. It calls the private constructor only when every
 * view is found, and the first missing id ends the search with an exception that names it. The
 * instance holds nothing beyond these references, and bodycheckFrame is the same view as the root.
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
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

/**
 * Every field is final and set once in the private constructor, so the only way to get an instance
 * is through bind or the inflate overloads that call it.
 */
public final class FragmentHomeBodycheckFrameNoProfessionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView age;

  @NonNull
  public final AppCompatTextView ageTitle;

  @NonNull
  public final AppCompatTextView analysis;

  @NonNull
  public final Space bodycheckDataBgPaddingBottom;

  @NonNull
  public final Space bodycheckDataBgPaddingTop;

  @NonNull
  public final Group bodycheckDataGroup;

  /**
   * This is the same object as rootView, because bind takes it from the root itself instead of
   * looking it up by id.
   */
  @NonNull
  public final ConstraintLayout bodycheckFrame;

  @NonNull
  public final Space bodycheckFrameDimension;

  @NonNull
  public final AppCompatImageView bodycheckImageMachine;

  @NonNull
  public final Group bodycheckNoDataGroup;

  @NonNull
  public final AppCompatImageView dataImageFf;

  @NonNull
  public final AppCompatTextView health;

  @NonNull
  public final AppCompatTextView healthTitle;

  @NonNull
  public final AppCompatImageView promoImageFf;

  @NonNull
  public final AppCompatImageView promoImageMachine;

  @NonNull
  public final AppCompatTextView promoTitle;

  /**
   * Stores the views as given without checking them; bind has already found every one, so none
   * reaching here is null.
   */
  private FragmentHomeBodycheckFrameNoProfessionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView age, @NonNull AppCompatTextView ageTitle,
      @NonNull AppCompatTextView analysis, @NonNull Space bodycheckDataBgPaddingBottom,
      @NonNull Space bodycheckDataBgPaddingTop, @NonNull Group bodycheckDataGroup,
      @NonNull ConstraintLayout bodycheckFrame, @NonNull Space bodycheckFrameDimension,
      @NonNull AppCompatImageView bodycheckImageMachine, @NonNull Group bodycheckNoDataGroup,
      @NonNull AppCompatImageView dataImageFf, @NonNull AppCompatTextView health,
      @NonNull AppCompatTextView healthTitle, @NonNull AppCompatImageView promoImageFf,
      @NonNull AppCompatImageView promoImageMachine, @NonNull AppCompatTextView promoTitle) {
    this.rootView = rootView;
    this.age = age;
    this.ageTitle = ageTitle;
    this.analysis = analysis;
    this.bodycheckDataBgPaddingBottom = bodycheckDataBgPaddingBottom;
    this.bodycheckDataBgPaddingTop = bodycheckDataBgPaddingTop;
    this.bodycheckDataGroup = bodycheckDataGroup;
    this.bodycheckFrame = bodycheckFrame;
    this.bodycheckFrameDimension = bodycheckFrameDimension;
    this.bodycheckImageMachine = bodycheckImageMachine;
    this.bodycheckNoDataGroup = bodycheckNoDataGroup;
    this.dataImageFf = dataImageFf;
    this.health = health;
    this.healthTitle = healthTitle;
    this.promoImageFf = promoImageFf;
    this.promoImageMachine = promoImageMachine;
    this.promoTitle = promoTitle;
  }

  /**
   * Returns the root ConstraintLayout that a caller displays or attaches; it is the same instance
   * as bodycheckFrame.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached; this is
   * the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentHomeBodycheckFrameNoProfessionalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are built for it, and the
   * inflater is always told not to attach. The root is then added by hand when attachToParent is
   * true, so in that case parent must not be null. The tree then goes through bind, so a layout
   * missing a required id fails here too.
   */
  @NonNull
  public static FragmentHomeBodycheckFrameNoProfessionalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_bodycheck_frame_no_professional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sits inside a labeled block, and a null result breaks out with id still holding
   * the view that failed. For example, if age and ageTitle are found but analysis is not, id is
   * R.id.analysis and the message names that resource. Only the first missing view is reported,
   * and a found view of the wrong class throws ClassCastException from its cast instead.
   */
  @NonNull
  public static FragmentHomeBodycheckFrameNoProfessionalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.age;
      AppCompatTextView age = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.age_title;
      AppCompatTextView ageTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ageTitle == null) {
        break missingId;
      }

      id = R.id.analysis;
      AppCompatTextView analysis = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.bodycheck_data_bg_padding_bottom;
      Space bodycheckDataBgPaddingBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (bodycheckDataBgPaddingBottom == null) {
        break missingId;
      }

      id = R.id.bodycheck_data_bg_padding_top;
      Space bodycheckDataBgPaddingTop = (Space) ViewBindings.findChildViewById(rootView, id);
      if (bodycheckDataBgPaddingTop == null) {
        break missingId;
      }

      id = R.id.bodycheck_data_group;
      Group bodycheckDataGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (bodycheckDataGroup == null) {
        break missingId;
      }

      // The frame is the root, not a child, so it is cast rather than searched for. If the root is
      // a ViewGroup but not a ConstraintLayout, the cast throws ClassCastException here once the
      // six earlier lookups have passed.
      ConstraintLayout bodycheckFrame = (ConstraintLayout) rootView;

      id = R.id.bodycheck_frame_dimension;
      Space bodycheckFrameDimension = (Space) ViewBindings.findChildViewById(rootView, id);
      if (bodycheckFrameDimension == null) {
        break missingId;
      }

      id = R.id.bodycheck_image_machine;
      AppCompatImageView bodycheckImageMachine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bodycheckImageMachine == null) {
        break missingId;
      }

      id = R.id.bodycheck_no_data_group;
      Group bodycheckNoDataGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (bodycheckNoDataGroup == null) {
        break missingId;
      }

      id = R.id.data_image_ff;
      AppCompatImageView dataImageFf = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dataImageFf == null) {
        break missingId;
      }

      id = R.id.health;
      AppCompatTextView health = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (health == null) {
        break missingId;
      }

      id = R.id.health_title;
      AppCompatTextView healthTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (healthTitle == null) {
        break missingId;
      }

      id = R.id.promo_image_ff;
      AppCompatImageView promoImageFf = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (promoImageFf == null) {
        break missingId;
      }

      id = R.id.promo_image_machine;
      AppCompatImageView promoImageMachine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (promoImageMachine == null) {
        break missingId;
      }

      id = R.id.promo_title;
      AppCompatTextView promoTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded, and the root is passed twice: as
      // rootView and as bodycheckFrame.
      return new FragmentHomeBodycheckFrameNoProfessionalBinding((ConstraintLayout) rootView, age,
          ageTitle, analysis, bodycheckDataBgPaddingBottom, bodycheckDataBgPaddingTop,
          bodycheckDataGroup, bodycheckFrame, bodycheckFrameDimension, bodycheckImageMachine,
          bodycheckNoDataGroup, dataImageFf, health, healthTitle, promoImageFf, promoImageMachine,
          promoTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message, and it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so a layout that lacks a required view fails in whoever
    // called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
