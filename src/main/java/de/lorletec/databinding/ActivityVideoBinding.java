/*
 * Turns the activity_video layout into an object that holds its root LinearLayout and the progress
 * bar, toolbar and videos list found under it by ID. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor, so every instance has all three views set. If the
 * layout lacks one of the IDs, bind throws instead of returning a partial binding.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

/**
 * Inflates and binds the views of the activity_video layout into the fields of this binding
 * object.
 */
public final class ActivityVideoBinding implements ViewBinding {
  private final LinearLayout root;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final RecyclerView videosList;

  private ActivityVideoBinding(LinearLayout root, ProgressBar progressBar,
      Toolbar toolbar, RecyclerView videosList) {
    this.root = root;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.videosList = videosList;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityVideoBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attach false, so the parent is never touched and the inflated root
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed in so it can supply layout params, but attach is false here and the
    // view is added by hand below. A call with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic lookup takes its type from the variable, so a view under one of these IDs with the
   * wrong class throws ClassCastException, not the missing-ID message.
   */
  public static ActivityVideoBinding bind(View rootView) {
    // Looks up every required view; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.videos_list;
      RecyclerView videosList = ViewBindings.findChildViewById(rootView, id);
      if (videosList == null) {
        break missingId;
      }

      return new ActivityVideoBinding((LinearLayout) rootView, progressBar, toolbar, videosList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
