/*
 * Layout resource id used to inflate one camera list row.
 */
package app.camera3;

import de.aiFitness.R;

public final class LayoutIds {

    public static final int itemLayout = R.layout.item_camera;
}
