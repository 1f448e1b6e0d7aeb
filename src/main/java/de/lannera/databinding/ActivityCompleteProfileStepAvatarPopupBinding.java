/*
 * Binds the avatar step popup, which holds a TextViewStrikethrough title, a subtitle, a rounded
 * image, an icon image, two dividers, a button and a spacer. inflate creates the tree and passes
 * its root to bind. bind requires all eight children by id, in order, and throws on the first
 * missing one. The root must be a ConstraintLayout and is cast only once every child is found.
 */
package de.lannera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.view.TextViewStrikethrough;

import de.aiFitness.R;

public final class ActivityCompleteProfileStepAvatarPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the credit card bindings, this binding has no separate
   * contentLayout field for the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewStrikethrough titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Filled from R.id.iv_profile_picture. RoundedImageView comes from the makeramen library.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * Filled from R.id.iv_star.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Filled from R.id.divider_top.
   */
  @NonNull
  public final View divider;

  /**
   * Filled from R.id.btn_primary.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Space spacer;

  /**
   * Only bind calls this, once every argument is known to be non-null.
   */
  private ActivityCompleteProfileStepAvatarPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewStrikethrough titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull RoundedImageView avatarImage, @NonNull AppCompatImageView iconImage,
      @NonNull View divider, @NonNull MaterialButton actionButton, @NonNull View bottomDivider,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.divider = divider;
    this.actionButton = actionButton;
    this.bottomDivider = bottomDivider;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteProfileStepAvatarPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteProfileStepAvatarPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_complete_profile_step_avatar_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteProfileStepAvatarPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: with R.id.iv_star missing, the three earlier lookups succeed, the break leaves id
    // as R.id.iv_star, and the message below names it.
    missingId: {
      id = R.id.tv_title;
      TextViewStrikethrough titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.iv_profile_picture;
      // A view of another type under this id fails with ClassCastException at this assignment, not
      // with the missing-view error.
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout here throws ClassCastException for any other root type.
      return new ActivityCompleteProfileStepAvatarPopupBinding((ConstraintLayout) rootView,
          titleText, subtitleText, avatarImage, iconImage, divider, actionButton, bottomDivider,
          spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
