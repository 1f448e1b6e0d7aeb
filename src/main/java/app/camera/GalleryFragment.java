/*
 * Lets the user choose images and videos, lists them in a grid, previews images in a crop view and
 * videos through a CameraController, and hands back the chosen items. On API 33 and above it shows
 * one placeholder item of type -1, opens the system photo picker and appends each picked URI to
 * the grid. Below 33 it requests a permission through PermissionUtils and, once it is granted,
 * ImagesPresenter loads thumbnails from a ThumbnailLoader and calls back into showImages,
 * showEmpty or showProgress. Views bound in onCreateView must exist before onViewCreated runs
 * initPicker. getSelectedItems then filters the grid selection and stamps crop state on it.
 */
package app.camera;

import app.picker.ImageGrid;
import app.picker.ImagesPresenter;
import app.picker.ImagesView;
import app.selection.MultiSelectListener;
import app.util2.EmptyChecks;
import app.util2.PermissionUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import video.CameraController;

import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import mediastore.ThumbnailLoader;

import resources.DrawableRes;
import resources.IdRes;
import resources.LayoutRes;
import resources.StringRes;

import media.MediaConfig;
import media.MediaItem;

public class GalleryFragment extends BaseFragment implements ImagesView {

    /**
     * Registered in onCreate only on API 33 and above, so it stays null on older versions.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickLauncher;

    private ImagesPresenter controller;
    private ImageGrid mediaGrid;
    private MediaConfig mediaConfig;
    private ImageButton multiSelectButton;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private UCropView cropView;
    /**
     * Last item passed to onSelectionChanged; the aspect button reads it to decide whether to
     * adjust the video or the crop view.
     */
    private MediaItem currentItem;
    private ImageView placeholderView;
    private boolean multiSelectOn;
    private ImageButton aspectButton;
    private boolean allowMultiple;
    /**
     * Shared by the aspect button, the selection listener and the crop callback; updateAspectIcon
     * draws whatever value it holds last.
     */
    private boolean originalAspect;
    private boolean showImages;
    private boolean showVideos;
    private CameraController videoHelper;

    /**
     * Receives the photo picker result; a null URI means nothing was chosen, so the grid is left
     * unchanged.
     */
    private void onUriPicked(@Nullable Uri uri) {
        if (uri == null) return;

        // Persist read access to the picked URI
        try {
            // Any failure to keep read access is swallowed so that the item is still added to the
            // grid.
            requireContext().getContentResolver().takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
            );
        } catch (Throwable ignored) {}

        MediaItem mediaItem = new MediaItem();
        mediaItem.uri = uri;

