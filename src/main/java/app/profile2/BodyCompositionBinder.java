/*
 * Fills a body-composition panel with the values of one BodyScale reading. The constructor finds
 * eight title, eight value and eight info views by id. When an info listener is given, it also
 * builds a BodyCompositionInfoPresenter over the same view, shows the info views and sets the
 * titles to the default typeface. bindMetrics then passes the reading to that presenter, writes
 * each formatted value, and picks how many lines each title may use.
 */
package app.profile2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.model3.BodyScale;
import app.profile.adapter.StreamEventListener;
import app.util2.StringFormatter;

import de.aiFitness.R;

public class BodyCompositionBinder {
    private final TextView weightTitle;
    private final TextView bioAgeTitle;
    private final TextView metabolicTitle;
    private final TextView visceralFatTitle;
    private final TextView waterTitle;
    private final TextView muscleTitle;
    private final TextView muscleProteinTitle;
    private final TextView bodyFatTitle;

    private final TextView weightValue;
    private final TextView waterValue;
    private final TextView muscleValue;
    private final TextView bodyFatValue;
    private final TextView bioAgeValue;
    private final TextView metabolicValue;
    private final TextView visceralFatValue;
    private final TextView muscleProteinValue;

    private final View waterInfo;
    private final View muscleInfo;
    private final View muscleProteinInfo;
    private final View bodyFatInfo;
    private final View weightInfo;
    private final View bioAgeInfo;
    private final View metabolicInfo;
    private final View visceralFatInfo;
    private Context context;
    /**
     * Used as the unit for every mass value (weight, water, muscle, fat, protein); rateUnit is
     * used only for the metabolic rate.
     */
    private String unit;
    private String rateUnit;
    /**
     * Null when no info listener was given, in which case bindMetrics skips passing the reading
     * on.
     */
    private BodyCompositionInfoPresenter infoPresenter;

    public BodyCompositionBinder(View view, String unit, String rateUnit, StreamEventListener infoListener) {
        weightTitle = view.findViewById(R.id.weight_title);
        bioAgeTitle = view.findViewById(R.id.bioage_title);
        metabolicTitle = view.findViewById(R.id.metabolic_title);
        visceralFatTitle = view.findViewById(R.id.visceral_fat_title);
        waterTitle = view.findViewById(R.id.water_title);
        muscleTitle = view.findViewById(R.id.muscle_title);
        muscleProteinTitle = view.findViewById(R.id.muscle_protein_title);
        bodyFatTitle = view.findViewById(R.id.bodyfat_title);
        weightValue = view.findViewById(R.id.weight_value);
        waterValue = view.findViewById(R.id.water_value);
        muscleValue = view.findViewById(R.id.muscle_value);
        bodyFatValue = view.findViewById(R.id.bodyfat_value);
        bioAgeValue = view.findViewById(R.id.bioage_value);
        metabolicValue = view.findViewById(R.id.metabolic_value);
        visceralFatValue = view.findViewById(R.id.visceral_fat_value);
        muscleProteinValue = view.findViewById(R.id.muscle_protein_value);
        waterInfo = view.findViewById(R.id.water_info);
        muscleInfo = view.findViewById(R.id.muscle_info);
        muscleProteinInfo = view.findViewById(R.id.muscle_protein_info);
        bodyFatInfo = view.findViewById(R.id.bodyfat_info);
        weightInfo = view.findViewById(R.id.weight_info);
        bioAgeInfo = view.findViewById(R.id.bioage_info);
        metabolicInfo = view.findViewById(R.id.metabolic_info);
        visceralFatInfo = view.findViewById(R.id.visceral_fat_info);

        context = view.getContext();
        this.unit = unit;
        this.rateUnit = rateUnit;
        // Without a listener no presenter is built, so nothing in this class wires the info views
        // to clicks and they keep the layout's visibility.
        if (infoListener != null) {
            infoPresenter = new BodyCompositionInfoPresenter(view, infoListener);

            waterInfo.setVisibility(View.VISIBLE);
            muscleInfo.setVisibility(View.VISIBLE);
            muscleProteinInfo.setVisibility(View.VISIBLE);
            bodyFatInfo.setVisibility(View.VISIBLE);
            weightInfo.setVisibility(View.VISIBLE);
            bioAgeInfo.setVisibility(View.VISIBLE);
            metabolicInfo.setVisibility(View.VISIBLE);
            visceralFatInfo.setVisibility(View.VISIBLE);

            // Only in the info-enabled case are the titles set to the plain default face.
            Typeface defaultTypeface = Typeface.DEFAULT;
            weightTitle.setTypeface(defaultTypeface);
            bioAgeTitle.setTypeface(defaultTypeface);
            metabolicTitle.setTypeface(defaultTypeface);
            visceralFatTitle.setTypeface(defaultTypeface);
            waterTitle.setTypeface(defaultTypeface);
            muscleTitle.setTypeface(defaultTypeface);
            muscleProteinTitle.setTypeface(defaultTypeface);
            bodyFatTitle.setTypeface(defaultTypeface);
        }
    }

    /**
     * Maps levels 1 to 5 to labels running from very good to very high; any other value, such as
     * 0, 6 or a negative number, gets the unknown label. Being static, it needs only a Context
     * from the caller.
     */
    public static String visceralFatLabel(int fatLevel, Context c) {
        switch (fatLevel) {
            case 1:
                return c.getString(R.string.very_good);

            case 2:
                return c.getString(R.string.good);

            case 3:
                return c.getString(R.string.over_standard);

            case 4:
                return c.getString(R.string.high);

            case 5:
                return c.getString(R.string.very_high);

            default:
                return c.getString(R.string.unknown_visc_fat);
        }
    }

    /**
     * Allows a second line only where the title can wrap: a title such as 'Body fat' contains a
     * space and gets 2 lines, while 'Weight' has neither a space nor a soft hyphen and is held to
     * 1.
     */
    private void fitLines(TextView textView) {
        String text = textView.getText().toString();
        if (text.contains(" ") || text.contains("\u00ad")) { // second string is a soft hyphen
            textView.setMaxLines(2);
        } else {
            textView.setMaxLines(1);
        }
    }

    /**
     * The reading must not be null, as its fields are read directly. The presenter gets it first,
     * so info taps after this call show ranges taken from this reading.
     */
    public void bindMetrics(BodyScale bs) {
        if (infoPresenter != null) {
            infoPresenter.setBodyComposition(bs);
        }
        weightValue.setText(StringFormatter.formatValue(bs.weight, unit));
        waterValue.setText(StringFormatter.formatValue(bs.total_body_water, unit));
        muscleValue.setText(StringFormatter.formatValue(bs.skeletal_muscle_mass, unit));
        bodyFatValue.setText(StringFormatter.formatValue(bs.fm_fat_mass, unit));

        // Biological age is passed an empty unit string rather than unit or rateUnit.
        bioAgeValue.setText(StringFormatter.formatValue(bs.biological_age, ""));
        metabolicValue.setText(StringFormatter.formatValue(bs.bacal_metabolic_rate, rateUnit));
        visceralFatValue.setText(visceralFatLabel(bs.muscle_mass_assessment, context));
        muscleProteinValue.setText(StringFormatter.formatValue(bs.protein_mass, unit));

        // Titles are sized after the values are set, and each depends only on its own current
        // text.
        fitLines(weightTitle);
        fitLines(bioAgeTitle);
        fitLines(metabolicTitle);
        fitLines(visceralFatTitle);
        fitLines(waterTitle);
        fitLines(muscleTitle);
        fitLines(muscleProteinTitle);
        fitLines(bodyFatTitle);
    }
}
