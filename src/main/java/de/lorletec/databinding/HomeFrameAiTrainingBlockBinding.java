/*
 * Binds the home_frame_ai_training_block layout: a FrameLayout root containing a button, a Space,
 * two shimmer layouts, a ConstraintLayout Barrier, a rounded image, a ProgressBar and eight text
 * views. inflate builds the view tree and passes its root to bind. bind checks fifteen child IDs
 * one after another and fails with a NullPointerException naming the first missing one. The root
 * is exposed twice, through getRoot and through the public container field, and both refer to the
 * same object.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.shimmer.ShimmerConstraintLayout;
import de.lorletec.shimmer.ShimmerFrameLayout;

public final class HomeFrameAiTrainingBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same FrameLayout as root, taken directly from rootView in bind rather than found by ID.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton openTraining;

  @NonNull
  public final Space shimmerImage;

  @NonNull
  public final ShimmerFrameLayout shimmerTextsBottom;

  @NonNull
  public final ShimmerConstraintLayout shimmerTextsTop;

  /**
   * The Barrier is looked up and required like the visible views, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Barrier workoutBarrier;

  @NonNull
  public final AppCompatTextView workoutDetails;

  @NonNull
  public final RoundedImageView workoutImage;

  @NonNull
  public final AppCompatTextView workoutMuscleGroups;

  @NonNull
  public final ProgressBar workoutProgress;

  @NonNull
  public final AppCompatTextView workoutProgressTitle;

  @NonNull
  public final AppCompatTextView workoutScore;

  @NonNull
  public final AppCompatTextView workoutTitle;

  @NonNull
  public final AppCompatTextView shimmerLine1;

  @NonNull
  public final AppCompatTextView shimmerLine2;

  @NonNull
  public final AppCompatTextView shimmerLine3;

  /**
   * Private and called only from bind. bind has null-checked every argument except root and
   * container, and those two are rootView itself.
   */
  private HomeFrameAiTrainingBlockBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout container, @NonNull MaterialButton openTraining,
      @NonNull Space shimmerImage, @NonNull ShimmerFrameLayout shimmerTextsBottom,
      @NonNull ShimmerConstraintLayout shimmerTextsTop, @NonNull Barrier workoutBarrier,
      @NonNull AppCompatTextView workoutDetails, @NonNull RoundedImageView workoutImage,
      @NonNull AppCompatTextView workoutMuscleGroups, @NonNull ProgressBar workoutProgress,
      @NonNull AppCompatTextView workoutProgressTitle, @NonNull AppCompatTextView workoutScore,
      @NonNull AppCompatTextView workoutTitle, @NonNull AppCompatTextView shimmerLine1,
      @NonNull AppCompatTextView shimmerLine2, @NonNull AppCompatTextView shimmerLine3) {
    this.root = root;
    this.container = container;
    this.openTraining = openTraining;
    this.shimmerImage = shimmerImage;
    this.shimmerTextsBottom = shimmerTextsBottom;
    this.shimmerTextsTop = shimmerTextsTop;
    this.workoutBarrier = workoutBarrier;
    this.workoutDetails = workoutDetails;
    this.workoutImage = workoutImage;
    this.workoutMuscleGroups = workoutMuscleGroups;
    this.workoutProgress = workoutProgress;
    this.workoutProgressTitle = workoutProgressTitle;
    this.workoutScore = workoutScore;
    this.workoutTitle = workoutTitle;
    this.shimmerLine1 = shimmerLine1;
    this.shimmerLine2 = shimmerLine2;
    this.shimmerLine3 = shimmerLine3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Convenience form with no parent, so root layout params from the XML are not applied.
   */
  @NonNull
  public static HomeFrameAiTrainingBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFrameAiTrainingBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, LayoutInflater returns the layout root, which bind needs;
    // attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.home_frame_ai_training_block, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFrameAiTrainingBlockBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path after the labeled block can name it.
    int id;
    missingId: {
      // This cast runs before any lookup, so a non-FrameLayout root throws ClassCastException even
      // if every child is present, and no ID is reported.
      FrameLayout container = (FrameLayout) rootView;
      // Lookups go in the order below and stop at the first null. If professional_workout_image is
      // missing, the six earlier views are confirmed and the eight after it are never searched.
      id = R.id.professional_open_training;
      // The search covers views below rootView. A match of the wrong class throws
      // ClassCastException at this assignment instead of giving null.
      MaterialButton openTraining = ViewBindings.findChildViewById(rootView, id);
      if (openTraining == null) {
        break missingId;
      }

      id = R.id.professional_shimmer_image;
      Space shimmerImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImage == null) {
        break missingId;
      }

      id = R.id.professional_shimmer_texts_bottom;
      ShimmerFrameLayout shimmerTextsBottom = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTextsBottom == null) {
        break missingId;
      }

      id = R.id.professional_shimmer_texts_top;
      ShimmerConstraintLayout shimmerTextsTop = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTextsTop == null) {
        break missingId;
      }

      id = R.id.professional_workout_barrier;
      Barrier workoutBarrier = ViewBindings.findChildViewById(rootView, id);
      if (workoutBarrier == null) {
        break missingId;
      }

      id = R.id.professional_workout_details;
      AppCompatTextView workoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetails == null) {
        break missingId;
      }

      id = R.id.professional_workout_image;
      RoundedImageView workoutImage = ViewBindings.findChildViewById(rootView, id);
      if (workoutImage == null) {
        break missingId;
      }

      id = R.id.professional_workout_muscle_groups;
      AppCompatTextView workoutMuscleGroups = ViewBindings.findChildViewById(rootView, id);
      if (workoutMuscleGroups == null) {
        break missingId;
      }

      id = R.id.professional_workout_progress;
      ProgressBar workoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (workoutProgress == null) {
        break missingId;
      }

      id = R.id.professional_workout_progress_title;
      AppCompatTextView workoutProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutProgressTitle == null) {
        break missingId;
      }

      id = R.id.professional_workout_score;
      AppCompatTextView workoutScore = ViewBindings.findChildViewById(rootView, id);
      if (workoutScore == null) {
        break missingId;
      }

      id = R.id.professional_workout_title;
      AppCompatTextView workoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTitle == null) {
        break missingId;
      }

      // As with every ID here, if two views below the root share this ID, only the first one found
      // is bound.
      id = R.id.shimmer_line_1;
      AppCompatTextView shimmerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine1 == null) {
        break missingId;
      }

      id = R.id.shimmer_line_2;
      AppCompatTextView shimmerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine2 == null) {
        break missingId;
      }

      id = R.id.shimmer_line_3;
      AppCompatTextView shimmerLine3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine3 == null) {
        break missingId;
      }

      // Every argument is now non-null, matching the @NonNull fields.
      return new HomeFrameAiTrainingBlockBinding((FrameLayout) rootView, container, openTraining,
          shimmerImage, shimmerTextsBottom, shimmerTextsTop, workoutBarrier, workoutDetails,
          workoutImage, workoutMuscleGroups, workoutProgress, workoutProgressTitle, workoutScore,
          workoutTitle, shimmerLine1, shimmerLine2, shimmerLine3);
    }
    // Reached only through a break, when id names the view that was not found; getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
