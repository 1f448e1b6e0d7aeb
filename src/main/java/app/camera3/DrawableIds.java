/*
 * Drawable resource ids for a small and a large camera icon.
 */
package app.camera3;

import de.aiFitness.R;

public final class DrawableIds {

    public static final int iconSmall = R.drawable.ic_camera;
    public static final int iconLarge = 2131231188;
}
