/*
 * Fades the indicator out over the source tab and back in over the target instead of sliding it.
 * Up to offset 0.5 it sits on the from tab with alpha falling from 1 to 0; from 0.5 it sits on the
 * to tab with alpha rising back to 1.
 */
package de.lorletec.view.viewpager2;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

@SuppressLint("RestrictedApi")
class FadeIndicatorAnimation extends TabIndicatorHelper {
    @Override
    void setIndicatorBounds(TabLayoutAuto2 tabLayout, View from, View to, float offset, Drawable indicator) {
        View active = offset < 0.5f ? from : to;
        RectF rectTab = getTabRect(tabLayout, active);

        // Example: offset 0.25 maps to alpha 0.5 (127 after scaling); at exactly 0.5 alpha is 0,
        // so the jump between tabs is invisible.
        float alpha = offset < 0.5f ?
                AnimationUtils.lerp(1, 0, 0, 0.5f, offset) :
                AnimationUtils.lerp(0, 1, 0.5f, 1, offset);

        indicator.setBounds(
                (int) rectTab.left,
                indicator.getBounds().top,
                (int) rectTab.right,
                indicator.getBounds().bottom);

        indicator.setAlpha((int) (255 * alpha));
    }
}
