/*
 * Gives typed references to the twelve child views of the fragment_training_before_after layout,
 * whose root is a FrameLayout. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up each child in a fixed order and builds the instance only when every lookup succeeds.
 * Otherwise it throws, naming the first id it could not find. Once built, the instance only holds
 * the references, and getRoot returns the view the caller places in the hierarchy.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentTrainingBeforeAfterBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and handed out only through getRoot, which returns it
   * as its concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton afterClear;

  @NonNull
  public final FrameLayout alphaAfter;

  @NonNull
  public final FrameLayout alphaBefore;

  @NonNull
  public final AppCompatImageButton beforeClear;

  @NonNull
  public final ImageView photoAfter;

  @NonNull
  public final AppCompatImageView photoAfterPlaceholder;

  @NonNull
  public final ImageView photoBefore;

  @NonNull
  public final AppCompatImageView photoBeforePlaceholder;

  @NonNull
  public final ProgressBar progressAfter;

  @NonNull
  public final ProgressBar progressBefore;

  @NonNull
  public final TextView replaceAfter;

  @NonNull
  public final TextView replaceBefore;

  /**
   * Private, so bind is the only way to build an instance, and bind passes a found view for every
   * parameter; every field is therefore non-null for the life of the binding.
   */
  private FragmentTrainingBeforeAfterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton afterClear, @NonNull FrameLayout alphaAfter,
      @NonNull FrameLayout alphaBefore, @NonNull AppCompatImageButton beforeClear,
      @NonNull ImageView photoAfter, @NonNull AppCompatImageView photoAfterPlaceholder,
      @NonNull ImageView photoBefore, @NonNull AppCompatImageView photoBeforePlaceholder,
      @NonNull ProgressBar progressAfter, @NonNull ProgressBar progressBefore,
      @NonNull TextView replaceAfter, @NonNull TextView replaceBefore) {
    this.rootView = rootView;
    this.afterClear = afterClear;
    this.alphaAfter = alphaAfter;
    this.alphaBefore = alphaBefore;
    this.beforeClear = beforeClear;
    this.photoAfter = photoAfter;
    this.photoAfterPlaceholder = photoAfterPlaceholder;
    this.photoBefore = photoBefore;
    this.photoBeforePlaceholder = photoBeforePlaceholder;
    this.progressAfter = progressAfter;
    this.progressBefore = progressBefore;
    this.replaceAfter = replaceAfter;
    this.replaceBefore = replaceBefore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container, and the
   * view is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentTrainingBeforeAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingBeforeAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from the parent's type, while attaching is left to the explicit addView; attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_training_before_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the optional addView, so if an id is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingBeforeAfterBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Each step assigns id before searching, so after a break id still holds the id that was not
    // found; the return at the end of the block is the only way out without throwing.
    missingId: {
      // The ids are checked in alphabetical order, and that order decides which one is reported:
      // with both after_clear and photo_after absent, the message names after_clear.
      id = R.id.after_clear;
      AppCompatImageButton afterClear = ViewBindings.findChildViewById(rootView, id);
      if (afterClear == null) {
        break missingId;
      }

      id = R.id.alpha_after;
      FrameLayout alphaAfter = ViewBindings.findChildViewById(rootView, id);
      if (alphaAfter == null) {
        break missingId;
      }

      id = R.id.alpha_before;
      FrameLayout alphaBefore = ViewBindings.findChildViewById(rootView, id);
      if (alphaBefore == null) {
        break missingId;
      }

      id = R.id.before_clear;
      AppCompatImageButton beforeClear = ViewBindings.findChildViewById(rootView, id);
      if (beforeClear == null) {
        break missingId;
      }

      id = R.id.photo_after;
      ImageView photoAfter = ViewBindings.findChildViewById(rootView, id);
      if (photoAfter == null) {
        break missingId;
      }

      id = R.id.photo_after_placeholder;
      AppCompatImageView photoAfterPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (photoAfterPlaceholder == null) {
        break missingId;
      }

      id = R.id.photo_before;
      ImageView photoBefore = ViewBindings.findChildViewById(rootView, id);
      if (photoBefore == null) {
        break missingId;
      }

      id = R.id.photo_before_placeholder;
      AppCompatImageView photoBeforePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (photoBeforePlaceholder == null) {
        break missingId;
      }

      id = R.id.progress_after;
      ProgressBar progressAfter = ViewBindings.findChildViewById(rootView, id);
      if (progressAfter == null) {
        break missingId;
      }

      id = R.id.progress_before;
      ProgressBar progressBefore = ViewBindings.findChildViewById(rootView, id);
      if (progressBefore == null) {
        break missingId;
      }

      id = R.id.replace_after;
      TextView replaceAfter = ViewBindings.findChildViewById(rootView, id);
      if (replaceAfter == null) {
        break missingId;
      }

      id = R.id.replace_before;
      TextView replaceBefore = ViewBindings.findChildViewById(rootView, id);
      if (replaceBefore == null) {
        break missingId;
      }

      // The cast needs the root itself to be a FrameLayout and is reached only after all twelve
      // lookups succeed, so a root of another type fails with ClassCastException rather than the
      // missing-id error.
      return new FragmentTrainingBeforeAfterBinding((FrameLayout) rootView, afterClear, alphaAfter,
          alphaBefore, beforeClear, photoAfter, photoAfterPlaceholder, photoBefore,
          photoBeforePlaceholder, progressAfter, progressBefore, replaceAfter, replaceBefore);
    }
    // getResourceName gives the full package:type/entry name, so if only photo_after is missing,
    // the first four lookups pass and the message ends in id/photo_after.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
