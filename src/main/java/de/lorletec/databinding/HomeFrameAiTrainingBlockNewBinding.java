/*
 * Binds the home_frame_ai_training_block_new layout to seventeen typed references, starting with
 * its FrameLayout root, which is stored both as root and as the public container field. The
 * inflate overloads inflate the layout and delegate to bind. bind tries fifteen child IDs in
 * sequence and returns a new instance when all are found. Otherwise it throws a
 * NullPointerException that names the first missing resource. Nothing here holds state beyond
 * those final references.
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

public final class HomeFrameAiTrainingBlockNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Identical object to root: bind casts rootView once and passes the same reference for both.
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
   * Like the other references, this is required: a layout without this Barrier makes bind throw.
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

  private HomeFrameAiTrainingBlockNewBinding(@NonNull FrameLayout root,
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

  /**
   * Returns the FrameLayout type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and does not attach, so root layout params from the XML are dropped.
   */
  @NonNull
  public static HomeFrameAiTrainingBlockNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFrameAiTrainingBlockNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned View is the layout root; attaching
    // through the inflater would return parent instead.
    View root = inflater.inflate(R.layout.home_frame_ai_training_block_new, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFrameAiTrainingBlockNewBinding bind(@NonNull View rootView) {
    // Assigned just before every lookup; the error path reads it after a break to know which view
    // was absent.
    int id;
    missingId: {
      // Cast before any search: a root of another type throws ClassCastException at once, before
      // any child is checked.
      FrameLayout container = (FrameLayout) rootView;
      id = R.id.professional_open_training;
      // Only descendants of rootView are searched. Finding a view of another class under this ID
      // throws ClassCastException rather than yielding null.
      MaterialButton openTraining = ViewBindings.findChildViewById(rootView, id);
      if (openTraining == null) {
        break missingId;
      }

      id = R.id.professional_shimmer_image;
      // The Space is required too; if it is absent, bind throws just as for a missing visible
      // view.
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

      // Bound as a plain ProgressBar, so any subclass in the layout also fits.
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

      id = R.id.shimmer_line_1;
      AppCompatTextView shimmerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine1 == null) {
        break missingId;
      }

      // Trace: if shimmer_line_2 is the only missing ID, thirteen lookups succeed, this one breaks
      // with id set to shimmer_line_2, and shimmer_line_3 is never tried.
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

      // Reached only when all fifteen lookups succeeded.
      return new HomeFrameAiTrainingBlockNewBinding((FrameLayout) rootView, container, openTraining,
          shimmerImage, shimmerTextsBottom, shimmerTextsTop, workoutBarrier, workoutDetails,
          workoutImage, workoutMuscleGroups, workoutProgress, workoutProgressTitle, workoutScore,
          workoutTitle, shimmerLine1, shimmerLine2, shimmerLine3);
    }
    // The full resource name of the missing ID replaces the bare integer in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
