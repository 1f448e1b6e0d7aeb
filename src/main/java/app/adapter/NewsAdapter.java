/*
 * Lists News items, showing a title and a thumbnail image in each row, through the shared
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
import de.lorletec.api.modelnoproguard.news.News;

import java.util.List;

import app.paging.RecyclerAdapterHelper;

public class NewsAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<News, NewsAdapter.NewsViewHolder> {
    private final RequestManager imageManager;

    public NewsAdapter(Context context, List<News> items) {
        // Uses the same row layout as ServiceAdapter, so both lists look up the same title and
        // image view ids.
        super(R.layout.activity_gym_details_service_item);

        // Glide.with ties every thumbnail load to the given context's lifecycle, and one request
        // manager serves all rows.
        this.imageManager = Glide.with(context);
        this.items = items;
    }

    @Override
    public NewsViewHolder createViewHolderWithView(View view, int viewType) {
        return new NewsViewHolder(view);
    }

    public class NewsViewHolder extends RecyclerAdapterHelper.GenericViewHolder<News> {
        private final TextView titleView;
        private final ImageView imageView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.image);
            // Registers the helper's item click handling once per holder, not on every bind.
            bindClickListener(this);
        }

        @Override
        public void bindData(News item) {
            titleView.setText(item.title);
            imageManager.load(item.getThumb(null)).into(imageView);
        }
    }
}
