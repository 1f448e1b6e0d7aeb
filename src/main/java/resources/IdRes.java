package resources;

import de.aiFitness.R;

/**
 * View and menu item ids of the picker screens.
 */
public final class IdRes {
    public static final int tab_layout = R.id.tab_layout;
    public static final int toolbar = R.id.toolbar;
    public static final int view_pager = R.id.view_pager;
    public static final int action_done = R.id.done;
}
