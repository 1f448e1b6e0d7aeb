/*
 * A thin bar whose background drawable is tinted and animated between white and a translucent
 * grey. highlight and resetColor pick the target, and animateToColor restarts one shared
 * ValueAnimator. That animator's update listener writes each frame's color into the drawable's
 * tint. The constructor sizes the bar for a horizontal LinearLayout, and detaching from the window
 * finishes any running animation.
 */
package de.lorletec.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.content.res.AppCompatResources;
import app.feed.ContextUtils;

public class ColorPulseView extends View {

    private int currentColor;
    private ValueAnimator colorAnimator;
    private Drawable backgroundDrawable;

    public ColorPulseView(Context context) {
        this(context, null);
    }

    public ColorPulseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPulseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Zero width with weight 1 lets a horizontal LinearLayout parent share out the width by
        // weight; the height is 3 dp converted to pixels.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ContextUtils.resourcesDpToPx(getResources(), 3), 1f);
        setLayoutParams(lp);

        currentColor = Color.WHITE;

        Drawable d = AppCompatResources.getDrawable(context, DrawableResourceIds.DRAWABLE_RES_C);
        // Without the drawable, the view gets no background and colorAnimator stays null, so later
        // color changes are ignored.
        if (d == null) return;

        // Wrapping and mutating give this view its own drawable state, so tinting it leaves other
        // users of the same resource unchanged.
        backgroundDrawable = DrawableCompat.wrap(d).mutate();

        setBackground(backgroundDrawable);
        colorAnimator = ValueAnimator.ofInt(currentColor, currentColor);
        // ArgbEvaluator blends each color channel separately; plain integer interpolation would
        // pass through unrelated colors.
        colorAnimator.setEvaluator(ArgbEvaluator.getInstance());
        colorAnimator.setDuration(250);
        colorAnimator.addUpdateListener(this::applyAnimatedColor);
    }

    private void applyAnimatedColor(ValueAnimator updatedAnimation) {
        DrawableCompat.setTint(backgroundDrawable, ((Integer) updatedAnimation.getAnimatedValue()).intValue());
    }

    private void animateToColor(int newColor) {
        // Repeated calls with the current target return here, so a running animation is not
        // restarted.
        if (currentColor == newColor) {
            return;
        }

        if (colorAnimator != null) {
            colorAnimator.cancel();
            // The new animation starts from currentColor, which is the previous target and not the
            // tint shown at the moment of cancel.
            colorAnimator.setIntValues(currentColor, newColor);
            colorAnimator.start();
            // currentColor only changes when an animator exists.
            currentColor = newColor;
        }
    }

    void highlight() {
        // translucent light grey
        animateToColor(0xAFCCCCCC);
    }

    void resetColor() {
        // white
        animateToColor(0xffffffff);

    }

    @Override
    protected void onDetachedFromWindow() {
        // end() jumps to the final value, so the tint matches currentColor once the view is
        // detached.
        if (colorAnimator != null && colorAnimator.isStarted()) {
            colorAnimator.end();
        }
        super.onDetachedFromWindow();
    }
}
