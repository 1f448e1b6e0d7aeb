/*
 * Shows NewsSimple items as a title plus a header image, loaded by a GlideImageLoader that this
 * adapter creates with the roundedEdges flag. columnCount chooses the layout when holders are
 * created: 1 uses the binding rooted at rootLayout, and any other value uses the one rooted at
 * card. Each holder sends clicks to itemChildClickListener with the bound item.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.aiFitness.R;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.databinding.ViewItemHomeScreenNewsThinBinding;
import de.lorletec.databinding.ViewItemHomeScreenNewsThinFfBinding;

import java.util.ArrayList;

import app.image.GlideImageLoader;
import app.paging.RecyclerAdapterHelper;

/**
 * Adapter for news
 */
public class NewsAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<NewsSimple, NewsAdapter.NewsViewHolder> {

  private final GlideImageLoader imageLoader;

  /**
   * Only 1 is treated specially; the 0 passed by the two-argument constructor, like any other
   * value, selects the card layout.
   */
  private final int columnCount;

  public NewsAdapter(Context context, boolean roundedEdges) {
    this(context, roundedEdges, 0);
  }

  public NewsAdapter(Context context, boolean roundedEdges, int colCount) {
    this.columnCount = colCount;
    imageLoader = new GlideImageLoader(context, roundedEdges);
    // The adapter starts with an empty list of its own, not one handed in by the caller.
    items = new ArrayList<>();
  }

  @Override
  public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (columnCount == 1) {
      final ViewItemHomeScreenNewsThinFfBinding binding = ViewItemHomeScreenNewsThinFfBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

      return new NewsViewHolder(binding.rootLayout, binding.title, binding.image);
    } else {
      final ViewItemHomeScreenNewsThinBinding binding = ViewItemHomeScreenNewsThinBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

      return new NewsViewHolder(binding.card, binding.title, binding.image);
    }
  }

  public class NewsViewHolder extends RecyclerAdapterHelper.GenericViewHolder<NewsSimple> {

    private final TextView title;
    private final ImageView image;

    public NewsViewHolder(final View view, TextView title, ImageView image) {
      super(view);
      this.title = title;
      this.image = image;
      title.setBackground(null);
      // In the single-column layout the click goes on the news_card child when it exists,
      // otherwise on the root; the early return keeps the root from getting a second listener.
      if (columnCount == 1) {
        final View cardView = view.findViewById(R.id.news_card);
        if (cardView != null) {
          setClickListener(cardView);
          return;
        }
      }
      setClickListener(view);
    }

    private void dispatchClick(View v) {
      // A click is dropped when no listener is set or no item is bound, and the position is always
      // passed as -1.
      if (itemChildClickListener != null) {
        NewsSimple item = getItem3(this);
        if (item != null) {
          itemChildClickListener.onItemChildClick(item, -1, v, this);
        }
      }
    }

    private void setClickListener(final View view) {
      final NewsAdapter.NewsViewHolder holder = this;
      view.setOnClickListener(v -> holder.dispatchClick(v));
    }

    @Override
    public void bindData(NewsSimple item) {
      title.setText(item.title);
      imageLoader.display(item.imageHeader, image);
    }
  }

}
