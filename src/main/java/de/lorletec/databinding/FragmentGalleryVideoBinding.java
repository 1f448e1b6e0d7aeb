/*
 * Inflates or wraps the gallery video layout and exposes the root FrameLayout under a second name,
 * videoContainer, plus the ExoPlayerView found under the id video. The inflate overloads call
 * bind. It casts the root first and then looks up the player. If the player is absent, it throws a
 * NullPointerException naming video.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavio.ui.ExoPlayerView;

import de.aiFitness.R;

public final class FragmentGalleryVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ExoPlayerView videoPlayer;

  private FragmentGalleryVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout videoContainer, @NonNull ExoPlayerView videoPlayer) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gallery_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    missingId: {
      // The root is cast directly because the child search does not examine rootView itself. The
      // cast comes first, so a non-FrameLayout root raises ClassCastException before the video
      // lookup.
      FrameLayout videoContainer = (FrameLayout) rootView;

      id = R.id.video;
      ExoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root appears twice, as rootView and videoContainer, so both fields refer to the same
      // FrameLayout.
      return new FragmentGalleryVideoBinding((FrameLayout) rootView, videoContainer, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
