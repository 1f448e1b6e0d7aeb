/*
 * Base dialog that lets the user pick images or videos, then either hands them to a listener or
 * starts upload services. MediaUploadParams is built fluently, and its show() opens an
 * ImagePickerFragment with the params wrapped in its arguments under EXTRA_PARAMS. onCreate
 * restores params from saved state or arguments, onViewCreated fills the picture list from
 * params.images, and onActivityResult replaces the selection with what the picker returned. A
 * submit click opens the picker while the list is empty. Otherwise it checks validity through the
 * subclass, notifies the listener, splits the selection into images and videos and starts the
 * matching upload services before dismissing.
 */
package de.lorletec.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.media.ImageUploadDialogFragment;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callback.ThemeStyle;
import app.feed.ImageUtils;
import logging.Logger2;
import app.media.PictureAdapter;
import app.media3.FeedActionType;
import media.MediaItem;
import app.paging.RecyclerAdapterHelper;
import app.util2.EmptyChecks;

import de.aiFitness.R;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.databinding.FragmentDialogImageUploadBinding;
import de.lorletec.model.common.Image;
import de.lorletec.utils.ImageCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import org.parceler.Parcels;

/**
 * Subclasses supply the description text and the validity check that gate submission.
 */
public abstract class BaseImageUploadDialogFragment extends BindingDialogFragment<FragmentDialogImageUploadBinding> {

    /**
     * Filled in onCreate only when saved state or arguments exist. onViewCreated, submit and
     * onSaveInstanceState read it directly, so the dialog must be created with arguments.
     */
    protected MediaUploadParams params;
    private PictureAdapter imageAdapter;

    private String eventId;

    /**
     * Stays null until images arrive from params or from the picker. submit iterates it whenever
     * the adapter is non-empty.
     */
    private List<Image> selectedImages;
    protected ImageUploadListener listener;

