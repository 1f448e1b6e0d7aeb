// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: a plain bar chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets of a bar chart; later sets are drawn over earlier ones.
 */
public class BarData {
    private final List<BarDataSet> dataSets;
    private boolean drawValues = true;
    private float barWidth = 0.8f;

    public BarData(List<? extends BarDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : new ArrayList<>(dataSets);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** Width of a bar as a share of the distance between two x positions. */
    public float getBarWidth() {
        return barWidth;
    }

    public float getXMax() {
        float max = 0f;
        for (BarDataSet set : dataSets) {
            for (BarEntry e : set.getEntries()) {
                max = Math.max(max, e.getX());
            }
        }
        return max;
    }

    public float getYMax() {
        float max = 0f;
        for (BarDataSet set : dataSets) {
            for (BarEntry e : set.getEntries()) {
                max = Math.max(max, e.getY());
            }
        }
        return max;
    }
}
