/*
 * Keeps one vector path's geometry and paint attributes, which setters fill in while parsing, and
 * draws it. draw trims a copy of the path, places it with the caller's matrix, then paints the
 * fill and the stroke with one reused Paint. The drawable's alpha multiplies each colour's own
 * alpha, and the stroke width is multiplied by the caller's factor so it follows the drawable's
 * size.
 */
package nodes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import androidx.core.graphics.PathParser;

/**
 * A path of a vector drawable with its fill and stroke; its colours can be changed after parsing.
 */
public class PathNode {

    private String name;
    private Path path = new Path();
    private float fillAlpha = 1f;
    private int fillColor;
    private Path.FillType fillType = Path.FillType.WINDING;
    private float strokeAlpha = 1f;
    private int strokeColor;
    private Paint.Cap strokeLineCap = Paint.Cap.BUTT;
    private Paint.Join strokeLineJoin = Paint.Join.MITER;
    private float strokeMiterLimit = 4f;
    private float strokeWidth;
    private float trimPathStart;
    /**
     * Trimming defaults to start 0 and end 1, the whole path, which trimmed() copies without
     * measuring.
     */
    private float trimPathEnd = 1f;
    private float trimPathOffset;
    private boolean antiAlias = true;
    private final Paint paint = new Paint();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Path getPath() {
        return path;
    }

    public void setPathData(String pathData) {
        // The current fill type is set on the new path, so setFillType and setPathData work in
        // either order.
        path = pathData == null ? new Path() : PathParser.createPathFromPathData(pathData);
        path.setFillType(fillType);
    }

    public void setFillAlpha(float fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setFillType(Path.FillType fillType) {
        this.fillType = fillType;
        path.setFillType(fillType);
    }

    public void setStrokeAlpha(float strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeLineCap(Paint.Cap strokeLineCap) {
        this.strokeLineCap = strokeLineCap;
    }

    public void setStrokeLineJoin(Paint.Join strokeLineJoin) {
        this.strokeLineJoin = strokeLineJoin;
    }

    public void setStrokeMiterLimit(float strokeMiterLimit) {
        this.strokeMiterLimit = strokeMiterLimit;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setTrimPathStart(float trimPathStart) {
        this.trimPathStart = trimPathStart;
    }

    public void setTrimPathEnd(float trimPathEnd) {
        this.trimPathEnd = trimPathEnd;
    }

    public void setTrimPathOffset(float trimPathOffset) {
        this.trimPathOffset = trimPathOffset;
    }

    public void setAntiAlias(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }

    /**
     * Draws the fill, then the stroke, placed by the matrix; strokeScale turns viewport units of
     * the stroke width into pixels, and alpha is the whole drawable's.
     */
    public void draw(Canvas canvas, Matrix matrix, float strokeScale, float alpha) {
        Path placed = trimmed();
        placed.transform(matrix);
        // The Paint is shared by every draw, so reset clears the stroke settings left by the last
        // call before the fill is set up.
        paint.reset();
        paint.setAntiAlias(antiAlias);
        // A colour of 0 means no fill; the same holds for the stroke, which also needs a positive
        // width.
        if (fillColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(withAlpha(fillColor, fillAlpha * alpha));
            canvas.drawPath(placed, paint);
        }
        if (strokeColor != 0 && strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(withAlpha(strokeColor, strokeAlpha * alpha));
            paint.setStrokeWidth(strokeWidth * strokeScale);
            paint.setStrokeCap(strokeLineCap);
            paint.setStrokeJoin(strokeLineJoin);
            paint.setStrokeMiter(strokeMiterLimit);
            canvas.drawPath(placed, paint);
        }
    }

    private Path trimmed() {
        if (trimPathStart == 0f && trimPathEnd == 1f) {
            return new Path(path);
        }
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        // The offset shifts both ends and the modulo wraps them. With start 0.5, end 0.9 and
        // offset 0.3, the span runs from 0.8 to 0.2 of the length. Start then exceeds end, so the
        // two pieces 0.8..1 and 0..0.2 are joined.
        float start = ((trimPathStart + trimPathOffset) % 1f) * length;
        float end = ((trimPathEnd + trimPathOffset) % 1f) * length;
        Path out = new Path();
        if (start > end) {
            measure.getSegment(start, length, out, true);
            measure.getSegment(0f, end, out, true);
        } else {
            measure.getSegment(start, end, out, true);
        }
        // The segments go into a new path that does not carry the node's fill type, so it is set
        // again here.
        out.setFillType(fillType);
        return out;
    }

    private static int withAlpha(int color, float alpha) {
        // The colour's own alpha is scaled by the clamped factor: alpha 255 with fillAlpha 0.5 and
        // drawable alpha 0.8 gives 102.
        return Color.argb(Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, alpha))),
                Color.red(color), Color.green(color), Color.blue(color));
    }
}
