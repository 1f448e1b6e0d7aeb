package app.jobcache;

import java.util.ArrayList;
import java.util.List;

import app.paging.RecyclerAdapterHelper;
import de.lorletec.core.jobs.profile.ProfileSearchJob2;

/**
 * The paging state of a result list that a list screen hands to a details screen through the
 * JobStore: the items loaded so far, the request for the next page, the shown position and the
 * last loaded page (totalCount).
 */
public class Pager<T> {

    /** How close to the end of the loaded items the next page is requested. */
    private static final int PREFETCH_DISTANCE = 3;

    public final List<T> items;
    public final ProfileSearchJob2.ProfileSearchParams loader;
    public int position;
    public int pageSize;
    public int totalCount;
    public boolean hasMore;
    /** True while a page request is running. */
    public boolean isDone;

    public Pager(RecyclerAdapterHelper<T, ?> list, ProfileSearchJob2.ProfileSearchParams loader, int position) {
        this(list, loader, position, loader.limit != null ? loader.limit : 20);
    }

    public Pager(RecyclerAdapterHelper<T, ?> list, ProfileSearchJob2.ProfileSearchParams loader, int position, int pageSize) {
        this.items = new ArrayList<>(list.getItems());
        this.loader = loader;
        this.position = position;
        this.pageSize = pageSize;
        this.totalCount = list.pageIndex;
        this.hasMore = list.hasMore;
    }

    public T current() {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public boolean hasPrevious() {
        return position > 0;
    }

    public boolean hasNext() {
        return position + 1 < items.size();
    }

    public T previous() {
        return hasPrevious() ? items.get(--position) : null;
    }

    public T next() {
        return hasNext() ? items.get(++position) : null;
    }

    public boolean shouldPrefetch() {
        return hasMore && !isDone && items.size() - position <= PREFETCH_DISTANCE;
    }
}
