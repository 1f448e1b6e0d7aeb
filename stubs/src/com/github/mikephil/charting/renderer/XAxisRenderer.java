// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: a plain bar chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the labels under the bars; where they would overlap only every n-th label is drawn.
 */
public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    /**
     * Styles the label paint from the axis (text size in px) and draws the labels on the line
     * under the content area.
     */
    public void renderAxisLabels(Canvas c, float textSizePx) {
        mAxisLabelPaint.setTextSize(textSizePx);
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        float pos = mViewPortHandler.contentBottom() - mAxisLabelPaint.ascent();
        drawLabels(c, pos, new MPPointF(0.5f, 0f));
    }

    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        int first = (int) Math.ceil(mTrans.getXMin());
        int last = (int) Math.floor(mTrans.getXMax());
        if (last < first) {
            return;
        }
        float widest = 0f;
        for (int x = first; x <= last; x++) {
            widest = Math.max(widest, mAxisLabelPaint.measureText(mXAxis.getFormattedLabel(x)));
        }
        float slot = mViewPortHandler.contentWidth() / (last - first + 1);
        int step = slot <= 0f ? 1 : Math.max(1, (int) Math.ceil(widest * 1.2f / slot));
        for (int x = first; x <= last; x += step) {
            c.drawText(mXAxis.getFormattedLabel(x), mTrans.pixelX(x), pos, mAxisLabelPaint);
        }
    }
}
