/*
 * Binds the views of the home_frame_ai_nutrition_block layout to typed, final fields, so callers
 * reach each child through a field instead of repeated id lookups. Callers either inflate the
 * layout through one of the two inflate methods or hand an existing tree to bind, and both paths
 * end in bind. bind looks up every child by id and stops at the first one that is absent. When all
 * are present, it passes the results to the private constructor, which only stores them. The
 * object keeps no other state, and getRoot returns the outer FrameLayout of the bound tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorletec.view.CircularProgressBar;
import de.lorletec.view.cardViews.CardViewConstraint;

/**
 * Used to directly access view elements of the current layout in code without findViewById.
 */
public final class HomeFrameAiNutritionBlockBinding implements ViewBinding {
    /**
     * Outer FrameLayout of the bound tree and the value getRoot returns. bind passes the same cast
     * root for this field and for rootLayout, so both always refer to one object.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Public handle on the same FrameLayout as rootView. bind never looks it up by id; it reuses
     * the cast root, so it cannot differ from getRoot().
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Typed as plain View, so bind accepts any view class under buttons_div. Fields with a
     * narrower type fail with ClassCastException when the layout puts another class under their
     * id.
     */
    @NonNull
    public final View buttonsDiv;

    @NonNull
    public final AppCompatImageView caloriesAdd;

    /**
     * An android.widget.Space, which draws nothing. bind still requires it, so taking it out of
     * the layout makes every bind call throw.
     */
    @NonNull
    public final Space caloriesBlockPaddingDown;

    @NonNull
    public final View caloriesCalculationsDiv;

    /**
     * bind casts the view found under calories_card to this class, so the layout must declare this
     * class, or a subclass of it, at that id.
     */
    @NonNull
    public final CardViewConstraint caloriesCard;

    @NonNull
    public final AppCompatImageView caloriesEdit;

    @NonNull
    public final AppCompatImageView caloriesFoodIcon;

    @NonNull
    public final AppCompatTextView caloriesMetabolic;

    @NonNull
    public final AppCompatTextView caloriesMetabolicCal;

    @NonNull
    public final AppCompatTextView caloriesMetabolicDescr;

    @NonNull
    public final AppCompatImageView caloriesMetabolicIcon;

    /**
     * Bound separately from the platform ProgressBar held in progress; each has its own id and its
     * own lookup in bind.
     */
    @NonNull
    public final CircularProgressBar caloriesProgress;

    @NonNull
    public final AppCompatTextView caloriesRemaining;

    @NonNull
    public final AppCompatTextView caloriesRemainingCal;

    @NonNull
    public final AppCompatTextView caloriesRemainingRemaining;

    @NonNull
    public final AppCompatTextView caloriesSubtitle;

    @NonNull
    public final AppCompatImageView caloriesSummIcon;

    @NonNull
    public final AppCompatTextView caloriesTitle;

    @NonNull
    public final AppCompatImageView caloriesTrainingIcon;

    /**
     * carbohydrates, fat, fiber and protein each come as four fields: a text, a Descr text, a Goal
     * text and an icon. Each field has its own id and null check in bind, so a layout that lacks
     * any single member of a group fails to bind as a whole.
     */
    @NonNull
    public final AppCompatTextView carbohydrates;

    @NonNull
    public final AppCompatTextView carbohydratesDescr;

    @NonNull
    public final AppCompatTextView carbohydratesGoal;

    @NonNull
    public final AppCompatImageView carbohydratesIcon;

    /**
     * enterMeal, scanMeal, showMeal and professionalOpenNutrition need a MaterialButton, or a
     * subclass, in the layout; a platform Button or AppCompatButton under the same id fails the
     * cast in bind.
     */
    @NonNull
    public final MaterialButton enterMeal;

    @NonNull
    public final AppCompatTextView fat;

    @NonNull
    public final AppCompatTextView fatDescr;

    @NonNull
    public final AppCompatTextView fatGoal;

    @NonNull
    public final AppCompatImageView fatIcon;

    @NonNull
    public final AppCompatTextView fiber;

