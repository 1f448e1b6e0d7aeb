/*
 * Turns taps on a panel's eight info views into description events for a StreamEventListener. The
 * constructor finds the title views and wires each info view to its handler. Each handler sends
 * the title's current text as the action, plus a description string and a result text. For body
 * fat, muscle, protein and water, the result depends on the reading stored by setBodyComposition:
 * before one is stored it is empty, or zero for muscle.
 */
package app.profile2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.model3.BodyScale;
import app.profile.adapter.StreamEventListener;

import de.aiFitness.R;

import java.util.Locale;

public class BodyCompositionInfoPresenter {
    private StreamEventListener listener;
    private TextView weightTitle;
    private TextView bioAgeTitle;
    private TextView metabolicTitle;
    private TextView visceralFatTitle;
    private TextView waterTitle;
    private TextView muscleTitle;
    private TextView muscleProteinTitle;
    private TextView bodyFatTitle;
    /**
     * Null until setBodyComposition is called; each show method that reads it checks for null
     * first.
     */
    private BodyScale bodyComposition;
    private Context context;

    public BodyCompositionInfoPresenter(View view, StreamEventListener streamListener) {
        weightTitle = view.findViewById(R.id.weight_title);
        bioAgeTitle = view.findViewById(R.id.bioage_title);
        metabolicTitle = view.findViewById(R.id.metabolic_title);
        visceralFatTitle = view.findViewById(R.id.visceral_fat_title);
        waterTitle = view.findViewById(R.id.water_title);
        muscleTitle = view.findViewById(R.id.muscle_title);
        muscleProteinTitle = view.findViewById(R.id.muscle_protein_title);
        bodyFatTitle = view.findViewById(R.id.bodyfat_title);
        view.findViewById(R.id.water_info).setOnClickListener(v -> onWaterInfoClick(v));
        view.findViewById(R.id.muscle_info).setOnClickListener(v -> onMuscleInfoClick(v));
        view.findViewById(R.id.muscle_protein_info).setOnClickListener(v -> onMuscleProteinInfoClick(v));
        view.findViewById(R.id.bodyfat_info).setOnClickListener(v -> onBodyFatInfoClick(v));
        view.findViewById(R.id.weight_info).setOnClickListener(v -> onWeightInfoClick(v));
        view.findViewById(R.id.bioage_info).setOnClickListener(v -> onBioAgeInfoClick(v));
        view.findViewById(R.id.metabolic_info).setOnClickListener(v -> onMetabolicInfoClick(v));
        view.findViewById(R.id.visceral_fat_info).setOnClickListener(v -> onVisceralFatInfoClick(v));
        context = view.getContext();
        listener = streamListener;
    }

    /**
     * Does nothing when no listener was given. The action is read from the title at tap time, so
     * it follows whatever text the title holds then.
     */
    private void showDescription(TextView titleView, int descriptionRes, String resultText) {
        if (listener != null) {
            Context c = titleView.getContext();
            String action = titleView.getText().toString();
            String desc = c.getString(descriptionRes);
            listener.onStreamAction(action, desc, resultText);
        }
    }

    /**
     * Locale.ROOT keeps a dot as the decimal separator in any device locale; lower 12.0 and upper
     * 18.5 give the standard_values text followed by ': 12.0 — 18.5'.
     */
    private String formatStandardRange(Context c, float lower, float upper) {
        return c.getString(R.string.standard_values) + ": " + String.format(Locale.ROOT, "%.1f — %.1f", lower, upper);
    }

    private void onWaterInfoClick(View view) {
        showWaterDescription();
    }

    private void onMuscleInfoClick(View view) {
        showMuscleDescription();
    }

    private void onMuscleProteinInfoClick(View view) {
        showMuscleProteinDescription();
    }

    private void onBodyFatInfoClick(View view) {
        showBodyFatDescription();
    }

    private void onWeightInfoClick(View view) {
        showWeightDescription();
    }

    private void onBioAgeInfoClick(View view) {
        showBioAgeDescription();
    }

