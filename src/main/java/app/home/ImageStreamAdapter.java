/*
 * Shows a paged stream of Image items, using a plain ImageView for stills and an inflated
 * ExoPlayerView layout for videos. getItemViewType picks type 0 or 1, onCreateViewHolder builds
 * the matching view, and each holder's bindData sends the item either to Glide or to the player.
 * The RecyclerView saved by setLayoutManager lets getVideoView, isVideoReady and
 * releaseCurrentView look up the holder at the current position. onBindComplete works as the
 * unbind step: it clears the Glide request or stops a running player. It is called on recycle and
 * by releaseCurrentView.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.ui.ExoPlayerView;

import de.aiFitness.R;
import de.lorletec.model.common.Image;

import java.util.List;

import app.paging.InfiniteAdapter;
import app.paging.RecyclerAdapterHelper;
import app.util2.AvatarLoader;

/**
 * Adapter for image or video stream
 */
public class ImageStreamAdapter extends InfiniteAdapter<Image, ImageStreamAdapter.ImageViewHolder> {

  private final com.bumptech.glide.RequestManager glideManager;
  private AvatarLoader displayHelper;
  private final int placeholderRes;

  /**
   * Set only in setLayoutManager; getVideoView and releaseCurrentView dereference it, so that call
   * must come first.
   */
  private RecyclerView recyclerView;

  /**
   * @param initItems initial items
   */
  public ImageStreamAdapter(
        com.bumptech.glide.RequestManager glideManager, AvatarLoader displayHelper, int placeholderRes, List<Image> initItems) {
    super();
    this.glideManager = glideManager;
    this.displayHelper = displayHelper;
    this.placeholderRes = placeholderRes;
    setItems(initItems);
  }

  @Override
  public void setLayoutManager(LinearLayoutManager llm, RecyclerView rv) {
    super.setLayoutManager(llm, rv);
    this.recyclerView = rv;
  }

  @Override
  public int getItemViewType(int position) {
    Image i = getItemAt(position);

    // A null item counts as type 0 and gets an image view.
    if (i != null && i.isVideo) {
      return 1;
    }
    return 0;
  }

  /**
   * @return item thats likely to be seen (if at all)
   */
  public Image getVideoItem() {
    Image i = getCurrentItem();
    if (i != null && i.isVideo) {
      return i;
    }
    return null;
  }

  /**
   * Get player for thumbnail view and play button combination.
   * Need to make sure the layout manager is linear
   */
  public ExoPlayerView getVideoView() {
    ImageViewHolder h = (ImageViewHolder) recyclerView.findViewHolderForAdapterPosition(getCurrentPosition());
    if (h == null) {
      return null;
    }

    final View view = h.itemView;
    if (view instanceof ExoPlayerView) {
      return (ExoPlayerView) view;
    }
    return null;
  }

  public boolean isVideoReady() {
    ExoPlayerView v = getVideoView();
    // True when no player view sits at the current position or its player is idle; a still image
    // there gives true because its view is not an ExoPlayerView.
    return v == null || v.isPlayerIdle();
  }

  @Override
  public ImageViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    // Any type other than 0 inflates the video layout, whose root view bindVideo and getVideoView
    // cast to ExoPlayerView.
    if (i == 0) {
      ImageView image = new ImageView(parent.getContext());
      image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      image.setId(ViewCompat.generateViewId());

      return new ImageViewHolder(image);
    }

    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_stream_ad_video, parent, false);

    return new ImageViewHolder(v);
  }

  @Override
  public void onViewAttachedToWindow(ImageViewHolder holder) {
    final View view = holder.itemView;

    if (view instanceof ExoPlayerView) {
      ExoPlayerView player = (ExoPlayerView) view;
      // A player view that is attached again falls back to showing its thumbnail.
      player.showThumb();
    }
  }

  /**
   * Unbind the currently visible view
   */
  public void releaseCurrentView() {
    ImageViewHolder h = (ImageViewHolder) recyclerView.findViewHolderForAdapterPosition(getCurrentPosition());
    if (h != null) {
      h.onBindComplete();
    }
  }

  @Override
  public void onViewRecycled(ImageViewHolder holder) {
    holder.onBindComplete();
  }

  public class ImageViewHolder extends RecyclerAdapterHelper.GenericViewHolder<Image> {

    public ImageViewHolder(View itemView) {
      super(itemView);
      bindClickListener(this);
    }

    private void bindImage(Image item) {
      glideManager
            .load(item.previewUrl)
            .override(placeholderRes, Integer.MIN_VALUE)
            .into((ImageView) itemView);
    }

    private void bindVideo(Image item) {
      final ExoPlayerView view = (ExoPlayerView) itemView;
      // A player that is already playing is left alone, so binding the same holder again does not
      // restart its video.
      if (view.isPlayerPlaying()) {
        return;
      }
      view.loadThumbAndPlay(item.getVideoThumb(), item.width, item.height, displayHelper, false, false);
    }

    @Override
    public void onBindComplete() {
      ImageStreamAdapter.ImageViewHolder holder = this;
      // A holder with no item has nothing to unbind.
      Image item = getItem3(holder);
      if (item == null) {
        return;
      }

      if (!item.isVideo) {
        glideManager.clear(itemView);
      } else {
        final ExoPlayerView view = (ExoPlayerView) itemView;
        // Only a player that is not idle gets its thumbnail shown and is stopped.
        if (!view.isPlayerIdle()) {
          view.showThumb();
          view.stopPlayerInternal(true, true);
        }
      }
    }

    @Override
    public void bindData(Image item) {
      if (item.isVideo) {
        bindVideo(item);
      } else {
        bindImage(item);
      }
    }
  }
}
