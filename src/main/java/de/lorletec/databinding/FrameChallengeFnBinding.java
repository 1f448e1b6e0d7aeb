/*
 * Binds a card layout to final fields: three text views, a logo image, a buy button and three
 * Space views. inflate creates the card from its layout, attaches it only when asked, and passes
 * it to bind. bind requires all eight children, checked in a fixed order, and throws on the first
 * one that is absent. Unlike the other bindings here, it stores the root only in rootView, with no
 * container field.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class FrameChallengeFnBinding implements ViewBinding {
  /**
   * getRoot returns this field; no other field holds the root.
   */
  @NonNull
  private final CardViewConstraint rootView;

  /**
   * The Space views are required as well, so deleting one from the layout makes bind throw even
   * though it draws nothing.
   */
  @NonNull
  public final Space bottomPadding;

  @NonNull
  public final MaterialButton buy;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final Space startPadding;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Space topPadding;

  private FrameChallengeFnBinding(@NonNull CardViewConstraint rootView,
      @NonNull Space bottomPadding, @NonNull MaterialButton buy, @NonNull AppCompatTextView duration,
      @NonNull AppCompatImageView logo, @NonNull AppCompatTextView price,
      @NonNull Space startPadding, @NonNull AppCompatTextView title, @NonNull Space topPadding) {
    this.rootView = rootView;
    this.bottomPadding = bottomPadding;
    this.buy = buy;
    this.duration = duration;
    this.logo = logo;
    this.price = price;
    this.startPadding = startPadding;
    this.title = title;
    this.topPadding = topPadding;
  }

  @Override
  @NonNull
  public CardViewConstraint getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameChallengeFnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameChallengeFnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches at this point; the parent is only used for layout params.
    View root = inflater.inflate(R.layout.frame_challenge_fn, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameChallengeFnBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing child view.
    int id;
    // Order runs from bottom_padding to top_padding; if both logo and top_padding are absent, id
    // still holds the logo ID at the break, so the message names logo.
    missingId: {
      id = R.id.bottom_padding;
      Space bottomPadding = (Space) ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.buy;
      MaterialButton buy = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.start_padding;
      Space startPadding = (Space) ViewBindings.findChildViewById(rootView, id);
      if (startPadding == null) {
        break missingId;
      }

      id = R.id.title;
      // This lookup uses the same title ID name as the list item binding, but the search is
      // limited to views under this root.
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_padding;
      Space topPadding = (Space) ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      // The root cast comes only after all eight children were found; a root of another class then
      // throws ClassCastException here.
      return new FrameChallengeFnBinding((CardViewConstraint) rootView, bottomPadding, buy, duration,
          logo, price, startPadding, title, topPadding);
    }
    // id holds the ID of the lookup that failed, and getResourceName resolves it to a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
