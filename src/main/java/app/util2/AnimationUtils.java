package app.util2;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

/**
 * Animation helpers for views.
 */
public class AnimationUtils {

    /**
     * Animates the layout changes made to root's children in the current frame (visibility,
     * size and position) over the given duration in milliseconds.
     */
    public static void animateChanges(ViewGroup root, long duration) {
        AutoTransition transition = new AutoTransition();
        transition.setDuration(duration);
        TransitionManager.beginDelayedTransition(root, transition);
    }
}