    @NonNull
    public final AppCompatTextView fiberDescr;

    @NonNull
    public final AppCompatTextView fiberGoal;

    @NonNull
    public final AppCompatImageView fiberIcon;

    /**
     * food, summ and training each pair a text with Cal and Descr texts, and they are bound the
     * same way as the four-field groups.
     */
    @NonNull
    public final AppCompatTextView food;

    @NonNull
    public final AppCompatTextView foodCal;

    @NonNull
    public final AppCompatTextView foodDescr;

    /**
     * Like buttonsDiv, typed as plain View, so any view class under goal_div is accepted.
     */
    @NonNull
    public final View goalDiv;

    @NonNull
    public final AppCompatTextView goalTitle;

    @NonNull
    public final AppCompatTextView goalValue;

    @NonNull
    public final AppCompatImageView history;

    @NonNull
    public final MaterialButton professionalOpenNutrition;

    /**
     * Platform ProgressBar under the id progress. It is distinct from caloriesProgress, and
     * progressBarrier and progressBottomDiv are separate lookups as well.
     */
    @NonNull
    public final ProgressBar progress;

    /**
     * A ConstraintLayout Barrier is a View subclass, so findChildViewById returns it like any
     * other child. Although it only positions other views, it is still required, and a layout
     * without it fails bind.
     */
    @NonNull
    public final Barrier progressBarrier;

    @NonNull
    public final View progressBottomDiv;

    @NonNull
    public final AppCompatTextView protein;

    @NonNull
    public final AppCompatTextView proteinDescr;

    @NonNull
    public final AppCompatTextView proteinGoal;

    @NonNull
    public final AppCompatImageView proteinIcon;

    @NonNull
    public final MaterialButton scanMeal;

    @NonNull
    public final MaterialButton showMeal;

    @NonNull
    public final AppCompatTextView summ;

    @NonNull
    public final AppCompatTextView summCal;

    @NonNull
    public final AppCompatTextView summDescr;

    @NonNull
    public final AppCompatTextView training;

    @NonNull
    public final AppCompatTextView trainingCal;

    @NonNull
    public final AppCompatTextView trainingDescr;

