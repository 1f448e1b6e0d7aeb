package app.camera;

import java.util.ArrayList;

import media.MediaItem;

/**
 * A page of the image picker screen; its tab shows getTitle().
 */
public class BaseFragment extends app.ui.BaseFragment {

    /**
     * The page's tab title; by default its screen name.
     */
    public String getTitle() {
        return getScreenName();
    }

    /**
     * The items the page hands back to the picker (a capture); none by default.
     */
    public ArrayList<MediaItem> getResultItems() {
        return new ArrayList<>();
    }

    /**
     * The items selected on the page (the gallery's selection); the page's result by default.
     */
    public ArrayList<MediaItem> getSelectedItems() {
        return getResultItems();
    }
}
