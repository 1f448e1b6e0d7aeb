/*
 * A LinearLayoutManager that lays out extra space beyond both edges of the visible area,
 * prefetchItemSize × prefetchItemCount pixels on each side, so that many items beyond the viewport
 * are created and bound before scrolling reaches them.
 */
package de.lorletec.common.views.recyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PrefetchLayoutManager extends LinearLayoutManager {

    private int prefetchItemSize;
    private int prefetchItemCount;

    public PrefetchLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        // Adds to the space the parent already asked for; a count of zero or less keeps the
        // default. Size 200 and count 3 add 600 to both the start and end slots.
        if (prefetchItemCount > 0) {
            extraLayoutSpace[0] += (prefetchItemSize * prefetchItemCount);
            extraLayoutSpace[1] += (prefetchItemSize * prefetchItemCount);
        }
    }


    public void setPrefetchItemCount(int prefetchItemCount) {
        this.prefetchItemCount = prefetchItemCount;
    }

    public void setPrefetchItemSize(int prefetchItemSize) {
        this.prefetchItemSize = prefetchItemSize;
    }

    public PrefetchLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
