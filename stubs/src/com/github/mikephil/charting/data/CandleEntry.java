// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: a plain bar chart.
package com.github.mikephil.charting.data;

/**
 * One candle: its x position, its high and low and its open and close values. The plain bar chart
 * draws it as a bar from zero up to its high.
 */
public class CandleEntry extends BarEntry {

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, shadowH);
    }
}
