/*
 * The outline provider plus clipToOutline clip both the children and this view's drawing to an
 * oval of the view's bounds. onDraw runs before the children are drawn, so the circles sit behind
 * them. The circles are drawn outer first, so each smaller one lands on top.
 */
package de.lorletec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A frame that clips its content to a circle. Behind its content it can draw three concentric
 * circles, from the outer one (circle 1) inwards, each in its own colour (none while 0).
 */
public class CircleFrameLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] circleColors = new int[3];

    public CircleFrameLayout(Context context) {
        this(context, null);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval spans the full width and height, so a non-square view is clipped to an
                // ellipse while the circles use the shorter side.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
        // Layouts skip onDraw by default, and without this call the circles never appear.
        setWillNotDraw(false);
    }

    public void setCircle1Color(int color) {
        circleColors[0] = color;
        invalidate();
    }

    public void setCircle2Color(int color) {
        circleColors[1] = color;
        invalidate();
    }

    public void setCircle3Color(int color) {
        circleColors[2] = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < circleColors.length; i++) {
            if (circleColors[i] != 0) {
                paint.setColor(circleColors[i]);
                // The radii are 3/3, 2/3 and 1/3 of half the shorter side, so a 90 by 60 view
                // gives 30, 20 and 10.
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * (3 - i) / 3f, paint);
            }
        }
    }
}
