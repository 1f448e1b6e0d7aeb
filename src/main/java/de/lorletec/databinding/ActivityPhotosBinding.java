/*
 * Binds the activity_photos layout, a LinearLayout root holding a photos frame, a progress bar and
 * a toolbar, to typed fields. inflate creates the tree and passes it to bind, which finds the
 * three children and either returns a complete binding or throws, naming the first child that is
 * absent.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class ActivityPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout photosFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPhotosBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout photosFrame,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.photosFrame = photosFrame;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. When attachToParent is set, the root is added to
   * parent afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run photos_frame, progress_bar, toolbar in that order. If progress_bar is missing, id
   * equals R.id.progress_bar at the break, and the toolbar lookup is skipped.
   */
  @NonNull
  public static ActivityPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photos_frame;
      FrameLayout photosFrame = ViewBindings.findChildViewById(rootView, id);
      if (photosFrame == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when all three children were found.
      return new ActivityPhotosBinding((LinearLayout) rootView, photosFrame, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
