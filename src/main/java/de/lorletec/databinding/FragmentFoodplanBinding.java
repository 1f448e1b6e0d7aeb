/*
 * Inflates or wraps the food-plan screen layout and exposes its seventeen named views, from the
 * not-started card and quiz button to the progress card, photo and titles. Every path goes through
 * bind, which resolves the views one by one in a fixed order. The first lookup that returns null
 * aborts binding with a NullPointerException naming that id. The scrollView field is not looked
 * up: it is the root itself cast to NestedScrollView, so it and getRoot return the same object.
 * Because the constructor is private and only bind calls it, all fields are non-null in any
 * binding.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.view.FancyProgressView;
import de.lorletec.view.RadialGradientView;
import de.lorletec.view.TextViewStrikethrough;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class FragmentFoodplanBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final RoundedImageView notStartedAvatar;

  @NonNull
  public final CardViewConstraint notStartedFrame;

  @NonNull
  public final AppCompatTextView notStartedGreeting;

  @NonNull
  public final AppCompatTextView notStartedSubtitle;

  @NonNull
  public final TextViewStrikethrough notStartedTitle;

  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final RadialGradientView photoBackground;

  @NonNull
  public final Space photoPaddingTop;

  @NonNull
  public final FancyProgressView progress;

  @NonNull
  public final CardViewConstraint progressFrame;

  @NonNull
  public final AppCompatTextView retryText;

  /**
   * Same object as rootView, held a second time under its own name.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton startQuizButton;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private FragmentFoodplanBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout content,
      @NonNull AppCompatImageView logo, @NonNull RoundedImageView notStartedAvatar,
      @NonNull CardViewConstraint notStartedFrame, @NonNull AppCompatTextView notStartedGreeting,
      @NonNull AppCompatTextView notStartedSubtitle,
      @NonNull TextViewStrikethrough notStartedTitle, @NonNull RoundedImageView photo,
      @NonNull RadialGradientView photoBackground, @NonNull Space photoPaddingTop,
      @NonNull FancyProgressView progress, @NonNull CardViewConstraint progressFrame,
      @NonNull AppCompatTextView retryText, @NonNull NestedScrollView scrollView,
      @NonNull MaterialButton startQuizButton, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.logo = logo;
    this.notStartedAvatar = notStartedAvatar;
    this.notStartedFrame = notStartedFrame;
    this.notStartedGreeting = notStartedGreeting;
    this.notStartedSubtitle = notStartedSubtitle;
    this.notStartedTitle = notStartedTitle;
    this.photo = photo;
    this.photoBackground = photoBackground;
    this.photoPaddingTop = photoPaddingTop;
    this.progress = progress;
    this.progressFrame = progressFrame;
    this.retryText = retryText;
    this.scrollView = scrollView;
    this.startQuizButton = startQuizButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodplanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params; addView below
    // attaches, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_foodplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodplanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // ViewBindings.findChildViewById searches the descendants of rootView, so the order below only
    // decides which id is reported when several are missing. For example, with logo and retry both
    // absent, the error names logo, since content is checked first and logo second.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.not_started_avatar;
      RoundedImageView notStartedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (notStartedAvatar == null) {
        break missingId;
      }

      id = R.id.not_started_frame;
      CardViewConstraint notStartedFrame = ViewBindings.findChildViewById(rootView, id);
      if (notStartedFrame == null) {
        break missingId;
      }

      // The id not_started_hi_iam is bound to the field notStartedGreeting; the field name and the
      // id differ.
      id = R.id.not_started_hi_iam;
      AppCompatTextView notStartedGreeting = ViewBindings.findChildViewById(rootView, id);
      if (notStartedGreeting == null) {
        break missingId;
      }

      id = R.id.not_started_subtitle;
      AppCompatTextView notStartedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (notStartedSubtitle == null) {
        break missingId;
      }

      id = R.id.not_started_title;
      TextViewStrikethrough notStartedTitle = ViewBindings.findChildViewById(rootView, id);
      if (notStartedTitle == null) {
        break missingId;
      }

      id = R.id.photo;
      RoundedImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The id photo_bg is held as photoBackground, and retry below is held as retryText, so
      // search the layout by id rather than by field name.
      id = R.id.photo_bg;
      RadialGradientView photoBackground = ViewBindings.findChildViewById(rootView, id);
      if (photoBackground == null) {
        break missingId;
      }

      id = R.id.photo_padding_top;
      Space photoPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (photoPaddingTop == null) {
        break missingId;
      }

      id = R.id.progress;
      FancyProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_frame;
      CardViewConstraint progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.retry;
      AppCompatTextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      // The root is cast directly because the child search does not test rootView itself. The cast
      // comes before the start_quiz lookup, so a root of another type throws ClassCastException
      // even if later views are missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.start_quiz;
      MaterialButton startQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (startQuizButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as scrollView, and this cast cannot fail once
      // the one above has succeeded.
      return new FragmentFoodplanBinding((NestedScrollView) rootView, content, logo,
          notStartedAvatar, notStartedFrame, notStartedGreeting, notStartedSubtitle, notStartedTitle,
          photo, photoBackground, photoPaddingTop, progress, progressFrame, retryText, scrollView,
          startQuizButton, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
