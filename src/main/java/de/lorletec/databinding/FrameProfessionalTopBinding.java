/*
 * Binds an already inflated view tree by looking up each of 22 required child views by resource ID
 * and keeping typed references to them next to the root. `bind` is the only way to get an
 * instance. It runs the lookups in a fixed order and either returns a fully filled binding or
 * throws on the first ID it cannot find. This class has no inflate method, so the caller must
 * create the view tree first and pass its root in.
 */
package de.lorletec.databinding;

import a2.ViewRootHolder;
import a2.ChildViewFinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;
import de.lorletec.shimmer.ShimmerConstraintLayout;
import de.lorletec.shimmer.ShimmerFrameLayout;
import de.lorletec.view.cardViews.CardViewConstraint;

/**
 * Every field is final and set only by the private constructor, which only `bind` calls. Because
 * `bind` null-checks each lookup, every public view field of a live instance is non-null.
 */
public final class FrameProfessionalTopBinding implements ViewRootHolder {
  public final RoundedImageView avatarImage;

  public final MaterialButton actionButton;

  public final Barrier barrier;

  public final AppCompatTextView captionText;

  public final AppCompatTextView countText;

  public final RoundedImageView coverImage;

  public final AppCompatTextView dateText;

  public final AppCompatTextView detailText;

  public final FrameLayout containerFrame;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView infoText;

  public final AppCompatTextView labelText;

  public final AppCompatTextView rankText;

  public final ProgressBar progressBar;

  public final ShimmerFrameLayout shimmerFrame;

  public final AppCompatTextView statusText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView titleText;

  public final ShimmerConstraintLayout shimmerContainer;

  public final CardViewConstraint cardView;

  public final AppCompatImageView badgeIcon;

  /**
   * The root is kept as a plain `View` and never cast, so `bind` accepts a root of any view class.
   */
  private final View root;

  /**
   * The parameter order differs from the field declaration order, and `bind` must pass its
   * arguments in exactly this order. Many parameters share the type `AppCompatTextView`, so
   * swapping two of them still compiles and silently wires a field to the wrong view.
   */
  private FrameProfessionalTopBinding(View root, RoundedImageView avatarImage,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView detailText, AppCompatImageView iconImage,
      MaterialButton actionButton, FrameLayout containerFrame,
      ShimmerFrameLayout shimmerFrame, ShimmerConstraintLayout shimmerContainer,
      CardViewConstraint cardView, Barrier barrier,
      AppCompatTextView labelText, RoundedImageView coverImage,
      AppCompatTextView captionText, ProgressBar progressBar,
      AppCompatTextView countText, AppCompatTextView rankText,
      AppCompatTextView timeText, AppCompatTextView dateText,
      AppCompatTextView statusText, AppCompatTextView infoText,
      AppCompatImageView badgeIcon) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.containerFrame = containerFrame;
    this.shimmerFrame = shimmerFrame;
    this.shimmerContainer = shimmerContainer;
    this.cardView = cardView;
    this.barrier = barrier;
    this.labelText = labelText;
    this.coverImage = coverImage;
    this.captionText = captionText;
    this.progressBar = progressBar;
    this.countText = countText;
    this.rankText = rankText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.infoText = infoText;
    this.badgeIcon = badgeIcon;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Precondition: `rootView` must contain a view for every ID below. Lookups run top to bottom and
   * stop at the first null. For example, if both `statusText` and `badgeIcon` are missing, only
   * `statusText` is named in the exception, and `badgeIcon` is never looked up.
   */
  public static FrameProfessionalTopBinding bind(View rootView) {
    // Declared outside the labeled block so it stays in scope after a `break`. At that point it
    // holds the ID of the lookup that just returned null, and the message is built from it.
    int id;
    // A `break` out of this block skips the `return` and falls through to the throw below. The
    // only normal exit is the `return` at the end of the block.
    missingId: {
      id = R.id.avatarImage;
      // The cast is unchecked at compile time. If a view has the right ID but another class, this
      // line throws `ClassCastException` instead of the missing-view exception.
      RoundedImageView avatarImage = (RoundedImageView) ChildViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ChildViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ChildViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      AppCompatTextView detailText = (AppCompatTextView) ChildViewFinder.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = (AppCompatImageView) ChildViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = (MaterialButton) ChildViewFinder.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.containerFrame;
      FrameLayout containerFrame = (FrameLayout) ChildViewFinder.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = R.id.shimmerFrame;
      ShimmerFrameLayout shimmerFrame = (ShimmerFrameLayout) ChildViewFinder.findChildViewById(rootView, id);
      if (shimmerFrame == null) {
        break missingId;
      }

      id = R.id.shimmerContainer;
      ShimmerConstraintLayout shimmerContainer = (ShimmerConstraintLayout) ChildViewFinder.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardViewConstraint cardView = (CardViewConstraint) ChildViewFinder.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.barrier;
      // A `Barrier` is a ConstraintLayout helper rather than visible content, yet it is required
      // here just like the other views.
      Barrier barrier = (Barrier) ChildViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = (AppCompatTextView) ChildViewFinder.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.coverImage;
      RoundedImageView coverImage = (RoundedImageView) ChildViewFinder.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.captionText;
      AppCompatTextView captionText = (AppCompatTextView) ChildViewFinder.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ChildViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.countText;
      AppCompatTextView countText = (AppCompatTextView) ChildViewFinder.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.rankText;
      AppCompatTextView rankText = (AppCompatTextView) ChildViewFinder.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = (AppCompatTextView) ChildViewFinder.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = (AppCompatTextView) ChildViewFinder.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = (AppCompatTextView) ChildViewFinder.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.infoText;
      AppCompatTextView infoText = (AppCompatTextView) ChildViewFinder.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      AppCompatImageView badgeIcon = (AppCompatImageView) ChildViewFinder.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null references. Argument order must match
      // the constructor's parameter list, not the order of the lookups above.
      return new FrameProfessionalTopBinding(rootView, avatarImage, titleText, subtitleText,
          detailText, iconImage, actionButton, containerFrame, shimmerFrame, shimmerContainer,
          cardView, barrier, labelText, coverImage, captionText, progressBar, countText, rankText,
          timeText, dateText, statusText, infoText, badgeIcon);
    }
    // Turns the numeric ID into its resource name for the message, for example
    // "de.lorletec:id/badgeIcon".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view with a `NullPointerException`, so a layout that lacks any of
    // the IDs fails here and not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
