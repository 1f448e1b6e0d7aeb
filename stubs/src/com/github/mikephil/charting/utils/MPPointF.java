// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: a plain bar chart.
package com.github.mikephil.charting.utils;

/**
 * A point; as a label anchor, the share of the label's width and height that lies before it.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
