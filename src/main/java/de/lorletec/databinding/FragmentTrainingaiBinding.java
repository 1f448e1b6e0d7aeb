/*
 * Binds the fragment_trainingai layout, whose root is a NestedScrollView, to seventeen fields:
 * sixteen come from child lookups and one is the root itself. Several fields are typed as views
 * from the app's de.lorletec.view package or as a RoundedImageView from an outside library, and
 * bind returns each under that type. Both inflate methods end in bind, which stops at the first id
 * it cannot find and throws, naming it. The scroll container is the root and is exposed both by
 * getRoot and by the scrollView field.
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

public final class FragmentTrainingaiBinding implements ViewBinding {
  /**
   * Root of the bound layout; the same object is also published as scrollView.
   */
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
  public final AppCompatTextView notStartedHiIam;

  @NonNull
  public final AppCompatTextView notStartedSubtitle;

  @NonNull
  public final TextViewStrikethrough notStartedTitle;

  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final RadialGradientView photoBg;

  @NonNull
  public final Space photoPaddingTop;

  @NonNull
  public final FancyProgressView progress;

  @NonNull
  public final CardViewConstraint progressFrame;

  @NonNull
  public final AppCompatTextView retry;

  /**
   * Not a child lookup: bind fills this by casting the root, so it always equals getRoot().
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton startQuiz;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private and called only from bind once every lookup has passed, so each of the eighteen
   * parameters is a found, non-null view.
   */
  private FragmentTrainingaiBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout content, @NonNull AppCompatImageView logo,
      @NonNull RoundedImageView notStartedAvatar, @NonNull CardViewConstraint notStartedFrame,
      @NonNull AppCompatTextView notStartedHiIam, @NonNull AppCompatTextView notStartedSubtitle,
      @NonNull TextViewStrikethrough notStartedTitle, @NonNull RoundedImageView photo,
      @NonNull RadialGradientView photoBg, @NonNull Space photoPaddingTop,
      @NonNull FancyProgressView progress, @NonNull CardViewConstraint progressFrame,
      @NonNull AppCompatTextView retry, @NonNull NestedScrollView scrollView,
      @NonNull MaterialButton startQuiz, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.logo = logo;
    this.notStartedAvatar = notStartedAvatar;
    this.notStartedFrame = notStartedFrame;
    this.notStartedHiIam = notStartedHiIam;
    this.notStartedSubtitle = notStartedSubtitle;
    this.notStartedTitle = notStartedTitle;
    this.photo = photo;
    this.photoBg = photoBg;
    this.photoPaddingTop = photoPaddingTop;
    this.progress = progress;
    this.progressFrame = progressFrame;
    this.retry = retry;
    this.scrollView = scrollView;
    this.startQuiz = startQuiz;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not applied against any container and
   * nothing is attached.
   */
  @NonNull
  public static FragmentTrainingaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params here; attaching is done separately by addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trainingai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs whether or not the root was attached, so a missing id throws after addView has already
    // taken place.
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingaiBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Every step writes id before it searches, so when a break leaves the block, id names the view
    // that failed; only the return inside the block avoids the throw below.
    missingId: {
      id = R.id.content;
      // findChildViewById is generic, so the variable's type fixes the expected class; a view of
      // another class under this id fails here with ClassCastException, not with the missing-id
      // error.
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

      id = R.id.not_started_hi_iam;
      AppCompatTextView notStartedHiIam = ViewBindings.findChildViewById(rootView, id);
      if (notStartedHiIam == null) {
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

      id = R.id.photo_bg;
      RadialGradientView photoBg = ViewBindings.findChildViewById(rootView, id);
      if (photoBg == null) {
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
      AppCompatTextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // This cast comes before the start_quiz, subtitle and title lookups, so with a root that is
      // not a NestedScrollView and title missing, ClassCastException is thrown here and the
      // missing-id message is never built.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.start_quiz;
      MaterialButton startQuiz = ViewBindings.findChildViewById(rootView, id);
      if (startQuiz == null) {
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

      // The root is cast a second time for rootView; this passes because the earlier cast for
      // scrollView already checked the same object.
      return new FragmentTrainingaiBinding((NestedScrollView) rootView, content, logo,
          notStartedAvatar, notStartedFrame, notStartedHiIam, notStartedSubtitle, notStartedTitle,
          photo, photoBg, photoPaddingTop, progress, progressFrame, retry, scrollView, startQuiz,
          subtitle, title);
    }
    // Builds the message from the full resource name of the failed id; with only retry missing,
    // the thirteen earlier lookups pass and the name ends in id/retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
