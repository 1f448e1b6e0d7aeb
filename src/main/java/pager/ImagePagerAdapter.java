package pager;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.camera.BaseFragment;
import app.camera.CameraFragment;
import app.camera.GalleryFragment;
import app.camera.VideoCaptureFragment;
import media.MediaConfig;
import media.MediaItem;

/**
 * The picker screen's pages: the gallery, then the photo camera when images may be picked and the
 * video camera when videos may. The screen activates the page it settles on; the others are
 * stopped.
 */
public class ImagePagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> pages = new ArrayList<>();

    public ImagePagerAdapter(FragmentManager fragmentManager, MediaConfig config) {
        super(fragmentManager);
        Bundle galleryArgs = new Bundle();
        galleryArgs.putBoolean("EXTRA_SHOW_IMAGES", config.isIncludeImages());
        galleryArgs.putBoolean("EXTRA_SHOW_VIDEO", config.isIncludeVideo());
        galleryArgs.putBoolean("EXTRA_ALLOW_MULTIPLE", config.isMultiSelect());
        addPage(new GalleryFragment(), galleryArgs);

        Bundle cameraArgs = new Bundle();
        cameraArgs.putInt("EXTRA_COLOR_ACCENT", config.tabColor);
        if (config.isIncludeImages()) {
            addPage(new CameraFragment(), cameraArgs);
        }
        if (config.isIncludeVideo()) {
            addPage(new VideoCaptureFragment(), cameraArgs);
        }
    }

    private void addPage(BaseFragment page, Bundle args) {
        page.setArguments(args);
        pages.add(page);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    /**
     * After a restart the fragment manager hands back its own page instances; those are the ones
     * kept.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        pages.set(position, (BaseFragment) page);
        return page;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    public void onFirstPageSelected() {
        deactivatePages();
    }

    /**
     * Stops the gallery's video and closes an open camera.
     */
    public void deactivatePages() {
        for (BaseFragment page : pages) {
            if (page instanceof GalleryFragment) {
                ((GalleryFragment) page).stopVideoPlayback();
            } else if (page instanceof CameraFragment && page.isAdded()) {
                ((CameraFragment) page).resumeCamera();
            }
        }
    }

    /**
     * A camera page opens its preview (asking for the permission first when needed).
     */
    public void activatePage(int position) {
        BaseFragment page = pages.get(position);
        if (page instanceof CameraFragment && page.isAdded()) {
            ((CameraFragment) page).requestPermission();
        }
    }

    /**
     * Back on a camera page discards its capture first; true when it did.
     */
    public boolean handleBack(int position) {
        BaseFragment page = pages.get(position);
        return page instanceof CameraFragment && ((CameraFragment) page).cancelCapture();
    }

    public ArrayList<MediaItem> getSelectedImages(int position) {
        BaseFragment page = pages.get(position);
        if (page instanceof GalleryFragment) {
            return ((GalleryFragment) page).getSelectedItems();
        }
        return ((CameraFragment) page).getResultItems();
    }
}
