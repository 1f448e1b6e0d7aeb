/*
 * Shows one gallery image, or an ad banner, in a zoomable photo view loaded with Glide. Pages come
 * from newInstance with an Image and screen width, or from newInstanceFromUrl with an ad URL and
 * link, for which onCreate builds the Image itself after the base class has restored its state.
 * onViewCreated loads the picture and, when social data is missing, queues a media or activity job
 * tagged with requestId. The reply arrives in onGetMediaEvent or onGetUserActivityById, which
 * passes it to setImage so the listener sees the refreshed image.
 */
package app.media;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.media.GetMediaJob;
import de.lorletec.databinding.FragmentGalleryImageBinding;
import de.lorletec.model.common.Image;

import org.greenrobot.eventbus.ThreadMode;

import api.request.MediaRequest2;
import app.feed.ImageUrls;
import app.util2.EmptyChecks;
import content.ContentType;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;
import useractivity.request.UserActivityRequest;

public class ImageFragment extends BaseImageFragment<FragmentGalleryImageBinding> {


    private RequestManager glide;

    public ImageFragment() {
    }


    /**
     * Ad pages load image.url directly. For other images an empty full URL shows only the preview
     * sized to the screen width, and otherwise the full image loads with the preview as its
     * thumbnail.
     */
    private void loadImage() {
        if (isAd) {
            glide.load(image.url).into(binding.photoView);
        } else {
            if (image != null) {
                if(!image.socialDataLoaded) {
                    if (image.type == ContentType.MEDIA) {
                        jobQueue.addJobInBackground(new GetMediaJob(image.id, requestId));
                    } else if (image.type == ContentType.ACTIVITY) {
                        jobQueue.addJobInBackground(new GetActivityByIdJob(image.id, this.requestId));
                    }
                }
                if (EmptyChecks.isEmptyString(this.image.url)) {
                    glide.load(this.image.previewUrl).override(screenWidth, Integer.MIN_VALUE).into(binding.photoView);
                } else {
                    // The preview is loaded as a thumbnail while the full image loads
                    if (image.previewCacheW == 0 && image.previewCacheH == 0) {
                        glide.load(image.url).thumbnail(glide.load(image.previewUrl).fitCenter().override(screenWidth, Integer.MIN_VALUE)).into(binding.photoView);
                    } else {
                        glide.load(image.url).thumbnail(glide.load(image.previewUrl).dontTransform().override(image.previewCacheW, image.previewCacheH)).into(binding.photoView);
                    }

                }
            }
        }
    }

    /**
     * Does nothing for an empty onClickUrl; the viewer is started with request code 205, which the
     * base onActivityResult does not act on.
     */
    private void openClickUrl(View view) {
        if (!EmptyChecks.isEmptyString(image.onClickUrl)) {
            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(image.onClickUrl)), 205);
        }
    }


    /**
     * Puts no IMAGE or SCREEN_WIDTH, so the Image is created from image_url and IMAGE_LINK in
     * onCreate and the screen width stays 0.
     */
    public static ImageFragment newInstanceFromUrl(String url, String link, int position, boolean isAd) {


        Bundle bundle = new Bundle();
        bundle.putString("image_url", url);
        bundle.putString("IMAGE_LINK", link);
        bundle.putInt("position", position);
        bundle.putInt("position", position);
        bundle.putBoolean("IS_AD", isAd);
        ImageFragment imageFragment = new ImageFragment();
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    /**
     * image is assigned here and also wrapped in the arguments; the base onCreate then reassigns
     * image from those arguments.
     */
    public static ImageFragment newInstance(Image image, int position, int screenWidth) {


        Bundle bundle = new Bundle();
        bundle.putParcelable("IMAGE", Parcels.wrap(image));
        bundle.putInt("position", position);
        bundle.putInt("SCREEN_WIDTH", screenWidth);
        ImageFragment imageFragment = new ImageFragment();
        imageFragment.image = image;
        imageFragment.setArguments(bundle);
        return imageFragment;
    }


    /**
     * Always false for these pages.
     */
    @Override
    public boolean isTrackable() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Glide is bound to this fragment's lifecycle.
        this.glide = Glide.with(this);
        String imageUrl = null;
        String imageLink = null;
        // Still null here only when the arguments carried no IMAGE, as for ad pages.
        if (image == null) {
            Bundle extra = getArguments();
            if (extra == null) {
                extra = savedInstanceState;
            }

            if (extra != null) {
                imageUrl = extra.getString("image_url");
                imageLink = extra.getString("IMAGE_LINK");
                if (image == null && !EmptyChecks.isEmptyString(imageUrl)) {
                    image = new Image(imageUrl, imageLink);
                }
            }
        }
    }

    /**
     * Reply to GetMediaJob, ignored when checkContext returns true; setImage wraps the Media and
     * refreshes the listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMediaEvent(MediaRequest2 request) {
        if (request.checkContext(this.getContext(), this.requestId)){
            return;
        }
        setImage(request.value2);
        if(image==null) {
            glide.load(request.value2.getOriginalSizeImageUrl()).into(binding.photoView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserActivityById(UserActivityRequest request) {
        if (request.checkContext(this.getContext(), this.requestId)){
            return;
        }
        setImage(request.value2);
        if(image==null) {
            glide.load(ImageUrls.buildActivityImageUrl(request.value2)).into(binding.photoView);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pinch zoom is capped at five times the fitted size.
        binding.photoView.setMaximumScale(5);
        loadImage();
        // Only ad pages respond to taps, opening their click URL.
        if (isAd) {
            binding.photoView.setOnClickListener(v -> openClickUrl(v));
        }
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentGalleryImageBinding.inflate(inflater, container, false);
    }
}
