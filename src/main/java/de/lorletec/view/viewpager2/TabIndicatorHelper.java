/*
 * Positions a tab indicator drawable from the bounds of tab views; subclasses override
 * setIndicatorBounds to change how it moves between two tabs. Every method changes only the
 * drawable's left and right, keeping its current top and bottom. getTabRect chooses the measured
 * area: an empty rect for a null tab, a content-centred rect when the layout's indicator is not
 * full width and the view is a TabView, and the view's full bounds otherwise.
 */
package de.lorletec.view.viewpager2;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.ViewUtils;

import animation.Interpolation;

@SuppressLint("RestrictedApi")
class TabIndicatorHelper {

    /**
     * Snaps the indicator to one tab, used when no transition is in progress.
     */
    void setSingleBounds(TabLayoutAuto2 tabLayout, View view, Drawable indicator) {
        RectF tabRect = getTabRect(tabLayout, view);

        indicator.setBounds((int) tabRect.left,
                indicator.getBounds().top,
                (int) tabRect.right,
                indicator.getBounds().bottom);
    }

    /**
     * Default motion: both edges move linearly with offset, e.g. left 0 to 200 at offset 0.25
     * gives 50.
     */
    void setIndicatorBounds(TabLayoutAuto2 tabLayout, View from, View to, float offset, Drawable indicator) {
        RectF rectFrom = getTabRect(tabLayout, from);
        RectF rectTo = getTabRect(tabLayout, to);

        indicator.setBounds(Interpolation.lerp((int) rectFrom.left,
                (int) rectTo.left,
                offset),
                indicator.getBounds().top,
                Interpolation.lerp((int) rectFrom.right,
                        (int) rectTo.right,
                        offset),
                indicator.getBounds().bottom);
    }

    static RectF getTabRect(TabLayoutAuto2 tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }

        if (!tabLayout.isTabIndicatorFullWidth() && tab instanceof TabLayoutAuto2.TabView) {
            // 24 dp is the minimum indicator width used for content-sized indicators.
            return getMinTabRect((TabLayoutAuto2.TabView) tab, 24);
        }

        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    // Content bounds centered in the tab, at least minTabWidthDp wide
    static RectF getMinTabRect(TabLayoutAuto2.TabView tabView, int minTabWidthDp) {
        // Example: at 2 px per dp the minimum is 48 px, so content 30 px wide is widened to 48; a
        // tab spanning 100 to 200 centres it at 150, giving 126 to 174.
        int minWidth = (int) ViewUtils.dpToPx(tabView.getContext(), minTabWidthDp);
        int contentWidth = tabView.getContentWidth();
        int contentHeight = tabView.getContentHeight();

        if (contentWidth < minWidth) {
            contentWidth = minWidth;
        }
        int tabCenterX = (tabView.getLeft() + tabView.getRight()) / 2;
        int tabCenterY = (tabView.getTop() + tabView.getBottom()) / 2;
        // Halves use integer division, so an odd width or height ends up one pixel narrower than
        // the content.
        int contentLeft = tabCenterX - (contentWidth / 2);
        int contentTop = tabCenterY - (contentHeight / 2);
        int contentRight = tabCenterX + (contentWidth / 2);
        int contentBottom = tabCenterY + (contentHeight / 2);
        return new RectF(contentLeft, contentTop, contentRight, contentBottom);
    }
}
