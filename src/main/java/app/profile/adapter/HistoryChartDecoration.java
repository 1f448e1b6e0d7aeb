/*
 * Draws a line chart over a RecyclerView of body-scale history columns. Each non-header child is
 * one measurement, and its weight, free_fat_mass, skeletal_muscle_mass and percentage_body_fat
 * values are plotted in four stacked horizontal bands, rows 2 to 5. The constructor turns resource
 * dimensions into paints and into pixels-per-unit scales taken from the adapter's value ranges, so
 * those ranges must be set before construction. onDrawOver then walks the visible children in
 * order and maps each value to a y with computeY. For each value it draws a segment to the next
 * visible child's value, then a labelled circle, then grid lines between the bands.
 */
package app.profile.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.aiFitness.R;
import de.lorletec.ui.profile.adapters.HistoryListAdapter;

import app.model3.BodyScale;
import app.util2.AppUtils;
import app.util2.StringFormatter;

public class HistoryChartDecoration extends RecyclerView.ItemDecoration {

    private Paint textPaint;
    /**
     * Scratch rect reused by drawDataPoint for text measurement, so no Rect is allocated per
     * label.
     */
    private final Rect textBounds;

    private float headerWidth;
    private float dataPadding;
    private float circleSize;
    private float circleOuterRadius;

    private Paint gridPaint;
    private Paint linePaint;
    private Paint fillPaint;
    private Paint circleStrokePaint;

    private int rowHeight;
    private int titleHeight;
    /**
     * Pixels per unit for each series: the usable band height (rowHeight minus dataPadding above
     * and below) divided by the adapter's range for that series.
     */
    private float weightScale;
    private float fatMassScale;
    private float muscleScale;
    private float fatScale;
    /**
     * Reused for every segment; drawSeriesLine rewinds it before each use.
     */
    private Path path;

    public HistoryChartDecoration(Context ctx, HistoryListAdapter adapter) {
        Resources res = ctx.getResources();
        float textSizePixels = AppUtils.getPixelDimension(res, R.dimen.bodycheck_history_text_size_dp);
        this.headerWidth = AppUtils.getPixelDimension(res, R.dimen.bodycheck_history_width_header);
        this.circleSize = AppUtils.getPixelDimension(res, R.dimen.bodycheck_history_data_circle_size);

        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(ContextCompat.getColor(ctx, R.color.primary_text));
        this.textPaint.setTextSize(textSizePixels);
        this.textBounds = new Rect();

        float linePixels = AppUtils.dpToPixelsFromMetrics(res.getDisplayMetrics(), 1);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setStrokeWidth(linePixels);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(ContextCompat.getColor(ctx, R.color.grey_600));

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.WHITE);

        // Circle radius plus one stroke width, the outer edge of the outlined circle.
        this.circleOuterRadius = circleSize + linePixels;

        this.circleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.circleStrokePaint.setStyle(Paint.Style.STROKE);
        this.circleStrokePaint.setStrokeWidth(linePixels);
        this.circleStrokePaint.setColor(ContextCompat.getColor(ctx, R.color.grey_600));

        this.gridPaint = new Paint();
        this.gridPaint.setStrokeWidth(linePixels);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setColor(ContextCompat.getColor(ctx, R.color.semitransparent_lighter));

        this.rowHeight = AppUtils.getPixelDimension(res, R.dimen.bodycheck_history_height);
        this.titleHeight = AppUtils.getPixelDimension(res, R.dimen.bodycheck_history_title_height);
        // The label text size is part of the padding, which leaves room for a label above a point
        // at the top of a band.
        this.dataPadding = textSizePixels + AppUtils.getPixelDimension(res, R.dimen.bodycheck_history_data_padding);

