package de.lorletec.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.Section;
import app.feed.ImageUrls;
import app.intents.IntentLauncher;
import app.paging.RecyclerAdapterHelper;
import app.util2.EmptyChecks;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.utils.ImageCompat;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Launches GalleryActivity and merges the images it returns back into existing lists.
 */
public class ImageResults {

    /**
     * Builder for the gallery intent. Defaults are position 0, social mode FULL and no ad. The
     * activity-only constructor uses parent code -1.
     */
    public static class GalleryLauncher {
        private final Intent intent;
        private Activity activity;
        private Fragment fragment;
        private int parentCode;
        private String title;
        private ArrayList<Image> images;
        private int position = 0;
        private GalleryActivity.GalleryMode socialMode = GalleryActivity.GalleryMode.FULL;
        private int type;
        private String username = null;
        private String avatarUrl = null;
        private String parentId = null;
        private boolean showAd = false;
        private Section advertType;
        private View anchorView = null;
        private boolean singleImage = false;
        /**
         * Used only when no fragment is set and the activity is an androidx.activity.result.ActivityResultCaller.
         */
        private androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> callback;

        public GalleryLauncher(Activity activity, int parentCode) {
            this.activity = activity;
            this.parentCode = parentCode;
            intent = new Intent(this.activity, GalleryActivity.class);
        }
        public GalleryLauncher(Activity activity) {
            this.parentCode = -1;
            this.activity = activity;
            intent = new Intent(this.activity, GalleryActivity.class);
        }

        public GalleryLauncher(Fragment fragment, int parentCode) {
            this.fragment = fragment;
            this.parentCode = parentCode;
            intent = new Intent(this.fragment.getActivity(), GalleryActivity.class);
        }

        public GalleryLauncher(Activity activity, int parentCode, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> callback) {
            this.activity = activity;
            this.parentCode = parentCode;
            this.callback = callback;
            intent = new Intent(this.activity, GalleryActivity.class);
        }

        public GalleryLauncher imagesFromActivity(UserActivity activity) {
            images = ImageCompat.fromActivity(activity);
            return this;
        }

        /**
         * Replaces any list set before; it does not append. A null image leaves the previous list
         * untouched.
         */
        public GalleryLauncher addImage(Image image) {
            if (image == null) return this;
            images = new ArrayList<>(1);
            images.add(image);
            return this;
        }

        public GalleryLauncher addImageUrl(String imageUrl) {
            return addImage(Image.fromUrl(imageUrl));
        }

        public GalleryLauncher setImages(List<Image> images) {
            // An ArrayList is kept as is. Any other List type is copied into a new ArrayList.
            this.images = images == null || images instanceof ArrayList
                    ? (ArrayList<Image>) images : new ArrayList<>(images);
            return this;
        }

        public GalleryLauncher setTitle(String title) {
            this.title = title;
            return this;
        }

        public GalleryLauncher setType(int type) {
            this.type = type;
            return this;
        }

        public GalleryLauncher setUsername(String username) {
            this.username = username;
            return this;
        }

        public GalleryLauncher setParentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        public GalleryLauncher setPosition(int position) {
            this.position = position;
            return this;
        }

        public GalleryLauncher setAdvert(boolean showAd, Section adType) {
            this.showAd = showAd;
            this.advertType = adType;
            return this;
        }

        public GalleryLauncher setSocialMode(GalleryActivity.GalleryMode mode) {
            this.socialMode = mode;
            return this;
        }

        /**
         * Always uses request code 204, the only code getResultImages accepts. A fragment takes
         * precedence over an activity. A shared-element transition is used only with both an
         * anchor view and singleImage.
         */
        public void launch() {
            intent.putExtra("EXTRA_IMAGES", Parcels.wrap(images));
            intent.putExtra("current_position", position);
            intent.putExtra("social_options_state", socialMode);
            intent.putExtra("EXTRA_TYPE", type);
            intent.putExtra("avatar_url", avatarUrl);
            intent.putExtra("username", username);
            intent.putExtra("parent_id", parentId);
            intent.putExtra("SHOW_AD", showAd);
            intent.putExtra("EXTRA_AD_SCREEN", advertType);
            intent.putExtra("EXTRA_PARENT_CODE", parentCode);
            intent.putExtra("EXTRA_SINGLE_IMAGE", singleImage);
            intent.putExtra("EXTRA_TITLE", title);

            if (fragment != null) {
                if (anchorView != null && singleImage) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.getActivity(),
                            anchorView, ViewCompat.getTransitionName(anchorView));
                    // Started on the host activity, so the result reaches the activity's
                    // onActivityResult, not the fragment's.
                    ActivityCompat.startActivityForResult(fragment.getActivity(), intent, 204, options.toBundle());
                } else {
                    fragment.startActivityForResult(intent, 204);
                }
            } else if (callback != null && activity instanceof androidx.activity.result.ActivityResultCaller) {
                if (anchorView != null && singleImage) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                            anchorView, ViewCompat.getTransitionName(anchorView));

