/*
 * Shows string image sources as small square images in a recycler list. The adapter makes one
 * Glide RequestManager tied to the owning fragment and a side length of 30 dp in pixels. Every
 * MediaViewHolder shares both, and each bind loads its string, center-cropped to that size, into
 * the item view.
 */
package app.search;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import androidx.annotation.Keep;
import app.paging.RecyclerAdapterHelper;
import app.util2.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;

public class MediaItemAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<String, MediaItemAdapter.MediaViewHolder> {

    private final int itemSize;
    private final RequestManager requestManager;

    public MediaItemAdapter(Fragment fragment) {
        super(R.layout.view_locations_list_media_item);

        // Glide.with(fragment) ties the image requests to the fragment's lifecycle.
        this.requestManager = Glide.with(fragment);
        this.itemSize = AppUtils.dpToPixelsFromFragment(fragment, 30);
    }

    public class MediaViewHolder extends RecyclerAdapterHelper.GenericViewHolder<String> {

        @Keep
        public MediaViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(String mediaResEntry) {
            RequestBuilder reconstructionCallback =
                    requestManager
                            .load(mediaResEntry)
                            .centerCrop()
                            .override(MediaItemAdapter.this.itemSize, MediaItemAdapter.this.itemSize);

            // The cast requires the item layout's root view to be an ImageView, or binding throws
            // ClassCastException.
            reconstructionCallback.into((ImageView) itemView);
        }
    }
}
