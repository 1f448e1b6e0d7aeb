/*
 * Binds the fragment_ai_enter_meal_fragment layout: a ConstraintLayout root plus fifteen required
 * children, including a meal text input, a rounded meal image, an overlay, a FancyProgressView, a
 * submit button and several text views. inflate inflates without attaching, optionally adds the
 * root to the parent and passes it to bind. bind checks each child in field order and returns a
 * full binding or throws naming the first id that came back null.
 */
package de.lorletec.databinding;

import a2.a_2;
import a2.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;
import de.lorletec.view.FancyProgressView;

public final class FragmentAiEnterMealFragmentBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final AppCompatEditText mealInput;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Space spacer;

  @NonNull
  public final RoundedImageView mealImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final FancyProgressView progressView;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Private so that only bind, after its null checks, can create a binding.
   */
  private FragmentAiEnterMealFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group headerGroup, @NonNull Barrier topBarrier, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull AppCompatEditText mealInput,
      @NonNull Group contentGroup, @NonNull Space spacer, @NonNull RoundedImageView mealImage,
      @NonNull View overlayView, @NonNull FancyProgressView progressView,
      @NonNull AppCompatTextView hintText, @NonNull MaterialButton submitButton,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.headerGroup = headerGroup;
    this.topBarrier = topBarrier;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.mealInput = mealInput;
    this.contentGroup = contentGroup;
    this.spacer = spacer;
    this.mealImage = mealImage;
    this.overlayView = overlayView;
    this.progressView = progressView;
    this.hintText = hintText;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout a() {
    // Returns the root that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAiEnterMealFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiEnterMealFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated layout, not the parent, as the object passed to bind;
    // with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_ai_enter_meal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiEnterMealFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception
    int id;
    // id is reassigned before every check, so a break leaves it on the failing view; e.g. a layout
    // lacking progressView stops at its check after nine successful ones, and the exception names
    // the progressView id.
    missingId: {
      id = R.id.headerGroup;
      Group headerGroup = b_2.a(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = b_2.a(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // firstDivider is bound to R.id.background, the same id that DialogAddExerciseBinding uses
      // for its icon image.
      id = R.id.background;
      View firstDivider = b_2.a(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = b_2.a(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.mealInput;
      AppCompatEditText mealInput = b_2.a(rootView, id);
      if (mealInput == null) {
        break missingId;
      }

      // contentGroup is bound to R.id.inputGroup, not to an id of its own name.
      id = R.id.inputGroup;
      Group contentGroup = b_2.a(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = b_2.a(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.mealImage;
      RoundedImageView mealImage = b_2.a(rootView, id);
      if (mealImage == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = b_2.a(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.progressView;
      FancyProgressView progressView = b_2.a(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = b_2.a(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = b_2.a(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // titleText comes from R.id.headline and footerText below from R.id.title, so these id names
      // do not follow the field names.
      id = R.id.headline;
      AppCompatTextView titleText = b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView footerText = b_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; adjacent parameters of the same type, such as the
      // three AppCompatTextViews at the end, would still compile if swapped, so the order must
      // match the constructor.
      return new FragmentAiEnterMealFragmentBinding((ConstraintLayout) rootView, headerGroup,
          topBarrier, firstDivider, secondDivider, mealInput, contentGroup, spacer, mealImage,
          overlayView, progressView, hintText, submitButton, titleText, subtitleText, footerText);
    }
    // Reached only by a break from the block above; the message carries the resource name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