                    ActivityCompat.startActivityForResult(activity, intent, 204, options.toBundle());
                } else {
                    // Only this branch delivers the result to the callback. With a transition, the
                    // result goes to the activity's onActivityResult instead.
                    IntentLauncher.launchIntentForResult((androidx.activity.result.ActivityResultCaller) activity, intent, 204, callback);
                }
            } else if (anchorView != null && singleImage) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        anchorView, ViewCompat.getTransitionName(anchorView));

                ActivityCompat.startActivityForResult(activity, intent, 204, options.toBundle());
            } else {
                activity.startActivityForResult(intent, 204);
            }
        }

    }


    /**
     * Get images from returning intent.
     *
     * @param requestCode only 204 will take effect
     * @param resultCode  {@link Activity#RESULT_CANCELED} will not pass the images
     * @param data        Returning images
     * @return New images from the gallery, or null if nothing was returned.
     */
    private static ArrayList<Image> getResultImages(int requestCode, int resultCode, Intent data) {
        ArrayList<Image> newImages = null;
        if (requestCode == 204
                && resultCode != Activity.RESULT_CANCELED
                && data != null) {
            Parcelable imageJson = data.getParcelableExtra("EXTRA_IMAGES");
            // The returned list is assumed to hold Image elements.
            newImages = (ArrayList<Image>) Parcels.unwrap(imageJson);
        }
        return newImages;
    }

    /**
     * Pass the activity result to a fragment/activity when you constructed your adapter with {@link UserActivity}.
     *
     * @param requestCode    only 204 will take effect
     * @param resultCode     RESULT_CANCELED will not pass the images
     * @param data           Returning images
     * @param adapter        Used for notify modification
     * @param expectedResult Expected result value
     */
    public static void applyResults(int requestCode, int resultCode, Intent data,
                                    RecyclerAdapterHelper.BaseQuickAdapter adapter, int expectedResult) {
        // The result code must equal expectedResult. RESULT_CANCELED is rejected later as well.
        if (adapter == null || resultCode != expectedResult) return;
        List<UserActivity> data1 = adapter.getItems2();

        ArrayList<Image> newImages = getResultImages(requestCode, resultCode, data);

        // Nothing to merge unless both the returned images and the adapter's items are non-empty.
        boolean notModified = newImages == null || newImages.isEmpty() || data1 == null || data1.isEmpty();
        if (notModified) return;

        // update the images
        updateActivityImages(adapter, data1, newImages);
    }

    /**
     * For each returned image, only the first activity with the same id is updated. Its row is
     * notified only when ImageUrls reports a change. Rows without a match are left as they are.
     */
    private static void updateActivityImages(RecyclerView.Adapter adapter, List<UserActivity> items, ArrayList<Image> newImages) {
        for (Image in : newImages) {
            for (int i = 0; i < items.size(); ++i) {
                UserActivity item = items.get(i);
                String id = item.getId();
                //compare the ids
                if (in.id.equals(id)) {
                    if (ImageUrls.needsActivityUpdate(item, in)) {
                        ImageUrls.applyActivityUpdate(item, in);
                        if (adapter != null) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Pass the activity result to a fragment/activity when you constructed your adapter with {@link Image}.
     *
     * @param requestCode    only 204 will take effect
     * @param resultCode     {@link Activity#RESULT_CANCELED} will not pass the images
     * @param data           Returning images
     * @param adapter        Used for notify modification
     * @param expectedResult Expected result value
     */
    public static void applyImageResults(int requestCode, int resultCode, Intent data,
                                         RecyclerView.Adapter adapter, List<Image> items, int expectedResult) {
        // Needs a non-null adapter and a non-empty item list before anything is read from the
        // intent.
        if (resultCode != expectedResult || adapter == null || EmptyChecks.isEmptyCollection(items)) return;

        ArrayList<Image> newImages = getResultImages(requestCode, resultCode, data);

        boolean notModified = newImages == null || newImages.isEmpty();
        if (notModified) return;

        // update the images
        updateImages(adapter, items, newImages);
    }

    /**
     * Items with a null id are skipped. Each item takes the first returned image with an equal id.
     * For example, items [A, B, C] and returned [C'] update and notify only row 2.
     */
    private static void updateImages(RecyclerView.Adapter adapter, List<Image> items, ArrayList<Image> newImages) {
        for (int i = 0; i < items.size(); ++i) {
            Image item = items.get(i);
            for (Image in : newImages) {
                String id = item.id;
                //compare the ids
                if (id != null && id.equals(in.id)) {
                    if (ImageUrls.needsImageUpdate(item, in)) {
                        ImageUrls.applyImageUpdate(item, in);
                        if (adapter != null) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                    // Later returned images with the same id are ignored for this item.
                    break;
                }
            }
        }
    }

}
