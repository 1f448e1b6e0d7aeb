// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: a plain bar chart.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Label style and range of an axis.
 */
public class AxisBase extends ComponentBase {
    protected float textSize = 10f;
    protected Typeface typeface;
    protected int textColor = Color.DKGRAY;
    protected boolean drawGridLines = true;
    protected float axisMinimum = Float.NaN;
    protected float axisMaximum = Float.NaN;

    /** The label size in dp. */
    public void setTextSize(float size) {
        // The size is kept as given, in dp, unlike MPAndroidChart, which clamps it to 6 to 24 and
        // stores it in pixels, as getTextSize then returns.
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
