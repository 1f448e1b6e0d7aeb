package resources;

import de.aiFitness.R;

/**
 * Strings of the picker screens.
 */
public final class StringRes {
    public static final int instagram_mode_title = R.string.instagram_mode_title;
}
