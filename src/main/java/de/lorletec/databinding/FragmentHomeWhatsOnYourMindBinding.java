/*
 * Holds typed references to the views of the fragment_home_whats_on_your_mind layout, plus the
 * layout's ConstraintLayout root. Callers either use an inflate overload, which ends in bind, or
 * pass an already inflated root straight to bind. bind looks up thirteen ids under the root in a
 * fixed order. It then either builds the binding from the results or throws a NullPointerException
 * naming the first id it could not find, so a returned binding never holds a null view.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;

public final class FragmentHomeWhatsOnYourMindBinding implements ViewBinding {
  /**
   * Same object that bind received and getRoot returns; the public root field refers to this same
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomFrame;

  @NonNull
  public final ImageButton emotions;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView imageClear;

  @NonNull
  public final ImageButton photo;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is the object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView suggestionList;

  @NonNull
  public final Space suggestionTopPadding;

  @NonNull
  public final TextView username;

  @NonNull
  public final CardView whatsOnYourMind;

  @NonNull
  public final RoundedImageView woymAvatar;

  @NonNull
  public final AppCompatEditText woymText;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentHomeWhatsOnYourMindBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomFrame, @NonNull ImageButton emotions, @NonNull ImageView image,
      @NonNull AppCompatImageView imageClear, @NonNull ImageButton photo, @NonNull ImageView play,
      @NonNull ConstraintLayout relativeLayout, @NonNull ConstraintLayout root,
      @NonNull RecyclerView suggestionList, @NonNull Space suggestionTopPadding,
      @NonNull TextView username, @NonNull CardView whatsOnYourMind,
      @NonNull RoundedImageView woymAvatar, @NonNull AppCompatEditText woymText) {
    this.rootView = rootView;
    this.bottomFrame = bottomFrame;
    this.emotions = emotions;
    this.image = image;
    this.imageClear = imageClear;
    this.photo = photo;
    this.play = play;
    this.relativeLayout = relativeLayout;
    this.root = root;
    this.suggestionList = suggestionList;
    this.suggestionTopPadding = suggestionTopPadding;
    this.username = username;
    this.whatsOnYourMind = whatsOnYourMind;
    this.woymAvatar = woymAvatar;
    this.woymText = woymText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWhatsOnYourMindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWhatsOnYourMindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the parent's type produce the root's layout params, while attach=false
    // makes the inflater return the layout root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_home_whats_on_your_mind, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWhatsOnYourMindBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being attempted, so after a break it names exactly the missing
    // view. For example, if bottom_frame and emotions resolve but image does not, id is R.id.image
    // when the block is left.
    int id;
    missingId: {
      id = R.id.bottom_frame;
      // findChildViewById returns null when no descendant has the id. The result is cast to the
      // declared type, so a view with the right id but another class throws ClassCastException
      // here instead of reaching the null check.
      LinearLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.emotions;
      ImageButton emotions = ViewBindings.findChildViewById(rootView, id);
      if (emotions == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_clear;
      AppCompatImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageButton photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Needs no lookup; this cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.suggestionList;
      RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionList == null) {
        break missingId;
      }

      id = R.id.suggestion_top_padding;
      Space suggestionTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTopPadding == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.whats_on_your_mind;
      CardView whatsOnYourMind = ViewBindings.findChildViewById(rootView, id);
      if (whatsOnYourMind == null) {
        break missingId;
      }

      id = R.id.woym_avatar;
      RoundedImageView woymAvatar = ViewBindings.findChildViewById(rootView, id);
      if (woymAvatar == null) {
        break missingId;
      }

      id = R.id.woym_text;
      AppCompatEditText woymText = ViewBindings.findChildViewById(rootView, id);
      if (woymText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private field, so
      // rootView and root hold the same object.
      return new FragmentHomeWhatsOnYourMindBinding((ConstraintLayout) rootView, bottomFrame,
          emotions, image, imageClear, photo, play, relativeLayout, root, suggestionList,
          suggestionTopPadding, username, whatsOnYourMind, woymAvatar, woymText);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Only the
    // first missing view is reported, since later ids were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
