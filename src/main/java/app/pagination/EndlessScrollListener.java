package app.pagination;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Scroll listener that requests the next page when the end of the list comes near.
 */
@Deprecated
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private final int visibleThreshold;
    /**
     * Item count recorded when the last load finished; a load counts as done only once the total
     * grows past it.
     */
    private int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    private int currentPage = 1;
    /**
     * Page number passed to the last loadNextPage call.
     */
    private int previousPage;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private StaggeredGridLayoutManager staggeredLayoutManager;

    // use this constructor if you're using LinearLayoutManager
    public EndlessScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.linearLayoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    public EndlessScrollListener(StaggeredGridLayoutManager layoutManager, int visibleThreshold) {
        this.staggeredLayoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisibleItem;

        // Check layoutManager
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount;
        if (staggeredLayoutManager != null) {
            totalItemCount = staggeredLayoutManager.getItemCount();
            int[] firstVisible = new int[staggeredLayoutManager.getSpanCount()];
            staggeredLayoutManager.findFirstVisibleItemPositions(firstVisible);
            // Only the first slot is read as the first visible position.
            firstVisibleItem = firstVisible[0];
        } else if (gridLayoutManager != null) {
            totalItemCount = gridLayoutManager.getItemCount();
            firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
        } else {
            totalItemCount = linearLayoutManager.getItemCount();
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        }
        // While loading, a scroll only checks whether items arrived. A load that adds nothing
        // leaves loading true, so no further page is requested. Even when the load completes, this
        // event returns and the threshold is checked on the next scroll.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
            return;
        } else if (previousPage == (currentPage - 1) && previousPage >= 2) {
            // Skip while the last requested page is the one before the current page.
            return;
        }
        // Loads once at most visibleThreshold items lie past the visible ones, e.g. total 40, 10
        // visible, first visible 27, threshold 5: 30 <= 32.
        if ((totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            loadNextPage(++currentPage);
            // The page was incremented before the callback, so the first request is for page 2;
            // loading is set only after the callback returns.
            previousPage = currentPage;
            loading = true;
        }
    }

    /**
     * Callback method to be invoked when the end of a list has been reached.
     * Please retrieve more data from the data source.
     *
     * @param page the page to load
     */
    public abstract void loadNextPage(int page);
}
