/*
 * A text view that draws a horizontal rule across its full width, leaving a gap around the text.
 * updateStrikeLines works out two segments: from the left edge to the gap, and from the gap to the
 * right edge. It stores them in linePoints, and onDraw draws them after the text. The points are
 * recomputed when the text changes or the size changes, and the rule's color follows the text
 * color setters.
 */
package de.lorletec.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatTextView;

import de.aiFitness.R;

public class TextViewStrikethrough extends AppCompatTextView {

    private Paint strikePaint;
    /**
     * Two segments stored as x0, y0, x1, y1: the left edge to the gap start, then the gap end to
     * the right edge. Index 0 stays 0, and all values are 0 until the first computation.
     */
    private float[] linePoints;
    /**
     * A 12 dp margin kept on each side of the text inside the gap.
     */
    private float lineInset;
    /**
     * The displayed text the points were last computed for; setting it to null forces the next
     * update to recompute.
     */
    private String lastText;

    public TextViewStrikethrough(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewStrikethrough(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs);
    }

    private void initPaint(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewStrikethrough);
        // The thickness is in dp, with a default of 1.5; at density 2 this gives a 3 px stroke.
        float mStrikeThickness = a.getFloat(R.styleable.TextViewStrikethrough_strikeThickness, 1.5f);
        a.recycle();

        strikePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strikePaint.setStyle(Paint.Style.STROKE);
        ColorStateList stateList = getTextColors();
        // Starts with the default color of the text's ColorStateList.
        strikePaint.setColor(stateList.getDefaultColor());
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        strikePaint.setStrokeWidth(mStrikeThickness * displayMetrics.density);

        linePoints = new float[8];
        linePoints[0] = 0f;

        lineInset = 12 * displayMetrics.density; // slight inset
    }

    private void updateStrikeLines() {
        if (getLayout() != null) {
            String newText = getText().toString();

            if (getTransformationMethod() != null) {
                // The transformed text, for example upper-cased, is the one shown, so its width is
                // the one that must be measured.
                newText = getTransformationMethod().getTransformation(newText, this).toString();
            }

            if (!newText.equals(lastText)) {
                //we only have to update the lines if the text is different from the last layout
                lastText = newText;
                int textWidth = (int) getPaint().measureText(newText);
                int layoutWidth = getLayout().getEllipsizedWidth();
                // The width is capped at the layout's ellipsized width, so an ellipsized text does
                // not widen the gap beyond the layout.
                textWidth = Math.min(textWidth, layoutWidth);
                // For example, 100 px of text with a 24 px inset gives a half width of (100 + 48)
                // / 2 = 74. With a center of 160, the segments run from 0 to 86 and from 234 to
                // the right edge.
                float halfTextWidth = (textWidth + lineInset * 2) / 2;

                Paint.FontMetrics mFontMetrics = getPaint().getFontMetrics();

                // Half the font descent moves the rule slightly below the view's vertical center.
                float strikeYOffset = mFontMetrics.descent / 2;

                //default position: horizontal center of the view, considering the padding
                float strikeX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
                float strikeY = getHeight() / 2f;

                strikeY += strikeYOffset;

                linePoints[1] = strikeY;
                linePoints[2] = strikeX - halfTextWidth;
                linePoints[3] = strikeY;

                linePoints[4] = strikeX + halfTextWidth;
                linePoints[5] = strikeY;

                linePoints[6] = getWidth();
                linePoints[7] = strikeY;

                invalidate(); //update view
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLines(linePoints, strikePaint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A new size moves the positions even for unchanged text, so the text check is defeated
        // before updating.
        lastText = null;
        updateStrikeLines();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        updateStrikeLines();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // strikePaint is only set in initPaint, after the super constructor, which may already set
        // colors.
        if (strikePaint == null) return;
        strikePaint.setColor(color);
    }


    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        if (strikePaint == null) return;
        // Only the default color is used, so the rule does not follow state-specific colors.
        strikePaint.setColor(colors.getDefaultColor());
    }
}
