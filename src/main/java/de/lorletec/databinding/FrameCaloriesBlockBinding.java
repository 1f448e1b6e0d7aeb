/*
 * Wraps an already inflated calories block view and holds typed references to 56 of its descendant
 * views, each looked up by resource id. The static bind method is the only way to get an instance.
 * It checks every id in a fixed sequence, stops at the first lookup that returns null, and throws
 * a NullPointerException naming that id. Otherwise it hands all views to the private constructor
 * in one positional call. The root passed to bind is kept privately and returned from a(). No
 * inflate method exists here, so callers must inflate the layout themselves before calling bind.
 */
package de.lorletec.databinding;

import a2.a_2;
import a2.b_2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;
import de.lorletec.view.CircularProgressBar;
import de.lorletec.view.cardViews.CardViewConstraint;

/**
 * Every field is final and set once in the private constructor, so the set of referenced views
 * cannot change after bind returns; pointing a field at another view means creating a new binding
 * through bind.
 */
public final class FrameCaloriesBlockBinding implements a_2 {
  /**
   * Kept private and reachable only through a(); it is typed as plain View, so nothing in this
   * class requires the root to be a particular layout class.
   */
  @NonNull
  private final View rootView;

  /**
   * Despite its name, this field is filled from the view with id caloriesBlock, not from a divider
   * id, so renaming or moving that id in the layout changes what this field refers to.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatImageView iconCalories;

  @NonNull
  public final AppCompatTextView titleCalories;

  /**
   * A platform Space widget takes up layout room but draws nothing; bind still treats it as
   * required and fails if it is absent.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final View separator;

  @NonNull
  public final CardViewConstraint cardContainer;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final AppCompatTextView valueTop;

  @NonNull
  public final AppCompatTextView valueMiddle;

  @NonNull
  public final AppCompatTextView labelMiddle;

  @NonNull
  public final AppCompatImageView iconProgress;

  /**
   * Custom ring view from the project's view package, separate from the platform ProgressBar held
   * in progressBar; both must exist for bind to succeed.
   */
  @NonNull
  public final CircularProgressBar progressRing;

  @NonNull
  public final AppCompatTextView progressValue;

  @NonNull
  public final AppCompatTextView progressLabel;

  @NonNull
  public final AppCompatTextView caloriesLeft;

  @NonNull
  public final AppCompatTextView caloriesEaten;

  @NonNull
  public final AppCompatImageView iconEaten;

  @NonNull
  public final AppCompatTextView caloriesBurned;

  @NonNull
  public final AppCompatImageView iconBurned;

  @NonNull
  public final AppCompatTextView macroCarbsValue;

  @NonNull
  public final AppCompatTextView macroCarbsLabel;

  @NonNull
  public final AppCompatTextView macroFatValue;

  @NonNull
  public final AppCompatImageView iconFat;

  @NonNull
  public final MaterialButton buttonAdd;

  @NonNull
  public final AppCompatTextView macroProteinValue;

  @NonNull
  public final AppCompatTextView macroProteinLabel;

  @NonNull
  public final AppCompatTextView macroFatLabel;

  @NonNull
  public final AppCompatImageView iconProtein;

  @NonNull
  public final AppCompatTextView macroCarbsUnit;

  @NonNull
  public final AppCompatTextView macroProteinUnit;

  @NonNull
  public final AppCompatTextView macroFatUnit;

  @NonNull
  public final AppCompatImageView iconCarbs;

  @NonNull
  public final AppCompatTextView mealTitleOne;

  @NonNull
  public final AppCompatTextView mealTitleTwo;

  @NonNull
  public final AppCompatTextView mealTitleThree;

  @NonNull
  public final View mealDivider;

  @NonNull
  public final AppCompatTextView mealKcalOne;

  @NonNull
  public final AppCompatTextView mealKcalTwo;

  @NonNull
  public final AppCompatImageView iconMeal;

  /**
   * Bound from the id caloriesBlockMealButtonOne, whose word order differs from this field's name;
   * this matters when searching the layout for it.
   */
  @NonNull
  public final MaterialButton buttonMealOne;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Barrier positions other views from their edges and draws nothing itself,
   * yet bind still requires it and throws if it is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView footerTitle;

