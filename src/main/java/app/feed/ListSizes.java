/*
 * Decides whether a paged list holds at least a given number of items, and writes that answer into
 * a RecyclerAdapterHelper's hasMore flag.
 */
package app.feed;

import app.util2.EmptyChecks;
import app.paging.RecyclerAdapterHelper;
import app.message.ResultGuard;

import java.util.List;

@Deprecated
public class ListSizes {

    public static void applyMinimumCheck(RecyclerAdapterHelper helper, ResultGuard<? extends List> list, int min) {
        // hasMore becomes true only when the wrapped list already has at least min items.
        helper.hasMore = hasAtLeastItems(list, min);
    }

    public static boolean hasAtLeast(List list, int minSize) {
        // The empty check comes before size(), so a list that EmptyChecks reports as empty returns
        // false even when minSize is 0.
        return !EmptyChecks.isEmptyCollection(list) && list.size() >= minSize;
    }

    public static boolean hasAtLeastItems(ResultGuard<? extends List> list, int i) {
        // Reads the list from the guard's value2 field; the guard itself must not be null.
        return hasAtLeast(list.value2, i);
    }
}
