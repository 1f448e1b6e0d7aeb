/*
 * Shows Image previews through Glide in a recycler list and marks videos with a play icon. Both
 * setItems and addItems first strip images whose id is already in seenImageIds, then pass the
 * shortened list on to the base adapter. Card clicks go through the base adapter's click listener.
 */
package image.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.model.common.Image;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.paging.RecyclerAdapterHelper;
import app.util2.EmptyChecks;

import com.bumptech.glide.request.RequestOptions;

public class ImageAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Image, ImageAdapter.ImageViewHolder> {

    /**
     * No constructor assigns this set, and removeDuplicates skips all work while EmptyChecks
     * reports it empty, so filtering starts only once it already holds an id.
     */
    public HashSet<String> seenImageIds;
    private final RequestManager requestManager;

    public ImageAdapter(Activity activity) {
        this(activity, null);
    }

    private void removeDuplicates(List<Image> list) {
        if (EmptyChecks.isEmptyCollection(this.seenImageIds) || EmptyChecks.isEmptyCollection(list)) {
            return;
        }
        Iterator<Image> it = list.iterator();
        while (it.hasNext()) {
            Image currentItem = it.next();
            // Empty ids are always kept, new ids are kept and recorded, and repeated ids are
            // dropped. Example: with the set {a} and the list [a, b, b], the list becomes [b] and
            // the set becomes {a, b}.
            if (EmptyChecks.isEmptyString(currentItem.id) || !this.seenImageIds.contains(currentItem.id)) {
                this.seenImageIds.add(currentItem.id);
            } else {
                // Removing through the iterator edits the caller's list in place, so that list
                // must support remove.
                it.remove();
            }
        }
    }

    @Override
    public void setItems(List<Image> items) {
        removeDuplicates(items);
        super.setItems(items);
    }

    @Override
    public void addItems(List<Image> items, boolean append) {
        removeDuplicates(items);
        super.addItems(items, append);
    }

    @Override
    public void onBindItem(ImageViewHolder h, int position, Image image) {
        // Loads use the constructor's default options: the stub image as placeholder and on error,
        // with no animation.
        this.requestManager.load(image.previewUrl).into(h.previewImage);
        // The play view may be absent from the layout, in which case no icon is toggled.
        if (h.playIcon != null) {
            if (image.isVideo) {
                h.playIcon.setVisibility(View.VISIBLE);
            } else {
                h.playIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ImageViewHolder createViewHolderWithView(View view, int itemType) {
        return new ImageViewHolder(view);
    }

    public ImageAdapter(Activity activity, List<Image> items) {
        this(activity, items, R.layout.activity_basic_details_pictures);
    }

    public ImageAdapter(Activity activity, List<Image> items, int layoutResId) {
        super(layoutResId);
        this.items = items;
        this.requestManager = Glide.with(activity).setDefaultRequestOptions(new RequestOptions().dontAnimate().placeholder(R.drawable.ic_image_photo_stub).error(R.drawable.ic_image_photo_stub));
    }



    public class ImageViewHolder extends RecyclerAdapterHelper.BaseViewHolder {
        private ImageView previewImage;
        private CardView cardView;
        private ImageView playIcon;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.previewImage = (ImageView) itemView.findViewById(R.id.image);
            this.cardView = (CardView) itemView.findViewById(R.id.image_card);
            this.playIcon = (ImageView) itemView.findViewById(R.id.play);
            this.cardView.setOnClickListener(ImageAdapter.this.createClickListener(this));
        }
    }
}
