/*
 * Binds one list item layout to final fields: a rounded avatar, several text views, four image
 * views, a button, a barrier and a video player view. inflate builds the hierarchy from the item
 * layout, attaches it only on request, and hands it to bind. bind resolves eleven children by ID
 * in a fixed sequence and throws on the first one that is absent. The object then only keeps these
 * references; reading a field costs no lookup.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavio.ui.ExoPlayerView;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.view.TextViewStrikethrough;

public final class FrameAiComingSoonListItemBinding implements ViewBinding {
  /**
   * The same ConstraintLayout is also stored in container; getRoot returns it from this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final MaterialButton bookNow;

  @NonNull
  public final AppCompatImageView chat;

  @NonNull
  public final AppCompatImageView fav;

  /**
   * The barrier is required like any other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier mediaBarrier;

  @NonNull
  public final TextViewStrikethrough name;

  @NonNull
  public final AppCompatImageView nutrition;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView training;

  /**
   * If a view with this ID is not an ExoPlayerView, bind throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final ExoPlayerView video;

  private FrameAiComingSoonListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull MaterialButton bookNow,
      @NonNull AppCompatImageView chat, @NonNull AppCompatImageView fav,
      @NonNull Barrier mediaBarrier, @NonNull TextViewStrikethrough name,
      @NonNull AppCompatImageView nutrition, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView training, @NonNull ExoPlayerView video) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bookNow = bookNow;
    this.chat = chat;
    this.fav = fav;
    this.mediaBarrier = mediaBarrier;
    this.name = name;
    this.nutrition = nutrition;
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
    this.training = training;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameAiComingSoonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false is the only combination that needs no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameAiComingSoonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent type
    // while leaving attachment to the explicit addView.
    View root = inflater.inflate(R.layout.frame_ai_coming_soon_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameAiComingSoonListItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing child view.
    int id;
    // Lookups run from avatar to video in this order, so when several children are absent the
    // message names the first; with both chat and video absent it names chat.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.book_now;
      MaterialButton bookNow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (bookNow == null) {
        break missingId;
      }

      id = R.id.chat;
      AppCompatImageView chat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.fav;
      AppCompatImageView fav = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.media_barrier;
      Barrier mediaBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (mediaBarrier == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewStrikethrough name = (TextViewStrikethrough) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nutrition;
      AppCompatImageView nutrition = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (nutrition == null) {
        break missingId;
      }

      // Because this cast sits after the nutrition lookup, an absent earlier child is reported
      // before a root of the wrong type can cause ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.training;
      AppCompatImageView training = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (training == null) {
        break missingId;
      }

      id = R.id.video;
      ExoPlayerView video = (ExoPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Four of the arguments are AppCompatImageView and two are AppCompatTextView, so a swapped
      // pair of the same type would still compile; the order must match the constructor's
      // parameter list.
      return new FrameAiComingSoonListItemBinding((ConstraintLayout) rootView, avatar, bookNow, chat,
          fav, mediaBarrier, name, nutrition, container, subtitle, title, training, video);
    }
    // getResourceName turns the integer ID into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
