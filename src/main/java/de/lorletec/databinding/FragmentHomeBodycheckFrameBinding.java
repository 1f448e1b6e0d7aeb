/*
 * Binds the fragment_home_bodycheck_frame layout, whose root must be a FrameLayout. inflate builds
 * the tree from that resource and passes its root to bind, which resolves sixteen required
 * children by ID in a fixed order. The first absent ID stops the lookups and raises
 * NullPointerException with that ID's resource name; otherwise every public field is non-null.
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
 * Each instance wraps one inflated copy; fields are final and set only by the private constructor.
 */
public final class FragmentHomeBodycheckFrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatTextView age;

  public final AppCompatTextView ageTitle;

  public final AppCompatTextView analysis;

  /**
   * Space views draw nothing and only take up room in the layout.
   */
  public final Space bodycheckDataBgPaddingBottom;

  public final Space bodycheckDataBgPaddingTop;

  /**
   * A ConstraintLayout Group sets visibility for all the views it references at once; the Group
   * itself draws nothing.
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
   * Private so that only bind, after every lookup succeeds, can create an instance.
   */
  private FragmentHomeBodycheckFrameBinding(FrameLayout rootView,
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
   * Returns the FrameLayout root, narrowing the View type declared by ViewBinding.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and its layout_ attributes unresolved
   * against any container.
   */
  public static FragmentHomeBodycheckFrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBodycheckFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent;
    // parent still decides which LayoutParams are built.
    View root = inflater.inflate(R.layout.fragment_home_bodycheck_frame, parent, false);
    // Manual attach; parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout by any means; lookups search the descendants of
   * rootView, not rootView itself.
   */
  public static FragmentHomeBodycheckFrameBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks to the throw after the block, so the constructor runs only when all
    // sixteen views exist.
    missingId: {
      // id is set before each lookup, so a break leaves it naming the missing view. With age and
      // age_title found but analysis absent, the message names analysis.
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

      // The cast throws ClassCastException if the root is not a FrameLayout, even when every child
      // was found.
      return new FragmentHomeBodycheckFrameBinding((FrameLayout) rootView, age, ageTitle, analysis,
          bodycheckDataBgPaddingBottom, bodycheckDataBgPaddingTop, bodycheckDataGroup,
          bodycheckFrame, bodycheckFrameDimension, bodycheckImageMachine, bodycheckNoDataGroup,
          dataImageFf, health, healthTitle, promoImageFf, promoImageMachine, promoTitle);
    }
    // Converts the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing ID is ever reported, because the lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
