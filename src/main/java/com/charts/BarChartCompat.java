/*
 * Subclasses the MPAndroidChart BarChart only to pass through both view constructors, so layouts
 * can inflate it with attributes.
 */
package com.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * The bar chart of the app's layouts.
 */
public class BarChartCompat extends BarChart {

    public BarChartCompat(Context context) {
        super(context);
    }

    public BarChartCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
