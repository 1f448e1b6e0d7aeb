package swipe;

import android.view.View;

/**
 * A list row that SwipeHelper can slide aside to show the actions under it.
 */
public interface SwipeViewHolder {

    /** The view that slides; null slides the whole row. */
    default View getSwipeView() {
        return null;
    }

    /** The row's content view. */
    default View contentView() {
        return null;
    }

    default boolean canSwipe() {
        return true;
    }
}
