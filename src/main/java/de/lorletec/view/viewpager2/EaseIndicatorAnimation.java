/*
 * Moves the tab indicator between two tabs with its edges on different curves, producing a
 * stretch-and-shrink motion. The 1-cos curve starts slowly and the sin curve starts quickly, so
 * the edge on the side of travel leads. Example at offset 0.5 when moving right: the left edge is
 * 29.3% of the way and the right edge 70.7%.
 */
package de.lorletec.view.viewpager2;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

@SuppressLint("RestrictedApi")
class EaseIndicatorAnimation extends TabIndicatorHelper {
    private static float easeOut(float value) {
        return (float) (1 - Math.cos(value * Math.PI / 2));
    }

    private static float easeIn(float value) {
        return (float) (Math.sin(value * Math.PI / 2));
    }

    @Override
    void setIndicatorBounds(TabLayoutAuto2 tabLayout, View from, View to, float offset, Drawable indicator) {
        RectF rectFrom = getTabRect(tabLayout, from);
        RectF rectTo = getTabRect(tabLayout, to);

        float l, r;
        // Moving right, the right edge gets the fast-starting sin curve; moving left, the left
        // edge does, so the leading edge always moves first.
        if (rectFrom.left < rectTo.left) {
            l = easeOut(offset);
            r = easeIn(offset);
        } else {
            l = easeIn(offset);
            r = easeOut(offset);
        }

        // Only left and right are animated; top and bottom stay as the indicator currently has
        // them.
        indicator.setBounds(AnimationUtils.lerp((int) rectFrom.left, (int) rectTo.left, l),
                indicator.getBounds().top,
                AnimationUtils.lerp((int) rectFrom.right, (int) rectTo.right, r),
                indicator.getBounds().bottom);
    }
}