    /**
     * Private, so bind is the only way to build an instance. The constructor trusts that every
     * argument was already checked for null. Parameters are positional and many share the type
     * AppCompatTextView, so the argument list in bind must keep exactly this order; a swap
     * compiles but puts views into the wrong fields.
     */
    private HomeFrameAiNutritionBlockBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout rootLayout,
            @NonNull View buttonsDiv,
            @NonNull AppCompatImageView caloriesAdd,
            @NonNull Space caloriesBlockPaddingDown,
            @NonNull View caloriesCalculationsDiv,
            @NonNull CardViewConstraint caloriesCard,
            @NonNull AppCompatImageView caloriesEdit,
            @NonNull AppCompatImageView caloriesFoodIcon,
            @NonNull AppCompatTextView caloriesMetabolic,
            @NonNull AppCompatTextView caloriesMetabolicCal,
            @NonNull AppCompatTextView caloriesMetabolicDescr,
            @NonNull AppCompatImageView caloriesMetabolicIcon,
            @NonNull CircularProgressBar caloriesProgress,
            @NonNull AppCompatTextView caloriesRemaining,
            @NonNull AppCompatTextView caloriesRemainingCal,
            @NonNull AppCompatTextView caloriesRemainingRemaining,
            @NonNull AppCompatTextView caloriesSubtitle,
            @NonNull AppCompatImageView caloriesSummIcon,
            @NonNull AppCompatTextView caloriesTitle,
            @NonNull AppCompatImageView caloriesTrainingIcon,
            @NonNull AppCompatTextView carbohydrates,
            @NonNull AppCompatTextView carbohydratesDescr,
            @NonNull AppCompatTextView carbohydratesGoal,
            @NonNull AppCompatImageView carbohydratesIcon,
            @NonNull MaterialButton enterMeal,
            @NonNull AppCompatTextView fat,
            @NonNull AppCompatTextView fatDescr,
            @NonNull AppCompatTextView fatGoal,
            @NonNull AppCompatImageView fatIcon,
            @NonNull AppCompatTextView fiber,
            @NonNull AppCompatTextView fiberDescr,
            @NonNull AppCompatTextView fiberGoal,
            @NonNull AppCompatImageView fiberIcon,
            @NonNull AppCompatTextView food,
            @NonNull AppCompatTextView foodCal,
            @NonNull AppCompatTextView foodDescr,
            @NonNull View goalDiv,
            @NonNull AppCompatTextView goalTitle,
            @NonNull AppCompatTextView goalValue,
            @NonNull AppCompatImageView history,
            @NonNull MaterialButton professionalOpenNutrition,
            @NonNull ProgressBar progress,
            @NonNull Barrier progressBarrier,
            @NonNull View progressBottomDiv,
            @NonNull AppCompatTextView protein,
            @NonNull AppCompatTextView proteinDescr,
            @NonNull AppCompatTextView proteinGoal,
            @NonNull AppCompatImageView proteinIcon,
            @NonNull MaterialButton scanMeal,
            @NonNull MaterialButton showMeal,
            @NonNull AppCompatTextView summ,
            @NonNull AppCompatTextView summCal,
            @NonNull AppCompatTextView summDescr,
            @NonNull AppCompatTextView training,
            @NonNull AppCompatTextView trainingCal,
            @NonNull AppCompatTextView trainingDescr
    ) {
        // Only references are stored; the views remain part of the view tree, and changes made to
        // them through any path show up through these fields.
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.buttonsDiv = buttonsDiv;
        this.caloriesAdd = caloriesAdd;
        this.caloriesBlockPaddingDown = caloriesBlockPaddingDown;
        this.caloriesCalculationsDiv = caloriesCalculationsDiv;
        this.caloriesCard = caloriesCard;
        this.caloriesEdit = caloriesEdit;
        this.caloriesFoodIcon = caloriesFoodIcon;
        this.caloriesMetabolic = caloriesMetabolic;
        this.caloriesMetabolicCal = caloriesMetabolicCal;
        this.caloriesMetabolicDescr = caloriesMetabolicDescr;
        this.caloriesMetabolicIcon = caloriesMetabolicIcon;
        this.caloriesProgress = caloriesProgress;
        this.caloriesRemaining = caloriesRemaining;
        this.caloriesRemainingCal = caloriesRemainingCal;
        this.caloriesRemainingRemaining = caloriesRemainingRemaining;
        this.caloriesSubtitle = caloriesSubtitle;
        this.caloriesSummIcon = caloriesSummIcon;
        this.caloriesTitle = caloriesTitle;
        this.caloriesTrainingIcon = caloriesTrainingIcon;
        this.carbohydrates = carbohydrates;
        this.carbohydratesDescr = carbohydratesDescr;
        this.carbohydratesGoal = carbohydratesGoal;
        this.carbohydratesIcon = carbohydratesIcon;
        this.enterMeal = enterMeal;
        this.fat = fat;
        this.fatDescr = fatDescr;
        this.fatGoal = fatGoal;
        this.fatIcon = fatIcon;
        this.fiber = fiber;
        this.fiberDescr = fiberDescr;
        this.fiberGoal = fiberGoal;
        this.fiberIcon = fiberIcon;
        this.food = food;
        this.foodCal = foodCal;
        this.foodDescr = foodDescr;
        this.goalDiv = goalDiv;
        this.goalTitle = goalTitle;
        this.goalValue = goalValue;
        this.history = history;
        this.professionalOpenNutrition = professionalOpenNutrition;
        this.progress = progress;
        this.progressBarrier = progressBarrier;
        this.progressBottomDiv = progressBottomDiv;
        this.protein = protein;
        this.proteinDescr = proteinDescr;
        this.proteinGoal = proteinGoal;
        this.proteinIcon = proteinIcon;
        this.scanMeal = scanMeal;
        this.showMeal = showMeal;
        this.summ = summ;
        this.summCal = summCal;
        this.summDescr = summDescr;
        this.training = training;
        this.trainingCal = trainingCal;
        this.trainingDescr = trainingDescr;
    }

    /**
     * Satisfies ViewBinding with the covariant FrameLayout type, so callers need no cast to use
     * the root as a FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // After inflate(inflater) this root has no parent until the caller adds it somewhere.
        return rootView;
    }

    /**
     * Inflates without a parent. Layout attributes on the XML root that need a parent ViewGroup to
     * build layout params are not applied, and the root is not attached anywhere.
     */
    @NonNull
    public static HomeFrameAiNutritionBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, which never reaches parent.addView.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. When attachToParent is true, parent must be non-null, or
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static HomeFrameAiNutritionBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attachToParent is true, so the call
        // returns the layout's own root and not parent. Passing parent still lets the inflater
        // build layout params that match that parent type.
        View root = inflater.inflate(de.aiFitness.R.layout.home_frame_ai_nutrition_block, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root pointing at the layout root, which bind must cast to
            // FrameLayout. Because addView runs before bind, a missing child is reported only
            // after root is already inside parent.
            parent.addView(root);
        }
        // Both inflate variants funnel into bind, so the id checks and the error path are shared.
        return bind(root);
    }

    /**
     * Binds a tree that was inflated anywhere. rootView must be a FrameLayout, or the cast below
     * throws ClassCastException before any child is looked up.
     */
    @NonNull
    public static HomeFrameAiNutritionBlockBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one ends in an exception naming its id.
        int id;
        // The labeled block replaces nested ifs. Each failed lookup breaks out with id still
        // holding the id that failed, and only a complete set of lookups reaches the return inside
        // the block.
        missingId:
        {
            // The cast runs first and has no null check; this one reference fills both rootView
            // and rootLayout.
            FrameLayout frameLayout = (FrameLayout) rootView;

            // id is set before each lookup so the error message names the lookup that failed. For
            // example, if buttons_div is found and calories_add is not, id equals
            // R.id.calories_add when control leaves the block.
            id = de.aiFitness.R.id.buttons_div;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when no view there carries the id.
            View buttonsDiv = ViewBindings.findChildViewById(rootView, id);
            if (buttonsDiv == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_add;
            // The generic result is cast to the local type at this assignment. A view with the
            // right id but the wrong class therefore throws ClassCastException instead of taking
            // the null branch.
            AppCompatImageView caloriesAdd = ViewBindings.findChildViewById(rootView, id);
            if (caloriesAdd == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_block_padding_down;
            Space caloriesBlockPaddingDown = ViewBindings.findChildViewById(rootView, id);
            if (caloriesBlockPaddingDown == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of id names, and that order decides which id the
            // error names when several are absent: only the first absent one in this order is
            // reported.
            id = de.aiFitness.R.id.calories_calculations_div;
            View caloriesCalculationsDiv = ViewBindings.findChildViewById(rootView, id);
            if (caloriesCalculationsDiv == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_card;
            CardViewConstraint caloriesCard = ViewBindings.findChildViewById(rootView, id);
            if (caloriesCard == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_edit;
            AppCompatImageView caloriesEdit = ViewBindings.findChildViewById(rootView, id);
            if (caloriesEdit == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_food_icon;
            AppCompatImageView caloriesFoodIcon = ViewBindings.findChildViewById(rootView, id);
            if (caloriesFoodIcon == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_metabolic;
            AppCompatTextView caloriesMetabolic = ViewBindings.findChildViewById(rootView, id);
            if (caloriesMetabolic == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_metabolic_cal;
            AppCompatTextView caloriesMetabolicCal = ViewBindings.findChildViewById(rootView, id);
            if (caloriesMetabolicCal == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_metabolic_descr;
            AppCompatTextView caloriesMetabolicDescr = ViewBindings.findChildViewById(rootView, id);
            if (caloriesMetabolicDescr == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_metabolic_icon;
            AppCompatImageView caloriesMetabolicIcon = ViewBindings.findChildViewById(rootView, id);
            if (caloriesMetabolicIcon == null) {
                break missingId;
            }

            // The view found here must be this custom class; a platform ProgressBar under
            // calories_progress fails the cast.
            id = de.aiFitness.R.id.calories_progress;
            CircularProgressBar caloriesProgress = ViewBindings.findChildViewById(rootView, id);
            if (caloriesProgress == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_remaining;
            AppCompatTextView caloriesRemaining = ViewBindings.findChildViewById(rootView, id);
            if (caloriesRemaining == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_remaining_cal;
            AppCompatTextView caloriesRemainingCal = ViewBindings.findChildViewById(rootView, id);
            if (caloriesRemainingCal == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_remaining_remaining;
            AppCompatTextView caloriesRemainingRemaining = ViewBindings.findChildViewById(rootView, id);
            if (caloriesRemainingRemaining == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_subtitle;
            AppCompatTextView caloriesSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (caloriesSubtitle == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_summ_icon;
            AppCompatImageView caloriesSummIcon = ViewBindings.findChildViewById(rootView, id);
            if (caloriesSummIcon == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_title;
            AppCompatTextView caloriesTitle = ViewBindings.findChildViewById(rootView, id);
            if (caloriesTitle == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.calories_training_icon;
            AppCompatImageView caloriesTrainingIcon = ViewBindings.findChildViewById(rootView, id);
            if (caloriesTrainingIcon == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.carbohydrates;
            AppCompatTextView carbohydrates = ViewBindings.findChildViewById(rootView, id);
            if (carbohydrates == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.carbohydrates_descr;
            AppCompatTextView carbohydratesDescr = ViewBindings.findChildViewById(rootView, id);
            if (carbohydratesDescr == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.carbohydrates_goal;
            AppCompatTextView carbohydratesGoal = ViewBindings.findChildViewById(rootView, id);
            if (carbohydratesGoal == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.carbohydrates_icon;
            AppCompatImageView carbohydratesIcon = ViewBindings.findChildViewById(rootView, id);
            if (carbohydratesIcon == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.enter_meal;
            MaterialButton enterMeal = ViewBindings.findChildViewById(rootView, id);
            if (enterMeal == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.fat;
            AppCompatTextView fat = ViewBindings.findChildViewById(rootView, id);
            if (fat == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.fat_descr;
            AppCompatTextView fatDescr = ViewBindings.findChildViewById(rootView, id);
            if (fatDescr == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.fat_goal;
            AppCompatTextView fatGoal = ViewBindings.findChildViewById(rootView, id);
            if (fatGoal == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.fat_icon;
            AppCompatImageView fatIcon = ViewBindings.findChildViewById(rootView, id);
            if (fatIcon == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.fiber;
            AppCompatTextView fiber = ViewBindings.findChildViewById(rootView, id);
            if (fiber == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.fiber_descr;
            AppCompatTextView fiberDescr = ViewBindings.findChildViewById(rootView, id);
            if (fiberDescr == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.fiber_goal;
            AppCompatTextView fiberGoal = ViewBindings.findChildViewById(rootView, id);
            if (fiberGoal == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.fiber_icon;
            AppCompatImageView fiberIcon = ViewBindings.findChildViewById(rootView, id);
            if (fiberIcon == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.food;
            AppCompatTextView food = ViewBindings.findChildViewById(rootView, id);
            if (food == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.food_cal;
            AppCompatTextView foodCal = ViewBindings.findChildViewById(rootView, id);
            if (foodCal == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.food_descr;
            AppCompatTextView foodDescr = ViewBindings.findChildViewById(rootView, id);
            if (foodDescr == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.goal_div;
            View goalDiv = ViewBindings.findChildViewById(rootView, id);
            if (goalDiv == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.goal_title;
            AppCompatTextView goalTitle = ViewBindings.findChildViewById(rootView, id);
            if (goalTitle == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.goal_value;
            AppCompatTextView goalValue = ViewBindings.findChildViewById(rootView, id);
            if (goalValue == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.history;
            AppCompatImageView history = ViewBindings.findChildViewById(rootView, id);
            if (history == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.professional_open_nutrition;
            MaterialButton professionalOpenNutrition = ViewBindings.findChildViewById(rootView, id);
            if (professionalOpenNutrition == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Checked for null like the drawn views, so a layout that drops the barrier fails
            // here.
            id = de.aiFitness.R.id.progress_barrier;
            Barrier progressBarrier = ViewBindings.findChildViewById(rootView, id);
            if (progressBarrier == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.progress_bottom_div;
            View progressBottomDiv = ViewBindings.findChildViewById(rootView, id);
            if (progressBottomDiv == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.protein;
            AppCompatTextView protein = ViewBindings.findChildViewById(rootView, id);
            if (protein == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.protein_descr;
            AppCompatTextView proteinDescr = ViewBindings.findChildViewById(rootView, id);
            if (proteinDescr == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.protein_goal;
            AppCompatTextView proteinGoal = ViewBindings.findChildViewById(rootView, id);
            if (proteinGoal == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.protein_icon;
            AppCompatImageView proteinIcon = ViewBindings.findChildViewById(rootView, id);
            if (proteinIcon == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.scan_meal;
            MaterialButton scanMeal = ViewBindings.findChildViewById(rootView, id);
            if (scanMeal == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.show_meal;
            MaterialButton showMeal = ViewBindings.findChildViewById(rootView, id);
            if (showMeal == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.summ;
            AppCompatTextView summ = ViewBindings.findChildViewById(rootView, id);
            if (summ == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.summ_cal;
            AppCompatTextView summCal = ViewBindings.findChildViewById(rootView, id);
            if (summCal == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.summ_descr;
            AppCompatTextView summDescr = ViewBindings.findChildViewById(rootView, id);
            if (summDescr == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.training;
            AppCompatTextView training = ViewBindings.findChildViewById(rootView, id);
            if (training == null) {
                break missingId;
            }

            id = de.aiFitness.R.id.training_cal;
            AppCompatTextView trainingCal = ViewBindings.findChildViewById(rootView, id);
            if (trainingCal == null) {
                break missingId;
            }

            // This is the last check; passing it means every argument below is non-null, which the
            // @NonNull fields rely on.
            id = de.aiFitness.R.id.training_descr;
            AppCompatTextView trainingDescr = ViewBindings.findChildViewById(rootView, id);
            if (trainingDescr == null) {
                break missingId;
            }

            // frameLayout is passed twice to fill rootView and rootLayout, and the remaining
            // arguments follow the constructor's parameter order.
            return new HomeFrameAiNutritionBlockBinding(
                    frameLayout, frameLayout, buttonsDiv, caloriesAdd, caloriesBlockPaddingDown,
                    caloriesCalculationsDiv, caloriesCard, caloriesEdit, caloriesFoodIcon,
                    caloriesMetabolic, caloriesMetabolicCal, caloriesMetabolicDescr,
                    caloriesMetabolicIcon, caloriesProgress, caloriesRemaining, caloriesRemainingCal,
                    caloriesRemainingRemaining, caloriesSubtitle, caloriesSummIcon, caloriesTitle,
                    caloriesTrainingIcon, carbohydrates, carbohydratesDescr, carbohydratesGoal,
                    carbohydratesIcon, enterMeal, fat, fatDescr, fatGoal, fatIcon, fiber, fiberDescr,
                    fiberGoal, fiberIcon, food, foodCal, foodDescr, goalDiv, goalTitle, goalValue,
                    history, professionalOpenNutrition, progress, progressBarrier, progressBottomDiv,
                    protein, proteinDescr, proteinGoal, proteinIcon, scanMeal, showMeal, summ, summCal,
                    summDescr, training, trainingCal, trainingDescr);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name so the message is readable; it throws
        // Resources.NotFoundException itself if the id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means inflate and bind either return a fully bound
        // object or fail, so callers that want to survive a missing view must catch the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
