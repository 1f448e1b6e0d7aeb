/*
 * Gives typed access to the views of this import screen's layout. inflate builds the tree, and
 * bind looks up content, progress_bar and toolbar by id. container is the ConstraintLayout root
 * itself, not a looked-up view. A missing id makes bind throw a NullPointerException carrying that
 * id's resource name.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class ActivityRuntasticImportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as the private rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRuntasticImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.progressBar = progressBar;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuntasticImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuntasticImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout root, and parent only lends layout
    // parameters. Attaching happens through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_runtastic_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuntasticImportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // container skips the lookup and the null check because it is the root. If the root has
      // another class, the cast fails with ClassCastException before toolbar is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when content, progress_bar and toolbar were all found.
      return new ActivityRuntasticImportBinding((ConstraintLayout) rootView, content, progressBar,
          container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
