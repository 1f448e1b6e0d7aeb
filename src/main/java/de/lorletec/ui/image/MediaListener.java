package de.lorletec.ui.image;

import android.view.View;

import de.lorletec.model.common.Image;

public interface MediaListener {
    /**
     * Host callbacks for a media list: selection with its position, loading and progress state,
     * and an anchor view.
     */
    void onImageSelected(Image image, int position);

    void onLoadingState(boolean loading, boolean progress);

    View getAnchorView();
}
