/*
 * Inflates or binds the `frame_vc` layout, a card whose root view is a `CardViewConstraint`. The
 * inflate overloads build the tree and delegate to `bind`. `bind` casts the root, looks up eleven
 * required children in a fixed order, and throws on the first one that is absent. Five of those
 * children are ConstraintLayout guidelines, so changes to the layout's guideline IDs also break
 * binding.
 */
package de.lorletec.databinding;

import a2.ViewRootHolder;
import a2.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import de.lorletec.R;
import de.lorletec.view.cardViews.CardViewConstraint;

/**
 * Holder to inflate and find child views
 */
public final class FrameVcBinding implements ViewRootHolder {
  /**
   * Holds the same object as `cardView`, because `bind` passes the cast root for both.
   */
  private final CardViewConstraint rootView;

  public final CardViewConstraint cardView;

  public final View dividerView;

  public final Guideline bottomGuideline;

  public final Guideline endGuideline;

  public final Guideline middleGuideline;

  public final Guideline startGuideline;

  public final Guideline topGuideline;

  public final AppCompatImageView badgeView;

  public final AppCompatImageView iconView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  /**
   * The parameter order here differs from the field declaration order. Several parameters share a
   * type (five `Guideline`, three `AppCompatImageView`), so a swapped argument in `bind` compiles
   * and wires the wrong view.
   */
  private FrameVcBinding(CardViewConstraint rootView, Guideline bottomGuideline,
      CardViewConstraint cardView, AppCompatImageView badgeView, Guideline endGuideline,
      Guideline middleGuideline, AppCompatImageView iconView, Guideline startGuideline,
      AppCompatImageView imageView, View dividerView, Guideline topGuideline,
      AppCompatTextView subtitleText, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cardView = cardView;
    this.badgeView = badgeView;
    this.endGuideline = endGuideline;
    this.middleGuideline = middleGuideline;
    this.iconView = iconView;
    this.startGuideline = startGuideline;
    this.imageView = imageView;
    this.dividerView = dividerView;
    this.topGuideline = topGuideline;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public CardViewConstraint getRoot() {
    return rootView;
  }

  public static FrameVcBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static FrameVcBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false, so the parent only supplies layout params, and `addView` attaches
    // afterwards. When `attachToParent` is true, `parent` must be non-null.
    View root = inflater.inflate(R.layout.frame_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. For example, a layout missing both `iconView` and `imageView`
   * reports only `iconView`.
   */
  public static FrameVcBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ChildViewFinder.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // This cast comes after the `bottomGuideline` lookup. If the root is not a
      // `CardViewConstraint` and that guideline is also missing, the missing-view exception is
      // thrown. If only the root class is wrong, `ClassCastException` is thrown here.
      CardViewConstraint cardView = (CardViewConstraint) rootView;

      id = R.id.badgeView;
      AppCompatImageView badgeView = (AppCompatImageView) ChildViewFinder.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ChildViewFinder.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.middleGuideline;
      Guideline middleGuideline = (Guideline) ChildViewFinder.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = (AppCompatImageView) ChildViewFinder.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ChildViewFinder.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ChildViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // No cast, so the divider may be a view of any class as long as the ID is present.
      View dividerView = ChildViewFinder.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = (Guideline) ChildViewFinder.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The subtitle and title use `vc`-prefixed IDs that differ from their field names, and the
      // layout must keep those IDs.
      id = R.id.vcSubtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ChildViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.vcTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ChildViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // `cardView` is passed twice, once as the root and once as the public `cardView` field.
      return new FrameVcBinding(cardView, bottomGuideline, cardView, badgeView, endGuideline,
          middleGuideline, iconView, startGuideline, imageView, dividerView, topGuideline,
          subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the resource name of the first ID whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
