/*
 * Connects the body-check AI view layout, a FrameLayout root, to twelve typed fields. These
 * include an avatar, title and description, a photo over a RadialGradientView, a FancyProgressView
 * with title and subtitle, an ExpandableTextView, a divider and a constraint Barrier. Both inflate
 * overloads build the view unattached, optionally add it to a parent, and call bind. bind looks up
 * eleven children by id in a fixed order, reuses the root itself for rootFrame, and constructs the
 * binding only when none of the lookups returned null.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.ui.view.ExpandableTextView;
import de.lorletec.view.FancyProgressView;
import de.lorletec.view.RadialGradientView;

public final class ViewBodycheckAiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableTextView aiText;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * A ConstraintLayout Barrier is bound and required like the visible children, so deleting its id
   * from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierAvatarDescription;

  @NonNull
  public final AppCompatTextView description;

  /**
   * A plain View with no cast in bind, so any view type with id div1 satisfies it.
   */
  @NonNull
  public final View div1;

  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final RadialGradientView photoBg;

  @NonNull
  public final FancyProgressView progress;

  @NonNull
  public final AppCompatTextView progressSubtitle;

  @NonNull
  public final AppCompatTextView progressTitle;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final AppCompatTextView title;

  private ViewBodycheckAiBinding(@NonNull FrameLayout rootView, @NonNull ExpandableTextView aiText,
      @NonNull RoundedImageView avatar, @NonNull Barrier barrierAvatarDescription,
      @NonNull AppCompatTextView description, @NonNull View div1, @NonNull RoundedImageView photo,
      @NonNull RadialGradientView photoBg, @NonNull FancyProgressView progress,
      @NonNull AppCompatTextView progressSubtitle, @NonNull AppCompatTextView progressTitle,
      @NonNull FrameLayout rootFrame, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.aiText = aiText;
    this.avatar = avatar;
    this.barrierAvatarDescription = barrierAvatarDescription;
    this.description = description;
    this.div1 = div1;
    this.photo = photo;
    this.photoBg = photoBg;
    this.progress = progress;
    this.progressSubtitle = progressSubtitle;
    this.progressTitle = progressTitle;
    this.rootFrame = rootFrame;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBodycheckAiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBodycheckAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params; attachToRoot is false and
    // attaching happens below. attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_bodycheck_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBodycheckAiBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ai_text;
      ExpandableTextView aiText = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (aiText == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.barrier_avatar_description;
      Barrier barrierAvatarDescription = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierAvatarDescription == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.photo;
      RoundedImageView photo = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_bg;
      RadialGradientView photoBg = (RadialGradientView) ViewBindings.findChildViewById(rootView, id);
      if (photoBg == null) {
        break missingId;
      }

      id = R.id.progress;
      FancyProgressView progress = (FancyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_subtitle;
      AppCompatTextView progressSubtitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressSubtitle == null) {
        break missingId;
      }

      id = R.id.progress_title;
      AppCompatTextView progressTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for. A root that is not a FrameLayout
      // throws ClassCastException here, after ten children have been found and before title is
      // checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewBodycheckAiBinding((FrameLayout) rootView, aiText, avatar,
          barrierAvatarDescription, description, div1, photo, photoBg, progress, progressSubtitle,
          progressTitle, rootFrame, title);
    }
    // id keeps the value of the lookup that failed. rootFrame does not change id, so a missing
    // title reports title, not anything about the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
