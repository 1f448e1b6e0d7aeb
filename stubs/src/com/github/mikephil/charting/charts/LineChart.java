// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: a plain line chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * The lines of a LineData over its whole x range, from the left axis minimum (or the lowest
 * value) to the highest value, with the value range labelled on the enabled axes. No zoom or
 * highlight gestures: the whole data always stays in view.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean doubleTapToZoom;
    private boolean scaleEnabled;
    private boolean highlightPerDrag;
    private boolean highlightPerTap;
    private float minOffset = 15f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return description;
    }

    /**
     * The legend and the description are kept only for their settings and are never drawn here,
     * unlike MPAndroidChart, which draws both by default.
     */
    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * These four gesture setters only store their flags, which nothing reads; unlike
     * MPAndroidChart, there is no zoom, drag or highlight gesture for them to turn on or off.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** The space around the lines in dp. */
    public void setMinOffset(float offsetDp) {
        minOffset = offsetDp;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    /** Redraws after the data changed. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** The whole x range is always in view, so moving the view to a value only redraws. */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        invalidate();
    }

    private float px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float offset = px(minOffset);
        float labelSize = px(axisLeft.getTextSize());
        float left = getPaddingLeft() + offset + (axisLeft.isEnabled() ? labelSize * 3 : 0);
        float right = getWidth() - getPaddingRight() - offset - (axisRight.isEnabled() ? labelSize * 3 : 0);
        float top = getPaddingTop() + offset;
        float bottom = getHeight() - getPaddingBottom() - offset - (xAxis.isEnabled() ? labelSize * 1.5f : 0);
        float xMin = data.getXMin();
        float xRange = Math.max(data.getXMax() - xMin, 1f);
        float yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? data.getYMin() : axisLeft.getAxisMinimum();
        float yRange = Math.max(data.getYMax() - yMin, 1f);
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            linePaint.setStrokeWidth(px(1));
            for (int i = 0; i < entries.size(); i++) {
                float x = left + (entries.get(i).getX() - xMin) / xRange * (right - left);
                float y = bottom - (entries.get(i).getY() - yMin) / yRange * (bottom - top);
                if (i > 0) {
                    float px = left + (entries.get(i - 1).getX() - xMin) / xRange * (right - left);
                    float py = bottom - (entries.get(i - 1).getY() - yMin) / yRange * (bottom - top);
                    linePaint.setColor(set.getColor());
                    canvas.drawLine(px, py, x, y, linePaint);
                }
                if (set.isDrawCirclesEnabled()) {
                    linePaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, px(3), linePaint);
                }
            }
        }
        labelPaint.setTextSize(labelSize);
        if (axisLeft.isEnabled()) {
            labelPaint.setColor(axisLeft.getTextColor());
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            // Only the top and bottom of the value range get a label, with no grid lines, where
            // MPAndroidChart spreads several labels and grid lines over each axis.
            canvas.drawText(String.valueOf((int) (yMin + yRange)), left - labelSize / 2, top + labelSize, labelPaint);
            canvas.drawText(String.valueOf((int) yMin), left - labelSize / 2, bottom, labelPaint);
        }
        if (axisRight.isEnabled()) {
            labelPaint.setColor(axisRight.getTextColor());
            labelPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(String.valueOf((int) (yMin + yRange)), right + labelSize / 2, top + labelSize, labelPaint);
            canvas.drawText(String.valueOf((int) yMin), right + labelSize / 2, bottom, labelPaint);
        }
        if (xAxis.isEnabled()) {
            labelPaint.setColor(xAxis.getTextColor());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + labelSize * 1.5f : top - labelSize / 2;
            labelPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(xAxis.getFormattedLabel(xMin), left, y, labelPaint);
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(xAxis.getFormattedLabel(xMin + xRange), right, y, labelPaint);
        }
    }
}
