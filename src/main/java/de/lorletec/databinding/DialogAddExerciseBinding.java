/*
 * Binds the dialog_add_exercise layout: a ScrollView root and twenty-two required child views,
 * among them name, reps, sets and duration inputs, a category spinner, barriers, a group and a
 * submit button. inflate always inflates without attaching, optionally adds the root to the
 * parent, then calls bind. bind checks every child in field order and either returns a binding
 * holding all of them or throws with the first missing id. Callers reach the root through a().
 */
package de.lorletec.databinding;

import a2.a_2;
import a2.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;

public final class DialogAddExerciseBinding implements a_2 {
  /**
   * Returned by a(); typed as ScrollView because bind casts the layout root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final Barrier thirdBarrier;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatSpinner categorySpinner;

  @NonNull
  public final AppCompatImageView categoryIcon;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final AppCompatEditText repsInput;

  @NonNull
  public final AppCompatTextView repsLabel;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final AppCompatEditText setsInput;

  @NonNull
  public final AppCompatTextView setsLabel;

  @NonNull
  public final AppCompatTextView weightLabel;

  @NonNull
  public final AppCompatTextView durationLabel;

  @NonNull
  public final AppCompatEditText durationInput;

  @NonNull
  public final AppCompatTextView notesLabel;

  /**
   * Private, so instances come only from bind, after it has null-checked every argument.
   */
  private DialogAddExerciseBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView iconImage, @NonNull Barrier firstBarrier,
      @NonNull Group contentGroup, @NonNull AppCompatTextView titleText,
      @NonNull Barrier secondBarrier, @NonNull View dividerView, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatImageView closeIcon, @NonNull Barrier thirdBarrier,
      @NonNull AppCompatEditText nameInput, @NonNull AppCompatSpinner categorySpinner,
      @NonNull AppCompatImageView categoryIcon, @NonNull ConstraintLayout inputLayout,
      @NonNull AppCompatEditText repsInput, @NonNull AppCompatTextView repsLabel,
      @NonNull MaterialButton saveButton, @NonNull AppCompatEditText setsInput,
      @NonNull AppCompatTextView setsLabel, @NonNull AppCompatTextView weightLabel,
      @NonNull AppCompatTextView durationLabel, @NonNull AppCompatEditText durationInput,
      @NonNull AppCompatTextView notesLabel) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.firstBarrier = firstBarrier;
    this.contentGroup = contentGroup;
    this.titleText = titleText;
    this.secondBarrier = secondBarrier;
    this.dividerView = dividerView;
    this.labelText = labelText;
    this.closeIcon = closeIcon;
    this.thirdBarrier = thirdBarrier;
    this.nameInput = nameInput;
    this.categorySpinner = categorySpinner;
    this.categoryIcon = categoryIcon;
    this.inputLayout = inputLayout;
    this.repsInput = repsInput;
    this.repsLabel = repsLabel;
    this.saveButton = saveButton;
    this.setsInput = setsInput;
    this.setsLabel = setsLabel;
    this.weightLabel = weightLabel;
    this.durationLabel = durationLabel;
    this.durationInput = durationInput;
    this.notesLabel = notesLabel;
  }

  /**
   * Returns the root ScrollView, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView a() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * gets no layout params generated from a parent.
   */
  @NonNull
  public static DialogAddExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards keeps the inflated layout,
    // not the parent, as the object given to bind; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddExerciseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception
    int id;
    // Each check sets id first, so on a null result the break leaves id naming the failing view;
    // e.g. if categorySpinner is absent, the views after it are never checked and the message ends
    // with the spinner's resource name.
    missingId: {
      // iconImage is bound to R.id.background, not to an id matching its field name.
      id = R.id.background;
      AppCompatImageView iconImage = b_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.firstBarrier;
      // Layout helpers such as barriers and the group are required too: removing one from the
      // layout makes bind throw even though barriers and groups draw nothing.
      Barrier firstBarrier = b_2.a(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = b_2.a(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.secondBarrier;
      Barrier secondBarrier = b_2.a(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = b_2.a(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = b_2.a(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = b_2.a(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.thirdBarrier;
      Barrier thirdBarrier = b_2.a(rootView, id);
      if (thirdBarrier == null) {
        break missingId;
      }

      id = R.id.nameInput;
      // nameInput, repsInput, setsInput and durationInput are all AppCompatEditText; the binding
      // exposes them but reads no text itself.
      AppCompatEditText nameInput = b_2.a(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      AppCompatSpinner categorySpinner = b_2.a(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.categoryIcon;
      AppCompatImageView categoryIcon = b_2.a(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = b_2.a(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.repsInput;
      AppCompatEditText repsInput = b_2.a(rootView, id);
      if (repsInput == null) {
        break missingId;
      }

      id = R.id.repsLabel;
      AppCompatTextView repsLabel = b_2.a(rootView, id);
      if (repsLabel == null) {
        break missingId;
      }

      // The submitButton id fills the saveButton field.
      id = R.id.submitButton;
      MaterialButton saveButton = b_2.a(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.setsInput;
      AppCompatEditText setsInput = b_2.a(rootView, id);
      if (setsInput == null) {
        break missingId;
      }

      id = R.id.setsLabel;
      AppCompatTextView setsLabel = b_2.a(rootView, id);
      if (setsLabel == null) {
        break missingId;
      }

      id = R.id.weightLabel;
      AppCompatTextView weightLabel = b_2.a(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      // durationLabel is bound to the generic R.id.title id, unlike the other labels, whose ids
      // match their field names.
      id = R.id.title;
      AppCompatTextView durationLabel = b_2.a(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.durationInput;
      AppCompatEditText durationInput = b_2.a(rootView, id);
      if (durationInput == null) {
        break missingId;
      }

      id = R.id.notesLabel;
      AppCompatTextView notesLabel = b_2.a(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout root is another class;
      // argument order must match the constructor, since adjacent parameters of one type, such as
      // setsLabel, weightLabel and durationLabel, would still compile if swapped.
      return new DialogAddExerciseBinding((ScrollView) rootView, iconImage, firstBarrier,
          contentGroup, titleText, secondBarrier, dividerView, labelText, closeIcon, thirdBarrier,
          nameInput, categorySpinner, categoryIcon, inputLayout, repsInput, repsLabel, saveButton,
          setsInput, setsLabel, weightLabel, durationLabel, durationInput, notesLabel);
    }
    // Only reachable by break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
