/*
 * Holds typed references to the views of the fragment_ai_calories_add layout, filled once by bind.
 * The inflate overloads build the tree and forward its root to bind. bind looks up eighteen child
 * ids one after another and constructs the object only when every lookup succeeded. All fields are
 * final and set only through the private constructor, so an instance never changes which views it
 * points to.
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

public final class FragmentAiCaloriesAddBinding implements ViewBinding {
  /**
   * Root passed to bind, which casts it to ConstraintLayout; getRoot returns it as is.
   */
  private final ConstraintLayout rootView;

  public final AppCompatEditText calories;

  public final AppCompatTextView caloriesLabel;

  public final AppCompatEditText carbohydrates;

  public final AppCompatTextView carbohydratesLabel;

  public final View close;

  public final View dash;

  public final AppCompatEditText fat;

  public final AppCompatTextView fatLabel;

  public final AppCompatEditText fiber;

  public final AppCompatTextView fiberLabel;

  public final AppCompatEditText mealName;

  public final AppCompatTextView mealNameLabel;

  /**
   * A MaterialButton, not an edit field; bind requires the view under R.id.meal_template to be
   * one.
   */
  public final MaterialButton mealTemplate;

  /**
   * A Space that is kept as a required field like the others, so the layout must still contain it
   * or bind fails.
   */
  public final Space paddingBottom;

  public final AppCompatEditText proteins;

  public final AppCompatTextView proteinsLabel;

  public final MaterialButton save;

  public final AppCompatTextView title;

  /**
   * Parameters follow the alphabetical order of the field names, which is also the order of bind's
   * lookups and of the arguments it passes.
   */
  private FragmentAiCaloriesAddBinding(ConstraintLayout rootView,
      AppCompatEditText calories, AppCompatTextView caloriesLabel,
      AppCompatEditText carbohydrates, AppCompatTextView carbohydratesLabel,
      View close, View dash, AppCompatEditText fat,
      AppCompatTextView fatLabel, AppCompatEditText fiber,
      AppCompatTextView fiberLabel, AppCompatEditText mealName,
      AppCompatTextView mealNameLabel, MaterialButton mealTemplate,
      Space paddingBottom, AppCompatEditText proteins,
      AppCompatTextView proteinsLabel, MaterialButton save,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.calories = calories;
    this.caloriesLabel = caloriesLabel;
    this.carbohydrates = carbohydrates;
    this.carbohydratesLabel = carbohydratesLabel;
    this.close = close;
    this.dash = dash;
    this.fat = fat;
    this.fatLabel = fatLabel;
    this.fiber = fiber;
    this.fiberLabel = fiberLabel;
    this.mealName = mealName;
    this.mealNameLabel = mealNameLabel;
    this.mealTemplate = mealTemplate;
    this.paddingBottom = paddingBottom;
    this.proteins = proteins;
    this.proteinsLabel = proteinsLabel;
    this.save = save;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAiCaloriesAddBinding inflate(LayoutInflater inflater) {
    // Convenience form: no parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentAiCaloriesAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent provide layout params without
    // adding the view yet. Setting attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ai_calories_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attached, the root is in parent before bind checks its children, and it stays there if
    // bind throws.
    return bind(root);
  }

  public static FragmentAiCaloriesAddBinding bind(View rootView) {
    // Kept outside the labeled block so the failure path after it can read the id that was being
    // looked up.
    int id;
    // Any null lookup breaks out of this block to the failure path below. The checks run in field
    // order, so the earliest missing view is the one reported. Example: if both fat and title are
    // absent, id is R.id.fat at the break, because fat is checked seventh and title eighteenth.
    missingId: {
      id = R.id.calories;
      AppCompatEditText calories = ViewBindings.findChildViewById(rootView, id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.calories_label;
      AppCompatTextView caloriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (caloriesLabel == null) {
        break missingId;
      }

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

      id = R.id.meal_name;
      AppCompatEditText mealName = ViewBindings.findChildViewById(rootView, id);
      if (mealName == null) {
        break missingId;
      }

      id = R.id.meal_name_label;
      AppCompatTextView mealNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (mealNameLabel == null) {
        break missingId;
      }

      id = R.id.meal_template;
      MaterialButton mealTemplate = ViewBindings.findChildViewById(rootView, id);
      if (mealTemplate == null) {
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

      // Runs only after all eighteen views were found; a root that is not a ConstraintLayout fails
      // this cast with a ClassCastException.
      return new FragmentAiCaloriesAddBinding((ConstraintLayout) rootView, calories, caloriesLabel,
          carbohydrates, carbohydratesLabel, close, dash, fat, fatLabel, fiber, fiberLabel, mealName,
          mealNameLabel, mealTemplate, paddingBottom, proteins, proteinsLabel, save, title);
    }
    // getResourceName turns the numeric id into its full name, so the message names the layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads, so callers never see a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
