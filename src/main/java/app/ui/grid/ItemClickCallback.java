/*
 * Callback that receives the context and the grid item that was tapped.
 */
package app.ui.grid;

import android.content.Context;

import app.items.GridItem;

public interface ItemClickCallback {

    void onItemClicked(Context context, GridItem item);
}
