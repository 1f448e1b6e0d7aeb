/*
 * Binds the views of fragment_simple_media, rooted in a ConstraintLayout, to typed fields: two
 * plain views, an image view and an ExoPlayerView. Either inflate overload builds the layout and
 * hands its root to bind. bind checks the four ids in order and throws with the name of the first
 * one that is absent.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavio.ui.ExoPlayerView;

import de.aiFitness.R;

public final class FragmentSimpleMediaBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so bind applies no cast and a widget of any class carrying the close id
   * is accepted; dash is handled the same way.
   */
  public final View close;

  public final View dash;

  public final AppCompatImageView image;

  public final ExoPlayerView video;

  private FragmentSimpleMediaBinding(ConstraintLayout rootView, View close,
      View dash, AppCompatImageView image, ExoPlayerView video) {
    this.rootView = rootView;
    this.close = close;
    this.dash = dash;
    this.image = image;
    this.video = video;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSimpleMediaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSimpleMediaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout root comes back; a true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_simple_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSimpleMediaBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video;
      // A view that has the video id but a different class fails this cast with a
      // ClassCastException rather than the missing-view error.
      ExoPlayerView video = (ExoPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new FragmentSimpleMediaBinding((ConstraintLayout) rootView, close, dash, image, video);
    }
    // Only reached after a break, with id still holding the first id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
