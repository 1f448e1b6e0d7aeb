/*
 * Shows category rows in a list, each with an image loaded through Glide, a title and a star icon
 * chosen from the item's favorite flag. Tapping the star only hands the row's item to the favorite
 * callback. The icon changes only when the row is bound again with an updated flag. Row clicks go
 * through the base adapter's shared click binding.
 */
package de.lorletec.ui.livestreams.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.db.model.CategoryDB;

import app.callback.ValueCallback2;

import app.paging.RecyclerAdapterHelper.GenericViewHolder;
import app.paging.RecyclerAdapterHelper.BaseQuickAdapter;

public class LivestreamCategoryAdapter extends BaseQuickAdapter<CategoryDB, LivestreamCategoryAdapter.ViewHolder> {

    private RequestManager glide;
    private Drawable favoriteDrawable;
    private ValueCallback2 favoriteCallback;
    private Drawable notFavoriteDrawable;

    public class ViewHolder extends GenericViewHolder<CategoryDB> {

        ImageView favoriteView, imageView;
        TextView titleView;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);

            favoriteView = (ImageView) itemView.findViewById(R.id.favorite);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            titleView = (TextView) itemView.findViewById(R.id.title);
            favoriteView.setOnClickListener(this::onFavoriteClicked);
            // Registers the whole row with the adapter's shared click handling, separately from
            // the star listener set just above.
            LivestreamCategoryAdapter.this.bindClickListener(this);
        }

        private void onFavoriteClicked(View v) {
            updateFavorite();
        }

        /**
         * Does nothing when no callback is set or when getItem3 yields null for this holder, for
         * example after the row has left the list.
         */
        private void updateFavorite() {
            if (favoriteCallback != null) {
                CategoryDB item = getItem3(this);
                if (item != null) {
                    favoriteCallback.onSuccess(item);
                }
            }
        }

        @Override
        public void bindData(CategoryDB item) {
            glide.load(item.imageUrl).into(imageView);
            titleView.setText(item.title);
            favoriteView.setImageDrawable(item.isFavorite ? favoriteDrawable : notFavoriteDrawable);
        }
    }
}
