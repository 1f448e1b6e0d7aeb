/*
 * Lays items out in a horizontal row and, while the item count is within maxVisibleItems (-1 means
 * no limit), sizes them to fill the width. By default each item gets an equal share of the inner
 * width. With distributeSpace, items are assumed to be as wide as the inner height, and the
 * leftover width is handed out as equal start margins. Above the limit, params pass through
 * unchanged.
 */
package de.lorletec.view.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoWidthLayoutManager extends LinearLayoutManager {

    private final int maxVisibleItems;

    private final boolean distributeSpace;

    public AutoWidthLayoutManager(Context context) {
        // The one-argument form sets no item limit and turns on margin distribution; the
        // two-argument form uses equal widths.
        this(context, -1, true);
    }

    public AutoWidthLayoutManager(Context context, int maxVisibleItems) {
        this(context, maxVisibleItems, false);
    }

    public AutoWidthLayoutManager(Context context, int maxVisibleItems, boolean distributeSpace) {
        super(context, HORIZONTAL, false);
        this.maxVisibleItems = maxVisibleItems;
        this.distributeSpace = distributeSpace;
    }

    private int getInnerWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getInnerHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private RecyclerView.LayoutParams applyItemWidth(RecyclerView.LayoutParams lp) {
        int itemsVisible = getItemCount();
        if (maxVisibleItems != -1 && itemsVisible > maxVisibleItems) {
            return lp;
        }

        if (distributeSpace) {
            // Example: inner width 1000, inner height 200 and 3 items leave 1000 - 600 = 400 px,
            // split into 4 gaps of 100 each as start margins.
            int emptySpaceHorizontal = getInnerWidth() - (getInnerHeight() * itemsVisible);
            lp.setMarginStart(emptySpaceHorizontal / (itemsVisible + 1));
        } else {
            // Example: inner width 1000 over 3 items is 333.33, rounded to 333 px per item.
            lp.width = (int) Math.round((double) getInnerWidth() / itemsVisible);
        }

        return lp;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return applyItemWidth(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return applyItemWidth(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return applyItemWidth(super.generateLayoutParams(lp));
    }
}
