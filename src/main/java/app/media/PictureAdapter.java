/*
 * Binds Image items into rows of the view_item_simple_picture layout. Each row loads the item's
 * URL through a Glide RequestManager created once from the constructor's context, and shows a play
 * icon only for videos.
 */
package app.media;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.model.common.Image;

import app.paging.RecyclerAdapterHelper;

public class PictureAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Image, PictureAdapter.PictureViewHolder> {
    private RequestManager glideManager;

    public PictureAdapter(final Context context) {
        super(R.layout.view_item_simple_picture);
        this.glideManager = Glide.with(context);
    }

    @Override
    public void onBindItem(final PictureViewHolder holder, final int position, final Image dataItem) {
        glideManager
                .load(dataItem.getUrl())
                .into(holder.imageView);
        // Visibility is set on every bind in both directions, because a recycled holder may still
        // show the icon from an earlier video item.
        holder.playIcon.setVisibility(dataItem.isVideo ? View.VISIBLE : View.GONE);
    }

    @Override
    public PictureViewHolder createViewHolderWithView(final View view, final int viewType) {
        return new PictureViewHolder(view);
    }

    public static class PictureViewHolder extends RecyclerAdapterHelper.BaseViewHolder {
        ImageView imageView;
        ImageView playIcon;

        public PictureViewHolder(final View itemView) {
            super(itemView);

            // The views are looked up once per holder and reused on each bind.
            imageView = (ImageView) itemView.findViewById(R.id.image);
            playIcon = (ImageView) itemView.findViewById(R.id.play);
        }

    }

}
