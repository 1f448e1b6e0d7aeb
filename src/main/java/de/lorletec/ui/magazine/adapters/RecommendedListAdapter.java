/*
 * Binds a list of News items into rows inflated from activity_gym_details_news_item, each showing
 * a header image, a title and a formatted event date. The constructor builds the Glide request
 * manager, the image dimensions and the date formatter once. Each ViewHolder is an inner class and
 * reads these outer fields in bindData, so they must be set before any row is bound.
 */
package de.lorletec.ui.magazine.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.news.News;

import app.feed.DateFormatter;
import app.feed.EventDateUtils;
import app.feed.ImageUrls;
import layout.Dimensions;
import app.paging.RecyclerAdapterHelper;
import app.util2.AppUtils;
import app.util2.TimeFormat;

import java.util.List;

public class RecommendedListAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<News, RecommendedListAdapter.ViewHolder> {

    private RequestManager imageLoader;
    private Dimensions imageSize;
    private DateFormatter dateFormatter;

    public RecommendedListAdapter(Context context, List<News> items, DateFormatter dateFormatter) {
        super(R.layout.activity_gym_details_news_item);
        this.items = items;
        this.dateFormatter = dateFormatter;
        // Only the height comes from a resource; the width is passed as 0. The same Dimensions
        // object is handed to ImageUrls.getImageUrl for every row.
        this.imageSize = new Dimensions(0,
                AppUtils.getPixelDimension(context.getResources(), R.dimen.detail_page_news_height));
        // Glide.with(context) ties the image requests to the lifecycle of the given context, and
        // one manager is shared by all rows.
        this.imageLoader = Glide.with(context);
    }

    public class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<News> {

        ImageView imageView;
        TextView titleView;
        TextView dateView;

        @Keep // Needs to be kept in proguard
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            titleView = (TextView) itemView.findViewById(R.id.title);
            dateView = (TextView) itemView.findViewById(R.id.date);
            bindClickListener(this);
        }

        @Override
        public void bindData(News item) {
            // getHeaderOrThumbMedia picks the media to show, and the URL is built for the fixed
            // imageSize. Glide replaces whatever image the recycled view showed before.
            imageLoader.load(ImageUrls.getImageUrl(item.media.getHeaderOrThumbMedia(), imageSize)).into(imageView);
            titleView.setText(item.title);

            // The false flag and TimeFormat.longDateFormat go straight to EventDateUtils, which
            // builds the date text from the whole item rather than a single field.
            dateView.setText(EventDateUtils.formatEventDate(item, dateFormatter, false, TimeFormat.longDateFormat));
        }
    }
}
