/*
 * Binds the fragment_training_history layout, whose LinearLayout root holds a text view and a
 * RecyclerView. Both inflate methods end in bind, which finds the two children by id and throws
 * naming the first one absent. The root is exposed twice, by getRoot and by the public container
 * field, both taken from the same cast.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentTrainingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView caloriesAndMacronutrients;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by searching
   * for a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  private FragmentTrainingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView caloriesAndMacronutrients, @NonNull LinearLayout container,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.caloriesAndMacronutrients = caloriesAndMacronutrients;
    this.container = container;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from the parent's type;
    // addView then attaches only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_training_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingHistoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.calories_and_macronutrients;
      AppCompatTextView caloriesAndMacronutrients = ViewBindings.findChildViewById(rootView, id);
      if (caloriesAndMacronutrients == null) {
        break missingId;
      }

      // Checked only after calories_and_macronutrients, so if both are missing the message names
      // calories_and_macronutrients.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // No lookup happens here, so container can never trigger the missing-id exception; a root
      // that is not a LinearLayout fails this cast with ClassCastException instead.
      LinearLayout container = (LinearLayout) rootView;

      return new FragmentTrainingHistoryBinding((LinearLayout) rootView,
          caloriesAndMacronutrients, container, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
