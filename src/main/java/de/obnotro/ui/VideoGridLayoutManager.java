package de.obnotro.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of the call's video tiles. The adapter hands over the size of the tile it is about to
 * create (setItemLayoutParams) and the number of tiles after each change (setItemCount).
 */
public class VideoGridLayoutManager extends GridLayoutManager {
    private ViewGroup.LayoutParams itemLayoutParams;

    public VideoGridLayoutManager(Context context) {
        super(context, 2);
    }

    public void setItemLayoutParams(ViewGroup.LayoutParams params) {
        itemLayoutParams = params;
    }

    /**
     * Tile sizes follow the count, so the grid is laid out again.
     */
    public void setItemCount(int count) {
        requestLayout();
    }

    /**
     * Spans for the tile count: in landscape up to three tiles share one row and more fill two
     * rows; an odd count over four spans the screen width, which the call screen's span lookup
     * divides between the rows. In portrait one or two tiles take a row each, more go two by two.
     */
    public void updateLayout(boolean landscape, int itemCount, int screenWidth) {
        int spans;
        if (landscape) {
            if (itemCount <= 3) {
                spans = Math.max(1, itemCount);
            } else if (itemCount > 4 && itemCount % 2 != 0) {
                spans = Math.max(1, screenWidth);
            } else {
                spans = itemCount / 2;
            }
        } else {
            spans = itemCount <= 2 ? 1 : 2;
        }
        setSpanCount(spans);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if (itemLayoutParams != null) {
            return new GridLayoutManager.LayoutParams(itemLayoutParams.width, itemLayoutParams.height);
        }
        return super.generateDefaultLayoutParams();
    }
}