  @NonNull
  public final AppCompatTextView footerValue;

  @NonNull
  public final AppCompatTextView footerLabel;

  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final MaterialButton buttonFooterOne;

  @NonNull
  public final MaterialButton buttonFooterTwo;

  @NonNull
  public final AppCompatTextView footerNote;

  @NonNull
  public final AppCompatTextView footerUnit;

  @NonNull
  public final AppCompatTextView extraTextA;

  @NonNull
  public final AppCompatTextView extraTextB;

  @NonNull
  public final AppCompatTextView extraTextC;

  @NonNull
  public final AppCompatTextView extraTextD;

  /**
   * Receives the root first and then the 56 child views in exactly the field order. Most
   * parameters share a type such as AppCompatTextView or AppCompatImageView, so swapping two
   * arguments in the call from bind would still compile but bind fields to the wrong views. Any
   * added view must be inserted at the same position here, in the field list and in the return
   * statement of bind.
   */
  private FrameCaloriesBlockBinding(@NonNull View rootView, @NonNull View topDivider,
      @NonNull AppCompatImageView iconCalories, @NonNull AppCompatTextView titleCalories,
      @NonNull Space spacer, @NonNull View separator, @NonNull CardViewConstraint cardContainer,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight,
      @NonNull AppCompatTextView valueTop, @NonNull AppCompatTextView valueMiddle,
      @NonNull AppCompatTextView labelMiddle, @NonNull AppCompatImageView iconProgress,
      @NonNull CircularProgressBar progressRing, @NonNull AppCompatTextView progressValue,
      @NonNull AppCompatTextView progressLabel, @NonNull AppCompatTextView caloriesLeft,
      @NonNull AppCompatTextView caloriesEaten, @NonNull AppCompatImageView iconEaten,
      @NonNull AppCompatTextView caloriesBurned, @NonNull AppCompatImageView iconBurned,
      @NonNull AppCompatTextView macroCarbsValue, @NonNull AppCompatTextView macroCarbsLabel,
      @NonNull AppCompatTextView macroFatValue, @NonNull AppCompatImageView iconFat,
      @NonNull MaterialButton buttonAdd, @NonNull AppCompatTextView macroProteinValue,
      @NonNull AppCompatTextView macroProteinLabel, @NonNull AppCompatTextView macroFatLabel,
      @NonNull AppCompatImageView iconProtein, @NonNull AppCompatTextView macroCarbsUnit,
      @NonNull AppCompatTextView macroProteinUnit, @NonNull AppCompatTextView macroFatUnit,
      @NonNull AppCompatImageView iconCarbs, @NonNull AppCompatTextView mealTitleOne,
      @NonNull AppCompatTextView mealTitleTwo, @NonNull AppCompatTextView mealTitleThree,
      @NonNull View mealDivider, @NonNull AppCompatTextView mealKcalOne,
      @NonNull AppCompatTextView mealKcalTwo, @NonNull AppCompatImageView iconMeal,
      @NonNull MaterialButton buttonMealOne, @NonNull ProgressBar progressBar,
      @NonNull Barrier barrier, @NonNull View bottomDivider,
      @NonNull AppCompatTextView footerTitle, @NonNull AppCompatTextView footerValue,
      @NonNull AppCompatTextView footerLabel, @NonNull AppCompatImageView footerIcon,
      @NonNull MaterialButton buttonFooterOne, @NonNull MaterialButton buttonFooterTwo,
      @NonNull AppCompatTextView footerNote, @NonNull AppCompatTextView footerUnit,
      @NonNull AppCompatTextView extraTextA, @NonNull AppCompatTextView extraTextB,
      @NonNull AppCompatTextView extraTextC, @NonNull AppCompatTextView extraTextD) {
    // The assignments do no null checks, and the @NonNull annotations are not enforced at run
    // time, so the fields are non-null only because bind checked every view before calling here.
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.iconCalories = iconCalories;
    this.titleCalories = titleCalories;
    this.spacer = spacer;
    this.separator = separator;
    this.cardContainer = cardContainer;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.valueTop = valueTop;
    this.valueMiddle = valueMiddle;
    this.labelMiddle = labelMiddle;
    this.iconProgress = iconProgress;
    this.progressRing = progressRing;
    this.progressValue = progressValue;
    this.progressLabel = progressLabel;
    this.caloriesLeft = caloriesLeft;
    this.caloriesEaten = caloriesEaten;
    this.iconEaten = iconEaten;
    this.caloriesBurned = caloriesBurned;
    this.iconBurned = iconBurned;
    this.macroCarbsValue = macroCarbsValue;
    this.macroCarbsLabel = macroCarbsLabel;
    this.macroFatValue = macroFatValue;
    this.iconFat = iconFat;
    this.buttonAdd = buttonAdd;
    this.macroProteinValue = macroProteinValue;
    this.macroProteinLabel = macroProteinLabel;
    this.macroFatLabel = macroFatLabel;
    this.iconProtein = iconProtein;
    this.macroCarbsUnit = macroCarbsUnit;
    this.macroProteinUnit = macroProteinUnit;
    this.macroFatUnit = macroFatUnit;
    this.iconCarbs = iconCarbs;
    this.mealTitleOne = mealTitleOne;
    this.mealTitleTwo = mealTitleTwo;
    this.mealTitleThree = mealTitleThree;
    this.mealDivider = mealDivider;
    this.mealKcalOne = mealKcalOne;
    this.mealKcalTwo = mealKcalTwo;
    this.iconMeal = iconMeal;
    this.buttonMealOne = buttonMealOne;
    this.progressBar = progressBar;
    this.barrier = barrier;
    this.bottomDivider = bottomDivider;
    this.footerTitle = footerTitle;
    this.footerValue = footerValue;
    this.footerLabel = footerLabel;
    this.footerIcon = footerIcon;
    this.buttonFooterOne = buttonFooterOne;
    this.buttonFooterTwo = buttonFooterTwo;
    this.footerNote = footerNote;
    this.footerUnit = footerUnit;
    this.extraTextA = extraTextA;
    this.extraTextB = extraTextB;
    this.extraTextC = extraTextC;
    this.extraTextD = extraTextD;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }

