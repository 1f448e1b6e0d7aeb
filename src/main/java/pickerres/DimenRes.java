package pickerres;

import de.aiFitness.R;

/**
 * The image picker's dimensions.
 */
public final class DimenRes {
    public static final int grid_spacing = R.dimen.grid_spacing;
}
