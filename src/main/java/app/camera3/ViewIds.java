/*
 * View ids for the title, list and footer views of the camera layout.
 */
package app.camera3;

import de.aiFitness.R;

public final class ViewIds {

    public static final int titleView = R.id.title;
    public static final int listView = R.id.recycler_view;
    public static final int footerView = R.id.footer;
}
