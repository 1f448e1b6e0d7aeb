/*
 * Builds one equal-width segment per story and colours them from a remembered position;
 * setStoriesCount rebuilds the row and reapplies that position, so setProgress may come before or
 * after it.
 */
package de.lorletec.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of segments, one a story, that shows which story is on screen: the segments up to the
 * current one are filled.
 */
public class StoriesProgressView extends LinearLayout {

    private int progress;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        removeAllViews();
        // 2dp in pixels, used both as each segment's height and as the margin before every segment
        // but the first.
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View segment = new View(getContext());
            LayoutParams lp = new LayoutParams(0, gap, 1f);
            lp.setMarginStart(i == 0 ? 0 : gap);
            addView(segment, lp);
        }
        setProgress(progress);
    }

    public void setProgress(int position) {
        progress = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Example: position 1 of four segments fills segments 0 and 1 white and leaves 2 and 3
            // translucent; a negative position fills none.
            getChildAt(i).setBackgroundColor(i <= position ? Color.WHITE : 0x66FFFFFF);
        }
    }
}
