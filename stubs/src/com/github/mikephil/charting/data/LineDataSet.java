// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: a plain line chart.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of one line, drawn in one colour, with or without a circle on each point.
 */
public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = Color.GRAY;
    private int circleColor = Color.GRAY;
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void addEntry(Entry e) {
        entries.add(e);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }
}
