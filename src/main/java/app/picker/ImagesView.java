/*
 * Display operations a presenter calls: show a list of media items, an empty state, and a progress
 * indicator.
 */
package app.picker;

import java.util.List;

import media.MediaItem;

import mvp.BaseView;

public interface ImagesView extends BaseView {

    void showImages(List<MediaItem> images);

    void showEmpty();

    void showProgress(boolean show);
}
