/*
 * Binds the dialog_add_exercise_2 layout, a ConstraintLayout with twenty-five identified children,
 * into one object whose public fields give typed access to each child. The inflate overloads build
 * the view tree from the layout resource and pass its root to bind. bind looks up every child by
 * ID in a fixed order, then either builds the binding or throws on the first ID it cannot find.
 * Callers read the fields and show getRoot; the binding holds only these final references and no
 * other state.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavio.ui.ExoPlayerView;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;

/**
 * Every field is final and assigned once in the private constructor, so an instance can only come
 * from bind and never changes afterwards.
 */
public final class DialogAddExercise2Binding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with its concrete ConstraintLayout type rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addExercise;

  /**
   * A ConstraintLayout layout helper that draws nothing itself, yet bind treats it as required
   * like the other children, so dropping it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierExerciseImage;

  /**
   * Declared as plain View, so a view of any class carrying this ID satisfies the lookup; callers
   * needing a subtype must cast it themselves.
   */
  @NonNull
  public final View close;

  @NonNull
  public final View dash;

  @NonNull
  public final AppCompatTextView date;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views can be shown or hidden with one call on this field.
   */
  @NonNull
  public final Group exerciseDetailsGroup;

  @NonNull
  public final AppCompatImageView exerciseImage;

  @NonNull
  public final RoundedImageView exerciseImageManual;

  @NonNull
  public final AppCompatEditText exerciseNameEdit;

  @NonNull
  public final ExoPlayerView exerciseVideo;

  @NonNull
  public final RecyclerView exercisesList;

  /**
   * Another non-drawing layout helper, like the barrier and savePaddingBottom; all three must
   * still exist for bind to succeed.
   */
  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView qr;

  @NonNull
  public final AppCompatEditText repeats;

  @NonNull
  public final AppCompatTextView repeatsTitle;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final Space savePaddingBottom;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final AppCompatEditText sets;

  @NonNull
  public final AppCompatTextView setsTitle;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatEditText weight;

  @NonNull
  public final AppCompatTextView weightTitle;

  /**
   * Private so that every argument has already been found and checked non-null by bind; the
   * parameter order must match the single call in bind.
   */
  private DialogAddExercise2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addExercise, @NonNull Barrier barrierExerciseImage,
      @NonNull View close, @NonNull View dash, @NonNull AppCompatTextView date,
      @NonNull Group exerciseDetailsGroup, @NonNull AppCompatImageView exerciseImage,
      @NonNull RoundedImageView exerciseImageManual, @NonNull AppCompatEditText exerciseNameEdit,
      @NonNull ExoPlayerView exerciseVideo, @NonNull RecyclerView exercisesList,
      @NonNull Guideline guideline50, @NonNull ProgressBar progress,
      @NonNull AppCompatImageView qr, @NonNull AppCompatEditText repeats,
      @NonNull AppCompatTextView repeatsTitle, @NonNull MaterialButton save,
      @NonNull Space savePaddingBottom, @NonNull AppCompatEditText search,
      @NonNull AppCompatEditText sets, @NonNull AppCompatTextView setsTitle,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatEditText weight, @NonNull AppCompatTextView weightTitle) {
    this.rootView = rootView;
    this.addExercise = addExercise;
    this.barrierExerciseImage = barrierExerciseImage;
    this.close = close;
    this.dash = dash;
    this.date = date;
    this.exerciseDetailsGroup = exerciseDetailsGroup;
    this.exerciseImage = exerciseImage;
    this.exerciseImageManual = exerciseImageManual;
    this.exerciseNameEdit = exerciseNameEdit;
    this.exerciseVideo = exerciseVideo;
    this.exercisesList = exercisesList;
    this.guideline50 = guideline50;
    this.progress = progress;
    this.qr = qr;
    this.repeats = repeats;
    this.repeatsTitle = repeatsTitle;
    this.save = save;
    this.savePaddingBottom = savePaddingBottom;
    this.search = search;
    this.sets = sets;
    this.setsTitle = setsTitle;
    this.subTitle = subTitle;
    this.title = title;
    this.weight = weight;
    this.weightTitle = weightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static DialogAddExercise2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no parent LayoutParams, so its layout_*
    // attributes are not applied, and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddExercise2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root instead of the parent; a
    // non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.dialog_add_exercise_2, parent, false);
    // Attaching is done by hand; passing true with a null parent fails with a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if bind throws for a missing ID, the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Looks for each ID below rootView, not in rootView itself. id always holds the ID of the lookup
   * in progress, so a null result breaks out of the labelled block with id naming the missing
   * view. When several views are missing, only the first in this order is reported: with both date
   * and title absent, the message names date.
   */
  @NonNull
  public static DialogAddExercise2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_exercise;
      // The generic result is cast to the local's type on assignment, so a view found under this
      // ID but of another class throws ClassCastException rather than breaking out.
      MaterialButton addExercise = ViewBindings.findChildViewById(rootView, id);
      if (addExercise == null) {
        break missingId;
      }

      id = R.id.barrier_exercise_image;
      Barrier barrierExerciseImage = ViewBindings.findChildViewById(rootView, id);
      if (barrierExerciseImage == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.exercise_details_group;
      Group exerciseDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDetailsGroup == null) {
        break missingId;
      }

      id = R.id.exercise_image;
      AppCompatImageView exerciseImage = ViewBindings.findChildViewById(rootView, id);
      if (exerciseImage == null) {
        break missingId;
      }

      id = R.id.exercise_image_manual;
      RoundedImageView exerciseImageManual = ViewBindings.findChildViewById(rootView, id);
      if (exerciseImageManual == null) {
        break missingId;
      }

      id = R.id.exercise_name_edit;
      AppCompatEditText exerciseNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameEdit == null) {
        break missingId;
      }

      id = R.id.exercise_video;
      ExoPlayerView exerciseVideo = ViewBindings.findChildViewById(rootView, id);
      if (exerciseVideo == null) {
        break missingId;
      }

      id = R.id.exercises_list;
      RecyclerView exercisesList = ViewBindings.findChildViewById(rootView, id);
      if (exercisesList == null) {
        break missingId;
      }

      id = R.id.guideline_50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.qr;
      AppCompatImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.repeats;
      AppCompatEditText repeats = ViewBindings.findChildViewById(rootView, id);
      if (repeats == null) {
        break missingId;
      }

      id = R.id.repeats_title;
      AppCompatTextView repeatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeatsTitle == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_padding_bottom;
      Space savePaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (savePaddingBottom == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sets;
      AppCompatEditText sets = ViewBindings.findChildViewById(rootView, id);
      if (sets == null) {
        break missingId;
      }

      id = R.id.sets_title;
      AppCompatTextView setsTitle = ViewBindings.findChildViewById(rootView, id);
      if (setsTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weight;
      AppCompatEditText weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_title;
      AppCompatTextView weightTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogAddExercise2Binding((ConstraintLayout) rootView, addExercise,
          barrierExerciseImage, close, dash, date, exerciseDetailsGroup, exerciseImage,
          exerciseImageManual, exerciseNameEdit, exerciseVideo, exercisesList, guideline50, progress,
          qr, repeats, repeatsTitle, save, savePaddingBottom, search, sets, setsTitle, subTitle,
          title, weight, weightTitle);
    }
    // Turns the numeric ID back into its package:type/entry resource name for the message; an ID
    // unknown to these resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException naming the resource, at bind time rather
    // than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
