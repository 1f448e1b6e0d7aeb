/*
 * Single callback receiving a stream item together with the view involved.
 */
package app.stream;

import android.view.View;

import de.lorletec.ui.home.model.StreamItem;

public interface ItemClickListener {
    void onItemClick(StreamItem item, View view);
}