  /**
   * Looks up all 56 required child views under rootView and returns a binding holding them. No
   * view is optional: a single null result aborts the whole bind with an exception, and a
   * partially filled binding is never returned. Lookups run in the same order as the constructor
   * parameters, which is also the order in which missing views are reported.
   */
  @NonNull
  public static FrameCaloriesBlockBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it survives the break; it is reassigned just before
    // each lookup, so after a break it still holds the id whose lookup came back null.
    int id;
    // Left early with the id of the first required view that is missing.
    missingId: {
      // The first check uses the id caloriesBlock, and its result becomes topDivider; if this id
      // is missing, none of the other 55 lookups run.
      id = R.id.caloriesBlock;
      View topDivider = b_2.a(rootView, R.id.caloriesBlock);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.caloriesBlockIconCalories;
      AppCompatImageView iconCalories = b_2.a(rootView, R.id.caloriesBlockIconCalories);
      if (iconCalories == null) {
        break missingId;
      }

      id = R.id.caloriesBlockTitle;
      AppCompatTextView titleCalories = b_2.a(rootView, R.id.caloriesBlockTitle);
      if (titleCalories == null) {
        break missingId;
      }

      id = R.id.caloriesBlockSpacer;
      Space spacer = b_2.a(rootView, R.id.caloriesBlockSpacer);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.caloriesBlockSeparator;
      View separator = b_2.a(rootView, R.id.caloriesBlockSeparator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.caloriesBlockCardContainer;
      CardViewConstraint cardContainer = b_2.a(rootView, R.id.caloriesBlockCardContainer);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.caloriesBlockIconLeft;
      AppCompatImageView iconLeft = b_2.a(rootView, R.id.caloriesBlockIconLeft);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.caloriesBlockIconRight;
      AppCompatImageView iconRight = b_2.a(rootView, R.id.caloriesBlockIconRight);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.caloriesBlockValueTop;
      AppCompatTextView valueTop = b_2.a(rootView, R.id.caloriesBlockValueTop);
      if (valueTop == null) {
        break missingId;
      }

      id = R.id.caloriesBlockValueMiddle;
      AppCompatTextView valueMiddle = b_2.a(rootView, R.id.caloriesBlockValueMiddle);
      if (valueMiddle == null) {
        break missingId;
      }

      id = R.id.caloriesBlockLabelMiddle;
      AppCompatTextView labelMiddle = b_2.a(rootView, R.id.caloriesBlockLabelMiddle);
      if (labelMiddle == null) {
        break missingId;
      }

      id = R.id.caloriesBlockIconProgress;
      AppCompatImageView iconProgress = b_2.a(rootView, R.id.caloriesBlockIconProgress);
      if (iconProgress == null) {
        break missingId;
      }

      // Example: in a layout lacking caloriesBlockProgressRing, id is set to that value here, the
      // lookup returns null, and the break skips every later lookup starting at
      // caloriesBlockProgressValue. The exception then names the ring's id even if later views
      // such as the footer texts are also missing, so fixing one id can reveal the next.
      id = R.id.caloriesBlockProgressRing;
      CircularProgressBar progressRing = b_2.a(rootView, R.id.caloriesBlockProgressRing);
      if (progressRing == null) {
        break missingId;
      }

      id = R.id.caloriesBlockProgressValue;
      AppCompatTextView progressValue = b_2.a(rootView, R.id.caloriesBlockProgressValue);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.caloriesBlockProgressLabel;
      AppCompatTextView progressLabel = b_2.a(rootView, R.id.caloriesBlockProgressLabel);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.caloriesBlockCaloriesLeft;
      AppCompatTextView caloriesLeft = b_2.a(rootView, R.id.caloriesBlockCaloriesLeft);
      if (caloriesLeft == null) {
        break missingId;
      }

      id = R.id.caloriesBlockCaloriesEaten;
      AppCompatTextView caloriesEaten = b_2.a(rootView, R.id.caloriesBlockCaloriesEaten);
      if (caloriesEaten == null) {
        break missingId;
      }

      id = R.id.caloriesBlockIconEaten;
      AppCompatImageView iconEaten = b_2.a(rootView, R.id.caloriesBlockIconEaten);
      if (iconEaten == null) {
        break missingId;
      }

      id = R.id.caloriesBlockCaloriesBurned;
      AppCompatTextView caloriesBurned = b_2.a(rootView, R.id.caloriesBlockCaloriesBurned);
      if (caloriesBurned == null) {
        break missingId;
      }

      id = R.id.caloriesBlockIconBurned;
      AppCompatImageView iconBurned = b_2.a(rootView, R.id.caloriesBlockIconBurned);
      if (iconBurned == null) {
        break missingId;
      }

      // The macro views are looked up interleaved with their icons and the add button rather than
      // grouped by nutrient, mirroring the constructor order; a layout missing both
      // caloriesBlockMacroFatValue and caloriesBlockMacroCarbsUnit reports the fat value first.
      id = R.id.caloriesBlockMacroCarbsValue;
      AppCompatTextView macroCarbsValue = b_2.a(rootView, R.id.caloriesBlockMacroCarbsValue);
      if (macroCarbsValue == null) {
        break missingId;
      }

      id = R.id.caloriesBlockMacroCarbsLabel;
      AppCompatTextView macroCarbsLabel = b_2.a(rootView, R.id.caloriesBlockMacroCarbsLabel);
      if (macroCarbsLabel == null) {
        break missingId;
      }

      id = R.id.caloriesBlockMacroFatValue;
      AppCompatTextView macroFatValue = b_2.a(rootView, R.id.caloriesBlockMacroFatValue);
      if (macroFatValue == null) {
        break missingId;
      }

      id = R.id.caloriesBlockIconFat;
      AppCompatImageView iconFat = b_2.a(rootView, R.id.caloriesBlockIconFat);
      if (iconFat == null) {
        break missingId;
      }

      id = R.id.caloriesBlockButtonAdd;
      MaterialButton buttonAdd = b_2.a(rootView, R.id.caloriesBlockButtonAdd);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.caloriesBlockMacroProteinValue;
      AppCompatTextView macroProteinValue = b_2.a(rootView, R.id.caloriesBlockMacroProteinValue);
      if (macroProteinValue == null) {
        break missingId;
      }

      id = R.id.caloriesBlockMacroProteinLabel;
      AppCompatTextView macroProteinLabel = b_2.a(rootView, R.id.caloriesBlockMacroProteinLabel);
      if (macroProteinLabel == null) {
        break missingId;
      }

      id = R.id.caloriesBlockMacroFatLabel;
      AppCompatTextView macroFatLabel = b_2.a(rootView, R.id.caloriesBlockMacroFatLabel);
      if (macroFatLabel == null) {
        break missingId;
      }

      id = R.id.caloriesBlockIconProtein;
      AppCompatImageView iconProtein = b_2.a(rootView, R.id.caloriesBlockIconProtein);
      if (iconProtein == null) {
        break missingId;
      }

      id = R.id.caloriesBlockMacroCarbsUnit;
      AppCompatTextView macroCarbsUnit = b_2.a(rootView, R.id.caloriesBlockMacroCarbsUnit);
      if (macroCarbsUnit == null) {
        break missingId;
      }

      id = R.id.caloriesBlockMacroProteinUnit;
      AppCompatTextView macroProteinUnit = b_2.a(rootView, R.id.caloriesBlockMacroProteinUnit);
      if (macroProteinUnit == null) {
        break missingId;
      }

      id = R.id.caloriesBlockMacroFatUnit;
      AppCompatTextView macroFatUnit = b_2.a(rootView, R.id.caloriesBlockMacroFatUnit);
      if (macroFatUnit == null) {
        break missingId;
      }

      id = R.id.caloriesBlockIconCarbs;
      AppCompatImageView iconCarbs = b_2.a(rootView, R.id.caloriesBlockIconCarbs);
      if (iconCarbs == null) {
        break missingId;
      }

      // Three meal title views but only two meal kcal views are bound, and each is required on its
      // own, so the layout must carry each of these exact ids rather than just a similar number of
      // views.
      id = R.id.caloriesBlockMealTitleOne;
      AppCompatTextView mealTitleOne = b_2.a(rootView, R.id.caloriesBlockMealTitleOne);
      if (mealTitleOne == null) {
        break missingId;
      }

      id = R.id.caloriesBlockMealTitleTwo;
      AppCompatTextView mealTitleTwo = b_2.a(rootView, R.id.caloriesBlockMealTitleTwo);
      if (mealTitleTwo == null) {
        break missingId;
      }

      id = R.id.caloriesBlockMealTitleThree;
      AppCompatTextView mealTitleThree = b_2.a(rootView, R.id.caloriesBlockMealTitleThree);
      if (mealTitleThree == null) {
        break missingId;
      }

      id = R.id.caloriesBlockMealDivider;
      View mealDivider = b_2.a(rootView, R.id.caloriesBlockMealDivider);
      if (mealDivider == null) {
        break missingId;
      }

      id = R.id.caloriesBlockMealKcalOne;
      AppCompatTextView mealKcalOne = b_2.a(rootView, R.id.caloriesBlockMealKcalOne);
      if (mealKcalOne == null) {
        break missingId;
      }

      id = R.id.caloriesBlockMealKcalTwo;
      AppCompatTextView mealKcalTwo = b_2.a(rootView, R.id.caloriesBlockMealKcalTwo);
      if (mealKcalTwo == null) {
        break missingId;
      }

      id = R.id.caloriesBlockIconMeal;
      AppCompatImageView iconMeal = b_2.a(rootView, R.id.caloriesBlockIconMeal);
      if (iconMeal == null) {
        break missingId;
      }

      id = R.id.caloriesBlockMealButtonOne;
      MaterialButton buttonMealOne = b_2.a(rootView, R.id.caloriesBlockMealButtonOne);
      if (buttonMealOne == null) {
        break missingId;
      }

      // The platform ProgressBar is checked here, well after progressRing, so a layout lacking
      // both reports only the ring.
      id = R.id.caloriesBlockProgressBar;
      ProgressBar progressBar = b_2.a(rootView, R.id.caloriesBlockProgressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.caloriesBlockBarrier;
      Barrier barrier = b_2.a(rootView, R.id.caloriesBlockBarrier);
      if (barrier == null) {
        break missingId;
      }

      // Unlike topDivider, this divider is found under an id that matches its field name.
      id = R.id.caloriesBlockBottomDivider;
      View bottomDivider = b_2.a(rootView, R.id.caloriesBlockBottomDivider);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.caloriesBlockFooterTitle;
      AppCompatTextView footerTitle = b_2.a(rootView, R.id.caloriesBlockFooterTitle);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.caloriesBlockFooterValue;
      AppCompatTextView footerValue = b_2.a(rootView, R.id.caloriesBlockFooterValue);
      if (footerValue == null) {
        break missingId;
      }

      id = R.id.caloriesBlockFooterLabel;
      AppCompatTextView footerLabel = b_2.a(rootView, R.id.caloriesBlockFooterLabel);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.caloriesBlockFooterIcon;
      AppCompatImageView footerIcon = b_2.a(rootView, R.id.caloriesBlockFooterIcon);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.caloriesBlockButtonFooterOne;
      MaterialButton buttonFooterOne = b_2.a(rootView, R.id.caloriesBlockButtonFooterOne);
      if (buttonFooterOne == null) {
        break missingId;
      }

      id = R.id.caloriesBlockButtonFooterTwo;
      MaterialButton buttonFooterTwo = b_2.a(rootView, R.id.caloriesBlockButtonFooterTwo);
      if (buttonFooterTwo == null) {
        break missingId;
      }

      id = R.id.caloriesBlockFooterNote;
      AppCompatTextView footerNote = b_2.a(rootView, R.id.caloriesBlockFooterNote);
      if (footerNote == null) {
        break missingId;
      }

      id = R.id.caloriesBlockFooterUnit;
      AppCompatTextView footerUnit = b_2.a(rootView, R.id.caloriesBlockFooterUnit);
      if (footerUnit == null) {
        break missingId;
      }

      // The four extra text views at the end follow the same rule as the rest: each is required,
      // and each is checked only after all 52 earlier lookups have succeeded.
      id = R.id.caloriesBlockExtraTextA;
      AppCompatTextView extraTextA = b_2.a(rootView, R.id.caloriesBlockExtraTextA);
      if (extraTextA == null) {
        break missingId;
      }

      id = R.id.caloriesBlockExtraTextB;
      AppCompatTextView extraTextB = b_2.a(rootView, R.id.caloriesBlockExtraTextB);
      if (extraTextB == null) {
        break missingId;
      }

      id = R.id.caloriesBlockExtraTextC;
      AppCompatTextView extraTextC = b_2.a(rootView, R.id.caloriesBlockExtraTextC);
      if (extraTextC == null) {
        break missingId;
      }

      // Last of the 56 checks; falling out of this if without a break means every required view
      // was found.
      id = R.id.caloriesBlockExtraTextD;
      AppCompatTextView extraTextD = b_2.a(rootView, R.id.caloriesBlockExtraTextD);
      if (extraTextD == null) {
        break missingId;
      }

      // Arguments are passed positionally in the constructor's parameter order, with rootView
      // first. This is the only exit from the labelled block that does not go through a break.
      return new FrameCaloriesBlockBinding(rootView, topDivider, iconCalories, titleCalories, spacer, separator, cardContainer, iconLeft, iconRight, valueTop, valueMiddle, labelMiddle, iconProgress, progressRing, progressValue, progressLabel, caloriesLeft, caloriesEaten, iconEaten, caloriesBurned, iconBurned, macroCarbsValue, macroCarbsLabel, macroFatValue, iconFat, buttonAdd, macroProteinValue, macroProteinLabel, macroFatLabel, iconProtein, macroCarbsUnit, macroProteinUnit, macroFatUnit, iconCarbs, mealTitleOne, mealTitleTwo, mealTitleThree, mealDivider, mealKcalOne, mealKcalTwo, iconMeal, buttonMealOne, progressBar, barrier, bottomDivider, footerTitle, footerValue, footerLabel, footerIcon, buttonFooterOne, buttonFooterTwo, footerNote, footerUnit, extraTextA, extraTextB, extraTextC, extraTextD);
    }
    // Reached only by a break. getResources().getResourceName turns the numeric id into its full
    // resource name for the message, and throws Resources.NotFoundException instead if the id
    // cannot be resolved in the current resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with absent views; the message ends with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
