/*
 * Binds the views of the activity_complete_profile layout to final typed fields. inflate builds
 * the tree from the layout and delegates to bind. bind looks up each required child by id in a
 * fixed order and keeps the root itself as both rootView and layout. It throws a
 * NullPointerException naming the first id it cannot find, so a binding is only ever produced with
 * every field non-null.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class ActivityCompleteProfileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageButton back;

  public final AppCompatImageView bg;

  /**
   * A Space draws nothing but is still a view in the tree, so bind requires it like any other.
   */
  public final Space bottomPadding;

  public final FrameLayout content;

  public final MaterialButton createAccount;

  /**
   * A Guideline is a real child view of the ConstraintLayout, so it is looked up and required like
   * a visible widget.
   */
  public final Guideline guideLeft;

  public final Guideline guideRight;

  public final AppCompatImageView logo;

  public final ConstraintLayout layout;

  public final TextView titleBottom1;

  public final TextView titleBottom2;

  public final Guideline topPadding;

  private ActivityCompleteProfileBinding(ConstraintLayout rootView, AppCompatImageButton back,
      AppCompatImageView bg, Space bottomPadding, FrameLayout content,
      MaterialButton createAccount, Guideline guideLeft, Guideline guideRight,
      AppCompatImageView logo, ConstraintLayout layout, TextView titleBottom1,
      TextView titleBottom2, Guideline topPadding) {
    this.rootView = rootView;
    this.back = back;
    this.bg = bg;
    this.bottomPadding = bottomPadding;
    this.content = content;
    this.createAccount = createAccount;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.logo = logo;
    this.layout = layout;
    this.titleBottom1 = titleBottom1;
    this.titleBottom2 = titleBottom2;
    this.topPadding = topPadding;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCompleteProfileBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so the caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  public static ActivityCompleteProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching happens in the
    // next step, so bind always receives the inflated layout root and never the parent, which
    // inflate returns when attach is true.
    View root = inflater.inflate(R.layout.activity_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCompleteProfileBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the same order as the constructor arguments, so the first absent view decides
    // the reported id even when several are missing.
    missingId: {
      id = R.id.back;
      AppCompatImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_padding;
      Space bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_account;
      MaterialButton createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout. Any other root type fails
      // here with ClassCastException instead of reaching the missing-id message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.title_bottom1;
      TextView titleBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom1 == null) {
        break missingId;
      }

      id = R.id.title_bottom2;
      TextView titleBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom2 == null) {
        break missingId;
      }

      id = R.id.top_padding;
      Guideline topPadding = ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no field of the new binding is
      // null.
      return new ActivityCompleteProfileBinding((ConstraintLayout) rootView, back, bg,
          bottomPadding, content, createAccount, guideLeft, guideRight, logo, layout,
          titleBottom1, titleBottom2, topPadding);
    }
    // getResourceName turns the int id back into its package:type/entry form for the message. For
    // an id absent from the resources it throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
