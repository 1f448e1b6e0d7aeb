/*
 * Wraps a layout whose only view is an ExoPlayerView at the root, handed out both by getRoot and
 * as video. The inflate overloads pass the inflated view to bind, the same entry point used for a
 * view inflated elsewhere. bind checks for null and casts without any id lookup.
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

public final class ViewItemStreamMainVideoBinding implements ViewBinding {
  @NonNull
  private final ExoPlayerView rootView;

  @NonNull
  public final ExoPlayerView video;

  private ViewItemStreamMainVideoBinding(@NonNull ExoPlayerView rootView,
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
  public static ViewItemStreamMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemStreamMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the view is attached at most once, by
    // the addView below.
    View root = inflater.inflate(R.layout.view_item_stream_main_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemStreamMainVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException for any other root type.
    ExoPlayerView video = (ExoPlayerView) rootView;

    return new ViewItemStreamMainVideoBinding((ExoPlayerView) rootView, video);
  }
}
