package de.lorletec.ui.image;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import app.paging.RecyclerAdapterHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.model.common.Image;

import java.util.ArrayList;

/**
 * Adapter to display media elements
 */
public class MediasAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Image, MediasAdapter.ViewHolder> {

    private final RequestManager glide;

    /**
     * The adapter shares the caller's list rather than a copy, so changes made by the activity
     * show here. Glide requests follow the activity's lifecycle.
     */
    public MediasAdapter(FragmentActivity activity, ArrayList<Image> data) {
        super(R.layout.view_photo_item);
        items = data;
        glide = Glide.with(activity);
    }

    public class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<Image> {
        private final ImageView photoView;
        private final ImageView playIcon;
        private final ImageView youtubeIcon;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            playIcon = itemView.findViewById(R.id.play);
            youtubeIcon = itemView.findViewById(R.id.youtube);
            photoView = itemView.findViewById(R.id.view_photo_item_image);
            // Bound once per holder, at creation.
            MediasAdapter.this.bindClickListener(this);
        }

        @Override
        public void bindData(Image data) {
            String url = data.previewUrl;
            // Without a preview URL the photo and both icons are hidden.
            if (url != null) {
                photoView.setVisibility(View.VISIBLE);
                glide.load(url).into(photoView);
                // The icon views are null-checked in case the layout lacks them. Videos keep the
                // YouTube icon's space with INVISIBLE, while plain images drop both icons with
                // GONE.
                if (data.isYoutube && youtubeIcon != null) {
                    youtubeIcon.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(View.INVISIBLE);
                } else if (data.isVideo && youtubeIcon != null) {
                    youtubeIcon.setVisibility(View.INVISIBLE);
                    playIcon.setVisibility(View.VISIBLE);
                } else if (youtubeIcon != null) {
                    youtubeIcon.setVisibility(View.GONE);
                    playIcon.setVisibility(View.GONE);
                }
            } else {
                photoView.setVisibility(View.GONE);
                if (youtubeIcon != null) {
                    youtubeIcon.setVisibility(View.GONE);
                    playIcon.setVisibility(View.GONE);
                }
            }
        }


    }


}
