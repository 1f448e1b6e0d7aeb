// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: a plain bar chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Bars from zero up to their values over the x positions of the data, with the x labels under
 * them and an optional description in the lower right corner.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer(viewPortHandler);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint descriptionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, transformer);
    private BarData data;
    private float extraTopOffset;
    private final Description description = new Description();
    /**
     * Tap highlighting starts off in this stub, unlike MPAndroidChart, where it is enabled by
     * default.
     */
    private boolean highlightPerTap;
    private BarEntry highlighted;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /**
     * The axis argument is ignored, and one transformer serves both sides, unlike MPAndroidChart,
     * which keeps a separate transformer for the left and the right axis.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return transformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Space above the bars in dp. */
    public void setExtraTopOffset(float offsetDp) {
        extraTopOffset = offsetDp;
    }

    public Description getDescription() {
        return description;
    }

    /** With it, a tap on a bar draws it in its set's highlight colour; a second tap clears it. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            BarEntry tapped = null;
            for (BarDataSet set : data.getDataSets()) {
                for (BarEntry e : set.getEntries()) {
                    RectF bounds = getBarBounds(e);
                    if (event.getX() >= bounds.left && event.getX() <= bounds.right) {
                        tapped = e;
                    }
                }
            }
            highlighted = tapped == highlighted ? null : tapped;
            invalidate();
        }
        return true;
    }

    /** Where the bar of the entry is drawn. */
    public RectF getBarBounds(BarEntry e) {
        layoutContent();
        float half = (data == null ? 0.8f : data.getBarWidth()) / 2f;
        return new RectF(transformer.pixelX(e.getX() - half), transformer.pixelY(e.getY()),
                transformer.pixelX(e.getX() + half), transformer.pixelY(0f));
    }

    private float px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void layoutContent() {
        float labelHeight = px(xAxis.getTextSize()) * 1.6f;
        viewPortHandler.setContent(getPaddingLeft() + px(4), getPaddingTop() + px(extraTopOffset),
                getWidth() - getPaddingRight() - px(4), getHeight() - getPaddingBottom() - labelHeight);
        float xMax = data == null ? 0f : data.getXMax();
        float yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? (data == null ? 0f : data.getYMax()) : axisLeft.getAxisMaximum();
        transformer.setRanges(-0.5f, xMax + 0.5f, yMax);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        layoutContent();
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) {
                List<BarEntry> entries = set.getEntries();
                for (int i = 0; i < entries.size(); i++) {
                    barPaint.setColor(entries.get(i) == highlighted ? set.getHighLightColor() : set.getColor(i));
                    canvas.drawRect(getBarBounds(entries.get(i)), barPaint);
                }
            }
        }
        xAxisRenderer.renderAxisLabels(canvas, px(xAxis.getTextSize()));
        if (!description.getText().isEmpty()) {
            descriptionPaint.setTextSize(px(10));
            descriptionPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), descriptionPaint);
        }
    }
}