    @SuppressWarnings("Convert2Lambda")
    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDialogImageUploadBinding.inflate(inflater, container, false);
        // The click goes through onSubmitClicked to submit, which decides between opening the
        // picker and uploading.
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
    }

    protected abstract String getDescription();

    protected abstract boolean isInputValid();

    /**
     * Leaves the adapter unchanged while no selection exists, so a null list never reaches
     * setItems.
     */
    public void updateImageAdapter() {
        if (selectedImages != null) {
            imageAdapter.setItems(selectedImages);
        }
    }

    public void setListener(ImageUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImageUtils decodes the picker result and calls back. When EmptyChecks reports the
        // returned list empty, the previous selection is kept, but the adapter is refreshed either
        // way.
        ImageUtils.handleActivityResult(getContext(), requestCode, resultCode, data, null, new ImageUtils.ResultCallback() {
            @Override
            public void onImageResult(File file, Uri uri, List<MediaItem> images, int flags) {
                if (!EmptyChecks.isEmptyCollection(images)) {
                    selectedImages = ImageCompat.fromPickerList(images);
                }
                updateImageAdapter();
            }
        });
    }

    @Override
    public boolean isTrackable() {
        return false;
    }

    @SuppressWarnings({"unchecked", "SameParameterValue"})
    public void attachListener(Object host) {
        if (listener == null && host != null) {
            if (host instanceof ImageUploadListener) {
                setListener((ImageUploadListener) host);
            } else {
                Logger2.warn((host instanceof Fragment
                        ? "Fragment " : "Activity ") + host.getClass().getName() + " does not implement OnImageFragmentListener");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is tried first, so an activity that implements ImageUploadListener takes
        // precedence over the parent fragment checked in onCreate.
        attachListener(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No event is awaited: set before super.onCreate, the base skips the bus.
        registered = true;
        super.onCreate(savedInstanceState);
        attachListener(getParentFragment());

        // Saved state wins over arguments, so params written by onSaveInstanceState survive
        // recreation in place of the original arguments.
        Bundle bd = savedInstanceState != null ? savedInstanceState : getArguments();
        if (bd != null) {
            if (bd.containsKey("EXTRA_PARAMS")) {
                params = Parcels.unwrap(bd.getParcelable("EXTRA_PARAMS"));
                eventId = params.eventId;
            } else {
                // params passed as separate extras
                String id = bd.getString("key_poi_id");
                // In this fallback, MediaUploadParams is built without a FragmentManager, so its
                // show() would return immediately. It gets showImages true and showVideo false,
                // and its videoType stays null.
                FeedActionType type = (FeedActionType) bd.getSerializable("key_image_upload_type");
                eventId = bd.getString("key_eventId");
                String parentId = bd.getString("key_news_id");
                params = new MediaUploadParams(null, eventId).id(id).type(type).parentId(parentId);
            }
        }

        // Applied in onCreate, before the dialog itself is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragmentScrollable);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Params are wrapped with Parceler so onCreate can unwrap them from the same key after
        // recreation.
        outState.putParcelable("EXTRA_PARAMS", Parcels.wrap(params));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            Window w = d.getWindow();
            // Stretches the dialog to the full screen width and sizes it to its content height.
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageAdapter = new PictureAdapter(getContext());
        // Binds the adapter to binding.imageList. The helper instance itself is not kept.
        new RecyclerAdapterHelper<>(binding.imageList, imageAdapter, false, false);

        if (!EmptyChecks.isEmptyCollection(params.images)) {
            selectedImages = params.images;
            updateImageAdapter();
        }
    }

    @Override
    public void dismissDialog() {
        // Reads the field once, so the same listener is checked and called.
        final ImageUploadListener listener = this.listener;
        if (listener != null) {
            listener.onUploadFinished();
        }
        super.dismissDialog();
    }

    /**
     * Does nothing when isInputValid fails, so the dialog stays open for correction.
     */
    private void submit() {

        // While nothing is selected, a click opens the picker instead of submitting.
        if (imageAdapter.getItemCount() == 0) {
            // ImageUtils.startPicker receives this fragment and params. Its result returns through
            // onActivityResult.
            ImageUtils.startPicker(BaseImageUploadDialogFragment.this, params);
            return;
        }

        if (isInputValid()) {
            // pass the selection to the listener
            if (listener != null) {
                // The listener always receives the full selection and the description first, even
                // when uploads start afterwards.
                listener.onUploadRequested((ArrayList<Image>) selectedImages, getDescription());
            }
            // global stream / untitled video uploads end here when a listener is set
            if (params.videoType != null && listener != null
                    && (params.videoType == VideoUploadService.UploadTypeVideo.GLOBAL_STREAM
                    || params.videoType == VideoUploadService.UploadTypeVideo.NO_ACTION_NO_TITLES)) {
                dismissDialog();
                return;
            }

            // A null type counts as images, since null differs from both NO_ACTION values.
            boolean isImage = params.type != FeedActionType.NO_ACTION && params.type != FeedActionType.NO_ACTION_NO_TITLES;
            // When onlyVideo is true, videos are not split off. They land in the images list, and
            // only if isImage holds.
            boolean onlyVideo = VideoUploadService.UploadTypeVideo.NO_ACTION_NO_TITLES.equals(params.videoType);

            List<Image> images = new ArrayList<>();
            List<Image> videos = new ArrayList<>();
            // Example: with type and videoType both null, a selection of one photo and one video
            // gives images=[photo] and videos=[video], so both services start.
            for (Image selectedImage : selectedImages) {
                // split the selection into videos and images
                if (!onlyVideo && selectedImage.isVideo) {
                    videos.add(selectedImage);
                    continue;
                }
                if (isImage) {
                    images.add(selectedImage);
                }
            }
            // images
            if (!images.isEmpty()) {
                // Each service is built from the same eventId and params and only differs in its
                // item list.
                ImageUploadService.builderFromParams(eventId, params)
                        .imageList(images)
                        .description(getDescription())
                        .start(getContext());
            }
            // videos
            if (!videos.isEmpty()) {
                VideoUploadService.builderFromParams(eventId, params)
                        .imageList(videos)
                        .description(getDescription())
                        .start(getContext());
            }

            // dismissDialog also tells the listener that the upload has finished.
            dismissDialog();
        }
    }

    private void onSubmitClicked(View view) {
        submit();
    }

    public static MediaUploadParams createParams(FragmentManager fragmentManager, String eventId) {
        return new MediaUploadParams(fragmentManager, eventId);
    }

    /**
     * Parcelable through Parceler. The parcelable wrapper writes neither listener nor
     * fragmentManager, so both are null after unwrapping.
     */
    @Parcel
    public static class MediaUploadParams {
        public FeedActionType type;
        public VideoUploadService.UploadTypeVideo videoType;
        public String id;
        public String parentId;

        public boolean showImages;
        public boolean showVideo;
        public boolean allowMultipleItems;
        public int primaryColor;
        public int accentColor;
        public String logo;
        private transient ImageUploadListener listener;
        private transient FragmentManager fragmentManager;
        public String eventId;
        public String watermark;
        public String tag;
        public ArrayList<Image> images;

        /**
         * Used by the parcel reader, which then fills every field. showImages keeps its default of
         * false here.
         */
        public MediaUploadParams() {}

        /**
         * The defaults are showImages true and showVideo false. Other flags stay false, and the
         * colors stay 0.
         */
        MediaUploadParams(FragmentManager fragmentManager, String eventId) {
            this.fragmentManager = fragmentManager;
            this.eventId = eventId;
            showImages = true;
            showVideo = false;
        }

        public void setImages(ArrayList<Image> images) {
            this.images = images;
        }

        public MediaUploadParams type(FeedActionType type) {
            this.type = type;
            return this;
        }

        public MediaUploadParams videoType(VideoUploadService.UploadTypeVideo type) {
            this.videoType = type;
            return this;
        }

        public MediaUploadParams id(String id) {
            this.id = id;
            return this;
        }

        public MediaUploadParams tag(String tag) {
            this.tag = tag;
            return this;
        }

        public MediaUploadParams parentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        public MediaUploadParams listener(ImageUploadListener listener) {
            this.listener = listener;
            return this;
        }

        public MediaUploadParams showImages(boolean showImages) {
            this.showImages = showImages;
            return this;
        }

        public MediaUploadParams showVideo(boolean showVideo) {
            this.showVideo = showVideo;
            return this;
        }

        public MediaUploadParams configuration(ThemeStyle themeStyle) {
            // Colors are copied only when the style is themed and has a non-zero primary color.
            // Otherwise both keep their previous values, 0 on a fresh instance.
            if (themeStyle.isThemed() && themeStyle.getPrimaryColor() != 0) {
                this.primaryColor = themeStyle.getPrimaryColor();
                this.accentColor = themeStyle.getHighlightColor();
            }
            return this;
        }

        public MediaUploadParams logo(String logo) {
            this.logo = logo;
            return this;
        }

        public MediaUploadParams watermark(String watermark) {
            this.watermark = watermark;
            return this;
        }

        public MediaUploadParams allowMultipleItems(boolean allow) {
            this.allowMultipleItems = allow;
            return this;
        }

        public void show() {
            // No FragmentManager means nothing to attach to, as with params created through the
            // no-arg constructor or the onCreate fallback.
            if (fragmentManager == null) {
                return;
            }
            ImagePickerFragment dialog = new ImagePickerFragment();
            Bundle bd = new Bundle();
            bd.putParcelable("EXTRA_PARAMS", Parcels.wrap(this));
            dialog.setArguments(bd);
            // The listener is handed over directly because it does not travel through the
            // parcelled arguments.
            dialog.setCallback(listener);

            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(dialog, "BaseImagePickerDialog");
            ft.commit();
        }
    }

    /**
     * isImageAllowed is not called within this class. onUploadRequested fires on a valid submit,
     * and onUploadFinished fires on every dismissDialog.
     */
    public interface ImageUploadListener {
        boolean isImageAllowed(Image image);
        void onUploadRequested(ArrayList<Image> selectedImages, String description);
        void onUploadFinished();
    }

    @SuppressWarnings("EmptyMethod")
    public static class EmptyImageUploadListener implements ImageUploadListener {
        @Override
        public boolean isImageAllowed(Image image) {
            return false;
        }
        @Override
        public void onUploadRequested(ArrayList<Image> selectedImages, String description) {
        }
        @Override
        public void onUploadFinished() {
        }
    }
}
