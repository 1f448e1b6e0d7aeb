/*
 * Shows a finite list as an endless carousel. getItemCount reports Integer.MAX_VALUE, and every
 * adapter position maps back onto the real list modulo its size. The current position is the first
 * visible item of the LinearLayoutManager, so setLayoutManager must run before any position query
 * or scroll.
 */
package app.paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util2.EmptyChecks;

public class InfiniteAdapter<T, VH extends RecyclerAdapterHelper.BaseViewHolder>
        extends RecyclerAdapterHelper.BaseQuickAdapter<T, VH> {

    /**
     * Size of the list last passed to setItems. It is the divisor for all position mapping and
     * stays zero until items are set.
     */
    private int realSize;
    protected LinearLayoutManager layoutManager;

    @Override
    public void setItems(List<T> items) {
        super.setItems(items);
        realSize = items.size();
    }

    public T getCurrentItem() {
        return getItemAt(getCurrentPosition());
    }

    public int getRealPosition() {
        return getCurrentPosition() % realSize;
    }

    public int getCurrentPosition() {
        return layoutManager.findFirstVisibleItemPosition();
    }

    public int toRealPosition(int position) {
        return position % realSize;
    }

    public void setLayoutManager(LinearLayoutManager lm, RecyclerView rv) {
        this.layoutManager = lm;
    }

    public void scrollToPosition(int position) {
        if (items != null) {
            // put it into the middle first
            int infinitePos = position + (Integer.MAX_VALUE / 2);
            // Integer.MAX_VALUE / 2 is not generally a multiple of the list size, so step back to
            // the nearest multiple; then infinitePos maps to the requested item.
            if (!items.isEmpty()) {
                // Example with 4 items and position 1: 1 + 1073741823 = 1073741824. Subtracting
                // 1073741823 % 4 = 3 gives 1073741821, and 1073741821 % 4 = 1.
                infinitePos -= (Integer.MAX_VALUE / 2) % items.size();
            }
            if (getCurrentPosition() != infinitePos) {
                layoutManager.scrollToPosition(infinitePos);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return Integer.MAX_VALUE;
    }

    @Override
    public T getItemAt(int pos) {
        return getItemFor(null, pos);
    }

    @Override
    public T getItemFor(RecyclerView.ViewHolder holder, int position) {
        if (EmptyChecks.isEmptyCollection(items) || position < 0 || realSize == 0) {
            return null;
        }
        return items.get(toRealPosition(position));
    }
}
