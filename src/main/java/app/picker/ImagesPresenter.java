/*
 * Asks a ThumbnailLoader for media items and pushes them to the attached ImagesView. It shows
 * progress first, then the images, and the empty state when none arrive.
 */
package app.picker;

import app.selection.ItemsListener;

import java.util.List;

import mediastore.ThumbnailLoader;

import media.MediaItem;

import mvp.BasePresenter;

public class ImagesPresenter extends BasePresenter<ImagesView> {

    private ThumbnailLoader view;

    public ImagesPresenter(ThumbnailLoader view) {
        this.view = view;
    }

    public void cancel() {
        view.shutdown();
    }

    public void loadImages() {
        // Nothing loads without an attached view; the callback checks again because the view may
        // detach before the items arrive.
        if (!isViewAttached()) return;

        getView().showProgress(true);

        view.load(new ItemsListener() {
            @Override
            public void onItemsChanged(List<MediaItem> items) {
                if (!isViewAttached()) return;

                // showImages runs even for an empty list, and showProgress(false) is called only
                // when the list is non-empty.
                getView().showImages(items);
                if (items.isEmpty()) {
                    getView().showEmpty();
                }
                else {
                    getView().showProgress(false);
                }
            }
        });

    }

}