    private void onMetabolicInfoClick(View view) {
        showMetabolicDescription();
    }

    private void onVisceralFatInfoClick(View view) {
        showVisceralFatDescription();
    }

    /**
     * The bio age, metabolic, weight and visceral fat descriptions always send an empty result
     * text.
     */
    private void showBioAgeDescription() {
        showDescription(bioAgeTitle, R.string.bioage_desc, "");
    }

    private void showBodyFatDescription() {
        if (bodyComposition == null) {
            showDescription(bodyFatTitle, R.string.body_fat_desc, "");
        } else {
            showDescription(bodyFatTitle, R.string.body_fat_desc, formatStandardRange(context, bodyComposition.fat_mass_normal_range_lower_limit,
                    bodyComposition.fat_mass_normal_range_upper_limit));
        }
    }

    private void showMetabolicDescription() {
        showDescription(metabolicTitle, R.string.metabolic_desc, "");

    }

    /**
     * Checks the listener itself, because this method builds the description with a format
     * argument instead of going through showDescription.
     */
    private void showMuscleDescription() {
        if (listener == null) {
            return;
        }

        Context c = muscleTitle.getContext();
        // Without a reading, a bold 0 fills the description's placeholder and the result ends in
        // ': 0'.
        if (bodyComposition == null) {
            String bold = "<b>0</b>";
            String desc = c.getString(R.string.muscle_mass_desc, bold);
            String result = c.getString(R.string.muscle_info_result) + ": 0";
            listener.onStreamAction(muscleTitle.getText().toString(), desc, result);
            return;
        }

        String res;
        // Rates the standardization value against fixed thresholds: 85 is below standard, anything
        // from 90 up to just under 110 (for example 100) is standard, and 110 or more is above.
        if (bodyComposition.smm_standardization < 90) {
            res = c.getString(R.string.below_standard);
        } else if (bodyComposition.smm_standardization < 110) {
            res = c.getString(R.string.standard);
        } else {
            res = c.getString(R.string.above_standard);
        }

        // The muscle mass is wrapped in bold tags and passed as the argument for the description's
        // format placeholder.
        String bold = "<b>" + bodyComposition.skeletal_muscle_mass + "</b>";
        String desc = c.getString(R.string.muscle_mass_desc, bold);
        String result = c.getString(R.string.muscle_info_result) + ": " + res;
        listener.onStreamAction(muscleTitle.getText().toString(), desc, result);
    }

    private void showMuscleProteinDescription() {
        if (bodyComposition == null) {
            showDescription(muscleProteinTitle, R.string.muscle_protein_desc, "");
        } else {
            showDescription(muscleProteinTitle, R.string.muscle_protein_desc, formatStandardRange(context, bodyComposition.protein_normal_range_lower_limit,
                    bodyComposition.protein_normal_range_upper_limit));
        }
    }

    private void showWaterDescription() {
        if (bodyComposition == null) {
            showDescription(waterTitle, R.string.body_water_desc, "");
        } else {
            // The water range adds the extracellular and intracellular limits. Lower limits 12.0
            // and 20.0 with upper limits 15.0 and 25.0 give ': 32.0 — 47.0'.
            showDescription(waterTitle, R.string.body_water_desc, formatStandardRange(context,
                    bodyComposition.ecw_normal_range_lower_limit + bodyComposition.icw_range_lower,
                    bodyComposition.ecw_normal_range_upper_limit + bodyComposition.icw_range_upper));
        }
    }

    private void showWeightDescription() {
        showDescription(weightTitle, R.string.weight_desc, "");
    }

    private void showVisceralFatDescription() {
        showDescription(visceralFatTitle, R.string.visceral_fat_desc, "");
    }

    /**
     * BodyCompositionBinder.bindMetrics passes each reading here; passing null brings back the
     * empty and zero results.
     */
    public void setBodyComposition(BodyScale bodyComp) {
        this.bodyComposition = bodyComp;
    }
}
