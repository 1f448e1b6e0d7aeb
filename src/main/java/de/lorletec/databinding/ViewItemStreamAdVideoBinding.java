/*
 * Wraps a layout whose root is itself an ExoPlayerView, so getRoot and the video field return one
 * object. Both inflate overloads end in bind, which does no id lookup: it rejects a null view and
 * casts it.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsavio.ui.ExoPlayerView;

import de.aiFitness.R;

public final class ViewItemStreamAdVideoBinding implements ViewBinding {
  @NonNull
  private final ExoPlayerView rootView;

  @NonNull
  public final ExoPlayerView video;

  private ViewItemStreamAdVideoBinding(@NonNull ExoPlayerView rootView,
      @NonNull ExoPlayerView video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public ExoPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemStreamAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemStreamAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still takes layout parameters from a non-null parent;
    // attaching then happens once, by hand, just below.
    View root = inflater.inflate(R.layout.view_item_stream_ad_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemStreamAdVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not an ExoPlayerView.
    ExoPlayerView video = (ExoPlayerView) rootView;

    return new ViewItemStreamAdVideoBinding((ExoPlayerView) rootView, video);
  }
}
