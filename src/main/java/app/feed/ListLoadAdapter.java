package app.feed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.message.ResultGuard;
import app.paging.RecyclerAdapterHelper;
import app.util2.EmptyChecks;

import java.util.List;

/**
 * {@link RecyclerAdapterHelper} with helper methods to
 * update the list with a loaded result.
 */
public class ListLoadAdapter<T, VH extends RecyclerAdapterHelper.BaseViewHolder> extends RecyclerAdapterHelper<T, VH> {

    public ListLoadAdapter(RecyclerView recyclerView, RecyclerAdapterHelper.BaseQuickAdapter<T, VH> adapter) {
        super(recyclerView, adapter);
    }

    public ListLoadAdapter(RecyclerView recyclerView, RecyclerAdapterHelper.BaseQuickAdapter<T, VH> adapter, boolean fixedSizeItem) {
        super(recyclerView, adapter, fixedSizeItem);
    }

    public ListLoadAdapter(RecyclerView recyclerView, RecyclerAdapterHelper.BaseQuickAdapter<T, VH> adapter, boolean fixedSizeItem, boolean firstOnly) {
        super(recyclerView, adapter, fixedSizeItem, firstOnly);
    }

    public ListLoadAdapter(RecyclerView recyclerView, RecyclerAdapterHelper.BaseQuickAdapter<T, VH> adapter, boolean fixedSizeItem, boolean firstOnly, RecyclerView.LayoutManager scrollListener) {
        super(recyclerView, adapter, fixedSizeItem, firstOnly, scrollListener);
    }

    /**
     * Takes page as the page that is loaded next. A page after the first is refused (false, so
     * nothing is requested) once the last result was not a full page.
     */
    public boolean updatePage(int page) {
        if (page > 1 && !hasMore) {
            return false;
        }
        pageIndex = page;
        return true;
    }

    /**
     * Updates the list with new <code>data</code>
     *
     * @param empty view that is hidden when the first page is empty, can be null
     * @param offset page index, 1 for the first page
     * @param step page size; a full page enables loading more
     */
    public void updateList(List<T> data, View empty, int offset, int step) {
        // Load-more stays off while the page is applied and is recomputed below.
        setLoadMoreEnabled(false);
        // A full page means more may follow. With step 20, 20 items set hasMore and 19 items clear
        // it. Null or empty data always clears it.
        this.hasMore = !EmptyChecks.isEmptyCollection(data) && data.size() >= step;
        adapter.onLoadMoreChanged(hasMore);
        // On an empty first page with a view, the view is hidden and the current items stay.
        // Without a view, setItems(data) replaces them.
        if (EmptyChecks.isEmptyCollection(data) && offset == 1) {
            if (empty != null) {
                empty.setVisibility(View.GONE);
            } else {
                setItems(data);
            }
        } else {
            if (empty != null) {
                empty.setVisibility(View.VISIBLE);
            }
            // Page 1 replaces the items and later pages append.
            if (offset == 1) {
                setItems(data);
            } else {
                addItems(data);
            }
        }
    }

    /**
     * Sets <code>resultData</code> with the status code of <code>result</code>
     */
    public void setResultData(List<T> resultData, ResultGuard result) {
        // result must not be null, because its statusCode is read.
        setNewData(resultData, result.statusCode);
    }

    /**
     * Updates the list from <code>result</code> without a view to toggle
     */
    public void setResult(ResultGuard<? extends List<T>> result, int offset) {
        updateFromResult(result, null, offset);
    }

    /**
     * Updates the list from a loaded result
     */
    public void updateFromResult(ResultGuard<? extends List<T>> result, View emptyView, int offset) {
        updateList(result.value2, emptyView, result.statusCode, offset);
    }

    /**
     * Updates the list from <code>result</code> unless
     * <code>checkContext</code> reports it as handled.
     */
    public void updateIfAllowed(ResultGuard<? extends List<T>> result, View emptyView, String permission, int step) {
        // The context comes from the RecyclerView, so no Activity reference is needed. When
        // checkContext returns true the list is left untouched.
        Context context = recyclerView.getContext();
        boolean errorHandled = result.checkContext(context, permission);
        if (errorHandled) {
            return;
        }
        updateFromResult(result, emptyView, step);
    }
}
