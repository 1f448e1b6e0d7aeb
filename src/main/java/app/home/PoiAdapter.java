/*
 * Binds Poi items into a card showing a title and an image. The image URL comes from
 * getHeaderOrThumbUrl for one target size, computed once in the constructor. Clicks on the card
 * root go through createClickListener.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import de.aiFitness.R;
import de.lorletec.core.model.gyms.Poi;

import layout.Dimensions;

import app.paging.RecyclerAdapterHelper;
import app.util2.AppUtils;

public class PoiAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Poi, PoiAdapter.PoiViewHolder> {

  private final com.bumptech.glide.RequestManager glide;
  private final Dimensions imageSize;

  public PoiAdapter(Context context) {
    super(R.layout.view_item_home_screen_pois);
    glide = Glide.with(context);
    // Height comes from the home_screen_news_height dimension. Width is the screen width minus 24
    // units converted by scaleDensity with the display metrics, truncated to int.
    int height = AppUtils.getPixelDimension(context.getResources(), R.dimen.home_screen_news_height);
    int width = (int) (AppUtils.getScreenWidth(context) - AppUtils.scaleDensity(context.getResources().getDisplayMetrics(), 24));
    imageSize = new Dimensions(width, height);
  }

  @Override
  public PoiViewHolder createViewHolderWithView(View view, int viewType) {
    return new PoiViewHolder(view);
  }

  public class PoiViewHolder extends RecyclerAdapterHelper.GenericViewHolder<Poi> {

    ImageView image;
    TextView title;
    CardView card;

    public PoiViewHolder(View view) {
      super(view);
      image = (ImageView) view.findViewById(R.id.image);
      title = (TextView) view.findViewById(R.id.title);
      card = (CardView) view.findViewById(R.id.root);
      card.setOnClickListener(createClickListener(this));
    }

    @Override
    public void bindData(Poi item) {
      title.setText(item.getTitle());
      glide.load(item.getHeaderOrThumbUrl(imageSize)).into(image);
    }
  }
}