        // Detect video using the MediaStore mime type
        Context ctx = getContext();
        if (ctx != null) {
            String[] projection = new String[]{MediaStore.MediaColumns.MIME_TYPE};
            // Reads only the MIME type column; if the query returns no cursor, no row or no such
            // column, the item keeps its default type.
            Cursor cursor = ctx.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int mimeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                    if (mimeIndex != -1) {
                        String mimeType = cursor.getString(mimeIndex);
                        if (mimeType != null && mimeType.startsWith("video")) {
                            // Only MIME types starting with "video" change the type; every other
                            // item keeps the type MediaItem starts with.
                            mediaItem.type = 3;
                        }
                    }
                }
                cursor.close();
            }
        }

        mediaGrid.addImage(mediaItem);
    }

    private void startCameraCapture() {
        controller.loadImages();
    }

    /**
     * Needs recyclerView, cropView and the other views bound in onCreateView. It builds the grid
     * config with a limit of 5, wires selection callbacks and then starts loading media.
     */
    private void initPicker() {
        mediaConfig = new MediaConfig();
        mediaConfig.setMultiSelect(multiSelectOn);
        mediaConfig.setSelectedImages(new ArrayList<MediaItem>());
        mediaConfig.setLimit(5);
        mediaConfig.setLimitMessage(StringRes.mediaFilter);
        // Item animations are turned off for the grid's RecyclerView.
        recyclerView.setItemAnimator(null);
        mediaGrid = new ImageGrid(recyclerView, mediaConfig, getResources().getConfiguration().orientation);
        mediaGrid.init();
        mediaGrid.setListener(new MultiSelectListener() {
            @Override
            public void onClear() {
                // Clearing the grid reopens the system picker.
                launchPicker();
            }

            @Override
            public void onSelect(MediaItem mediaItem) {
                // Saves the current video playback or crop state on the item, so
                // onSelectionChanged can restore it when the item is shown again.
                if (mediaItem.isVideo()) {
                    if (videoHelper != null) {
                        mediaItem.setCropState(videoHelper.getPlaybackState());
                    }
                } else {
                    mediaItem.setCropState(cropView.getState());
                }
            }

            @Override
            public void onSelectionChanged(List<MediaItem> mediaItems, MediaItem mediaItem) {
                // Updated before the type check, so the placeholder or null also becomes the
                // current item.
                currentItem = mediaItem;
                if (videoHelper != null) {
                    videoHelper.showMedia(currentItem, true);
                }

                // Type -1 marks the item that opens the system picker
                if (mediaItem != null && mediaItem.type != -1) {
                    if (mediaItem.isVideo()) {
                        // For videos the aspect flag comes from the item; images take it from
                        // their crop ratio and correct it in onCropReady once the crop view has
                        // loaded.
                        originalAspect = mediaItem.getOriginalAspect();
                    } else {
                        originalAspect = mediaItem.getCropRatio();
                        // The saved state is applied before loadImage so that the load starts from
                        // the item's earlier crop.
                        cropView.setState(mediaItem.getCropState());
                        cropView.loadImage(
                                mediaItem.getCropUri(),
                                mediaItem.getCropRatio(),
                                mediaItem.aspectX,
                                mediaItem.aspectY,
                                new UCropView.LoadCallback() {
                                    @Override
                                    public void onCropReady() {
                                        originalAspect = cropView.isOriginalAspect();
                                        updateAspectIcon();
                                    }

                                    @Override
                                    public void onImageShown() {
                                        // Only the first shown image swaps the placeholder for the
                                        // crop view; later loads find it already visible and
                                        // change nothing.
                                        if (cropView.getVisibility() != View.VISIBLE) {
                                            placeholderView.setVisibility(View.INVISIBLE);
                                            cropView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                        );
                    }
                    updateAspectIcon();
                }

            }
        });
        ThumbnailLoader loader = new ThumbnailLoader(getContext());
        loader.includeImages = showImages;
        loader.includeVideos = showVideos;

        controller = new ImagesPresenter(loader);
        // The presenter is attached to this view before any request, so its results reach
        // showImages, showEmpty and showProgress.
        controller.attach(this);
        controller.cancel();
        // From API 33 no permission is requested. The single placeholder list is non-empty, so
        // showImages also reveals the aspect button.
        if (Build.VERSION.SDK_INT >= 33) {
            MediaItem camera = new MediaItem();
            camera.type = -1;
            showImages(Collections.singletonList(camera));
        } else {
            // The callback runs loadImages; a denial is handled in onRequestPermissionsResult.
            PermissionUtils.requestCameraPermission(this, () -> GalleryFragment.this.startCameraCapture());
        }
    }

    private void launchPicker() {
        // Map the config to a media type
        PickVisualMediaRequest.Builder builder = new PickVisualMediaRequest.Builder();
        // Both flags true gives ImageAndVideo and only images gives ImageOnly. Every other case,
        // including both flags false, falls through to VideoOnly.
        if (showImages && showVideos) {
            builder.setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
        } else if (showImages) {
            builder.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
        } else {
            builder.setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE);
        }
        // Relies on pickLauncher having been registered in onCreate.
        pickLauncher.launch(builder.build());
    }

    private void updateAspectIcon() {
        if (originalAspect) {
            aspectButton.setImageResource(DrawableRes.aspectOn);
        } else {
            aspectButton.setImageResource(DrawableRes.aspectOff);
        }
    }

    private void updateMultiSelectIcon() {
        if (multiSelectOn) {
            multiSelectButton.setImageResource(DrawableRes.multiSelectOn);
        } else {
            multiSelectButton.setImageResource(DrawableRes.multiSelectOff);
        }
    }

    @Override
    public String getScreenName() {
        return "Gallery";
    }

    @Override
    public void showEmpty() {
        cropView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void stopVideoPlayback() {
        if (videoHelper != null) {
            videoHelper.stop();
        }
    }

    @Override
    public void showImages(List<MediaItem> items) {
        // Replaces the grid contents with the given list.
        mediaGrid.setImages(items, "");
        // The aspect button appears only for a non-empty list; the multi-select button also needs
        // allowMultiple.
        if (!EmptyChecks.isEmptyCollection(items)) {
            aspectButton.setVisibility(View.VISIBLE);
            if (allowMultiple) {
                multiSelectButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showProgress(boolean show) {
        // Progress and grid are shown in turn, and the empty message is hidden in both cases.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public ArrayList<MediaItem> getSelectedItems() {
        // Returns null if the grid was never built or has no items, and also when nothing is
        // selected.
        if (mediaGrid == null || mediaGrid.isAdapterEmpty()) {
            return null;
        }
        // The cast assumes getSelectedImages returns an ArrayList; the list it returns is changed
        // in place below.
        ArrayList<MediaItem> selectedImages = (ArrayList<MediaItem>) mediaGrid.getSelectedImages();
        if (EmptyChecks.isEmptyCollection(selectedImages))
            return null;


        Iterator<MediaItem> iterator = selectedImages.iterator();
        while (iterator.hasNext()) {
            MediaItem next = iterator.next();
            // The picker placeholder is removed through the iterator. A selection of only the
            // placeholder therefore comes back as an empty list, not null.
            if (next.type == -1) {
                iterator.remove();
            } else if (next.isVideo()) {
                // A single video over 180 rejects the whole selection: 181 shows the toast and
                // returns null, while 180 passes.
                if (next.duration > 180) {
                    Toast.makeText(getContext(), StringRes.tooLong, Toast.LENGTH_LONG).show();
                    return null;
                }
            } else {
                // Only the image whose crop URI matches the crop view's image gets the crop view's current
                // state. Other images keep the state saved when they were last selected.
                if (next.getCropUri() != null && next.getCropUri().equals(cropView.getImageUri())) {
                    next.setCropState(cropView.getState());
                }
                // Only images get their metadata resolved; videos are returned as they are.
                next.resolveMetadata(getContext());
            }
        }
        return selectedImages;

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the grid layout for the new orientation.
        mediaGrid.setupGrid(newConfig.orientation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 33) {
            // registerForActivityResult has to be called before the fragment is created, which is
            // why the launcher is set up here.
            pickLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> onUriPicked(uri));
        }

        multiSelectOn = false;
        allowMultiple = false;
        originalAspect = false;
        showImages = true;
        showVideos = true;

        Bundle args = getArguments();
        // Bundle.getBoolean returns false for a missing key, so arguments without
        // EXTRA_SHOW_IMAGES turn off images despite the true default above.
        if (args != null) {
            showImages = args.getBoolean("EXTRA_SHOW_IMAGES");
            showVideos = args.getBoolean("EXTRA_SHOW_VIDEO");
            allowMultiple = args.getBoolean("EXTRA_ALLOW_MULTIPLE");
        }


        if (showVideos) {
            // The video helper exists only when videos can be shown, and it is built with
            // originalAspect still false. Every later use checks it for null.
            videoHelper = new CameraController(requireContext(), originalAspect);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.gallery, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(IdRes.recyclerView);
        progressBar = (ProgressBar) rootView.findViewById(IdRes.progress);
        cropView = (UCropView) rootView.findViewById(IdRes.cropView);
        multiSelectButton = (ImageButton) rootView.findViewById(IdRes.multiSelect);
        aspectButton = (ImageButton) rootView.findViewById(IdRes.aspect);
        emptyView = (TextView) rootView.findViewById(IdRes.empty);
        placeholderView = rootView.findViewById(IdRes.placeholder);
        aspectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                originalAspect = !originalAspect;
                // With no current item, or an image, the toggle goes to the crop view.
                if (currentItem != null && currentItem.isVideo()) {
                    if (videoHelper != null) {
                        videoHelper.setAspect(originalAspect);
                    }
                } else {
                    final GestureCropImageView cropImageView = GalleryFragment.this.cropView.getCropImageView();
                    if (originalAspect) {
                        // Passes 0f when the original aspect is on and -1f otherwise, then
                        // requests layout so that the crop view measures itself again.
                        cropImageView.setTargetAspectRatio(0f);
                    } else {
                        cropImageView.setTargetAspectRatio(-1f);
                    }
                    cropImageView.requestLayout();
                }
                updateAspectIcon();
            }
        });
        if (videoHelper != null) {
            // Gives the video helper the root view and the crop view it works alongside.
            videoHelper.bindView(rootView, cropView);
        }
        updateMultiSelectIcon();
        // Without allowMultiple the multi-select button never gets a click listener, so
        // multi-select cannot be turned on.
        if (allowMultiple) {
            multiSelectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiSelectOn = !multiSelectOn;
                    // The grid is told the new mode at once, before the icon is redrawn.
                    mediaGrid.setMultiSelect(multiSelectOn);
                    updateMultiSelectIcon();
                }
            });
        }
        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoHelper != null) {
            // Releases the video helper when the fragment is destroyed; onPause only pauses it.
            videoHelper.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoHelper != null) {
            videoHelper.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not checked, so any permission result ends up here.
        if (PermissionUtils.allGranted(grantResults)) {
            startCameraCapture();
        } else {
            Toast.makeText(requireContext(), StringRes.permissionDenied, Toast.LENGTH_SHORT).show();
            // On denial the grid is replaced by the empty message.
            showEmpty();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView so that initPicker finds its views bound.
        initPicker();
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above the system picker opens as soon as the view exists.
            launchPicker();
        }
    }
}
