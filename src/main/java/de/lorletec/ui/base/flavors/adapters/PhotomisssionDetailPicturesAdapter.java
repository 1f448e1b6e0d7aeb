/*
 * A recycler adapter that shows StreamItem thumbnails in cards and overlays a play icon on video
 * items. Images load through a Glide RequestManager bound to the context passed to the
 * constructor. Each row's card forwards clicks through the helper's createClickListener.
 */
package de.lorletec.ui.base.flavors.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.cardview.widget.CardView;

import app.paging.RecyclerAdapterHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.ui.home.model.StreamItem;

public class PhotomisssionDetailPicturesAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<StreamItem, PhotomisssionDetailPicturesAdapter.PicturesAdapterImageViewHolder> {
    private RequestManager requestManager;
    public PhotomisssionDetailPicturesAdapter(Context context){
        super(R.layout.view_item_home_screen_pictures);
        requestManager = Glide.with(context);

    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the hash of the item's id, so the same item keeps its id across
        // reloads; a null id throws.
        return items.get(position).id.hashCode();
    }


    public class PicturesAdapterImageViewHolder extends RecyclerAdapterHelper.GenericViewHolder<StreamItem> {

        ImageView image;
        CardView imageCard;

        ImageView playButton;

        @Keep
        public PicturesAdapterImageViewHolder(View v) {
            super(v);

            image = (ImageView) v.findViewById(R.id.image);
            playButton = (ImageView) v.findViewById(R.id.play);
            imageCard = (CardView) v.findViewById(R.id.image_card);
            // Only the card reacts to clicks, not the whole row view.
            imageCard.setOnClickListener(createClickListener(this));
        }


        @Override
        public void bindData(StreamItem item){
            // Both branches set visibility because a recycled holder keeps the previous item's
            // state.
            if (item.isVideo()){
                playButton.setVisibility(View.VISIBLE);
            } else {
                playButton.setVisibility(View.GONE);
            }
            requestManager.load(item.getThumbUrl()).into(image);
        }
    }
}
