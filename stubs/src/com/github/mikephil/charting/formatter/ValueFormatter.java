// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: a plain bar chart.
package com.github.mikephil.charting.formatter;

/**
 * Turns an axis value into its label.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public int getDecimalDigits() {
        return 0;
    }
}
