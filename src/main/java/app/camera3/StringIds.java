/*
 * String resource id used as the default camera title.
 */
package app.camera3;

import de.aiFitness.R;

public final class StringIds {

    public static final int defaultTitle = R.string.change_camera;
}
