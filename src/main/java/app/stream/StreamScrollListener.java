/*
 * Picks which video in a RecyclerView stream should play while the list scrolls. On each scroll
 * step it walks the visible adapter positions, measures each video holder's on-screen span along
 * the scroll axis and marks mostly visible ones as playing, then leaves at most one holder active:
 * the last playing one when scrolling forward, the first when scrolling back. Scroll events are
 * ignored while a drag is detected through the item touch hooks; setHorizontal switches all
 * measurements to the x axis.
 */
package app.stream;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.List;

public class StreamScrollListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
    public int screenWidth;
    public int screenHeight;
    /**
     * skipFirst ignores adapter position 0 and skipLast ignores footer items during measurement.
     */
    private final boolean skipFirst;
    private final boolean skipLast;
    private final List<StreamAdapter.PlayableHolder> visibleHolders;
    private boolean dragging;
    private boolean touching;
    private final LinearLayoutManager layoutManager;
    private boolean horizontal;
    private final int[] itemLocation;
    private final int[] rootLocation;
    private int viewportTop;
    /**
     * Viewport end is the full screen height, or width after setHorizontal, not the RecyclerView's
     * own bottom edge.
     */
    private int viewportBottom;

    public StreamScrollListener(Activity activity, LinearLayoutManager layoutManager, boolean skipFirst, boolean skipLast) {
        this.layoutManager = layoutManager;
        this.itemLocation = new int[2];
        this.rootLocation = new int[2];
        this.skipFirst = skipFirst;
        this.skipLast = skipLast;

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // horizontal is still false here, so the viewport always starts from the screen height.
        if (horizontal) {
            viewportBottom = screenWidth;
        } else {
            viewportBottom = screenHeight;
        }
        visibleHolders = new ArrayList<>();
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    public void setTouching() {
        touching = true;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Once setTouching has been called, each move event sets dragging and any other event
        // clears it; returning false never intercepts the touch.
        dragging = touching && e.getActionMasked() == MotionEvent.ACTION_MOVE;
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public void setHorizontal() {
        horizontal = true;
        viewportBottom = screenWidth;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        if (layoutManager == null || dragging) {
            return;
        }
        // Scrolls without movement on the active axis are skipped, so a vertical listener ignores
        // purely horizontal moves.
        if (rv.getAdapter() == null || (horizontal && dx == 0) || (!horizontal && dy == 0)) {
            return;
        }
        StreamAdapter adapter = (StreamAdapter) rv.getAdapter();
        if (adapter == null) {
            return;
        }
        int startIndex = layoutManager.findFirstVisibleItemPosition();
        int endIndex = layoutManager.findLastVisibleItemPosition();
        visibleHolders.clear();

        int activeCount = 0;
        boolean recalculateViewport = true;

        for (int position = startIndex; position <= endIndex; position++) {
            if (skipFirst && position == 0) {
                continue;
            }
            StreamItem item = adapter.getItemAt(position);
            if ((item == null || item.isComment || (skipLast && item.viewType == StreamItemType2.TYPE_FOOTER))) {
                continue;
            }
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
            if (!(holder instanceof StreamAdapter.PlayableHolder)) {
                continue;
            }
            StreamAdapter.PlayableHolder playableHolder = (StreamAdapter.PlayableHolder) holder;
            if (!playableHolder.hasVideo()) {
                continue;
            }
            playableHolder.getVideoView().getLocationOnScreen(itemLocation);
            int itemLength;
            int itemStart;
            if (horizontal) {
                itemLength = playableHolder.getVideoWidth();
                itemStart = itemLocation[0];
            } else {
                itemLength = playableHolder.getVideoHeight();
                itemStart = itemLocation[1];
            }
            // The RecyclerView's own screen position is read once per scroll event, at the first
            // video holder found, and becomes viewportTop.
            if (recalculateViewport) {
                rv.getLocationOnScreen(rootLocation);
                if (horizontal) {
                    viewportTop = rootLocation[0];
                } else {
                    viewportTop = rootLocation[1];
                }
                recalculateViewport = false;
            }
            // Holders are collected even when off screen so the selection pass below switches them
            // off too.
            visibleHolders.add(playableHolder);
            int itemEnd = itemStart + itemLength;
            if (itemStart > viewportBottom || itemEnd < viewportTop) {
                playableHolder.setPlaying(false);
                continue;
            }
            // An item counts as playing when more than 70% of it lies inside the viewport
            float visibleFraction;
            // Example: viewportTop 100, an item from 50 with length 200 gives (250 - 100) / 200 =
            // 0.75, so it plays; an item from 1800 with length 400 under a viewportBottom of 1920
            // gives 120 / 400 = 0.3 and does not.
            if (itemStart < viewportTop) {
                visibleFraction = (float) (itemEnd - viewportTop) / itemLength;
            } else {
                visibleFraction = itemEnd > viewportBottom ? (float) (viewportBottom - itemStart) / itemLength : 1.0f;
            }
            playableHolder.setPlaying(visibleFraction > 0.7f);
            if (playableHolder.isPlaying()) {
                activeCount++;
            }
        }

        // With several playing candidates the scroll direction decides: positive dx or dy
        // activates the last playing holder, otherwise the first.
        if (activeCount > 1) {
            if (horizontal) {
                if (dx > 0) {
                    markLastVisible();
                } else {
                    markFirstVisible();
                }
            } else if (dy > 0) {
                markLastVisible();
            } else {
                markFirstVisible();
            }
        } else {
            // With at most one candidate each holder's active state follows its playing state, and
            // when none plays the adapter releases its active video.
            for (StreamAdapter.PlayableHolder holder : visibleHolders) {
                holder.setVideoActive(holder.isPlaying());
            }
            if (activeCount == 0) {
                adapter.releaseActiveVideo();
            }
        }
    }

    /**
     * Walks the list backwards and activates only the first playing holder met; every other
     * collected holder, playing or not, is set inactive.
     */
    private void markLastVisible() {
        boolean changed = false;
        for (int i = visibleHolders.size() - 1; i >= 0; i--) {
            StreamAdapter.PlayableHolder holder = visibleHolders.get(i);
            if (!changed && holder.isPlaying()) {
                changed = true;
                holder.setVideoActive(true);
            } else {
                holder.setVideoActive(false);
            }
        }
    }

    /**
     * Same selection in forward order, so the earliest playing holder wins.
     */
    private void markFirstVisible() {
        boolean changed = false;
        for (StreamAdapter.PlayableHolder holder : visibleHolders) {
            if (!changed && holder.isPlaying()) {
                changed = true;
                holder.setVideoActive(true);
            } else {
                holder.setVideoActive(false);
            }
        }
    }
}
