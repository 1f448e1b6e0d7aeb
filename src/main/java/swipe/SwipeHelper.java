/*
 * Keeps at most one row open at a time. SwipeCallback clamps a live drag to threshold times the
 * swipe view's width, and a finished swipe pins the view at that offset and records the row in
 * open. clearView resets every other row, and close resets the open row and rebinds it through its
 * adapter.
 */
package swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe to reveal: a row's swipe view slides aside by at most the threshold share of its width
 * and stays open, showing the actions laid out under it, until it is closed or another row opens.
 */
public class SwipeHelper extends ItemTouchHelper {

    private final SwipeCallback callback;

    public SwipeHelper(float threshold, SwipeCallback callback) {
        super(callback);
        this.callback = callback;
        // The callback reads threshold both as the share of the width a swipe must pass and as the
        // furthest a row slides, so this one value sets both.
        callback.threshold = threshold;
    }

    /** Slides the open row back. */
    public void closeAll() {
        callback.close();
    }

    public static class SwipeCallback extends ItemTouchHelper.SimpleCallback {

        float threshold;
        /**
         * Holds the row that is pinned open, or null when no row is open.
         */
        private RecyclerView.ViewHolder open;

        public SwipeCallback(int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
        }

        /** A row has been swiped open. */
        public void onItemSwiped(SwipeViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Rows that are not SwipeViewHolder, or whose canSwipe returns false, report no swipe
            // directions and cannot be swiped.
            if (viewHolder instanceof SwipeViewHolder && ((SwipeViewHolder) viewHolder).canSwipe()) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }
            return 0;
        }

        @Override
        public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
            return threshold;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // Swiping a second row first closes the one that is already open.
            if (open != viewHolder) {
                close();
            }
            open = viewHolder;
            View view = swipeView(viewHolder);
            float offset = threshold * view.getWidth();
            // With threshold 0.3 and a 1000 px view the offset is 300. A LEFT or START swipe pins
            // the view at -300, and any other direction pins it at +300.
            view.setTranslationX(direction == ItemTouchHelper.LEFT || direction == ItemTouchHelper.START ? -offset : offset);
            onItemSwiped((SwipeViewHolder) viewHolder, direction);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                return;
            }
            View view = swipeView(viewHolder);
            float limit = threshold * view.getWidth();
            // The live drag stops at the limit instead of following the finger further. With
            // threshold 0.3 and width 1000, a dX of -700 is drawn at -300.
            view.setTranslationX(Math.max(-limit, Math.min(limit, dX)));
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // The open row keeps its pinned offset, and any other row that finishes a gesture
            // slides back to 0.
            if (viewHolder != open) {
                swipeView(viewHolder).setTranslationX(0);
            }
        }

        void close() {
            RecyclerView.ViewHolder viewHolder = open;
            if (viewHolder == null) {
                return;
            }
            open = null;
            swipeView(viewHolder).setTranslationX(0);
            // Rebinding the row makes the touch helper let go of it, so it can be swiped again.
            RecyclerView.Adapter<?> adapter = viewHolder.getBindingAdapter();
            int position = viewHolder.getBindingAdapterPosition();
            // A detached row has no adapter or position, so only its translation is reset.
            if (adapter != null && position != RecyclerView.NO_POSITION) {
                adapter.notifyItemChanged(position);
            }
        }

        private static View swipeView(RecyclerView.ViewHolder viewHolder) {
            View view = viewHolder instanceof SwipeViewHolder ? ((SwipeViewHolder) viewHolder).getSwipeView() : null;
            return view != null ? view : viewHolder.itemView;
        }
    }
}
