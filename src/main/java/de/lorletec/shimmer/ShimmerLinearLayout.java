/*
 * LinearLayout that draws a ShimmerDrawable on top of its children after they have drawn. Layout
 * hands the drawable its bounds, attach and visibility changes hand it the current visibility, and
 * detach stops it. The drawable is made in the constructor from the same XML attributes, and
 * verifyDrawable claims it for redraws.
 */
package de.lorletec.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import ui.shimmer.ShimmerDrawable;

public class ShimmerLinearLayout extends LinearLayout {

    private ShimmerDrawable shimmerDrawable;

    public ShimmerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShimmer(context, attrs);
    }

    private void initShimmer(Context context, AttributeSet attrs) {
        setWillNotDraw(false);
        // Renders the layout and its children through an offscreen hardware layer.
        setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
        shimmerDrawable = new ShimmerDrawable(context, attrs, this);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if(shimmerDrawable != null) shimmerDrawable.drawTo(canvas);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(shimmerDrawable != null) shimmerDrawable.setVisibilityState(getVisibility());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(shimmerDrawable != null) shimmerDrawable.stop();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Bounds are forwarded only after super.onLayout has positioned the children.
        shimmerDrawable.layoutBounds(changed, l, t, r, b);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if(shimmerDrawable != null) shimmerDrawable.handleVisibility(visibility);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Recognising the shimmer as this view's drawable lets its invalidation and scheduling
        // callbacks take effect here.
        return super.verifyDrawable(who) || who == shimmerDrawable;
    }
}
