/*
 * Binds the training-partner layout, a LinearLayout root with thirteen child views: text views,
 * image views, a Space, a nested ConstraintLayout, two MaterialButtons and a Toolbar. inflate
 * creates the tree and bind resolves the thirteen IDs in a fixed order, throwing on the first
 * missing one. root is the root itself, while content is a separate child LinearLayout found by
 * ID, so the two fields refer to different views.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class ActivityTrainingPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by ID below rootView, not the root; compare root, which is the root view itself.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatTextView descr;

  @NonNull
  public final AppCompatImageView left;

  @NonNull
  public final Space leftRightPaddingTop;

  @NonNull
  public final MaterialButton openProfile;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final ConstraintLayout photoRoot;

  @NonNull
  public final AppCompatTextView poi;

  @NonNull
  public final AppCompatImageView right;

  /**
   * The same instance as rootView, so this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView tags;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton train2gether;

  @NonNull
  public final AppCompatTextView username;

  /**
   * bind fills these parameters by position, and several share a type: four AppCompatTextViews,
   * three AppCompatImageViews, two MaterialButtons and two LinearLayouts. Swapping content and
   * root, for example, would compile but point each field at the other view.
   */
  private ActivityTrainingPartnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull AppCompatTextView descr,
      @NonNull AppCompatImageView left, @NonNull Space leftRightPaddingTop,
      @NonNull MaterialButton openProfile, @NonNull AppCompatImageView photo,
      @NonNull ConstraintLayout photoRoot, @NonNull AppCompatTextView poi,
      @NonNull AppCompatImageView right, @NonNull LinearLayout root, @NonNull AppCompatTextView tags,
      @NonNull Toolbar toolbar, @NonNull MaterialButton train2gether,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.content = content;
    this.descr = descr;
    this.left = left;
    this.leftRightPaddingTop = leftRightPaddingTop;
    this.openProfile = openProfile;
    this.photo = photo;
    this.photoRoot = photoRoot;
    this.poi = poi;
    this.right = right;
    this.root = root;
    this.tags = tags;
    this.toolbar = toolbar;
    this.train2gether = train2gether;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.activity_training_partner, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingPartnerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break exits with the ID of the first view not
    // found. For example, if content and descr resolve but left does not, the message names
    // R.id.left.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.descr;
      AppCompatTextView descr = ViewBindings.findChildViewById(rootView, id);
      if (descr == null) {
        break missingId;
      }

      id = R.id.left;
      AppCompatImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_right_padding_top;
      Space leftRightPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (leftRightPaddingTop == null) {
        break missingId;
      }

      id = R.id.open_profile;
      MaterialButton openProfile = ViewBindings.findChildViewById(rootView, id);
      if (openProfile == null) {
        break missingId;
      }

      id = R.id.photo;
      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_root;
      // A ConstraintLayout nested under the LinearLayout root; the lookup finds it by ID wherever
      // it sits below rootView.
      ConstraintLayout photoRoot = ViewBindings.findChildViewById(rootView, id);
      if (photoRoot == null) {
        break missingId;
      }

      id = R.id.poi;
      AppCompatTextView poi = ViewBindings.findChildViewById(rootView, id);
      if (poi == null) {
        break missingId;
      }

      id = R.id.right;
      AppCompatImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // A cast with no lookup. A root that is not a LinearLayout throws ClassCastException here,
      // after nine lookups have passed but before tags, toolbar, train2gether and username are
      // searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tags;
      AppCompatTextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.train2gether;
      MaterialButton train2gether = ViewBindings.findChildViewById(rootView, id);
      if (train2gether == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null views.
      return new ActivityTrainingPartnerBinding((LinearLayout) rootView, content, descr, left,
          leftRightPaddingTop, openProfile, photo, photoRoot, poi, right, root, tags, toolbar,
          train2gether, username);
    }
    // Runs only after a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
