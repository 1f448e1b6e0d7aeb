package app.stream

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StreamPresenter{

    private class ScrollListener(private val presenter: StreamPresenter) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // take the edge item in the scroll direction, react only when it changes
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                when {
                    // Positive dy or dx takes the last visible item, anything else the first, so a zero delta
                    // along the layout's axis is handled like scrolling back.
                    layoutManager.orientation == RecyclerView.VERTICAL -> if (dy > 0) layoutManager.findLastVisibleItemPosition() else layoutManager.findFirstVisibleItemPosition()
                    else -> if (dx > 0) layoutManager.findLastVisibleItemPosition() else layoutManager.findFirstVisibleItemPosition()
                }.also { mostVisibleItem ->
                    if (presenter.lastVisiblePosition != mostVisibleItem) {
                        // The position is stored before tracking, so each new edge item is
                        // reported once and repeated scroll events over the same item report
                        // nothing.
                        presenter.lastVisiblePosition = mostVisibleItem
                        presenter.trackPhotoView(mostVisibleItem)
                    }
                }
            }
        }
    }


}
