package app.paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Requests the next page when the user nears the end of the list, or the start for a reversed
 * linear layout. Also reports changes of scroll direction.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int page = 1; // current page, starts with 1
    private RecyclerView.LayoutManager layoutManager;
    private boolean loading;
    private boolean scrollingDown = true;
    private boolean reverseLayout; // true if list is reversed

    private boolean paused;
    private boolean staggered;

    // The minimum amount of items to have below your current scroll position before loading more.
    private int visibleThreshold = 10;
    public int firstVisiblePosition;

    public int previousItemCount = 0;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The layout flags are computed here, and again whenever setLayoutManager swaps the
        // manager.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            staggered = true;
        } else if (layoutManager instanceof LinearLayoutManager) {
            reverseLayout = ((LinearLayoutManager) layoutManager).getReverseLayout();
        }
    }

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager, int visibleThreshold) {
        this(layoutManager);
        this.visibleThreshold = visibleThreshold;
    }

    /**
     * Example, not reversed: total 50, visible 8, threshold 10. This loads once the first visible
     * position reaches 32, since 50 - 8 = 42 <= 32 + 10.
     */
    private boolean shouldLoadMore(int visibleItemCount, int totalItemCount) {
        if (reverseLayout) {
            // we want to load more if the first visible item is at the beginning of the list
            return firstVisiblePosition < visibleThreshold;
        }
        // we want to load more if the last visible item is at the end of the list
        return totalItemCount - visibleItemCount <= (firstVisiblePosition + visibleThreshold);
    }

    /**
     * Called when RecyclerView is scrolled down by more than 10 pixels
     */
    public void onScrollDown() {

    }

    public void onScrollUp() {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (paused) {
            return;
        }

        if (staggered) {
            // Needs one slot per span, because the layout manager rejects an array shorter than
            // its span count. Only the first span's position is used.
            int[] first = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(first);
            firstVisiblePosition = first[0];
        } else {
            firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // scrolled up
        if (scrollingDown && dy < -10) {
            // Fires only when the direction changes and the move exceeds 10 pixels, so small
            // jitters do not toggle it.
            onScrollUp();
            scrollingDown = false;
        }
        // scrolled down
        else if (!scrollingDown && dy > 10) {
            onScrollDown();
            scrollingDown = true;
        }

        // Only setLoading(false) or reset() clears this. Until then no further page is requested.
        if (loading) {
            // we are already loading. Nothing to do
            return;
        }
        // Nothing loads until the item count exceeds previousItemCount. With the default of 0, an
        // empty list never triggers a load.
        if (totalItemCount <= previousItemCount) {
            // total count is not bigger
            return;
        }
        if (shouldLoadMore(visibleItemCount, totalItemCount)) {
            // we should load more and we are not loading yet
            page++;
            loading = true;
            onLoadMore(page, totalItemCount);
        }
    }

    /**
     * Leaves previousItemCount and firstVisiblePosition unchanged.
     */
    public void reset() {
        this.loading = false;
        this.page = 1;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        staggered = layoutManager instanceof StaggeredGridLayoutManager;
        reverseLayout = !staggered && layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
