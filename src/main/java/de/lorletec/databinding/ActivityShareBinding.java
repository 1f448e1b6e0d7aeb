/*
 * Binds the share layout's ConstraintLayout root and eleven child views to typed fields. inflate
 * builds the tree from R.layout.activity_share and passes it to bind. bind looks up each ID in a
 * fixed order and throws on the first one missing, while root is filled from the root view itself.
 * The gradient child is bound as a plain View, so a view of any class with that ID satisfies its
 * lookup.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.ui.view.ExpandableTextView;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToTitle;

  @NonNull
  public final TextView author;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final AppCompatImageButton emotions;

  @NonNull
  public final View gradient;

  /**
   * The same instance as rootView, so both this field and getRoot() return the ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sourceAuthor;

  @NonNull
  public final RoundedImageView sourceAvatar;

  @NonNull
  public final RoundedImageView sourceImage;

  @NonNull
  public final ExpandableTextView sourceText;

  @NonNull
  public final EditText text;

  @NonNull
  public final Toolbar toolbar;

  /**
   * bind passes arguments by position in this order. Swapping two of the same type, such as the
   * three RoundedImageViews or the TextViews, would still compile but would point each field at
   * the wrong view.
   */
  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addToTitle,
      @NonNull TextView author, @NonNull RoundedImageView avatar,
      @NonNull AppCompatImageButton emotions, @NonNull View gradient,
      @NonNull ConstraintLayout root, @NonNull TextView sourceAuthor,
      @NonNull RoundedImageView sourceAvatar, @NonNull RoundedImageView sourceImage,
      @NonNull ExpandableTextView sourceText, @NonNull EditText text, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addToTitle = addToTitle;
    this.author = author;
    this.avatar = avatar;
    this.emotions = emotions;
    this.gradient = gradient;
    this.root = root;
    this.sourceAuthor = sourceAuthor;
    this.sourceAvatar = sourceAvatar;
    this.sourceImage = sourceImage;
    this.sourceText = sourceText;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the root is not attached here, so bind receives the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Because id is reassigned before every lookup, a break carries the ID of the first missing
    // view out of this block to the throw.
    missingId: {
      id = R.id.add_to_title;
      TextView addToTitle = ViewBindings.findChildViewById(rootView, id);
      if (addToTitle == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.emotions;
      AppCompatImageButton emotions = ViewBindings.findChildViewById(rootView, id);
      if (emotions == null) {
        break missingId;
      }

      id = R.id.gradient;
      // Declared as View, so the only requirement for the gradient lookup is that the ID exists.
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      // A direct cast with no lookup. It throws ClassCastException if the root is not a
      // ConstraintLayout, and that happens before the remaining six lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.source_author;
      TextView sourceAuthor = ViewBindings.findChildViewById(rootView, id);
      if (sourceAuthor == null) {
        break missingId;
      }

      id = R.id.source_avatar;
      RoundedImageView sourceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sourceAvatar == null) {
        break missingId;
      }

      id = R.id.source_image;
      RoundedImageView sourceImage = ViewBindings.findChildViewById(rootView, id);
      if (sourceImage == null) {
        break missingId;
      }

      id = R.id.source_text;
      // ExpandableTextView is an application class; the view with this ID must be that class or a
      // subclass, or the implicit cast fails.
      ExpandableTextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityShareBinding((ConstraintLayout) rootView, addToTitle, author, avatar,
          emotions, gradient, root, sourceAuthor, sourceAvatar, sourceImage, sourceText, text,
          toolbar);
    }
    // Converts the ID left over from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
