/*
 * ConstraintLayout that paints a ShimmerDrawable over its children and drives it from the view
 * lifecycle. Bounds come from onLayout, visibility comes from attach and from visibility changes,
 * and the drawable is stopped on detach. The drawable is created in the constructor from the same
 * XML attributes. verifyDrawable claims it, so invalidations it issues reach this view.
 */
package de.lorletec.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.shimmer.ShimmerDrawable;

public class ShimmerConstraintLayout extends ConstraintLayout {

    private ShimmerDrawable shimmerDrawable;

    public ShimmerConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShimmer(context, attrs);
    }

    private void initShimmer(Context context, AttributeSet attrs) {
        // ViewGroups skip their own drawing by default; clearing that flag keeps this view in the
        // draw pass.
        setWillNotDraw(false);
        // Renders the layout and its children through an offscreen hardware layer.
        setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
        shimmerDrawable = new ShimmerDrawable(context, attrs, this);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children draw first, so the shimmer lands on top of them.
        super.dispatchDraw(canvas);
        // The field is set only in initShimmer, so the null check matters only for calls that come
        // before it runs.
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
        shimmerDrawable.layoutBounds(changed, l, t, r, b);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if(shimmerDrawable != null) shimmerDrawable.handleVisibility(visibility);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == shimmerDrawable;
    }
}
