/*
 * An image span that draws its drawable at a vertical position worked out from the line's top and
 * bottom, plus a fixed pixel offset. Its width is the drawable's right bound, and the line keeps
 * the paint's own font metrics. Both draw and getSize get the drawable through getCachedDrawable.
 * That method reuses the drawable held by the weak reference and calls getDrawable again only when
 * nothing is held yet or the referent has been collected.
 */
package de.lorletec.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * ImageSpan that keeps its Drawable in a WeakReference, so it is only fetched again
 * once it has been garbage collected.
 */
public class CachedDrawableSpan extends ImageSpan {

    private WeakReference<Drawable> cachedDrawable;
    /**
     * Extra pixels added to the computed vertical position in draw; it stays 0 with the
     * one-argument constructor.
     */
    private int verticalOffset;

    public CachedDrawableSpan(Drawable b) {
        super(b);
    }

    public CachedDrawableSpan(Drawable b, int verticalOffset) {
        super(b);
        this.verticalOffset = verticalOffset;
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = cachedDrawable;

        Drawable d = null;

        if (wr != null)
            d = wr.get();

        // This runs on the first call and after the referent has been cleared; the fresh drawable
        // then replaces the old reference.
        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        // position the drawable vertically within the text line
        int transY = (int) (top + (bottom - top - b.getBounds().bottom) / 1.5) + verticalOffset;

        // For example, top 0, bottom 60 and a drawable bound bottom of 30 give (60 - 30) / 1.5 =
        // 20, so the drawable starts 20 px below the line top, plus verticalOffset. Save and
        // restore keep this translation from affecting later drawing.
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable b = getCachedDrawable();
        Rect rect = b.getBounds();

        // keep the font metrics of the text line
        if(fm != null) {
            // Copying the paint's metrics keeps the line at the text's height, however tall the
            // drawable is.
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }

        // The reported width is the right bound alone, so the drawable's bounds must already be
        // set when the span is measured.
        return rect.right;
    }
}
