/*
 * Shows one gallery item as a video page. onViewCreated runs initPlayer, which starts the player
 * with a thumbnail and, when the item's social data is not yet loaded, queues a background job
 * tagged with requestId. That job's result comes back as an event on the main thread and is passed
 * to setImage. Selection changes and onStart/onStop resume or pause the player. A layout listener
 * on the listener's anchor view keeps the player's progress offset equal to that view's height
 * until onDestroyView removes it and releases the player.
 */
package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.media.GetMediaJob;
import de.lorletec.databinding.FragmentGalleryVideoBinding;
import de.lorletec.model.common.Image;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppUtils;
import app.util2.AvatarLoader;
import app.util2.EmptyChecks;

import content.ContentType;

import api.request.MediaRequest2;

import useractivity.request.UserActivityRequest;

import org.parceler.Parcels;

import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.request.RequestOptions;

public class GalleryVideoFragment extends BaseImageFragment<FragmentGalleryVideoBinding> {

    private View.OnLayoutChangeListener layoutChangeListener;

    private void initPlayer() {
        // With no URL the fragment queues no job, registers no layout listener and never starts
        // the player, which is why onDestroyView checks layoutChangeListener for null.
        if (EmptyChecks.isEmptyString(image.url)) {
            return;
        }

        // Only MEDIA and ACTIVITY items fetch their data; any other type goes straight on to
        // playback.
        if (!image.socialDataLoaded) {
            if (image.type == ContentType.MEDIA) {
                jobQueue.addJobInBackground(new GetMediaJob(image.id, requestId));
            } else if (image.type == ContentType.ACTIVITY) {
                jobQueue.addJobInBackground(new GetActivityByIdJob(image.id, requestId));
            }
        }

        // The lambda is kept in a field so onDestroyView can remove this exact listener instance.
        layoutChangeListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        listener.getAnchorView().addOnLayoutChangeListener(layoutChangeListener);

        // The thumbnail is fitted inside a width equal to the screen width read from resources.
        AvatarLoader thumbnailLoader = new AvatarLoader(this, new RequestOptions().fitCenter().override(AppUtils.getScreenWidthFromResources(getResources()), Integer.MIN_VALUE));
        binding.videoPlayer.playWithThumbFlags(image.getUrl(), image.getVideoThumb(), image.width, image.height, thumbnailLoader, selected, true);
    }

    private void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // The offset is the anchor's new height: for example, top 1600 and bottom 1800 give 200.
        binding.videoPlayer.setProgressOffset(bottom - top);
    }

    // region statics
    private static final String IMAGE = "IMAGE";

    /**
     * The image is set on the field directly and is also stored as a Parcels-wrapped parcelable
     * under IMAGE, next to the "position" and "SCREEN_WIDTH" ints.
     */
    public static GalleryVideoFragment newInstance(final Image image, int position, int screenSize) {
        Bundle args = new Bundle();
        args.putParcelable(IMAGE, Parcels.wrap(image));
        args.putInt("position", position);
        args.putInt("SCREEN_WIDTH", screenSize);

        GalleryVideoFragment fragment = new GalleryVideoFragment();
        fragment.image = image;
        fragment.setArguments(args);
        return fragment;
    }
    // endregion

    public boolean allowsSwipeToDismiss() {
        return false;
    }

    @Override
    public void setSelected(final boolean selected) {
        super.setSelected(selected);
        // updatePlayback reads selected, so it runs after super.setSelected.
        updatePlayback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (layoutChangeListener != null) {
            listener.getAnchorView().removeOnLayoutChangeListener(layoutChangeListener);
            layoutChangeListener = null;
        }
        binding.videoPlayer.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMediaEvent(final MediaRequest2 event) {
        // An event for which checkContext returns true for this context and requestId is dropped,
        // and the image is left unchanged.
        if (event.checkContext(getContext(), requestId)) {
            return;
        }

        setImage(event.value2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserActivityById(final UserActivityRequest request) {
        if (request.checkContext(getContext(), requestId)) {
            return;
        }

        setImage(request.value2);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the selected page is resumed or stopped here; unselected pages stay as
        // updatePlayback left them.
        if (selected && !isDetached()) {
            binding.videoPlayer.resumePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (selected && !isDetached()) {
            binding.videoPlayer.stopPlayerInternal(false, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPlayer();
    }

    private void updatePlayback() {
        // setSelected can arrive while no binding exists or the fragment is detached, and in that
        // case the player is not touched.
        if (binding == null || isDetached()) {
            return;
        }

        // The selected page resumes the player and hides the thumbnail; an unselected page pauses
        // and shows it.
        if (selected) {
            binding.videoPlayer.resumePlayer();
            binding.videoPlayer.hideThumb();
        } else {
            binding.videoPlayer.pausePlayer();
            binding.videoPlayer.showThumb();
        }
    }

    @Override
    protected void inflateBinding(final LayoutInflater inflater, final ViewGroup parent) {
        binding = FragmentGalleryVideoBinding.inflate(inflater, parent, false);
    }


}
