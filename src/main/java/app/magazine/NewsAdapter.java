/*
 * Binds article summaries into list rows: a header image loaded through Glide, the title, and a
 * subtitle. The subtitle shows the child count with a singular or plural label, or the date when
 * there are no children. Both labels are read from resources once, in the constructor, and the
 * two-argument constructor may leave items null.
 */
package app.magazine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.db.model.NewsSimple;

import java.util.List;

import app.paging.RecyclerAdapterHelper;

public class NewsAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<NewsSimple, NewsAdapter.NewsViewHolder> {

    private String pluralLabel, singularLabel;

    private RequestManager imageLoader;

    public NewsAdapter(Context context, List<NewsSimple> news) {
        super(R.layout.fragment_magazine_list_item);
        this.singularLabel = context.getString(R.string.article);
        this.pluralLabel = context.getString(R.string.articles);
        this.items = news;
        // Glide.with ties image requests to the given context's lifecycle.
        this.imageLoader = Glide.with(context);
    }

    public NewsAdapter(Context context) {
        this(context, null);
    }

    @Override
    public NewsViewHolder createViewHolderWithView(View view, int viewType) {
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindItem(NewsAdapter.NewsViewHolder h, int position, NewsSimple item) {
        this.imageLoader.load(item.imageHeader).into(h.imageView);

        h.titleView.setText(item.title);
        // A count of 1 gives "(1 " plus the singular label plus ")", and 3 gives "(3 " plus the
        // plural label; zero or a negative count shows the date instead.
        if (item.countChilds == 1) {
            h.dateView.setText("(" + item.countChilds + " " + singularLabel + ")");
        } else if (item.countChilds > 1) {
            h.dateView.setText("(" + item.countChilds + " " + pluralLabel + ")");
        } else {
            h.dateView.setText(item.date);
        }
    }

    public class NewsViewHolder extends RecyclerAdapterHelper.BaseViewHolder {
        ImageView imageView;
        TextView titleView, dateView;

        public NewsViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            titleView = view.findViewById(R.id.title);
            dateView = view.findViewById(R.id.date);
            // The click listener is registered once per holder at creation, not on each bind.
            bindClickListener(this);
        }
    }
}
