/*
 * FrameLayout that overlays a ShimmerDrawable on its children, built in the constructor from the
 * same XML attributes. Layout passes it the bounds, attach and visibility changes pass the current
 * visibility, and detach stops it. Every hook calls the drawable directly and relies on
 * initShimmer having set it.
 */
package de.lorletec.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ui.shimmer.ShimmerDrawable;

public class ShimmerFrameLayout extends FrameLayout {
    private ShimmerDrawable shimmerDrawable;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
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
        shimmerDrawable.drawTo(canvas);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach pushes the current visibility; after that onVisibilityChanged keeps it in step
        // until onDetachedFromWindow stops the drawable.
        shimmerDrawable.setVisibilityState(getVisibility());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        shimmerDrawable.stop();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        shimmerDrawable.layoutBounds(changed, l, t, r, b);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        shimmerDrawable.handleVisibility(visibility);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting the shimmer here lets the invalidations it raises redraw this view.
        return super.verifyDrawable(who) || who == shimmerDrawable;
    }
}
