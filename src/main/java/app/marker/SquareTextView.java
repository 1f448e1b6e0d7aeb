/*
 * Text view that measures itself as a square of its larger side and shifts its drawing so the text
 * sits centered in the added space.
 */
package app.marker;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView extends AppCompatTextView {
    private int offsetY = 0;
    private int offsetX = 0;

    public SquareTextView(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas c) {
        // Half of each offset centers the content: width 60 and height 20 give offsetY 40, so text
        // moves down 20; an odd offset loses half a pixel to integer division.
        c.translate(offsetX / 2, offsetY / 2);
        super.draw(c);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int size = Math.max(width, height);

        // Only one offset is nonzero; equal sides give 0 for both.
        if (width > height) {
            offsetY = width - height;
            offsetX = 0;
        } else {
            offsetY = 0;
            offsetX = height - width;
        }

        setMeasuredDimension(size, size);
    }
}
