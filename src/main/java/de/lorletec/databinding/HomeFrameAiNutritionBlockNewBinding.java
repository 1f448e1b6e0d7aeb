/*
 * Binds the views of the home_frame_ai_nutrition_block_new layout to typed, final fields, so
 * callers can reach each child without doing their own lookups. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up every required child ID in a fixed order, casts
 * each result to its declared type and, only when all are found, passes them to the private
 * constructor. If any ID is absent, bind names the first missing one in a NullPointerException, so
 * a returned binding never holds a null view.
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

import de.aiFitness.R;
import de.lorletec.view.CircularProgressBar;
import de.lorletec.view.cardViews.CardViewConstraint;

/**
 * Implements ViewBinding by exposing the inflated root through getRoot. The constructor is
 * private, so instances come only from bind. The view references it holds are final and stay fixed
 * for the binding's lifetime.
 */
public final class HomeFrameAiNutritionBlockNewBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot. bind casts the given view to FrameLayout,
     * so a root of any other type fails with ClassCastException before any child is looked up.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView: bind casts the root once and passes that reference for both
     * parameters, so frame == getRoot() holds for every instance.
     */
    @NonNull
    public final FrameLayout frame;

    /**
     * Typed only as View, so the lookup for buttons_div accepts any view class. This field,
     * caloriesCalculationsDiv, goalDiv and progressBottomDiv are the four fields with no narrower
     * type.
     */
    @NonNull
    public final View buttonsDiv;

    /**
     * Bound from R.id.calories_add. Like every public field it is final, so the binding keeps
     * referring to the view found when bind ran.
     */
    @NonNull
    public final MaterialButton caloriesAdd;

    /**
     * A Space draws nothing, but it is looked up like the other children, so bind still fails if
     * calories_block_padding_down is absent from the layout.
     */
    @NonNull
    public final Space caloriesBlockPaddingDown;

    @NonNull
    public final View caloriesCalculationsDiv;

    @NonNull
    public final CardViewConstraint caloriesCard;

    @NonNull
    public final MaterialButton caloriesEdit;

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
     * Project-defined CircularProgressBar, distinct from the platform ProgressBar held in
     * progress; the two are bound from separate IDs, calories_progress and progress.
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

    @NonNull
    public final AppCompatTextView carbohydrates;

    @NonNull
    public final AppCompatTextView carbohydratesDescr;

    @NonNull
    public final AppCompatTextView carbohydratesGoal;

    @NonNull
    public final AppCompatImageView carbohydratesIcon;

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

    @NonNull
    public final AppCompatTextView food;

    @NonNull
    public final AppCompatTextView foodCal;

    @NonNull
    public final AppCompatTextView foodDescr;

    @NonNull
    public final View goalDiv;

    @NonNull
    public final AppCompatTextView goalTitle;

    @NonNull
    public final AppCompatTextView goalValue;

    @NonNull
    public final MaterialButton history;

    @NonNull
    public final MaterialButton professionalOpenNutrition;

    @NonNull
    public final ProgressBar progress;

    /**
     * A ConstraintLayout Barrier is a helper that is itself a View with an ID, which is why it can
     * be found and bound like the visible children.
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
     * Takes one argument per field and stores each unchanged. Nothing here checks for null, so the
     * non-null guarantee rests on bind, the only caller of this private constructor.
     */
    private HomeFrameAiNutritionBlockNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
            @NonNull View buttonsDiv, @NonNull MaterialButton caloriesAdd,
            @NonNull Space caloriesBlockPaddingDown, @NonNull View caloriesCalculationsDiv,
            @NonNull CardViewConstraint caloriesCard, @NonNull MaterialButton caloriesEdit,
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
            @NonNull AppCompatImageView carbohydratesIcon, @NonNull MaterialButton enterMeal,
            @NonNull AppCompatTextView fat, @NonNull AppCompatTextView fatDescr,
            @NonNull AppCompatTextView fatGoal, @NonNull AppCompatImageView fatIcon,
            @NonNull AppCompatTextView fiber, @NonNull AppCompatTextView fiberDescr,
            @NonNull AppCompatTextView fiberGoal, @NonNull AppCompatImageView fiberIcon,
            @NonNull AppCompatTextView food, @NonNull AppCompatTextView foodCal,
            @NonNull AppCompatTextView foodDescr, @NonNull View goalDiv,
            @NonNull AppCompatTextView goalTitle, @NonNull AppCompatTextView goalValue,
            @NonNull MaterialButton history,
            @NonNull MaterialButton professionalOpenNutrition, @NonNull ProgressBar progress,
            @NonNull Barrier progressBarrier, @NonNull View progressBottomDiv,
            @NonNull AppCompatTextView protein, @NonNull AppCompatTextView proteinDescr,
            @NonNull AppCompatTextView proteinGoal, @NonNull AppCompatImageView proteinIcon,
            @NonNull MaterialButton scanMeal, @NonNull MaterialButton showMeal,
            @NonNull AppCompatTextView summ, @NonNull AppCompatTextView summCal,
            @NonNull AppCompatTextView summDescr, @NonNull AppCompatTextView training,
            @NonNull AppCompatTextView trainingCal, @NonNull AppCompatTextView trainingDescr) {
        // rootView and frame receive the same reference from bind. getRoot reads rootView, while
        // callers may read the same root through the public frame field.
        this.rootView = rootView;
        this.frame = frame;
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
     * Narrows ViewBinding's View return type to FrameLayout, which Java allows as a covariant
     * override; the object returned is the same one held in frame.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no parent to build the root's layout parameters
     * from. The root is also left unattached, and the caller has to add getRoot() to a container
     * itself.
     */
    @NonNull
    public static HomeFrameAiNutritionBlockNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, so the null parent is never dereferenced on this
        // path.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it. When attachToParent is true, parent must be
     * non-null, because the attachment step calls parent.addView directly.
     */
    @NonNull
    public static HomeFrameAiNutritionBlockNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when a parent is given. The parent is still used
        // to build the root's layout parameters, and inflate then returns the layout's own root
        // rather than the parent, which is what bind needs as its argument.
        View root = inflater.inflate(R.layout.home_frame_ai_nutrition_block_new, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, keeping the layout parameters generated
            // during inflation. With a null parent and attachToParent true, this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after any attachment, so if a view is missing the exception comes after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Builds a binding over an already inflated view tree. rootView must be a FrameLayout and must
     * contain every required ID below it; otherwise the method throws instead of returning.
     */
    @NonNull
    public static HomeFrameAiNutritionBlockNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets any failed lookup jump past the constructor call to the error
        // path with break, while id keeps the value that failed. The compiler accepts id's missing
        // initial value because every break follows an assignment to it, and completing the block
        // always means returning.
        missingId: {
            // This cast runs before any lookup, so a non-FrameLayout root throws
            // ClassCastException and never reaches the missing-ID message.
            FrameLayout frame = (FrameLayout) rootView;

            // id is assigned before each lookup, so after a break it holds exactly the ID whose
            // view was not found.
            id = R.id.buttons_div;
            // ViewBindings.findChildViewById searches the views below rootView and returns null
            // when none carries the ID. If an ID appears more than once, the first match the
            // search meets is bound.
            View buttonsDiv = ViewBindings.findChildViewById(rootView, id);
            if (buttonsDiv == null) {
                break missingId;
            }

            id = R.id.calories_add;
            MaterialButton caloriesAdd = ViewBindings.findChildViewById(rootView, id);
            if (caloriesAdd == null) {
                break missingId;
            }

            id = R.id.calories_block_padding_down;
            Space caloriesBlockPaddingDown = ViewBindings.findChildViewById(rootView, id);
            if (caloriesBlockPaddingDown == null) {
                break missingId;
            }

            id = R.id.calories_calculations_div;
            View caloriesCalculationsDiv = ViewBindings.findChildViewById(rootView, id);
            if (caloriesCalculationsDiv == null) {
                break missingId;
            }

            id = R.id.calories_card;
            CardViewConstraint caloriesCard = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in this fixed order and stop at the first null, so only one missing ID
            // is ever reported. For example, if calories_card is absent: buttons_div through
            // calories_calculations_div are found, id becomes calories_card, the lookup returns
            // null, the break skips every later ID, and the message names calories_card.
            if (caloriesCard == null) {
                break missingId;
            }

            id = R.id.calories_edit;
            MaterialButton caloriesEdit = ViewBindings.findChildViewById(rootView, id);
            if (caloriesEdit == null) {
                break missingId;
            }

            id = R.id.calories_food_icon;
            AppCompatImageView caloriesFoodIcon = ViewBindings.findChildViewById(rootView, id);
            if (caloriesFoodIcon == null) {
                break missingId;
            }

            id = R.id.calories_metabolic;
            AppCompatTextView caloriesMetabolic = ViewBindings.findChildViewById(rootView, id);
            if (caloriesMetabolic == null) {
                break missingId;
            }

            id = R.id.calories_metabolic_cal;
            AppCompatTextView caloriesMetabolicCal = ViewBindings.findChildViewById(rootView, id);
            if (caloriesMetabolicCal == null) {
                break missingId;
            }

            id = R.id.calories_metabolic_descr;
            AppCompatTextView caloriesMetabolicDescr = ViewBindings.findChildViewById(rootView, id);
            if (caloriesMetabolicDescr == null) {
                break missingId;
            }

            id = R.id.calories_metabolic_icon;
            AppCompatImageView caloriesMetabolicIcon = ViewBindings.findChildViewById(rootView, id);
            if (caloriesMetabolicIcon == null) {
                break missingId;
            }

            id = R.id.calories_progress;
            // The generic return type is inferred as CircularProgressBar, so a view with this ID
            // but of a different class fails with ClassCastException at this assignment, not with
            // the missing-view exception. The same holds for every typed lookup here.
            CircularProgressBar caloriesProgress = ViewBindings.findChildViewById(rootView, id);
            if (caloriesProgress == null) {
                break missingId;
            }

            id = R.id.calories_remaining;
            AppCompatTextView caloriesRemaining = ViewBindings.findChildViewById(rootView, id);
            if (caloriesRemaining == null) {
                break missingId;
            }

            id = R.id.calories_remaining_cal;
            AppCompatTextView caloriesRemainingCal = ViewBindings.findChildViewById(rootView, id);
            if (caloriesRemainingCal == null) {
                break missingId;
            }

            id = R.id.calories_remaining_remaining;
            AppCompatTextView caloriesRemainingRemaining = ViewBindings.findChildViewById(rootView, id);
            if (caloriesRemainingRemaining == null) {
                break missingId;
            }

            id = R.id.calories_subtitle;
            AppCompatTextView caloriesSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (caloriesSubtitle == null) {
                break missingId;
            }

            id = R.id.calories_summ_icon;
            AppCompatImageView caloriesSummIcon = ViewBindings.findChildViewById(rootView, id);
            if (caloriesSummIcon == null) {
                break missingId;
            }

            id = R.id.calories_title;
            AppCompatTextView caloriesTitle = ViewBindings.findChildViewById(rootView, id);
            if (caloriesTitle == null) {
                break missingId;
            }

            id = R.id.calories_training_icon;
            AppCompatImageView caloriesTrainingIcon = ViewBindings.findChildViewById(rootView, id);
            if (caloriesTrainingIcon == null) {
                break missingId;
            }

            id = R.id.carbohydrates;
            AppCompatTextView carbohydrates = ViewBindings.findChildViewById(rootView, id);
            if (carbohydrates == null) {
                break missingId;
            }

            id = R.id.carbohydrates_descr;
            AppCompatTextView carbohydratesDescr = ViewBindings.findChildViewById(rootView, id);
            if (carbohydratesDescr == null) {
                break missingId;
            }

            id = R.id.carbohydrates_goal;
            AppCompatTextView carbohydratesGoal = ViewBindings.findChildViewById(rootView, id);
            if (carbohydratesGoal == null) {
                break missingId;
            }

            id = R.id.carbohydrates_icon;
            AppCompatImageView carbohydratesIcon = ViewBindings.findChildViewById(rootView, id);
            if (carbohydratesIcon == null) {
                break missingId;
            }

            id = R.id.enter_meal;
            MaterialButton enterMeal = ViewBindings.findChildViewById(rootView, id);
            if (enterMeal == null) {
                break missingId;
            }

            id = R.id.fat;
            AppCompatTextView fat = ViewBindings.findChildViewById(rootView, id);
            if (fat == null) {
                break missingId;
            }

            id = R.id.fat_descr;
            AppCompatTextView fatDescr = ViewBindings.findChildViewById(rootView, id);
            if (fatDescr == null) {
                break missingId;
            }

            id = R.id.fat_goal;
            AppCompatTextView fatGoal = ViewBindings.findChildViewById(rootView, id);
            if (fatGoal == null) {
                break missingId;
            }

            id = R.id.fat_icon;
            AppCompatImageView fatIcon = ViewBindings.findChildViewById(rootView, id);
            if (fatIcon == null) {
                break missingId;
            }

            id = R.id.fiber;
            AppCompatTextView fiber = ViewBindings.findChildViewById(rootView, id);
            if (fiber == null) {
                break missingId;
            }

            id = R.id.fiber_descr;
            AppCompatTextView fiberDescr = ViewBindings.findChildViewById(rootView, id);
            if (fiberDescr == null) {
                break missingId;
            }

            id = R.id.fiber_goal;
            AppCompatTextView fiberGoal = ViewBindings.findChildViewById(rootView, id);
            if (fiberGoal == null) {
                break missingId;
            }

            id = R.id.fiber_icon;
            AppCompatImageView fiberIcon = ViewBindings.findChildViewById(rootView, id);
            if (fiberIcon == null) {
                break missingId;
            }

            id = R.id.food;
            AppCompatTextView food = ViewBindings.findChildViewById(rootView, id);
            if (food == null) {
                break missingId;
            }

            id = R.id.food_cal;
            AppCompatTextView foodCal = ViewBindings.findChildViewById(rootView, id);
            if (foodCal == null) {
                break missingId;
            }

            id = R.id.food_descr;
            AppCompatTextView foodDescr = ViewBindings.findChildViewById(rootView, id);
            if (foodDescr == null) {
                break missingId;
            }

            id = R.id.goal_div;
            // Declared as View, so any view class carrying goal_div passes this lookup; only its
            // absence can make it fail.
            View goalDiv = ViewBindings.findChildViewById(rootView, id);
            if (goalDiv == null) {
                break missingId;
            }

            id = R.id.goal_title;
            AppCompatTextView goalTitle = ViewBindings.findChildViewById(rootView, id);
            if (goalTitle == null) {
                break missingId;
            }

            id = R.id.goal_value;
            AppCompatTextView goalValue = ViewBindings.findChildViewById(rootView, id);
            if (goalValue == null) {
                break missingId;
            }

            id = R.id.history;
            MaterialButton history = ViewBindings.findChildViewById(rootView, id);
            if (history == null) {
                break missingId;
            }

            id = R.id.professional_open_nutrition;
            MaterialButton professionalOpenNutrition = ViewBindings.findChildViewById(rootView, id);
            if (professionalOpenNutrition == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_barrier;
            // The Barrier is searched like a visible view, so the layout must contain one under
            // progress_barrier or bind stops here.
            Barrier progressBarrier = ViewBindings.findChildViewById(rootView, id);
            if (progressBarrier == null) {
                break missingId;
            }

            id = R.id.progress_bottom_div;
            View progressBottomDiv = ViewBindings.findChildViewById(rootView, id);
            if (progressBottomDiv == null) {
                break missingId;
            }

            id = R.id.protein;
            AppCompatTextView protein = ViewBindings.findChildViewById(rootView, id);
            if (protein == null) {
                break missingId;
            }

            id = R.id.protein_descr;
            AppCompatTextView proteinDescr = ViewBindings.findChildViewById(rootView, id);
            if (proteinDescr == null) {
                break missingId;
            }

            id = R.id.protein_goal;
            AppCompatTextView proteinGoal = ViewBindings.findChildViewById(rootView, id);
            if (proteinGoal == null) {
                break missingId;
            }

            id = R.id.protein_icon;
            AppCompatImageView proteinIcon = ViewBindings.findChildViewById(rootView, id);
            if (proteinIcon == null) {
                break missingId;
            }

            id = R.id.scan_meal;
            MaterialButton scanMeal = ViewBindings.findChildViewById(rootView, id);
            if (scanMeal == null) {
                break missingId;
            }

            id = R.id.show_meal;
            MaterialButton showMeal = ViewBindings.findChildViewById(rootView, id);
            if (showMeal == null) {
                break missingId;
            }

            id = R.id.summ;
            AppCompatTextView summ = ViewBindings.findChildViewById(rootView, id);
            if (summ == null) {
                break missingId;
            }

            id = R.id.summ_cal;
            AppCompatTextView summCal = ViewBindings.findChildViewById(rootView, id);
            if (summCal == null) {
                break missingId;
            }

            id = R.id.summ_descr;
            AppCompatTextView summDescr = ViewBindings.findChildViewById(rootView, id);
            if (summDescr == null) {
                break missingId;
            }

            id = R.id.training;
            AppCompatTextView training = ViewBindings.findChildViewById(rootView, id);
            if (training == null) {
                break missingId;
            }

            id = R.id.training_cal;
            AppCompatTextView trainingCal = ViewBindings.findChildViewById(rootView, id);
            if (trainingCal == null) {
                break missingId;
            }

            // Last lookup in the chain. Passing its null check means every required ID resolved
            // and control falls through to the constructor call.
            id = R.id.training_descr;
            AppCompatTextView trainingDescr = ViewBindings.findChildViewById(rootView, id);
            if (trainingDescr == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The argument order must match the
            // constructor's parameter order exactly, because many adjacent parameters share a type
            // and a swapped pair would still compile.
            return new HomeFrameAiNutritionBlockNewBinding((FrameLayout) rootView, frame,
                    buttonsDiv, caloriesAdd, caloriesBlockPaddingDown, caloriesCalculationsDiv,
                    caloriesCard, caloriesEdit, caloriesFoodIcon, caloriesMetabolic,
                    caloriesMetabolicCal, caloriesMetabolicDescr, caloriesMetabolicIcon,
                    caloriesProgress, caloriesRemaining, caloriesRemainingCal,
                    caloriesRemainingRemaining, caloriesSubtitle, caloriesSummIcon, caloriesTitle,
                    caloriesTrainingIcon, carbohydrates, carbohydratesDescr, carbohydratesGoal,
                    carbohydratesIcon, enterMeal, fat, fatDescr, fatGoal, fatIcon, fiber,
                    fiberDescr, fiberGoal, fiberIcon, food, foodCal, foodDescr, goalDiv,
                    goalTitle, goalValue, history, professionalOpenNutrition, progress,
                    progressBarrier, progressBottomDiv, protein, proteinDescr, proteinGoal,
                    proteinIcon, scanMeal, showMeal, summ, summCal, summDescr, training,
                    trainingCal, trainingDescr);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name of the form package:id/entry, so the message shows, for example, id/calories_card
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and of both inflate overloads
        // get either a complete binding or an exception, never a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
