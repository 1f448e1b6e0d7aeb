package de.lorletec.ui.image;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;

import app.paging.RecyclerAdapterHelper;
import app.util2.EmptyChecks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.ui.home.model.StreamItem;

/**
 * Grid of stream items. A tap goes to the child-click listener and a long press goes to
 * ItemActionListener. The delete button follows a shared flag.
 */
public class PhotoAttendAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<StreamItem, PhotoAttendAdapter.ViewHolder> {

    private final ItemActionListener listener;
    private RequestManager glide;
    private boolean deleteVisible;

    public interface ItemActionListener {

        void onItemLongClick(StreamItem item);
    }

    public class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<StreamItem> {
        ImageView photoView;
        ImageView deleteButton;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);

            photoView = itemView.findViewById(R.id.view_photo_item_image);
            deleteButton = itemView.findViewById(R.id.view_photo_item_delete);
            PhotoAttendAdapter.this.bindClickListener(this);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 for a holder that is being removed or not yet
                    // laid out. Such taps are ignored. The holder argument is passed as null.
                    if (itemChildClickListener != null) {
                        int position = getAdapterPosition();
                        if (position >= 0 && !EmptyChecks.isEmptyCollection(getItems2())) {
                            itemChildClickListener.onItemChildClick(getItemAt(position), position, v, null);
                        }
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        int position = getAdapterPosition();
                        if (position >= 0 && !EmptyChecks.isEmptyCollection(getItems2())) {
                            listener.onItemLongClick(getItemAt(position));
                        }
                    }
                    // The long press is consumed, so after release the plain tap listener does not
                    // fire.
                    return true;
                }
            });
        }

        @Override
        public void bindData(StreamItem data) {
            // An item without an image hides the photo and the delete button.
            if (data.image == null) {
                photoView.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
            } else {
                photoView.setVisibility(View.VISIBLE);
                glide.load(data.image.previewUrl).into(photoView);
                deleteButton.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
            }
        }
    }


    public PhotoAttendAdapter(Activity activity, ItemActionListener listener) {
        super(R.layout.view_photo_item);
        this.listener = listener;
        this.glide = Glide.with(activity);
        // Stable ids come from the item id's hash. Every item needs a non-null id, and two ids
        // with equal hashes share one row id.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).id.hashCode();
    }

    public boolean isDeleteVisible() {
        return deleteVisible;
    }

    /**
     * Rows already bound keep their old button state until the caller notifies the adapter.
     */
    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }
}
