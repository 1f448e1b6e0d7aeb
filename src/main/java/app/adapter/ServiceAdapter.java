/*
 * Lists ServiceItem entries with a title and an image in each row, through the shared
 * quick-adapter helper.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.db.model.ServiceItem;

import java.util.List;

import app.paging.RecyclerAdapterHelper;

public class ServiceAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<ServiceItem, ServiceAdapter.ServiceViewHolder> {
    private final RequestManager imageManager;

    public ServiceAdapter(Context context, List<ServiceItem> items) {
        // Shares its row layout with NewsAdapter, so the holder finds the same title and image
        // view ids.
        super(R.layout.activity_gym_details_service_item);

        // One Glide request manager, tied to the given context's lifecycle, loads the image of
        // every row.
        this.imageManager = Glide.with(context);

        // The given list becomes the adapter's data directly, with no notify call from this
        // constructor.
        this.items = items;
    }

    @Override
    public ServiceViewHolder createViewHolderWithView(View view, int viewType) {
        return new ServiceViewHolder(view);
    }

    public class ServiceViewHolder extends RecyclerAdapterHelper.GenericViewHolder<ServiceItem> {
        private final TextView titleView;
        private final ImageView imageView;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.image);
            // Click handling is registered once when the holder is created, not on each bind.
            bindClickListener(this);
        }

        @Override
        public void bindData(ServiceItem item) {
            titleView.setText(item.title);
            // Each bind starts a new load into the same ImageView, so a recycled row gets the new
            // item's image.
            imageManager.load(item.imageUrl).into(imageView);
        }
    }
}
