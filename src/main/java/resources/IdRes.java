/*
 * Maps the picker's view and menu item ids to the app's R.id values, one constant per id.
 */
package resources;

import de.aiFitness.R;

/**
 * View and menu item ids of the picker screens.
 */
public final class IdRes {
    public static final int tab_layout = R.id.tab_layout;
    public static final int toolbar = R.id.toolbar;
    public static final int view_pager = R.id.view_pager;
    /**
     * The only constant whose name differs from its id: action_done points to R.id.done.
     */
    public static final int action_done = R.id.done;
    public static final int cameraView = R.id.cameraView;
    public static final int ucrop = R.id.ucrop;
    public static final int id_switch_camera = R.id.id_switch_camera;
    public static final int id_flash = R.id.id_flash;
    public static final int id_shutter = R.id.id_shutter;
    public static final int recyclerView = R.id.recyclerView;
    public static final int progress = R.id.progress;
    public static final int cropView = R.id.cropView;
    public static final int multiSelect = R.id.multiSelect;
    public static final int aspect = R.id.aspect;
    public static final int empty = R.id.empty;
    public static final int placeholder = R.id.placeholder;
}
