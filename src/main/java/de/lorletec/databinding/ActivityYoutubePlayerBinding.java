/*
 * Binds the activity_youtube_player layout: its LinearLayout root, exposed both through getRoot
 * and as container, plus one required WebView found by id. inflate builds the tree and delegates
 * to bind, which throws with the id's resource name if the WebView is absent.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class ActivityYoutubePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WebView youtubeView;

  private ActivityYoutubePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull WebView youtubeView) {
    this.rootView = rootView;
    this.container = container;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; parent only shapes the root's
    // LayoutParams, and attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding bind(@NonNull View rootView) {
    // Holds the id last searched, so the code after the labeled block can name the view that was
    // missing.
    int id;
    missingId: {
      // The root serves as container directly, so a root that is not a LinearLayout fails this
      // cast before any id lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.youtube_vw;
      WebView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      return new ActivityYoutubePlayerBinding((LinearLayout) rootView, container, youtubeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
