/*
 * Gives typed access to the views of the fragment_bodycheck_ai layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes the root to bind. bind looks up nineteen
 * required children in a fixed order and throws on the first one it cannot find. Only when all
 * nineteen are present does the private constructor store them in public final fields. Three of
 * those fields are Barrier helpers and two are Space spacers, and each is as mandatory as the
 * buttons and text views.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;

public final class FragmentBodycheckAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton adjust;

  @NonNull
  public final MaterialButton adjustNutritionPlan;

  @NonNull
  public final MaterialButton adjustTrainingPlan;

  /**
   * The avatar is typed as the RoundedImageView from the roundedimageview library, so the view at
   * this ID in the XML must be that class or a subclass of it.
   */
  @NonNull
  public final RoundedImageView avatar;

  /**
   * Barriers are layout helpers rather than visible content, yet bind still requires them. A
   * layout without barrier_avatar_description, barrier_plans_dates or big_buttons_bottom makes
   * bind throw like any other missing view.
   */
  @NonNull
  public final Barrier barrierAvatarDescription;

  @NonNull
  public final Barrier barrierPlansDates;

  @NonNull
  public final AppCompatTextView basedOnYourNewData;

  @NonNull
  public final Barrier bigButtonsBottom;

  /**
   * This Space is checked just like the real views: removing bottom_padding or should_i_space from
   * the XML breaks bind.
   */
  @NonNull
  public final Space bottomPadding;

  /**
   * Typed as plain View, so the layout can use any widget class at the close and dash IDs without
   * the cast in bind failing.
   */
  @NonNull
  public final View close;

  @NonNull
  public final View dash;

  /**
   * The description ID is shared through R.id with other layouts, where it can be a different
   * widget class. Here it must be an AppCompatTextView, because each binding checks the type only
   * against its own declaration.
   */
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView nutritionPlanDate;

  @NonNull
  public final AppCompatTextView nutritionPlanTitle;

  @NonNull
  public final AppCompatTextView shouldI;

  @NonNull
  public final Space shouldISpace;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView trainingPlanDate;

  @NonNull
  public final AppCompatTextView trainingPlanTitle;

  /**
   * Private, so only bind can build an instance, and only once all nineteen lookups have returned
   * non-null views.
   */
  private FragmentBodycheckAiBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton adjust, @NonNull MaterialButton adjustNutritionPlan,
      @NonNull MaterialButton adjustTrainingPlan, @NonNull RoundedImageView avatar,
      @NonNull Barrier barrierAvatarDescription, @NonNull Barrier barrierPlansDates,
      @NonNull AppCompatTextView basedOnYourNewData, @NonNull Barrier bigButtonsBottom,
      @NonNull Space bottomPadding, @NonNull View close, @NonNull View dash,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView nutritionPlanDate,
      @NonNull AppCompatTextView nutritionPlanTitle, @NonNull AppCompatTextView shouldI,
      @NonNull Space shouldISpace, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView trainingPlanDate,
      @NonNull AppCompatTextView trainingPlanTitle) {
    this.root = root;
    this.adjust = adjust;
    this.adjustNutritionPlan = adjustNutritionPlan;
    this.adjustTrainingPlan = adjustTrainingPlan;
    this.avatar = avatar;
    this.barrierAvatarDescription = barrierAvatarDescription;
    this.barrierPlansDates = barrierPlansDates;
    this.basedOnYourNewData = basedOnYourNewData;
    this.bigButtonsBottom = bigButtonsBottom;
    this.bottomPadding = bottomPadding;
    this.close = close;
    this.dash = dash;
    this.description = description;
    this.nutritionPlanDate = nutritionPlanDate;
    this.nutritionPlanTitle = nutritionPlanTitle;
    this.shouldI = shouldI;
    this.shouldISpace = shouldISpace;
    this.title = title;
    this.trainingPlanDate = trainingPlanDate;
    this.trainingPlanTitle = trainingPlanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBodycheckAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left detached and has
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodycheckAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater is told never to attach. That keeps the
    // returned view the inflated root, which bind needs, rather than the parent. If attachToParent
    // is true, parent must not be null, because addView is called on it without a check.
    View root = inflater.inflate(R.layout.fragment_bodycheck_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodycheckAiBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the labeled block records the missing ID in id and breaks to the throw
    // below. Because lookups follow field order, a layout lacking both adjust and title reports
    // only adjust.
    missingId: {
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with the right ID but the wrong class fails with ClassCastException rather than with
      // the missing-view message.
      MaterialButton adjust = ViewBindings.findChildViewById(rootView, R.id.adjust);
      if (adjust == null) {
        id = R.id.adjust;
        break missingId;
      }
      MaterialButton adjustNutritionPlan = ViewBindings.findChildViewById(rootView, R.id.adjust_nutrition_plan);
      if (adjustNutritionPlan == null) {
        id = R.id.adjust_nutrition_plan;
        break missingId;
      }
      MaterialButton adjustTrainingPlan = ViewBindings.findChildViewById(rootView, R.id.adjust_training_plan);
      if (adjustTrainingPlan == null) {
        id = R.id.adjust_training_plan;
        break missingId;
      }
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }
      Barrier barrierAvatarDescription = ViewBindings.findChildViewById(rootView, R.id.barrier_avatar_description);
      if (barrierAvatarDescription == null) {
        id = R.id.barrier_avatar_description;
        break missingId;
      }
      Barrier barrierPlansDates = ViewBindings.findChildViewById(rootView, R.id.barrier_plans_dates);
      if (barrierPlansDates == null) {
        id = R.id.barrier_plans_dates;
        break missingId;
      }
      AppCompatTextView basedOnYourNewData = ViewBindings.findChildViewById(rootView, R.id.based_on_your_new_data);
      if (basedOnYourNewData == null) {
        id = R.id.based_on_your_new_data;
        break missingId;
      }
      Barrier bigButtonsBottom = ViewBindings.findChildViewById(rootView, R.id.big_buttons_bottom);
      if (bigButtonsBottom == null) {
        id = R.id.big_buttons_bottom;
        break missingId;
      }
      Space bottomPadding = ViewBindings.findChildViewById(rootView, R.id.bottom_padding);
      if (bottomPadding == null) {
        id = R.id.bottom_padding;
        break missingId;
      }
      View close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        id = R.id.close;
        break missingId;
      }
      View dash = ViewBindings.findChildViewById(rootView, R.id.dash);
      if (dash == null) {
        id = R.id.dash;
        break missingId;
      }
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }
      AppCompatTextView nutritionPlanDate = ViewBindings.findChildViewById(rootView, R.id.nutrition_plan_date);
      if (nutritionPlanDate == null) {
        id = R.id.nutrition_plan_date;
        break missingId;
      }
      AppCompatTextView nutritionPlanTitle = ViewBindings.findChildViewById(rootView, R.id.nutrition_plan_title);
      if (nutritionPlanTitle == null) {
        id = R.id.nutrition_plan_title;
        break missingId;
      }
      AppCompatTextView shouldI = ViewBindings.findChildViewById(rootView, R.id.should_i);
      if (shouldI == null) {
        id = R.id.should_i;
        break missingId;
      }
      Space shouldISpace = ViewBindings.findChildViewById(rootView, R.id.should_i_space);
      if (shouldISpace == null) {
        id = R.id.should_i_space;
        break missingId;
      }
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      AppCompatTextView trainingPlanDate = ViewBindings.findChildViewById(rootView, R.id.training_plan_date);
      if (trainingPlanDate == null) {
        id = R.id.training_plan_date;
        break missingId;
      }
      AppCompatTextView trainingPlanTitle = ViewBindings.findChildViewById(rootView, R.id.training_plan_title);
      if (trainingPlanTitle == null) {
        id = R.id.training_plan_title;
        break missingId;
      }
      // This line is reached only if none of the nineteen breaks fired. The root is then cast to
      // ConstraintLayout, and a different root class throws ClassCastException at this point.
      return new FragmentBodycheckAiBinding((ConstraintLayout) rootView, adjust,
          adjustNutritionPlan, adjustTrainingPlan, avatar, barrierAvatarDescription,
          barrierPlansDates, basedOnYourNewData, bigButtonsBottom, bottomPadding, close, dash,
          description, nutritionPlanDate, nutritionPlanTitle, shouldI, shouldISpace, title,
          trainingPlanDate, trainingPlanTitle);
    }
    // Converts the int ID to its package:type/entry resource name, so the NullPointerException
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
