/*
 * Maps the picker's icon names to the app's drawables.
 */
package resources;

import de.aiFitness.R;

/**
 * Icons of the picker's camera and gallery pages.
 */
public final class DrawableRes {
    /**
     * A name need not match its drawable: ucrop_ic_camera_front points to ic_camera, and the two
     * flash names point to ic_flash_off and ic_flash_on.
     */
    public static final int ucrop_ic_camera_front = R.drawable.ic_camera;
    public static final int ucrop_ic_redo = R.drawable.ucrop_ic_redo;
    public static final int ucrop_ic_flash_off = R.drawable.ic_flash_off;
    public static final int ucrop_ic_flash_on = R.drawable.ic_flash_on;
    public static final int aspectOn = R.drawable.ucrop_ic_aspect_on;
    public static final int aspectOff = R.drawable.ucrop_ic_aspect_off;
    public static final int multiSelectOn = R.drawable.ucrop_ic_multi_on;
    public static final int multiSelectOff = R.drawable.ucrop_ic_multi_off;
}
