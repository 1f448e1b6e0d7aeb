package app.layoutids;

import de.aiFitness.R;

/**
 * View ids of the layouts named in ResourceIds.
 */
public final class ViewIds {
    public static final int title = R.id.title;
}
