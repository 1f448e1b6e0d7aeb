/*
 * Gives typed access to twenty-five child views of a score layout. Among them are ConstraintLayout
 * helpers, two Barriers and two Groups, plus a nested ConstraintLayout. Unlike the other bindings
 * it has no inflate method: a caller passes an existing view to bind, which looks up each child in
 * a fixed order and either returns a binding or throws naming the first missing ID. The root is
 * stored as a plain View with no cast, so bind accepts any root as long as every one of the
 * twenty-five IDs resolves.
 */
package de.lorletec.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

public final class FragmentHomeFrameScoreBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because bind stores whatever view it receives without
   * narrowing it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Filled from R.id.scoreDivider; separator likewise comes from R.id.scoreSeparator.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Space spacerStart;

  @NonNull
  public final Space spacerEnd;

  @NonNull
  public final View separator;

  /**
   * Barriers and Groups are looked up and required like any other child. Removing one from the
   * layout makes bind throw, even though neither draws content of its own.
   */
  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final Group groupPrimary;

  @NonNull
  public final Group groupSecondary;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  /**
   * Filled from R.id.icon1. iconSecond, iconThird and iconFourth map to icon2, icon3 and icon4,
   * and captionText and captionTwo map to caption1 and caption2, so neither the field names nor
   * the field order follow the ID numbering.
   */
  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView captionTwo;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final AppCompatImageView iconFourth;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * A nested ConstraintLayout. Its own children are reached by the same lookups, because each
   * lookup searches the subtrees under the root, not only its direct children.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final Space spacerFooter;

  private FragmentHomeFrameScoreBinding(@NonNull View rootView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView valueText, @NonNull View divider, @NonNull Space spacerStart,
      @NonNull Space spacerEnd, @NonNull View separator, @NonNull Barrier barrierStart,
      @NonNull Barrier barrierEnd, @NonNull AppCompatImageView iconView,
      @NonNull Group groupPrimary, @NonNull Group groupSecondary,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree, @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView captionTwo,
      @NonNull AppCompatImageView iconSecond, @NonNull AppCompatImageView iconThird,
      @NonNull AppCompatImageView iconFourth, @NonNull AppCompatTextView noteText,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView footerText,
      @NonNull Space spacerFooter) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueText = valueText;
    this.divider = divider;
    this.spacerStart = spacerStart;
    this.spacerEnd = spacerEnd;
    this.separator = separator;
    this.barrierStart = barrierStart;
    this.barrierEnd = barrierEnd;
    this.iconView = iconView;
    this.groupPrimary = groupPrimary;
    this.groupSecondary = groupSecondary;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.iconFirst = iconFirst;
    this.captionText = captionText;
    this.captionTwo = captionTwo;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.noteText = noteText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.spacerFooter = spacerFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, unchanged and typed only as View, so a caller that needs a
    // specific layout type must cast it.
    return rootView;
  }

  /**
   * The only way to obtain this binding. The view must already exist, since this class offers no
   * inflate overload.
   */
  @NonNull
  public static FragmentHomeFrameScoreBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.scoreDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // IDs in this layout mix camelCase and snake_case, such as spacer_start here beside
      // scoreDivider above, while every field uses camelCase. Check the lookup line, not the
      // field, when an ID changes.
      id = R.id.spacer_start;
      Space spacerStart = ViewBindings.findChildViewById(rootView, id);
      if (spacerStart == null) {
        break missingId;
      }

      id = R.id.spacer_end;
      Space spacerEnd = ViewBindings.findChildViewById(rootView, id);
      if (spacerEnd == null) {
        break missingId;
      }

      id = R.id.scoreSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.barrier_start;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.barrier_end;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.group_primary;
      Group groupPrimary = ViewBindings.findChildViewById(rootView, id);
      if (groupPrimary == null) {
        break missingId;
      }

      id = R.id.group_secondary;
      Group groupSecondary = ViewBindings.findChildViewById(rootView, id);
      if (groupSecondary == null) {
        break missingId;
      }

      id = R.id.labelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // If both icon1 and noteText are absent, the block breaks here with id equal to R.id.icon1,
      // so only icon1 is named in the exception. The order of these lookups decides which missing
      // view gets reported.
      id = R.id.icon1;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.caption1;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.caption2;
      AppCompatTextView captionTwo = ViewBindings.findChildViewById(rootView, id);
      if (captionTwo == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.icon3;
      AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.icon4;
      AppCompatImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.noteText;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.spacer_footer;
      Space spacerFooter = ViewBindings.findChildViewById(rootView, id);
      if (spacerFooter == null) {
        break missingId;
      }

      // No cast is applied here, unlike bindings whose root is a specific layout class. Reaching
      // this line depends only on all twenty-five lookups succeeding.
      return new FragmentHomeFrameScoreBinding(rootView, titleView, subtitleView, valueText,
          divider, spacerStart, spacerEnd, separator, barrierStart, barrierEnd, iconView,
          groupPrimary, groupSecondary, labelOne, labelTwo, labelThree, iconFirst, captionText,
          captionTwo, iconSecond, iconThird, iconFourth, noteText, contentLayout, footerText,
          spacerFooter);
    }
    // Only a break lands here, because the one successful path returns inside the block. id
    // therefore always holds the ID whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
