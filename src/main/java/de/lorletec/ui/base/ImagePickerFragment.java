package de.lorletec.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.lorletec.model.common.Image;
import de.lorletec.utils.ImageCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.MediaItem;

import org.parceler.Parcels;

import app.feed.ImageUtils;

import app.media.ImageUploadDialogFragment;

import app.util2.EmptyChecks;

/**
 * Headless fragment that opens the picker on creation and removes itself once a result returns.
 */
public class ImagePickerFragment extends Fragment {

    private BaseImageUploadDialogFragment.ImageUploadListener callback;
    private BaseImageUploadDialogFragment.MediaUploadParams uploadParams;

    public void setCallback(BaseImageUploadDialogFragment.ImageUploadListener callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // The removal is built before the result is handled and committed on every path. When
            // images remain, the upload dialog is added in the same transaction.
            FragmentTransaction trans = fm.beginTransaction().remove(this);
            super.onActivityResult(requestCode, resultCode, intent);

            if (!ImageUtils.handleActivityResult(null, requestCode, resultCode, intent, null, new ImageUtils.ResultCallback() {
                @Override
                public void onImageResult(File file, Uri imageUri, List<MediaItem> media, int rotation) {
                    // An empty pick only removes this fragment.
                    if (EmptyChecks.isEmptyCollection(media)) {
                        trans.commit();
                        return;
                    }

                    ArrayList<Image> images = ImageCompat.fromPickerList(media);
                    if (callback != null && callback.isImageAllowed(images.get(0))) {
                        trans.commit();
                        return;
                    }

                    // uploadParams comes from saved state or arguments, and is null when neither
                    // holds it.
                    uploadParams.setImages(images);

                    Bundle extras = new Bundle();
                    extras.putParcelable("EXTRA_PARAMS", Parcels.wrap(uploadParams));

                    ImageUploadDialogFragment fragment = new ImageUploadDialogFragment();
                    fragment.setArguments(extras);
                    fragment.setListener(callback);
                    trans.add(fragment, "ImageUploadDialogFragment").commit();
                }
            })) {
                // When ImageUtils does not handle the result, the removal is committed here.
                trans.commit();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over arguments, so a recreated fragment keeps the params it
        // saved.
        Bundle b = savedInstanceState;
        if (b == null) b = getArguments();
        if (b != null) {
            uploadParams = Parcels.unwrap(b.getParcelable("EXTRA_PARAMS"));
        }

        // The picker opens only on first creation; a recreated fragment awaits the pending result.
        if (savedInstanceState == null) {
            ImageUtils.startPicker(this, uploadParams);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("EXTRA_PARAMS", Parcels.wrap(uploadParams));
    }
}
