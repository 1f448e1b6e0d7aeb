/*
 * Binds the views of the fragment_ai_calories_edit layout into final, typed fields. Both inflate
 * overloads end in bind. bind finds eighteen required children by id and throws on the first that
 * is missing, so the private constructor only ever receives non-null views. Ids such as R.id.fat
 * or R.id.save also appear in other layouts; each bind searches only under the root it is given,
 * so the same constant picks this layout's view.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class FragmentAiCaloriesEditBinding implements ViewBinding {
  /**
   * Same object as the bound root; bind casts it to ConstraintLayout before storing it.
   */
  private final ConstraintLayout rootView;

  public final AppCompatEditText carbohydrates;

  public final AppCompatTextView carbohydratesLabel;

  public final View close;

  public final View dash;

  /**
   * A plain View here, so bind accepts any view type under R.id.div.
   */
  public final View div;

  public final AppCompatEditText fat;

  public final AppCompatTextView fatLabel;

  public final AppCompatEditText fiber;

  public final AppCompatTextView fiberLabel;

  public final AppCompatEditText food;

  public final AppCompatTextView foodLabel;

  /**
   * A Space that bind still requires, so removing it from the layout makes every bind call throw.
   */
  public final Space paddingBottom;

  public final AppCompatEditText proteins;

  public final AppCompatTextView proteinsLabel;

  public final MaterialButton save;

  public final AppCompatTextView title;

  public final AppCompatEditText training;

  public final AppCompatTextView trainingLabel;

  /**
   * Private, so bind is the only way to create an instance, and every argument has passed its null
   * check.
   */
  private FragmentAiCaloriesEditBinding(ConstraintLayout rootView,
      AppCompatEditText carbohydrates, AppCompatTextView carbohydratesLabel,
      View close, View dash, View div, AppCompatEditText fat,
      AppCompatTextView fatLabel, AppCompatEditText fiber,
      AppCompatTextView fiberLabel, AppCompatEditText food,
      AppCompatTextView foodLabel, Space paddingBottom,
      AppCompatEditText proteins, AppCompatTextView proteinsLabel,
      MaterialButton save, AppCompatTextView title,
      AppCompatEditText training, AppCompatTextView trainingLabel) {
    this.rootView = rootView;
    this.carbohydrates = carbohydrates;
    this.carbohydratesLabel = carbohydratesLabel;
    this.close = close;
    this.dash = dash;
    this.div = div;
    this.fat = fat;
    this.fatLabel = fatLabel;
    this.fiber = fiber;
    this.fiberLabel = fiberLabel;
    this.food = food;
    this.foodLabel = foodLabel;
    this.paddingBottom = paddingBottom;
    this.proteins = proteins;
    this.proteinsLabel = proteinsLabel;
    this.save = save;
    this.title = title;
    this.training = training;
    this.trainingLabel = trainingLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAiCaloriesEditBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentAiCaloriesEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets parent shape the layout params only. Attaching, when
    // requested, is a separate step and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_calories_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the root was attached and bind throws, it remains a child of parent.
    return bind(root);
  }

  public static FragmentAiCaloriesEditBinding bind(View rootView) {
    // Holds the last id searched; the failure path below reads it to name the missing view.
    int id;
    // Each lookup sets id, searches under rootView and jumps past the return on null. Example:
    // with food missing, the first nine lookups succeed, the tenth leaves id at R.id.food, and the
    // eight after it are skipped.
    missingId: {
      id = R.id.carbohydrates;
      AppCompatEditText carbohydrates = ViewBindings.findChildViewById(rootView, id);
      if (carbohydrates == null) {
        break missingId;
      }

      id = R.id.carbohydrates_label;
      AppCompatTextView carbohydratesLabel = ViewBindings.findChildViewById(rootView, id);
      if (carbohydratesLabel == null) {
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

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.fat;
      AppCompatEditText fat = ViewBindings.findChildViewById(rootView, id);
      if (fat == null) {
        break missingId;
      }

      id = R.id.fat_label;
      AppCompatTextView fatLabel = ViewBindings.findChildViewById(rootView, id);
      if (fatLabel == null) {
        break missingId;
      }

      id = R.id.fiber;
      AppCompatEditText fiber = ViewBindings.findChildViewById(rootView, id);
      if (fiber == null) {
        break missingId;
      }

      id = R.id.fiber_label;
      AppCompatTextView fiberLabel = ViewBindings.findChildViewById(rootView, id);
      if (fiberLabel == null) {
        break missingId;
      }

      id = R.id.food;
      AppCompatEditText food = ViewBindings.findChildViewById(rootView, id);
      if (food == null) {
        break missingId;
      }

      id = R.id.food_label;
      AppCompatTextView foodLabel = ViewBindings.findChildViewById(rootView, id);
      if (foodLabel == null) {
        break missingId;
      }

      id = R.id.padding_bottom;
      Space paddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (paddingBottom == null) {
        break missingId;
      }

      id = R.id.proteins;
      AppCompatEditText proteins = ViewBindings.findChildViewById(rootView, id);
      if (proteins == null) {
        break missingId;
      }

      id = R.id.proteins_label;
      AppCompatTextView proteinsLabel = ViewBindings.findChildViewById(rootView, id);
      if (proteinsLabel == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.training;
      AppCompatEditText training = ViewBindings.findChildViewById(rootView, id);
      if (training == null) {
        break missingId;
      }

      id = R.id.training_label;
      AppCompatTextView trainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (trainingLabel == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the cast needs the layout root to
      // be a ConstraintLayout.
      return new FragmentAiCaloriesEditBinding((ConstraintLayout) rootView, carbohydrates,
          carbohydratesLabel, close, dash, div, fat, fatLabel, fiber, fiberLabel, food, foodLabel,
          paddingBottom, proteins, proteinsLabel, save, title, training, trainingLabel);
    }
    // Converts the failing id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports only the first missing id in lookup order, even if later ones are
    // missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
