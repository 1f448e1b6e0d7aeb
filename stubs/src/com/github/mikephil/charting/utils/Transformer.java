// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: a plain bar chart.
package com.github.mikephil.charting.utils;

/**
 * Maps chart values to pixels of the content area: x from xMin to xMax across the width, y from
 * 0 at the bottom to yMax at the top.
 */
public class Transformer {
    private final ViewPortHandler viewPort;
    private float xMin;
    private float xMax = 1f;
    private float yMax = 1f;

    public Transformer(ViewPortHandler viewPort) {
        this.viewPort = viewPort;
    }

    public void setRanges(float xMin, float xMax, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax > xMin ? xMax : xMin + 1f;
        this.yMax = yMax > 0f ? yMax : 1f;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float pixelX(float x) {
        return viewPort.contentLeft() + (x - xMin) / (xMax - xMin) * viewPort.contentWidth();
    }

    public float pixelY(float y) {
        float share = Math.max(0f, Math.min(1f, y / yMax));
        return viewPort.contentBottom() - share * (viewPort.contentBottom() - viewPort.contentTop());
    }
}
