/*
 * Lays out a non-scrolling grid whose rows together fill the manager's height. The row count is
 * the item count divided by the span count, rounded up. Every child's height is set to the
 * available height (height minus vertical padding minus spacingSize times spanSpacing) divided by
 * that row count. Each generated params object records the row count it was sized for, and
 * checkLayoutParams rejects params whose recorded count no longer matches. That rejection makes
 * RecyclerView regenerate them, which recomputes the height after items are added or removed.
 */
package de.lorletec.view.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoHeightGridLayoutManager extends GridLayoutManager {

    /**
     * Multiplied by spacingSize to get the vertical space reserved for gaps; it starts at 0, so no
     * spacing is subtracted until a caller assigns it.
     */
    public int spanSpacing;

    private int spacingSize;

    public AutoHeightGridLayoutManager(Context context, int columnCount) {
        this(context, columnCount, 0);
    }

    /**
     * spacingSize is the per-gap size in pixels; the two-argument constructor passes 0, which
     * disables spacing regardless of spanSpacing.
     */
    public AutoHeightGridLayoutManager(Context context, int columnCount, int spacingSize) {
        super(context, columnCount);
        this.spacingSize = spacingSize;
    }

    /**
     * Grid params that also remember the row count used when their height was last set, read and
     * written only through the static accessors below.
     */
    public static class AutoHeightLayoutParams extends GridLayoutManager.LayoutParams {
        /** row ratio is always provided manually in applyRowHeight */
        private double rowRatio;

        public AutoHeightLayoutParams(int width, int height) {
            super(width, height);
        }

        public AutoHeightLayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public AutoHeightLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public AutoHeightLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        static double getRowRatio(AutoHeightLayoutParams params) {
            return params.rowRatio;
        }

        static void setRowRatio(AutoHeightLayoutParams params, double rowRatio) {
            params.rowRatio = rowRatio;
        }
    }

    /**
     * Rows are sized to fit the visible height exactly, so scrolling is turned off on both axes.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    /**
     * Rounds up so a partly filled last row still counts, e.g. getItemCount() = 7 and getSpanCount() = 3 give
     * ceil(2.33) = 3. The division is float, so a zero getSpanCount() gives Infinity rather than an
     * exception.
     */
    private double getRowCount() {
        return Math.ceil((float) getItemCount() / getSpanCount());
    }

    private int getSpacingTotal() {
        return spacingSize * spanSpacing;
    }

    private int getAvailableHeight() {
        return getHeight() - getPaddingBottom() - getPaddingTop() - getSpacingTotal();
    }

    private RecyclerView.LayoutParams applyRowHeight(RecyclerView.LayoutParams lp) {
        // The row count doubles as the ratio stored in the params, so checkLayoutParams can later
        // compare it with the current count.
        double rowRatio = getRowCount();
        if (lp instanceof AutoHeightLayoutParams) {
            AutoHeightLayoutParams.setRowRatio((AutoHeightLayoutParams) lp, rowRatio);
        }

        // Example: height 960, padding 30 top and bottom, spacingSize 10, spanSpacing 2 gives 960
        // - 60 - 20 = 880; with 7 items in 3 spans the count is 3 rows, so each child gets 880 / 3
        // = 293.33, truncated to 293 by the int cast.
        lp.height = (int) (Math.round((double) getAvailableHeight()) / rowRatio);
        return lp;
    }

    /**
     * Width and height are chosen by whether getOrientation() equals HORIZONTAL, but applyRowHeight overwrites
     * the height either way.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return applyRowHeight(
                getOrientation() == HORIZONTAL ?
                        new AutoHeightLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT) :
                        new AutoHeightLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return applyRowHeight(new AutoHeightLayoutParams(c, attrs));
    }

    /**
     * Margin params go through the margin-copying constructor so existing margins survive the
     * conversion; other params keep only width and height.
     */
    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return applyRowHeight(
                    new AutoHeightLayoutParams((ViewGroup.MarginLayoutParams) lp)
            );
        } else {
            return applyRowHeight(new AutoHeightLayoutParams(lp));
        }
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Both values come from the same Math.ceil computation, so exact double comparison is
        // reliable; a mismatch means the row count changed since the params were sized.
        if (lp instanceof AutoHeightLayoutParams && getRowCount() != AutoHeightLayoutParams.getRowRatio((AutoHeightLayoutParams) lp)) {
            return false;
        }
        return super.checkLayoutParams(lp);
    }
}
