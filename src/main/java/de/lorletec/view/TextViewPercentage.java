/*
 * A text view whose size can follow a fraction of its parent's height or width, and which can draw
 * its text shifted vertically. Styled attributes are read once in the constructor. onLayout turns
 * a fraction into a pixel size and applies it, posted to a later pass except in edit mode. With
 * measureByText, onMeasure sets the height to the glyph bounds and onDraw shifts the layout to fit
 * that height. Otherwise a verticalAlign other than -1 selects a translation based on the
 * difference between text size and line height.
 */
package de.lorletec.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import de.aiFitness.R;

public class TextViewPercentage extends AppCompatTextView {
    /** fraction of the parent's height used as text size */
    private float percentHeight = 0;
    /** fraction of the parent's width used as text size */
    private float percentWidth = 0;
    /** calculated textSize from percentWidth */
    private float textSizeFromWidth = 0;
    /** calculated textSize from percentHeight */
    private float textSizeFromHeight = 0;
    /** vertical alignment (0 = top, 1 = bottom, -1 = default drawing, other = center) */
    private int verticalAlign = -1;
    /** should height be measured by bounds instead of metrics? */
    private boolean measureByText;

    /**
     * Allocated only when measureByText is true, and read only on that path in onMeasure and
     * onDraw.
     */
    private Rect textBounds;

    public TextViewPercentage(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewPercentage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, defStyle);
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        // The TypedArray is recycled in the finally block even if reading an attribute throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TextViewPercentage, defStyle, 0);

        try {
            percentWidth = a.getFloat(R.styleable.TextViewPercentage_percentWidth, 0);
            percentHeight = a.getFloat(R.styleable.TextViewPercentage_percentHeight, 0);
            verticalAlign = a.getInteger(R.styleable.TextViewPercentage_verticalAlign, -1);
            measureByText = a.getBoolean(R.styleable.TextViewPercentage_measureByText, false);
            if (measureByText) {
                textBounds = new Rect();
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Sets the text size as a fraction of the parent's height and requests a new layout.
     */
    public void setPercentHeight(float percent) {
        // Clearing percentWidth leaves height as the only size source. Resetting
        // textSizeFromHeight makes onLayout see a change and apply the size, even when the new
        // fraction yields the old value.
        this.percentWidth = 0;
        this.textSizeFromHeight = 0;
        this.percentHeight = percent;
        requestLayout();
    }

    /**
     * Sets the text size as a fraction of the parent's width and requests a new layout.
     */
    public void setPercentWidth(float percent) {
        // Mirrors setPercentHeight: height stops driving the size, and the cached width size is
        // reset so the next layout applies the new one.
        this.percentHeight = 0;
        this.textSizeFromWidth = 0;
        this.percentWidth = percent;
        requestLayout();
    }

    private void applyHeightTextSize() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeFromHeight);
    }

    private void applyWidthTextSize() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeFromWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With default alignment and no bounds measuring, the normal TextView drawing is used
        // unchanged.
        if (verticalAlign == -1 && !measureByText) {
            super.onDraw(canvas);
            return;
        }

        TextPaint textPaint = getPaint();
        // super.onDraw is skipped on this path, so the paint's color and drawable state are set
        // here before the layout draws with that paint.
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        // save original
        canvas.save();

        // Align text
        if (measureByText) {
            String text = getText().toString();
            Paint p = getPaint();
            p.getTextBounds(text, 0, text.length(), textBounds);
            // Moves the text up by the gap between the font's top and the glyphs' real top, so the
            // glyphs fill the tight height set in onMeasure. For example, a metrics top of -30 and
            // a bounds top of -22 translate by -8.
            canvas.translate(0, p.getFontMetrics().top - textBounds.top);
        } else {
            // For example, text size 40 and line height 48 give -8. Top alignment then moves by
            // paddingTop - 8, bottom by paddingTop + 8, and center by -4 with no top padding
            // added.
            float diffX = getTextSize() - getLineHeight();
            if (verticalAlign == 0) {
                // top
                canvas.translate(getPaddingStart(), getPaddingTop() + diffX);
            } else if (verticalAlign == 1) {
                // bottom
                canvas.translate(getPaddingStart(), getPaddingTop() - diffX);
            } else {
                // center
                canvas.translate(getPaddingStart(), diffX / 2.0f);
            }
        }

        // The layout is null before the first measure, and nothing is drawn then.
        if (getLayout() != null) {
            getLayout().draw(canvas);
        }

        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // text size follows the parent's height
        if (percentHeight > 0) {
            // Uses the parent's height as it stands after this layout pass; the parent is cast to
            // View.
            int height = ((View)getParent()).getHeight();
            // For example, a parent height of 200 and a percentHeight of 0.1 give a 20 px text
            // size.
            float newTextSize = height * percentHeight;
            // setTextSize triggers another layout. Comparing with the last computed size stops
            // that cycle once the size has settled.
            if (newTextSize != textSizeFromHeight) {
                textSizeFromHeight = newTextSize;
                if (isInEditMode()) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeFromHeight);
                } else {
                    // Outside edit mode, the change is posted so it happens after the current
                    // layout pass instead of inside it.
                    post(this::applyHeightTextSize);
                }
            }
        }

        // text size follows the parent's width
        if (percentWidth > 0) {
            // If the attributes set both fractions, both sizes are posted; the width-based one is
            // applied second and wins.
            int width = ((View)getParent()).getWidth();
            float newTextSize = width * percentWidth;
            if (newTextSize != textSizeFromWidth) {
                textSizeFromWidth = newTextSize;
                if (isInEditMode()) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeFromWidth);
                } else {
                    post(this::applyWidthTextSize);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (measureByText) {
            String text = getText().toString();
            TextPaint p = getPaint();
            p.getTextBounds(text, 0, text.length(), textBounds);
            // Forces the height to exactly the glyph bounds height, ignoring padding and the
            // incoming height spec. For example, a bounds top of -22 and a bounds bottom of 6 give
            // 28 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(textBounds.height(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