        // With rowHeight 100, dataPadding 15 and weightRange 35, weightScale is (100 - 30) / 35 =
        // 2 pixels per unit.
        this.weightScale = (this.rowHeight - this.dataPadding * 2) / adapter.weightRange;
        this.fatMassScale = (this.rowHeight - this.dataPadding * 2) / adapter.freeFatMassRange;
        this.muscleScale = (this.rowHeight - this.dataPadding * 2) / adapter.muscleMassRange;
        this.fatScale = (this.rowHeight - this.dataPadding * 2) / adapter.bodyFatRange;
        this.path = new Path();
    }

    // maps a value to its y coordinate inside the given chart row
    private float computeY(float value, float min, float scale, int row) {
        // The first two terms place a band's minimum dataPadding above the grid line at row *
        // rowHeight - titleHeight. Subtracting (value - min) * scale moves the point up, so min +
        // range lands dataPadding below the line of row - 1. Example with rowHeight 100,
        // titleHeight 20, dataPadding 15 and row 2: min gives 15 + 150 = 165, and min + range
        // gives 165 - 70 = 95.
        return dataPadding + (row * rowHeight - titleHeight - dataPadding * 2) - ((value-min) * scale);
    }

    private void drawGridLine(Canvas canvas, int left, int row, int right) {
        // A band boundary sits at row * rowHeight - titleHeight, the same base computeY uses, so
        // points of row r lie between the lines for r - 1 and r.
        canvas.drawLine(left, row * rowHeight - titleHeight, right, row * rowHeight - titleHeight, gridPaint);
    }

    private void drawGrid(Canvas canvas, RecyclerView parent) {
        int right = parent.getWidth();
        int left = 0;
        // Lines span the whole RecyclerView width, whatever the children's bounds; rows 2, 3 and 4
        // get a line, row 5 does not.
        drawGridLine(canvas, left, 2, right);
        drawGridLine(canvas, left, 3, right);
        drawGridLine(canvas, left, 4, right);
    }

    private void drawSeriesLine(Canvas canvas, float h_s, float h_e, float oldY, float value, float min, float scale, int row) {
        // rewind clears the previous segment but keeps the Path's allocated storage for reuse.
        this.path.rewind();
        // oldY is the current point's y, already computed by the caller; only the next value's y
        // is computed here, with the same row and scale so the segment stays in one band.
        this.path.moveTo(h_s, oldY);
        float newY = computeY(value, min, scale, row);
        this.path.lineTo(h_e, newY);
        canvas.drawPath(this.path, this.linePaint);
    }

    private void drawDataPoint(Canvas canvas, float centerX, float value, float centerY) {
        // white-filled circle with outline
        canvas.drawCircle(centerX, centerY, this.circleSize, this.fillPaint);
        canvas.drawCircle(centerX, centerY, this.circleSize, this.circleStrokePaint);
        String txt = StringFormatter.formatValue(value, "");
        // getTextBounds reports glyph bounds relative to the text origin on the baseline, so its
        // centre gives the offsets used below.
        this.textPaint.getTextBounds(txt, 0, txt.length(), this.textBounds);
        // Subtracting the horizontal centre of the bounds centres the label on the point: bounds
        // 0..30 give centerX 15, so the text starts 15 px left of the point.
        float x = centerX - this.textBounds.centerX();
        // bounds.centerY() is negative for glyphs above the baseline, so adding it raises the
        // baseline: bounds -10..0 give -5, placing the baseline 5 px above the circle centre.
        float y = centerY + this.textBounds.centerY();
        canvas.drawText(txt, x, y, this.textPaint);
    }

    /**
     * Runs after the children are drawn, so the chart lies on top of the item views each time the
     * list redraws.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // Nothing is drawn without children or an adapter; the cast expects the list to be backed
        // by a HistoryListAdapter.
        if (childCount == 0) return;
        HistoryListAdapter adapter = (HistoryListAdapter)parent.getAdapter();
        if (adapter == null) return;

        for (int i = 0; i < childCount; i++) {
            float h_s, h_e, w, f, m, fat;
            View child = parent.getChildAt(i);

            final int adapterPos = parent.getChildAdapterPosition(child);
            // position 0 is the header
            if (adapterPos == 0) continue;
            BodyScale cur = adapter.getItemAt(adapterPos);
            // x is the child's horizontal centre in parent coordinates, half its width plus its
            // left edge: left 300 and right 400 give 350.
            h_s = (child.getRight() - child.getLeft()) / 2f;
            h_s += child.getLeft();
            // Each series goes into its own band, rows 2 to 5, using that series' minimum and
            // scale.
            w = computeY(cur.weight, adapter.minWeight, this.weightScale, 2);
            f = computeY(cur.free_fat_mass, adapter.minFreeFatMass, this.fatMassScale, 3);
            m = computeY(cur.skeletal_muscle_mass, adapter.minMuscleMass, this.muscleScale, 4);
            fat = computeY(cur.percentage_body_fat, adapter.minBodyFat, this.fatScale, 5);

            // A segment needs both a following item in the adapter and a laid-out child after this
            // one. Child i + 1 is taken to show item adapterPos + 1, so the last visible column
            // draws no outgoing line.
            if (adapterPos + 1 < adapter.getItemCount() && i+1 < childCount) {
                View next = parent.getChildAt(i + 1);
                BodyScale nextscan = adapter.getItemAt(adapterPos + 1);
                h_e = (next.getRight() - next.getLeft()) / 2f;
                h_e += next.getLeft();
                drawSeriesLine(c, h_s, h_e, w, nextscan.weight, adapter.minWeight, this.weightScale, 2);
                drawSeriesLine(c, h_s, h_e, f, nextscan.free_fat_mass, adapter.minFreeFatMass, this.fatMassScale, 3);
                drawSeriesLine(c, h_s, h_e, m, nextscan.skeletal_muscle_mass, adapter.minMuscleMass, this.muscleScale, 4);
                drawSeriesLine(c, h_s, h_e, fat, nextscan.percentage_body_fat, adapter.minBodyFat, this.fatScale, 5);
            }

            // Points come after the outgoing segments, and the incoming segment was drawn in the
            // previous iteration, so the white-filled circle covers both line ends.
            drawDataPoint(c, h_s, cur.weight, w);
            drawDataPoint(c, h_s, cur.free_fat_mass, f);
            drawDataPoint(c, h_s, cur.skeletal_muscle_mass, m);
            drawDataPoint(c, h_s, cur.percentage_body_fat, fat);

            // Called inside the loop, so the grid is drawn once per non-header child.
            drawGrid(c, parent);
        }
    }
}
