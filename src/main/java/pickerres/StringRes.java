package pickerres;

import de.aiFitness.R;

/**
 * The image picker's messages, by the names its builder uses.
 */
public final class StringRes {
    public static final int ef_done = R.string.done_notranslate;
    public static final int ef_error_limit_reached = R.string.ef_error_limit_reached;
    public static final int ef_error_select_original = R.string.ef_error_select_original;
    public static final int ef_error_image_not_exist = R.string.ef_error_image_not_exist;
}
