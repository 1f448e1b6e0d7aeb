/*
 * Binds the fragment_home_bodycheck_frame_new layout to the same sixteen IDs and view types that
 * FragmentHomeBodycheckFrameBinding uses; only the inflated resource differs. inflate creates the
 * tree and passes its FrameLayout root to bind. bind resolves the children in a fixed order and
 * either returns an instance with all fields non-null or throws NullPointerException for the first
 * absent ID. The two classes share no type, so code written against one cannot take the other.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.view.cardViews.CardViewConstraint;

/**
 * Holds one inflated copy of the layout; all fields are final and assigned once in the private
 * constructor.
 */
public final class FragmentHomeBodycheckFrameNewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatTextView age;

  public final AppCompatTextView ageTitle;

  public final AppCompatTextView analysis;

  /**
   * Space views take up room but draw nothing.
   */
  public final Space bodycheckDataBgPaddingBottom;

  public final Space bodycheckDataBgPaddingTop;

  /**
   * A ConstraintLayout Group applies one visibility setting to every view it references; it has no
   * drawing of its own.
   */
  public final Group bodycheckDataGroup;

  public final CardViewConstraint bodycheckFrame;

  public final Space bodycheckFrameDimension;

  public final AppCompatImageView bodycheckImageMachine;

  public final Group bodycheckNoDataGroup;

  public final AppCompatImageView dataImageFf;

  public final AppCompatTextView health;

  public final AppCompatTextView healthTitle;

  public final AppCompatImageView promoImageFf;

  public final AppCompatImageView promoImageMachine;

  public final AppCompatTextView promoTitle;

  /**
   * Only bind calls this, and only once every lookup has returned a view, so no parameter is null.
   */
  private FragmentHomeBodycheckFrameNewBinding(FrameLayout rootView,
      AppCompatTextView age, AppCompatTextView ageTitle,
      AppCompatTextView analysis, Space bodycheckDataBgPaddingBottom,
      Space bodycheckDataBgPaddingTop, Group bodycheckDataGroup,
      CardViewConstraint bodycheckFrame, Space bodycheckFrameDimension,
      AppCompatImageView bodycheckImageMachine, Group bodycheckNoDataGroup,
      AppCompatImageView dataImageFf, AppCompatTextView health,
      AppCompatTextView healthTitle, AppCompatImageView promoImageFf,
      AppCompatImageView promoImageMachine, AppCompatTextView promoTitle) {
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
   * Covariant override: callers get the FrameLayout root without casting the View that ViewBinding
   * declares.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not applied against a container and the
   * view stays detached.
   */
  public static FragmentHomeBodycheckFrameNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBodycheckFrameNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view rather than parent; parent,
    // when given, still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home_bodycheck_frame_new, parent, false);
    // Attaching happens here by hand, so parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any root inflated from this layout; the lookups cover descendants of rootView but not
   * rootView itself.
   */
  public static FragmentHomeBodycheckFrameNewBinding bind(View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block, and the remaining IDs are never
    // checked.
    missingId: {
      // Each id assignment precedes its lookup, so a break leaves id on the missing view. If only
      // promo_title is absent, fifteen lookups succeed and the message names promo_title.
      id = R.id.age;
      AppCompatTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.age_title;
      AppCompatTextView ageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle == null) {
        break missingId;
      }

      id = R.id.analysis;
      AppCompatTextView analysis = ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.bodycheck_data_bg_padding_bottom;
      Space bodycheckDataBgPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (bodycheckDataBgPaddingBottom == null) {
        break missingId;
      }

      id = R.id.bodycheck_data_bg_padding_top;
      Space bodycheckDataBgPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (bodycheckDataBgPaddingTop == null) {
        break missingId;
      }

      id = R.id.bodycheck_data_group;
      Group bodycheckDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (bodycheckDataGroup == null) {
        break missingId;
      }

      id = R.id.bodycheck_frame;
      CardViewConstraint bodycheckFrame = ViewBindings.findChildViewById(rootView, id);
      if (bodycheckFrame == null) {
        break missingId;
      }

      id = R.id.bodycheck_frame_dimension;
      Space bodycheckFrameDimension = ViewBindings.findChildViewById(rootView, id);
      if (bodycheckFrameDimension == null) {
        break missingId;
      }

      id = R.id.bodycheck_image_machine;
      AppCompatImageView bodycheckImageMachine = ViewBindings.findChildViewById(rootView, id);
      if (bodycheckImageMachine == null) {
        break missingId;
      }

      id = R.id.bodycheck_no_data_group;
      Group bodycheckNoDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (bodycheckNoDataGroup == null) {
        break missingId;
      }

      id = R.id.data_image_ff;
      AppCompatImageView dataImageFf = ViewBindings.findChildViewById(rootView, id);
      if (dataImageFf == null) {
        break missingId;
      }

      id = R.id.health;
      AppCompatTextView health = ViewBindings.findChildViewById(rootView, id);
      if (health == null) {
        break missingId;
      }

      id = R.id.health_title;
      AppCompatTextView healthTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthTitle == null) {
        break missingId;
      }

      id = R.id.promo_image_ff;
      AppCompatImageView promoImageFf = ViewBindings.findChildViewById(rootView, id);
      if (promoImageFf == null) {
        break missingId;
      }

      id = R.id.promo_image_machine;
      AppCompatImageView promoImageMachine = ViewBindings.findChildViewById(rootView, id);
      if (promoImageMachine == null) {
        break missingId;
      }

      id = R.id.promo_title;
      AppCompatTextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a FrameLayout, even after all
      // children were found.
      return new FragmentHomeBodycheckFrameNewBinding((FrameLayout) rootView, age, ageTitle,
          analysis, bodycheckDataBgPaddingBottom, bodycheckDataBgPaddingTop, bodycheckDataGroup,
          bodycheckFrame, bodycheckFrameDimension, bodycheckImageMachine, bodycheckNoDataGroup,
          dataImageFf, health, healthTitle, promoImageFf, promoImageMachine, promoTitle);
    }
    // Builds a readable resource name from the numeric ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
