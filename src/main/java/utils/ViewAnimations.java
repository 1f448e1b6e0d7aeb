package utils;

import android.view.View;

/**
 * Alpha fades for overlay bars: a fade-in shows the view, a fade-out ends with it invisible.
 */
public final class ViewAnimations {

    private ViewAnimations() {
    }

    public static void fadeIn(View view, long durationMs) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setStartDelay(0).setDuration(durationMs).withEndAction(null).start();
    }

    /**
     * Starts after delayMs; the view is set invisible once it is transparent.
     */
    public static void fadeOut(View view, long durationMs, long delayMs) {
        view.animate().cancel();
        view.animate().alpha(0f).setStartDelay(delayMs).setDuration(durationMs)
                .withEndAction(() -> view.setVisibility(View.INVISIBLE)).start();
    }
}
