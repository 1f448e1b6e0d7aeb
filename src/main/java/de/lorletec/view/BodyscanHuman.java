/*
 * Stacks five plain TextViews vertically, created in code in the order trunk, left arm, right arm,
 * left leg, right leg. Each setter replaces one line's whole text. The mass has one decimal in the
 * device locale, and the limb setters put a string resource in front of it.
 */
package de.lorletec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.Locale;

/**
 * Body scan figure: the mass of the trunk and of each limb of one scan, one line each; a limb's
 * line starts with its name.
 */
public class BodyscanHuman extends LinearLayout {
    private final TextView body;
    private final TextView leftArm;
    private final TextView rightArm;
    private final TextView leftLeg;
    private final TextView rightLeg;

    public BodyscanHuman(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        body = addLine();
        leftArm = addLine();
        rightArm = addLine();
        leftLeg = addLine();
        rightLeg = addLine();
    }

    /**
     * The addView order is the display order, so the constructor's call order fixes the layout.
     */
    private TextView addLine() {
        TextView line = new TextView(getContext());
        addView(line);
        return line;
    }

    public void setBody(float mass) {
        body.setText(format(mass));
    }

    public void setLeftArm(float mass, @StringRes int label) {
        showLimb(leftArm, mass, label);
    }

    public void setRightArm(float mass, @StringRes int label) {
        showLimb(rightArm, mass, label);
    }

    public void setLeftLeg(float mass, @StringRes int label) {
        showLimb(leftLeg, mass, label);
    }

    public void setRightLeg(float mass, @StringRes int label) {
        showLimb(rightLeg, mass, label);
    }

    private void showLimb(TextView line, float mass, @StringRes int label) {
        // With mass 3.46, the line reads the label, a colon and a space, then 3.5.
        line.setText(getContext().getString(label) + ": " + format(mass));
    }

    private static String format(float mass) {
        // The default locale sets the decimal mark, so 3.46 shows as 3,5 in German.
        return String.format(Locale.getDefault(), "%.1f", mass);
    }
}
