package resources;

import de.aiFitness.R;

/**
 * Layouts of the picker screens.
 */
public final class LayoutRes {
    public static final int activity_instagram_mode = R.layout.activity_instagram_mode;
}
