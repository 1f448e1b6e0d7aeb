/*
 * Maps the picker's layout names to the app's layouts; gallery points to fragment_ucrop_gallery.
 */
package resources;

import de.aiFitness.R;

/**
 * Layouts of the picker screens.
 */
public final class LayoutRes {
    public static final int activity_instagram_mode = R.layout.activity_instagram_mode;
    public static final int fragment_ucrop_camera = R.layout.fragment_ucrop_camera;
    public static final int gallery = R.layout.fragment_ucrop_gallery;
}
