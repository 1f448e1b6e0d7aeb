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

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if (itemLayoutParams != null) {
            return new GridLayoutManager.LayoutParams(itemLayoutParams.width, itemLayoutParams.height);
        }
        return super.generateDefaultLayoutParams();
    }
}
